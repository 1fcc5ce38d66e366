/*
 * Shows the practices held by the host ConfeccionTurnoActivity as a vertical list, with the
 * especialidad's message above it when there is one. The activity owns all the data: each load
 * reads its practices and especialidad again and builds a new adapter, so the list mirrors the
 * activity's state at that moment. A load runs once at view creation if practices already exist,
 * and again every time the pager shows this page. The Up button steps the pager back one page and
 * clears the activity's especialidad and preparacion.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.adapters.PracticaTurnosRecyclerViewAdapter;

/**
 * Fragment for selecting the practices for a Turno
 */
public class ElegirPracticaFragment extends ViewPagerFragment {

    /**
     * Bound to R.id.mensaje_edad_especialidad by the view binder; hidden or filled again on every
     * load.
     */
    public TextView preparacionPracticaTextView;

    public RecyclerView practicasRecyclerView;

    /**
     * Replaced by a new instance on every loadPracticas call.
     */
    public PracticaTurnosRecyclerViewAdapter practicasAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // Get the view for the step's content
        View view = inflater.inflate(R.layout.turnos_elegir_practica_fragment, container, false);
        // Binding has to come before loadPracticas, which writes to both bound views.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // The host must be a ConfeccionTurnoActivity or this cast throws; the list loads here only
        // when practices are non-null and non-empty, while onPageVisible loads without that check.
        if (((ConfeccionTurnoActivity) getActivity()).getPracticas() != null && !((ConfeccionTurnoActivity) getActivity()).getPracticas().isEmpty()) {

            loadPracticas();
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items left by other pages so this step adds none of its own; Up still reaches
        // onOptionsItemSelected.
        menu.clear();
    }

    @Override
    public void onPageVisible() {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_elegir_practica);
        loadPracticas();
    }

    @Override
    public void updateContent() {

        ViewPager pager = ((ConfeccionTurnoActivity) getActivity()).getPager();
        // Moves to the previous step, so on page 2 the pager goes to page 1; the activity's
        // selections are cleared after the move.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        ((ConfeccionTurnoActivity) getActivity()).selectEspecialidad(null);
        ((ConfeccionTurnoActivity) getActivity()).setPreparacion(null);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                updateContent();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadPracticas() {

        // Hide the message when there is no especialidad or it has no text
        if (((ConfeccionTurnoActivity) getActivity()).getEspecialidad() == null || ((ConfeccionTurnoActivity) getActivity()).getEspecialidad().getMensaje().isEmpty()) {

            preparacionPracticaTextView.setVisibility(View.GONE);
        } else {

            preparacionPracticaTextView.setVisibility(View.VISIBLE);
            preparacionPracticaTextView.setText(((ConfeccionTurnoActivity) getActivity()).getEspecialidad().getMensaje());
        }

        // A new adapter built from the activity's current list replaces the old one, so a repeated
        // load shows the list again rather than adding to it.
        practicasAdapter = new PracticaTurnosRecyclerViewAdapter((ConfeccionTurnoActivity) getActivity(), ((ConfeccionTurnoActivity) getActivity()).getPracticas());
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        practicasRecyclerView.setLayoutManager(llm);
        practicasRecyclerView.setAdapter(practicasAdapter);
        if (practicasRecyclerView.getItemDecorationCount() == 0) {
            practicasRecyclerView.addItemDecoration(new ListItemDecorator(getActivity()));
        }
    }
}
