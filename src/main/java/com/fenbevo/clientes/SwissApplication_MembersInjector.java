/*
 * Assigns each injected dependency to the matching public field of a SwissApplication instance,
 * one static method per field. Each method simply overwrites the field with the value it is given.
 */
package com.fenbevo.clientes;

import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class SwissApplication_MembersInjector {
  public static void injectSessionManager(SwissApplication instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectUserRepository(SwissApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCredencialRepository(SwissApplication instance,
      CredencialRepository credencialRepository) {
    instance.credencialRepository = credencialRepository;
  }
}
