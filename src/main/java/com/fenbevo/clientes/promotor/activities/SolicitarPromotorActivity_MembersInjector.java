/*
 * Sets the activity's promotorRepository field by direct assignment, so that field must be
 * non-private and stays null until this runs.
 */
package com.fenbevo.clientes.promotor.activities;

import com.fenbevo.clientes.promotor.repository.PromotorRepository;

public final class SolicitarPromotorActivity_MembersInjector {
    public static void injectPromotorRepository(SolicitarPromotorActivity solicitarPromotorActivity, PromotorRepository promotorRepository) {
        solicitarPromotorActivity.promotorRepository = promotorRepository;
    }
}
