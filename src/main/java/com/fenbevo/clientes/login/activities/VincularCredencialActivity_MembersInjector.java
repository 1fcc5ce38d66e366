/*
 * Assigns the given LoginRepository straight into the activity's public field, with no checks,
 * overwriting any earlier value.
 */
package com.fenbevo.clientes.login.activities;

import com.fenbevo.clientes.login.repository.LoginRepository;

public final class VincularCredencialActivity_MembersInjector {
  public static void injectLoginRepository(VincularCredencialActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
