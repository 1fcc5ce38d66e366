/*
 * Holds directory filter settings: two flags that include professionals and clinics with
 * sanatoriums, and one that restricts results to the group. The include flags start true and the
 * restriction starts false, so a new filter matches isMostrarTodos.
 */
package com.fenbevo.clientes.cartilla.entities;

import java.io.Serializable;

public class FiltroCartilla implements Serializable {

    private boolean showProfesionales = true;
    private boolean showClinicasYSanatorios = true;
    private boolean soloFenbeVoGroup;


    /**
     * True only in the default state, with both include flags on and the restriction off. Changing
     * any one of the three makes it false.
     */
    public boolean isMostrarTodos() {
        return isShowProfesionales() && isShowClinicasYSanatorios() && !isSoloFenbeVoGroup();
    }
    public boolean isShowClinicasYSanatorios() {
        return showClinicasYSanatorios;
    }
    public boolean isShowProfesionales() {
        return showProfesionales;
    }
    public boolean isSoloFenbeVoGroup() {
        return soloFenbeVoGroup;
    }
    public void setShowClinicasYSanatorios(boolean showClinicasYSanatorios) {
        this.showClinicasYSanatorios = showClinicasYSanatorios;
    }
    public void setShowProfesionales(boolean showProfesionales) {
        this.showProfesionales = showProfesionales;
    }

    public void setSoloFenbeVoGroup(boolean soloFenbeVoGroup) {
        this.soloFenbeVoGroup = soloFenbeVoGroup;
    }
}
