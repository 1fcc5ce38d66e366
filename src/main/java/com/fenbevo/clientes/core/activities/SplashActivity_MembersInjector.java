/*
 * Static setters that write each dependency straight into SplashActivity's public fields, which is
 * why those fields cannot be private. Each call overwrites the field with whatever value is
 * passed, null included.
 */
package com.fenbevo.clientes.core.activities;

import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class SplashActivity_MembersInjector {
  public static void injectUserRepository(SplashActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLoginRepository(SplashActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectSessionManager(SplashActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
