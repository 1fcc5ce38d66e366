/*
 * Sets the fragment's sessionManager field directly, which is why that field is public.
 */
package com.fenbevo.clientes.cuenta.fragments;

import com.fenbevo.clientes.core.session.SessionManager;

public final class MiCuentaFragment_MembersInjector {
  public static void injectSessionManager(MiCuentaFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
