/*
 * Payload holding a timestamp string and the specialty list that EConsultaEspecialidadFragment
 * binds.
 */
package com.fenbevo.clientes.econsulta.entity;

import java.util.List;

public class Data {
    public String timestamp;
    public List<EspecialidadesEConsulta> especialidades;

    public List<EspecialidadesEConsulta> getEspecialidades() {
        return especialidades;
    }
}
