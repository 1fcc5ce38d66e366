/*
 * Static setter that assigns a LoginRepository directly to an OlvidoPasswordActivity's public
 * field.
 */
package com.fenbevo.clientes.login.activities;

import com.fenbevo.clientes.login.repository.LoginRepository;

public final class OlvidoPasswordActivity_MembersInjector {
  public static void injectLoginRepository(OlvidoPasswordActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
