/*
 * Assigns the given repository to an ElegirTurnoActivity's public turnosRepository field,
 * completing field injection for that activity.
 */
package com.fenbevo.clientes.turnoDrApp.activities;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ElegirTurnoActivity_MembersInjector {
    public static void injectTurnosRepository(ElegirTurnoActivity instance, TurnosRepository turnosRepository) {
        instance.turnosRepository = turnosRepository;
    }
}
