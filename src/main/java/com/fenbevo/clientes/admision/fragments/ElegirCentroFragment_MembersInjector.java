/*
 * Sets the repository field of an ElegirCentroFragment instance directly, so a dependency injector
 * can supply it.
 */
package com.fenbevo.clientes.admision.fragments;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;

public final class ElegirCentroFragment_MembersInjector {
    public static void injectRepository(ElegirCentroFragment instance, AdmisionRepository repository) {
        instance.repository = repository;
    }
}
