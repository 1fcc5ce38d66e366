/*
 * Stores the given CredencialRepository in the activity's credencialRepository field, which
 * performShare uses to request the share link.
 */
package com.fenbevo.clientes.credencial.activities;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class DataSharedCredentialActivity_MembersInjector  {

  public static void injectRepository(DataSharedCredentialActivity instance, CredencialRepository repository) {
    instance.credencialRepository = repository;
  }
}
