/*
 * Writes the given repository into VisorImagenActivity's estudiosRepository field, which therefore
 * must be visible within this package.
 */
package com.fenbevo.clientes.estudios.activities;

import com.fenbevo.clientes.estudios.repository.EstudiosRepository;

public final class VisorImagenActivity_MembersInjector {
  public static void injectEstudiosRepository(
      VisorImagenActivity instance, EstudiosRepository estudiosRepository) {
    instance.estudiosRepository = estudiosRepository;
  }
}
