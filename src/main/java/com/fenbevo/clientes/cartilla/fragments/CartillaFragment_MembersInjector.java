/*
 * Writes the given repository into CartillaFragment's public repository field, with no null check.
 */
package com.fenbevo.clientes.cartilla.fragments;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;

public final class CartillaFragment_MembersInjector {

  public static void injectRepository(CartillaFragment instance, CartillaRepository repository) {
    instance.repository = repository;
  }
}
