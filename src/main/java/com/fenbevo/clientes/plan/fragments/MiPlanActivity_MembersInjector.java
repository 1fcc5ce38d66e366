/*
 * Stores the injected PlanRepository into MiPlanActivity's public field.
 */
package com.fenbevo.clientes.plan.fragments;

import com.fenbevo.clientes.plan.repository.PlanRepository;

public final class MiPlanActivity_MembersInjector {
  public static void injectPlanRepository(MiPlanActivity instance, PlanRepository planRepository) {
    instance.planRepository = planRepository;
  }
}
