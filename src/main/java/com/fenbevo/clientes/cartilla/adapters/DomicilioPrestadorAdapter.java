/*
 * Shows one card per provider address, with its full address, phone, the shared observaciones text
 * and, when the address has opening days, a nested list of day and hours entries. buildHorarios
 * turns the seven per-day strings into HorarioCartilla rows in lun-to-dom order, skipping days
 * with no hours. Each bind of a card with opening days creates a fresh HorariosPrestadorAdapter
 * and layout manager for that card.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.cartilla.entities.HorarioCartilla;

import java.util.ArrayList;
import java.util.List;

public class DomicilioPrestadorAdapter extends RecyclerView.Adapter<DomicilioPrestadorAdapter.DetallePrestadorAdapterViewHolder> {
    /**
     * Stored by reference. getItemCount reads its size, so it must be non-null before the list
     * binds.
     */
    public List<DomicilioPrestador> prestadores;
    /**
     * One text shared by every address card, not kept per address.
     */
    public String observaciones;
    /**
     * Refers only to the adapter of the most recently bound card; each card's nested recycler
     * keeps its own adapter.
     */
    public HorariosPrestadorAdapter horariosAdapter;
    public Context context;

    public DomicilioPrestadorAdapter(List<DomicilioPrestador> prestadores, String observaciones, Context context) {
        this.context = context;
        this.observaciones = observaciones;
        setPrestadores(prestadores);
    }

    /**
     * Null or empty hours mean no entry for that day. Example: lun "9-13" and mar "" add only the
     * lun entry.
     */
    public final void addHorario(List<HorarioCartilla> horarioList, String dia, String horario) {
        if (horario != null && !horario.isEmpty()) {
            horarioList.add(new HorarioCartilla(dia, horario));
        }
    }

    /**
     * The result keeps the fixed lun-to-dom order. Example: a prestador with hours only on mie and
     * vie gives two entries, mie then vie.
     */
    public List<HorarioCartilla> buildHorarios(DomicilioPrestador prestador) {
        List<HorarioCartilla> result = new ArrayList<>();
        addHorario(result, context.getString(R.string.dia_lun), prestador.getLun());
        addHorario(result, context.getString(R.string.dia_mar), prestador.getMar());
        addHorario(result, context.getString(R.string.dia_mie), prestador.getMier());
        addHorario(result, context.getString(R.string.dia_jue), prestador.getJue());
        addHorario(result, context.getString(R.string.dia_vie), prestador.getVie());
        addHorario(result, context.getString(R.string.dia_sab), prestador.getSab());
        addHorario(result, context.getString(R.string.dia_dom), prestador.getDom());

        return result;
    }

    @Override
    public void onBindViewHolder(DetallePrestadorAdapterViewHolder detallePrestadorAdapterViewHolder, int i) {
        // Any failure while binding is logged, and the card keeps whatever an earlier bind left in
        // its recycled views.
        try {
            DomicilioPrestador prestador = prestadores.get(i);
            detallePrestadorAdapterViewHolder.direccionText.setText(prestador.getDireccionCompleta());
            detallePrestadorAdapterViewHolder.teleText.setText(prestador.getTele());
            detallePrestadorAdapterViewHolder.teleText.setText(prestador.getTele());
            // Observaciones that are only whitespace count as empty and hide the section.
            if (observaciones != null && !"".equals(observaciones.trim())) {
                detallePrestadorAdapterViewHolder.observacionesLayout.setVisibility(View.VISIBLE);
                detallePrestadorAdapterViewHolder.observacionesText.setText(observaciones);

            } else {
                detallePrestadorAdapterViewHolder.observacionesLayout.setVisibility(View.GONE);
            }
            // The nested list is rebuilt on every bind, using the application context for both the
            // layout manager and the adapter.
            if (prestador.tieneDiasAtencion()) {
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
                horariosAdapter = new HorariosPrestadorAdapter(buildHorarios(prestador), context.getApplicationContext());
                detallePrestadorAdapterViewHolder.horarioRecycler.setLayoutManager(layoutManager);
                detallePrestadorAdapterViewHolder.horarioRecycler.setAdapter(horariosAdapter);
                detallePrestadorAdapterViewHolder.horarioLayout.setVisibility(View.VISIBLE);
                detallePrestadorAdapterViewHolder.horarioRecycler.setVisibility(View.VISIBLE);
            } else {
                // Both the schedule header area and the recycler are hidden, so a recycled card
                // keeps no schedule from its earlier bind.
                detallePrestadorAdapterViewHolder.horarioLayout.setVisibility(View.GONE);
                detallePrestadorAdapterViewHolder.horarioRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(DomicilioPrestadorAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public DetallePrestadorAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cartilla_datos_prestador_item, viewGroup, false);
        return new DetallePrestadorAdapterViewHolder(viewItem);
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the list does not redraw
     * by itself.
     */
    public final void setPrestadores(List<DomicilioPrestador> prestadores) {
        this.prestadores = prestadores;
    }

    @Override
    public int getItemCount() {
        return prestadores.size();
    }

    public class DetallePrestadorAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView direccionText;
        public TextView teleText;
        public TextView observacionesText;
        public RecyclerView horarioRecycler;
        public View horarioLayout, observacionesLayout;

        /**
         * Looks up each view once by id when the card layout is inflated.
         */
        private DetallePrestadorAdapterViewHolder(View viewItem) {
            super(viewItem);

            direccionText = (TextView) viewItem.findViewById(R.id.direccion_cartilla);
            observacionesText = (TextView) viewItem.findViewById(R.id.domicilio_observaciones);
            observacionesLayout = viewItem.findViewById(R.id.domicilio_observaciones_layout);
            teleText = (TextView) viewItem.findViewById(R.id.tele_cartilla);
            horarioLayout = viewItem.findViewById(R.id.horario_cartilla_layout);
            horarioRecycler = (RecyclerView) viewItem.findViewById(R.id.horario_cartilla_recycler);
        }
    }
}
