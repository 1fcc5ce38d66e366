/*
 * Assigns the repository straight onto the activity's field, so that field must stay non-final and
 * visible to this package.
 */
package com.fenbevo.clientes.turnos.activities;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class DetalleTurnoActivity_MembersInjector {
    public static void injectTurnosRepository(DetalleTurnoActivity detalleTurnoActivity, TurnosRepository turnosRepository) {
        detalleTurnoActivity.turnosRepository = turnosRepository;
    }
}
