/*
 * Assigns each injected dependency of MiCoberturaFragment to its public field, one static method
 * per field.
 */
package com.fenbevo.clientes.plan.fragments;

import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.plan.repository.PlanRepository;

public final class MiCoberturaFragment_MembersInjector {
  /**
   * Each method only stores the value, with no null check; a field is set only when the injector
   * calls its method.
   */
  public static void injectUserRepository(MiCoberturaFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPlanRepository(MiCoberturaFragment instance, PlanRepository planRepository) {
    instance.planRepository = planRepository;
  }

  public static void injectSessionManager(MiCoberturaFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
