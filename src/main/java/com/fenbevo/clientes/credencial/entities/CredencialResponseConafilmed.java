/*
 * A Gson-mapped response whose isSolicitudValid reports whether its nested bundle holds a
 * SolicitudAfilMed with an id.
 */
package com.fenbevo.clientes.credencial.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CredencialResponseConafilmed implements Serializable{
    @SerializedName("jbpmProcess")
    private String jbpmProcess;
    @SerializedName("business_key")
    private String businessKey;

    @SerializedName("mapBodyResponseBundleEspecifico")
    private MapBodyResponseBundleEspecifico mapBodyResponseBundleEspecifico;

    /**
     * mapBodyResponseBundleEspecifico must be set, because it is read without a check. A missing
     * SolicitudAfilMed gives false.
     */
    public Boolean isSolicitudValid() {
        SolicitudAfilMed solicitudAfilmed = mapBodyResponseBundleEspecifico.getSolicitudAfilmed();
        Boolean isValid = false;
        if(solicitudAfilmed != null) {
            isValid = solicitudAfilmed.hasId();
        }
        return isValid;
    }
}
