/*
 * Assigns the given TurnosRepository directly to ConfirmarTurnoActivity's public turnosRepository
 * field.
 */
package com.fenbevo.clientes.turnoDrApp.activities;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ConfirmarTurnoActivity_MembersInjector {
  public static void injectTurnosRepository(ConfirmarTurnoActivity instance,
      TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
