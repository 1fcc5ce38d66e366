/*
 * Field injection helper that assigns the given repository to the fragment's public repository
 * field.
 */
package com.fenbevo.clientes.telefonos.fragments;

import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepository;

public final class TelefonosUtilesFragment_MembersInjector {
  public static void injectRepository(
      TelefonosUtilesFragment instance, TelefonosUtilesRepository repository) {
    instance.repository = repository;
  }
}
