/*
 * Lets dependency injection hand a CredencialRepository to the activity by assigning its public
 * repository field directly.
 */
package com.fenbevo.clientes.credencial.activities;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class ConfirmarFotoCredencialActivity_MembersInjector {
  public static void injectRepository(ConfirmarFotoCredencialActivity instance,
      CredencialRepository repository) {
    instance.repository = repository;
  }
}
