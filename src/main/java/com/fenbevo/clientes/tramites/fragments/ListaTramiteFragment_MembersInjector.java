/*
 * Assigns the given TramitesRepository straight to the fragment's tramitesRepository field, with
 * no null check.
 */
package com.fenbevo.clientes.tramites.fragments;

import com.fenbevo.clientes.tramites.repository.TramitesRepository;

public final class ListaTramiteFragment_MembersInjector {
  public static void injectTramitesRepository(ListaTramiteFragment instance,
      TramitesRepository tramitesRepository) {
    instance.tramitesRepository = tramitesRepository;
  }
}
