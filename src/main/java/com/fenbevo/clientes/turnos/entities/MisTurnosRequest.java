package com.fenbevo.clientes.turnos.entities;

import java.util.List;

/**
 * Request wrapper that builds its MisTurnosCriteria from the constructor arguments and exposes it
 * as the public criteria field.
 */
public class MisTurnosRequest {
    public MisTurnosCriteria criteria;
    public MisTurnosRequest(String fechaDesde, String fechaHasta, String prepaga, String contra, List<InteMisTurnos> intes) {
        criteria = new MisTurnosCriteria(fechaDesde, fechaHasta, prepaga, contra, intes);
    }
}
