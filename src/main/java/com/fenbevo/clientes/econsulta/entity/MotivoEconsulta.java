/*
 * One consultation reason with its id and text, plus a selection flag that MotivosAdapter toggles
 * and shows.
 */
package com.fenbevo.clientes.econsulta.entity;

public class MotivoEconsulta {


    public Integer id_motivo_consulta;
    public String motivo;
    private Boolean isSelected = false;

    public Boolean isSelected() {
        return isSelected;
    }

    public String getMotivo() {
        return motivo;
    }

    public Integer getIdMotivoConsulta() {
        return  id_motivo_consulta;
    }


    /**
     * Accepts null, which would make the unboxing in MotivosAdapter's setChecked call throw.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

}
