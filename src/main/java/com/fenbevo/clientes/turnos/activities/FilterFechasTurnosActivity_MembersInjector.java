/*
 * Sets the activity's turnosRepository field to the given repository; loadPrestadores depends on
 * that assignment.
 */
package com.fenbevo.clientes.turnos.activities;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class FilterFechasTurnosActivity_MembersInjector {
  public static void injectTurnosRepository(FilterFechasTurnosActivity instance,
      TurnosRepository repository) {
    instance.turnosRepository = repository;
  }
}
