/*
 * Sets the fragment's sucursalesRepository field directly; the fragment should only read that
 * field after this runs.
 */
package com.fenbevo.clientes.sucursales.fragments;

import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;

public final class SucursalesMapsFragment_MembersInjector {
  public static void injectRepository(
      SucursalesMapsFragment instance, SucursalesRepository repository) {
    instance.sucursalesRepository = repository;
  }
}
