/*
 * One specialty with its id, a title id and a display name; it is Serializable so it can travel as
 * an Intent extra.
 */
package com.fenbevo.clientes.econsulta.entity;

import java.io.Serializable;

public class EspecialidadesEConsulta implements Serializable {

    public Integer id_especialidad, id_titulo;
    public String especialidad;

    public Integer getIdEspecialidad() {
        return id_especialidad;
    }
}
