/*
 * Injects the repository by assigning it straight to RecetasFragment's public field.
 */
package com.fenbevo.clientes.recetas.fragments;

import com.fenbevo.clientes.recetas.repository.RecetasRepository;

public final class RecetasFragment_MembersInjector {
  public static void injectRecetasRepository(
      RecetasFragment instance, RecetasRepository recetasRepository) {
    instance.recetasRepository = recetasRepository;
  }
}
