/*
 * Card for the affiliate's plan, order 8, with its button hidden through View.GONE and the plan
 * screen as its destination.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.entities.PlanAfiliado;
import com.fenbevo.clientes.home.adapters.PlanRecyclerViewAdapter;

public class HomeCarrouselPlanCard extends HomeCarrouselCard {

    private PlanRecyclerViewAdapter mPlanAdapter;

    public HomeCarrouselPlanCard() {
        setOrder(8);
        setTitle2(R.string.mi_plan);
        setFragmentID(R.id.nav_mi_plan);
        setVisibilidadBoton(View.GONE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mPlanAdapter;
    }

    public void updatePlan(PlanAfiliado planAfiliado) {
        if (mPlanAdapter == null) {
            mPlanAdapter = new PlanRecyclerViewAdapter();
        }
        // The adapter is created lazily on the first update. Each plan given, null included, is
        // handed straight to it.
        mPlanAdapter.setPlan(planAfiliado);
    }
}
