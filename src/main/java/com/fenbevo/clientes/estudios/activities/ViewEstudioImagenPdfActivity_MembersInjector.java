/*
 * Writes the given repository into the activity's public estudiosRepository field, which every
 * network call in onCreate relies on.
 */
package com.fenbevo.clientes.estudios.activities;

import com.fenbevo.clientes.estudios.repository.EstudiosRepository;

public final class ViewEstudioImagenPdfActivity_MembersInjector {
  public static void injectEstudiosRepository(
      ViewEstudioImagenPdfActivity instance, EstudiosRepository estudiosRepository) {
    instance.estudiosRepository = estudiosRepository;
  }
}
