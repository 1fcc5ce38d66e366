/*
 * Writes the injected EconsultaRepository into the activity's repository field, which therefore
 * cannot be private.
 */
package com.fenbevo.clientes.econsulta.activities;

import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;

public final class EConsultaMotivoActivity_MembersInjector {
  public static void injectRepository(EConsultaMotivoActivity instance,
      EconsultaRepository repository) {
    instance.repository = repository;
  }
}
