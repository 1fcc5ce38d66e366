/*
 * Holds the prescription list that the JSON key "receta" fills. It can reorder that list in place
 * so the newest prescription dates come first.
 */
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
     * Mutates the list the adapter reads, so rows appear in the new order on the next bind. The
     * list must not be null.
     */
    public void sortByFecha() {

        Collections.sort(
            this.recetas,
            ( item1, item2 ) -> {

                // A date that does not parse as yyyy-MM-dd counts as the oldest.
                long fecha1 = item1.getFechaPrescripcionDate() != null ? item1.getFechaPrescripcionDate().getTime() : Long.MIN_VALUE;
                long fecha2 = item2.getFechaPrescripcionDate() != null ? item2.getFechaPrescripcionDate().getTime() : Long.MIN_VALUE;

                if ( fecha1 == fecha2 )
                    return 0;

                // Compares values instead of subtracting them, since subtracting Long.MIN_VALUE
                // would overflow. A 1 when fecha1 is earlier puts later dates first, so an item
                // with an unparseable date ends up last.
                return fecha1 < fecha2 ? 1 : -1;
            }
        );
    }
}
