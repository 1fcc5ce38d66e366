/*
 * Assigns the given PlanRepository straight into the activity's planRepository field, which must
 * be visible within this package.
 */
package com.fenbevo.clientes.plan.activities;

import com.fenbevo.clientes.plan.repository.PlanRepository;

public final class ViewPlanPdfActivity_MembersInjector {
    public static void injectPlanRepository(ViewPlanPdfActivity instance, PlanRepository planRepository) {
        instance.planRepository = planRepository;
    }
}
