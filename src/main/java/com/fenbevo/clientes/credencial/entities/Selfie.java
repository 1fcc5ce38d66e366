package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

/**
 * sizeInBytes is an Integer here but a String in CredencialDigitalImage.
 */
public class Selfie implements Serializable {

    private Integer sizeInBytes;
    private String fileName;
    private String urlPublicacion;

    /**
     * Changes only the first "sgi" and a leading "http:" scheme. A URL that already starts with https
     * keeps its scheme. Throws when urlPublicacion is null.
     */
    public String getSecureUrlPublicacion() {
        return urlPublicacion.replaceFirst("sgi", "sgi.clinic.example").replaceFirst("^http:", "https:");
    }

    public String getUrlPublicacion() {
        return urlPublicacion;
    }

    public void setUrlPublicacion(String urlPublicacion) {
        this.urlPublicacion = urlPublicacion;
    }

}
