/*
 * Holds two static setters, each writing one injected repository into its own
 * DetallePrestadorActivity field. Since they touch different fields, their call order does not
 * matter.
 */
package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

public final class DetallePrestadorActivity_MembersInjector {

  public static void injectCartillaRepository(DetallePrestadorActivity instance,
                                              CartillaRepository cartillaRepository) {
    instance.cartillaRepository = cartillaRepository;
  }

  public static void injectTurnosRepository(DetallePrestadorActivity instance,
                                            TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
