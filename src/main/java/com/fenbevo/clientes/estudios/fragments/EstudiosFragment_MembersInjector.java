/*
 * Sets the repository field of an EstudiosFragment, which loadEstudios uses for every load.
 */
package com.fenbevo.clientes.estudios.fragments;

import com.fenbevo.clientes.estudios.repository.EstudiosRepository;

public final class EstudiosFragment_MembersInjector {

  public static void injectRepository(EstudiosFragment instance,
    EstudiosRepository repository) {
    instance.repository = repository;
  }
}
