/*
 * Static helpers that assign a given repository to the matching public field of a LoginActivity.
 * There is no check, so a null argument leaves that field null.
 */
package com.fenbevo.clientes.login.activities;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class LoginActivity_MembersInjector {
  public static void injectCredencialRepository(LoginActivity instance,
      CredencialRepository credencialRepository) {
    instance.credencialRepository = credencialRepository;
  }

  public static void injectLoginRepository(LoginActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
