/*
 * Fills the eleven view fields of an ElegirTurnoFragment from the inflated date-step layout. For
 * every field the Finder is called with the source, a resource id and a label naming the field,
 * castView gets the same id and label, and the view is cast to the field's type and assigned
 * directly. The fragment needs all of them set before initialize runs, since that method attaches
 * listeners to the arrows, the date text and the next-day button.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generic over subclasses of the fragment, so they bind with this same code.
 */
public class ElegirTurnoFragment$$ViewBinder<T extends ElegirTurnoFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each resource id must be present in the layout the fragment inflates, with a view of the
        // matching type, or the cast fails.
        view = finder.findRequiredView(source, R.id.ultimo_dia_textview, "field 'ultimoDiaTextView'");
        finder.castView(view, R.id.ultimo_dia_textview, "field 'ultimoDiaTextView'");
        target.ultimoDiaTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_sin_turnos, "field 'layoutSinTurnos'");
        finder.castView(view, R.id.layout_sin_turnos, "field 'layoutSinTurnos'");
        target.layoutSinTurnos = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.button_proximo_dia, "field 'buttonProximoDia'");
        finder.castView(view, R.id.button_proximo_dia, "field 'buttonProximoDia'");
        target.buttonProximoDia = (Button) view;
        view = finder.findRequiredView(source, R.id.texto_proximo_dia, "field 'textoProximoDia'");
        finder.castView(view, R.id.texto_proximo_dia, "field 'textoProximoDia'");
        target.textoProximoDia = (TextView) view;
        view = finder.findRequiredView(source, R.id.fecha_turnos_textview, "field 'fechaTextView'");
        finder.castView(view, R.id.fecha_turnos_textview, "field 'fechaTextView'");
        target.fechaTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.ir_dia_anterior, "field 'irDiaAnterior'");
        finder.castView(view, R.id.ir_dia_anterior, "field 'irDiaAnterior'");
        target.irDiaAnterior = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ir_dia_siguiente, "field 'irDiaSiguiente'");
        finder.castView(view, R.id.ir_dia_siguiente, "field 'irDiaSiguiente'");
        target.irDiaSiguiente = (ImageView) view;
        // The main slot list; its layout manager and adapter are set by the fragment after
        // binding.
        view = finder.findRequiredView(source, R.id.elegir_fecha_turno_recyclerview, "field 'turnosDiaRecyclerView'");
        finder.castView(view, R.id.elegir_fecha_turno_recyclerview, "field 'turnosDiaRecyclerView'");
        target.turnosDiaRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.elegir_fecha_turno_favs_recyclerview, "field 'turnosDiaRecyclerFavsView'");
        finder.castView(view, R.id.elegir_fecha_turno_favs_recyclerview, "field 'turnosDiaRecyclerFavsView'");
        target.turnosDiaRecyclerFavsView = (RecyclerView) view;
        // Filter indicator that the fragment shows and hides; botonFiltrados below clears the
        // filter when clicked.
        view = finder.findRequiredView(source, R.id.selected_filter_options, "field 'layoutFiltroAplicado'");
        finder.castView(view, R.id.selected_filter_options, "field 'layoutFiltroAplicado'");
        target.layoutFiltroAplicado = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.boton_datos_filtrados, "field 'botonFiltrados'");
        finder.castView(view, R.id.boton_datos_filtrados, "field 'botonFiltrados'");
        target.botonFiltrados = (TextView) view;
        // Returned as created; no view is kept in it.
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds no reference to the target, as its constructor body is empty.
     */
    public static class InnerUnbinder<T extends ElegirTurnoFragment> implements Unbinder {

        public InnerUnbinder(T target) {

        }

        @Override
        public void unbind() {
        }
    }
}
