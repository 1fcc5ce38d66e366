/*
 * Sets a ConfirmacionTurnoFragment's turnosRepository, through which all of that fragment's
 * requests go.
 */
package com.fenbevo.clientes.turnos.fragments;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ConfirmacionTurnoFragment_MembersInjector {
    public static void injectTurnosRepository(ConfirmacionTurnoFragment instance, TurnosRepository turnosRepository) {
        instance.turnosRepository = turnosRepository;
    }
}
