/*
 * Gson target for the cartilla section of ModulosAutorizados. It maps the keys farmacias,
 * clin-interna and espec-medicas onto public Boolean fields, which stay null when their key is
 * missing from the JSON.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModuloCartilla {

    @SerializedName("farmacias")
    public Boolean farmacias;

    @SerializedName("clin-interna")
    public Boolean clinicaInterna;

    @SerializedName("espec-medicas")
    public Boolean especialidades;

    public Boolean getClinicaInterna() {
        return clinicaInterna;
    }

    public Boolean getEspecialidades() {
        return especialidades;
    }

    public Boolean getFarmacias() {
        return farmacias;
    }

    public void setClinicaInterna(Boolean clinicaInterna) {
        this.clinicaInterna = clinicaInterna;
    }

    public void setEspecialidades(Boolean especialidades) {
        this.especialidades = especialidades;
    }

    public void setFarmacias(Boolean farmacias) {
        this.farmacias = farmacias;
    }
}
