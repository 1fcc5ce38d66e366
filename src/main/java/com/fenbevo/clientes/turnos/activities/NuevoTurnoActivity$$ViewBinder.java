/*
 * Fills the seven view fields of NuevoTurnoActivity. For each field, it passes the source, a view
 * ID and a description naming the field to finder.findRequiredView, then passes the result with the same ID and
 * description to finder.castView. Finally it casts the result to the field's declared type and assigns
 * it. It returns an InnerUnbinder that keeps nothing.
 */
package com.fenbevo.clientes.turnos.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class NuevoTurnoActivity$$ViewBinder<T extends NuevoTurnoActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);

		View view;
		view = (View) finder.findRequiredView(source, R.id.agregar_calendario, "field 'agregarCalendario'");
		finder.castView(view, R.id.agregar_calendario, "field 'agregarCalendario'");
		target.agregarCalendario = (TextView) view;

		view = (View) finder.findRequiredView(source, R.id.volver_turnos_textview, "field 'volverTurnosTextView'");
		finder.castView(view, R.id.volver_turnos_textview, "field 'volverTurnosTextView'");
		target.volverTurnosTextView = (TextView) view;

		view = (View) finder.findRequiredView(source, R.id.layout_turno_confirmado, "field 'layoutTurnoConfirmado'");
		finder.castView(view, R.id.layout_turno_confirmado, "field 'layoutTurnoConfirmado'");
		target.layoutTurnoConfirmado = (CardView) view;

		view = (View) finder.findRequiredView(source, R.id.layout_nuevo_turno, "field 'layoutNuevoTurno'");
		finder.castView(view, R.id.layout_nuevo_turno, "field 'layoutNuevoTurno'");
		target.layoutNuevoTurno = (LinearLayout) view;

		view = (View) finder.findRequiredView(source, R.id.turno_medico, "field 'turnoMedico'");
		finder.castView(view, R.id.turno_medico, "field 'turnoMedico'");
		target.turnoMedico = (TextView) view;

		view = (View) finder.findRequiredView(source, R.id.turno_odontologico, "field 'turnoOdontologico'");
		finder.castView(view, R.id.turno_odontologico, "field 'turnoOdontologico'");
		target.turnoOdontologico = (TextView) view;

		// Uses toolbar_elegir_consultorio, the same toolbar ID as
		// FilterFechasTurnosActivity$$ViewBinder.
		view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
		finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
		target.toolbar = (Toolbar) view;

		return unbinder;
	}

	public InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * The constructor ignores its target and the class stores no fields, so no reference to the
	 * activity is held.
	 */
	public static class InnerUnbinder<T extends NuevoTurnoActivity> implements Unbinder {
		public InnerUnbinder(T target) {
			super();
		}

		@Override
		public void unbind() {
		}
	}
}
