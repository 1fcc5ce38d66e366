/*
 * Binds ConfirmacionTurnoFragment's ten view fields to views looked up under a source by resource
 * id, and hands back an unbinder that later nulls the same fields. bind first gets the unbinder
 * from createUnbinder. It then resolves each id with findRequiredView, passing a field description
 * for the finder's messages, and assigns the result as a LinearLayout or a TextView.
 * InnerUnbinder.unbind must clear exactly the fields that bind assigns.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Binds each view field by resource id; finder.castView is called with every looked-up view before it is
 * cast and assigned.
 */
public class ConfirmacionTurnoFragment$$ViewBinder<T extends ConfirmacionTurnoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ConfirmacionTurnoFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // A single local is reused for every lookup. Each assignment reads it right after its own
        // lookup, so the lookup and assignment pairs must not be split apart.
        View view;
        view = (View) finder.findRequiredView(source, R.id.observacion_layout, "field 'observacionLayout'");
        finder.castView(view, R.id.observacion_layout, "field 'observacionLayout'");
        // A plain Java cast: a view of another type here throws ClassCastException.
        target.observacionLayout = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.preparacion_layout, "field 'preparacionLayout'");
        finder.castView(view, R.id.preparacion_layout, "field 'preparacionLayout'");
        target.preparacionLayout = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.mensaje_preparacion, "field 'mensajePreparacion'");
        finder.castView(view, R.id.mensaje_preparacion, "field 'mensajePreparacion'");
        target.mensajePreparacion = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.user_turno, "field 'textviewUserName'");
        finder.castView(view, R.id.user_turno, "field 'textviewUserName'");
        target.textviewUserName = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.fecha_hora_textview, "field 'fechaYHora'");
        finder.castView(view, R.id.fecha_hora_textview, "field 'fechaYHora'");
        target.fechaYHora = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.centro_textview, "field 'centroTextView'");
        finder.castView(view, R.id.centro_textview, "field 'centroTextView'");
        target.centroTextView = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.prestador_textview, "field 'prestadorTextView'");
        finder.castView(view, R.id.prestador_textview, "field 'prestadorTextView'");
        target.prestadorTextView = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.especialidad_textview, "field 'especialidadTextView'");
        finder.castView(view, R.id.especialidad_textview, "field 'especialidadTextView'");
        target.especialidadTextView = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.practica_textview, "field 'practicaTextView'");
        finder.castView(view, R.id.practica_textview, "field 'practicaTextView'");
        target.practicaTextView = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.observacion_especialidad, "field 'observacionEspecialidad'");
        finder.castView(view, R.id.observacion_especialidad, "field 'observacionEspecialidad'");
        target.observacionEspecialidad = (TextView) view;
        // Returning the unbinder created at the start means its unbind clears the fields just
        // assigned.
        return unbinder;
    }

    /**
     * Builds a fresh InnerUnbinder holding this target; bind calls it once per binding.
     */
    public ConfirmacionTurnoFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ConfirmacionTurnoFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target and clears its view fields when unbinding.
     */
    public static class InnerUnbinder<T extends ConfirmacionTurnoFragment> implements Unbinder {
        /**
         * Nulled at the end of unbind, which turns any later unbind call into a no-op.
         */
        private T target;

        public InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) {
                return;
            }
            // These ten assignments must match the ten in bind. A field added to only one of the
            // two lists would either keep its view after unbinding or never be cleared.
            target.observacionLayout = null;
            target.preparacionLayout = null;
            target.mensajePreparacion = null;
            target.textviewUserName = null;
            target.fechaYHora = null;
            target.centroTextView = null;
            target.prestadorTextView = null;
            target.especialidadTextView = null;
            target.practicaTextView = null;
            target.observacionEspecialidad = null;
            // Drops the only reference this unbinder holds to the fragment.
            target = null;
        }
    }
}
