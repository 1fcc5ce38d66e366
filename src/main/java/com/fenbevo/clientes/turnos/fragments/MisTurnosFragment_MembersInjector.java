/*
 * Sets the fragment's turnosRepository field to the given repository; this is the only field it
 * fills.
 */
package com.fenbevo.clientes.turnos.fragments;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class MisTurnosFragment_MembersInjector {
  public static void injectTurnosRepository(MisTurnosFragment instance,
      TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
