/*
 * Assigns the injected CartillaRepository straight to the repository field of a
 * CartillaMapsActivity.
 */
package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;

public final class CartillaMapsActivity_MembersInjector {

  public static void injectRepository(CartillaMapsActivity instance, CartillaRepository repository) {
    instance.repository = repository;
  }
}
