/*
 * Assigns the injected EconsultaRepository directly to the activity's repository field, so that
 * field must stay non-private.
 */
package com.fenbevo.clientes.econsulta.activities;

import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;

public final class EConsultaEspecialidadActivity_MembersInjector {
  public static void injectRepository(EConsultaEspecialidadActivity instance,
      EconsultaRepository repository) {
    instance.repository = repository;
  }
}
