package com.fenbevo.clientes.recetas.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class RecetaDigital implements Serializable {

    @SerializedName( "receta" )
    public List<RecetaDigitalItem> recetas;

    public List<RecetaDigitalItem> getRecetas() {
        return recetas;
    }

    /**
     * Sorts in place with the latest prescription date first. Items with equal dates keep their
     * relative order, because Collections.sort is stable.
     */
    public void sortByFecha() {

        Collections.sort(
            this.recetas,
            ( item1, item2 ) -> {

                if ( item1.getFechaPrescripcionDate().getTime() == item2.getFechaPrescripcionDate().getTime() )
                    return 0;

                return item1.getFechaPrescripcionDate().getTime() < item2.getFechaPrescripcionDate().getTime() ? 1 : -1;
            }
        );
    }
}
