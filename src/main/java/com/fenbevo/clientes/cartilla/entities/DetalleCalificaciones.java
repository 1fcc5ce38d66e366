package com.fenbevo.clientes.cartilla.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The rating list of one provider, with a helper to average it.
 */
public class DetalleCalificaciones implements Serializable {

    private List<Calificacion> calificaciones;

    public List<Calificacion> getCalificaciones() {
        return calificaciones;
    }

    /**
     * Null scores count in the denominator but add nothing to the sum. For example, scores 4, null
     * and 5 give 9 / 3 = 3.0, not 4.5. An empty list averages 0.
     */
    public float getPuntuacionPromedio() {
        float suma = 0f;

        for (Calificacion c : calificaciones) {
            if (c.getPuntuacion() != null) {
                suma += c.getPuntuacion();
            }
        }

        return calificaciones.isEmpty() ? 0f : suma / calificaciones.size();
    }
}
