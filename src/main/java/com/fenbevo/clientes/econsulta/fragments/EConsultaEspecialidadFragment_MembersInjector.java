/*
 * Sets the fragment's repository field from the value the DI component supplies, assigning it
 * directly with no null check.
 */
package com.fenbevo.clientes.econsulta.fragments;

import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;

public final class EConsultaEspecialidadFragment_MembersInjector {
  public static void injectRepository(EConsultaEspecialidadFragment instance,
      EconsultaRepository repository) {
    instance.repository = repository;
  }
}
