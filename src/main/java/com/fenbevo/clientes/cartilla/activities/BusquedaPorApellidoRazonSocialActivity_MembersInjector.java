/*
 * Sets the injected CartillaRepository on a BusquedaPorApellidoRazonSocialActivity by assigning
 * its public repository field.
 */
package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;

public final class BusquedaPorApellidoRazonSocialActivity_MembersInjector {

  public static void injectRepository(BusquedaPorApellidoRazonSocialActivity instance,
                                      CartillaRepository repository) {
    instance.repository = repository;
  }
}
