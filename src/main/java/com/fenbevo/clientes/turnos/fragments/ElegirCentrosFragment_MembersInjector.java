/*
 * Assigns the given repository to the fragment's public turnosRepository field, which
 * onPageVisible uses to load the preparation.
 */
package com.fenbevo.clientes.turnos.fragments;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ElegirCentrosFragment_MembersInjector {
  public static void inyectarRepositorio(
      ElegirCentrosFragment instance, TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
