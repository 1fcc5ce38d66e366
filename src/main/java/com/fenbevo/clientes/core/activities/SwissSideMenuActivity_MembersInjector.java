/*
 * Static helpers that write a LoginRepository and a HomeRepository straight into the matching
 * fields of a given SwissSideMenuActivity, with no null checks, replacing whatever value was there
 * before.
 */
package com.fenbevo.clientes.core.activities;

import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class SwissSideMenuActivity_MembersInjector {
  public static void injectLoginRepository(SwissSideMenuActivity instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectHomeRepository(SwissSideMenuActivity instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
