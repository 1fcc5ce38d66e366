/*
 * Assigns the given repository to the fragment's public turnosRepository field, which the fragment
 * reads when loading practices and turns.
 */
package com.fenbevo.clientes.turnos.fragments;

import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class ElegirEspecialidadFragment_MembersInjector {
  public static void inyectarRepositorio(
      ElegirEspecialidadFragment instance, TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
