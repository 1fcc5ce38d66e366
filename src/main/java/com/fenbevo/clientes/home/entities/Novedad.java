/*
 * Serializable news item holding an id, image, link and section; only image, link and section have
 * getters.
 */
package com.fenbevo.clientes.home.entities;

import java.io.Serializable;

public class Novedad implements Serializable {

    private String id;
    private String imagen;
    private String url;
    private String seccion;

    public String getImagen() {
        return imagen;
    }

    public String getSeccion() {
        return seccion;
    }

    public String getUrl() {
        return url;
    }
}
