/*
 * Request body for adding a provider to favourites, filled only through setters, which write the
 * fields id_prestad, id_user and prestad under those names.
 */
package com.fenbevo.clientes.cartilla.entities;

public class AgregarFavoritoResquest {

    private String id_prestad;
    private String id_user;
    private Integer prestad;

    public void setIdPrestad(String idPrestad) {
        this.id_prestad = idPrestad;
    }

    public void setIdUser(String idUser) {
        this.id_user = idUser;
    }

    public void setPrestad(Integer prestad) {
        this.prestad = prestad;
    }
}
