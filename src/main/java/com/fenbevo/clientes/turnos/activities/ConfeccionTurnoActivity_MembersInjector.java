/*
 * Sets the activity's repository field directly; the activity requests injection at the start of
 * onCreate.
 */
package com.fenbevo.clientes.turnos.activities;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ConfeccionTurnoActivity_MembersInjector {
  public static void injectTurnosRepository(ConfeccionTurnoActivity instance,
      TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
