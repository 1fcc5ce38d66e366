/*
 * Serializable set of query parameters: the selected centres, edad, idAplicativo, speciality id,
 * practice id and sexo. Values are set one by one, and getCentroIds turns the selected centres
 * into a single string.
 */
package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;
import java.util.List;

public class DatosConsultaPrestadores implements Serializable {
    private List<CentroDisponibleTurno> centrosSeleccionados;
    private String edad, idAplicativo;
    private int idEspecialidad;
    private Long idPractica;
    private String sexo;

    public String getEdad() {
        return edad;
    }

    public String getIdAplicativo() {
        return idAplicativo;
    }

    public int getIdEspecialidad() {
        return idEspecialidad;
    }

    public Long getIdPractica() {
        return idPractica;
    }

    /**
     * Appends each centre's idcentro followed by a comma, which leaves a trailing comma: ids 3 and
     * 7 give "3,7,". An empty list gives "", and a list that was never set is null, so the loop
     * throws NullPointerException.
     */
    public String getCentroIds() {
        String centrosIds = "";
        for (CentroDisponibleTurno centro : centrosSeleccionados) {
            centrosIds = centrosIds.concat(String.valueOf(centro.getIdcentro()).concat(","));
        }
        return centrosIds;
    }

    public void setCentrosSeleccionados(List<CentroDisponibleTurno> centrosSeleccionados) {
        this.centrosSeleccionados = centrosSeleccionados;
    }

    public void setEdad(String edad) {
        this.edad = edad;
    }

    public void setIdAplicativo(String idAplicativo) {
        this.idAplicativo = idAplicativo;
    }

    public void setIdEspecialidad(int idEspecialidad) {
        this.idEspecialidad = idEspecialidad;
    }

    public void setIdPractica(Long idPractica) {
        this.idPractica = idPractica;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
}
