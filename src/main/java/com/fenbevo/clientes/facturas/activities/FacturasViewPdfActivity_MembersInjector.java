/*
 * Assigns the given repository to the activity's public field, which onCreate then uses to start
 * the invoice download.
 */
package com.fenbevo.clientes.facturas.activities;

import com.fenbevo.clientes.facturas.repository.FacturasRepository;

public final class FacturasViewPdfActivity_MembersInjector {
  public static void injectRepository(FacturasViewPdfActivity instance, FacturasRepository repository) {
    instance.repository = repository;
  }
}
