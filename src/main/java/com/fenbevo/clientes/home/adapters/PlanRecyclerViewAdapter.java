/*
 * Shows one card with the member's plan title and formatted coverage text, taken from a
 * PlanAfiliado given through setPlan before the list binds; tapping the card opens the plan
 * section of the side-menu activity.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.entities.PlanAfiliado;

public class PlanRecyclerViewAdapter extends RecyclerView.Adapter<PlanRecyclerViewAdapter.ViewHolder> {
    /**
     * Must be set through setPlan before the first bind, because onBindViewHolder reads it without
     * a null check.
     */
    public PlanAfiliado plan;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //plan
        String planTitle = holder.context.getString(R.string.home_plan_codigo, plan.getCodigoPlanCorto());
        String planInfo = plan.getCartillaFormateada();

        // Title and info get the same cleanup in this order: "Smmp" is dropped, "asico" and
        // "lasica" get an accented a, then the leftover double space collapses; e.g. "Plan Smmp
        // Basico" becomes "Plan  Basico", then "Plan  Básico", then "Plan Básico".
        String planTitleFormateado = planTitle.replace("Smmp", "").
                replace("asico", "\u00e1sico")
                .replace("lasica","l\u00e1sica")
                .replace("  "," ");
        String planInfoFormateada = planInfo.replace("Smmp", "").
                replace("asico", "\u00e1sico")
                .replace("lasica","l\u00e1sica")
                .replace("  "," ");
                holder.title.setText(planTitleFormateado);
        holder.additionalInfo.setText(planInfoFormateada);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_card_plan_fragment, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // The listener is attached once at creation, since the card's target is the same whatever
        // plan is bound.
        v.setOnClickListener(v1 ->{
            ((SwissSideMenuActivity) v1.getContext())
                    .navigateToItem(R.id.nav_mi_plan);
        });
        return vh;
    }
      
    public void setPlan(PlanAfiliado plan) {
        this.plan = plan;
    }

    @Override
    public int getItemCount() {
        // Always exactly one card.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title,additionalInfo;
        public Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            this.title = itemView.findViewById(R.id.text_view_plan_card_titulo);
            this.additionalInfo = itemView.findViewById(R.id.text_view_plan_card_info_adicional);
        }
    }
}
