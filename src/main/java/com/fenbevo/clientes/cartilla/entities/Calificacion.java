/*
 * Pairs a Float score, which may be null, with an ItemEncuesta; DetalleCalificaciones averages
 * these scores and skips null ones in the sum.
 */
package com.fenbevo.clientes.cartilla.entities;

import java.io.Serializable;

public class Calificacion implements Serializable {

    public Float puntuacion;
    public ItemEncuesta itemEncuesta;

    public ItemEncuesta getItemEncuesta() {
        return itemEncuesta;
    }

    public Float getPuntuacion() {
        return puntuacion;
    }
}
