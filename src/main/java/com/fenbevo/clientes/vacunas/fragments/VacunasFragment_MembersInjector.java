/*
 * Sets the CartillaRepository on a VacunasFragment by assigning its field directly, so the field
 * must stay non-private.
 */
package com.fenbevo.clientes.vacunas.fragments;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;

public final class VacunasFragment_MembersInjector {
  public static void injectCartillaRepository(
      VacunasFragment instance, CartillaRepository cartillaRepository) {
    instance.cartillaRepository = cartillaRepository;
  }
}
