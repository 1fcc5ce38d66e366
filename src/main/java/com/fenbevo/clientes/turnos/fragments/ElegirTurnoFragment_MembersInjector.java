/*
 * Sets an ElegirTurnoFragment's repository field by direct assignment, the value loadTurnos and
 * reloadTurnosForDate later query.
 */
package com.fenbevo.clientes.turnos.fragments;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ElegirTurnoFragment_MembersInjector {

    public static void injectTurnosRepository(ElegirTurnoFragment instance, TurnosRepository repository) {
        instance.repository = repository;
    }
}
