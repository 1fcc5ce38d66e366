/*
 * Writes the injected repository into the fragment's package-visible field, which is why this
 * class sits in the same package.
 */
package com.fenbevo.clientes.econsulta.fragments;

import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;

public final class EConsultaMotivosFragment_MembersInjector {
  public static void injectRepository(EConsultaMotivosFragment instance,
      EconsultaRepository repository) {
    instance.repository = repository;
  }
}
