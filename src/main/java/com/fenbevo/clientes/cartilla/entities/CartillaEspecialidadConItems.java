/*
 * Groups directory entries under one specialty name. The list starts empty, not null, so
 * getPrestadores can be added to at once unless setPrestadores is given null.
 */
package com.fenbevo.clientes.cartilla.entities;

import java.util.ArrayList;
import java.util.List;

public class CartillaEspecialidadConItems {


    private String especialidad;



    private List<CartillaItem> prestadores = new ArrayList<>();

    public List<CartillaItem> getPrestadores() {
        return prestadores;
    }

    public String getEspecialidad() {
        return especialidad;
    }

    public void setPrestadores(List<CartillaItem> prestadores) {
        this.prestadores = prestadores;
    }

    public void setEspecialidad(String especialidad) {
        this.especialidad = especialidad;
    }

}
