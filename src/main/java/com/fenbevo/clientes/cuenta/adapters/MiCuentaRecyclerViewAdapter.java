/*
 * Shows account detail entries as rows with a title and a description. Editable rows show an edit
 * button, and the button, title and description all open the edit screen through the owning
 * activity's openEditAccount. Other rows hide the button and drop the click listeners. setDetalles
 * swaps in a new list and redraws.
 */
package com.fenbevo.clientes.cuenta.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.entities.DetalleCuenta;

import java.util.List;

public class MiCuentaRecyclerViewAdapter extends RecyclerView.Adapter<MiCuentaRecyclerViewAdapter.ViewHolder> {

    public List<DetalleCuenta> detalles;
    public final MiCuentaDetalleActivity activity;

    public MiCuentaRecyclerViewAdapter(List<DetalleCuenta> detalles, MiCuentaDetalleActivity activity) {
        this.detalles = detalles;
        this.activity = activity;
    }

    public void setDetalles(List<DetalleCuenta> detalles) {
        this.detalles = detalles;
        // The list is replaced by reference, and every row is rebound, since no range is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must not be null; getItemCount and binding use it directly.
        return detalles.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        DetalleCuenta detalle = detalles.get(i);

        viewHolder.titleView.setText(detalle.getTitulo());
        viewHolder.detailView.setText(detalle.getDescripcion());

        // Row holders are reused for other positions, so both branches must set the button
        // visibility and every listener. Otherwise a reused non-editable row could keep an edit
        // listener from an earlier entry.
        if (detalle.isEditable()) {
            viewHolder.editButton.setVisibility(View.VISIBLE);
            viewHolder.editButton.setOnClickListener((view) -> onEditClick(detalle, view));
            viewHolder.titleView.setOnClickListener((view) -> onTitleClick(detalle, view));
            viewHolder.detailView.setOnClickListener((view) -> onDetailClick(detalle, view));
        } else {
            // GONE also frees the button's space in the row, unlike INVISIBLE.
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.titleView.setOnClickListener(null);
            viewHolder.detailView.setOnClickListener(null);
        }

    }

    /**
     * All three handlers open the same edit screen with the row's entry; the clicked view is not
     * used.
     */
    private void onDetailClick(DetalleCuenta detalle, View view) {
        activity.openEditAccount(detalle);
    }

    private void onTitleClick(DetalleCuenta detalle, View view) {
        activity.openEditAccount(detalle);
    }

    private void onEditClick(DetalleCuenta detalle, View view) {
        activity.openEditAccount(detalle);
    }

    @Override
    public MiCuentaRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mi_cuenta_detalle_template, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView detailView;

        public Button editButton;

        public ViewHolder(final View itemView) {

            super(itemView);

            titleView = itemView.findViewById(R.id.text_view_mi_cuenta_titulo);
            detailView = itemView.findViewById(R.id.text_view_mi_cuenta_detalle);
            editButton = itemView.findViewById(R.id.button_mi_cuenta_editar);

        }
    }
}
