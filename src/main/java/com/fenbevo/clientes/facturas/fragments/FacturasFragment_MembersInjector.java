/*
 * Assigns the repository straight to the fragment's public field, which loadFacturas subscribes
 * to.
 */
package com.fenbevo.clientes.facturas.fragments;

import com.fenbevo.clientes.facturas.repository.FacturasRepository;

public final class FacturasFragment_MembersInjector {
  public static void injectRepository(FacturasFragment instance, FacturasRepository repository) {
    instance.repository = repository;
  }
}
