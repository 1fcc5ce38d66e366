/*
 * Holds the fields of a consultation request, each assigned through its own setter with no
 * validation.
 */
package com.fenbevo.clientes.econsulta.entity;

public class EconsultaRequest {

    public String inte;
    public String email;
    public String valor_identificacion;
    /**
     * This is a primitive int, so it reads 0 until set, while the String fields stay null.
     */
    public int id_tipo_de_identificacion;
    public String id_especialidad;
    public String id_motivo_consulta;


    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setValorIdentificacion(String valor_identificacion) {
        this.valor_identificacion = valor_identificacion;
    }

    public void setIdTipoDeIdentificacion(int id_tipo_de_identificacion) {
        this.id_tipo_de_identificacion = id_tipo_de_identificacion;
    }

    public void setIdEspecialidad(String id_especialidad) {
        this.id_especialidad = id_especialidad;
    }

    public void setIdMotivoConsulta(String id_motivo_consulta) {
        this.id_motivo_consulta = id_motivo_consulta;
    }

}
