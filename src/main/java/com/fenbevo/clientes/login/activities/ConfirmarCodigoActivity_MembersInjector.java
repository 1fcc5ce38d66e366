package com.fenbevo.clientes.login.activities;

import com.fenbevo.clientes.login.repository.LoginRepository;

public final class ConfirmarCodigoActivity_MembersInjector {

  public static void injectLoginRepository(
      ConfirmarCodigoActivity instance, LoginRepository loginRepository) {
    // Assigns the repository to the activity field; it must run before onContinueClick or
    // sendPinRequest use it.
    instance.loginRepository = loginRepository;
  }
}
