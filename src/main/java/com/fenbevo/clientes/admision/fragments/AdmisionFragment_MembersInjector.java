/*
 * Writes a repository straight into AdmisionFragment's public field, without any null check.
 */
package com.fenbevo.clientes.admision.fragments;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;

public final class AdmisionFragment_MembersInjector {
  public static void injectRepository(AdmisionFragment instance, AdmisionRepository repository) {
    instance.repository = repository;
  }
}
