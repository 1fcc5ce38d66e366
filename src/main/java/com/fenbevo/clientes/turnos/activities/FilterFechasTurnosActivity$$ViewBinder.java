/*
 * Fills the seven view fields of FilterFechasTurnosActivity. For each field, it passes the source,
 * a view ID and a description naming the field to finder.findRequiredView, then passes the result with the same
 * ID and description to finder.castView. Finally it casts the result to the field's type and assigns it.
 * It returns an InnerUnbinder built from the target.
 */
package com.fenbevo.clientes.turnos.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class FilterFechasTurnosActivity$$ViewBinder<T extends FilterFechasTurnosActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);

		View view;
		view = (View) finder.findRequiredView(source, R.id.spinner_filter_fecha_turnos, "field 'spinnerPrestadores'");
		finder.castView(view, R.id.spinner_filter_fecha_turnos, "field 'spinnerPrestadores'");
		target.spinnerPrestadores = (Spinner) view;

		view = (View) finder.findRequiredView(source, R.id.boton_hora_desde, "field 'botonHoraDesde'");
		finder.castView(view, R.id.boton_hora_desde, "field 'botonHoraDesde'");
		target.botonHoraDesde = (Button) view;

		view = (View) finder.findRequiredView(source, R.id.boton_hora_hasta, "field 'botonHoraHasta'");
		finder.castView(view, R.id.boton_hora_hasta, "field 'botonHoraHasta'");
		target.botonHoraHasta = (Button) view;

		// The toolbar is looked up under toolbar_elegir_consultorio, the same ID that
		// NuevoTurnoActivity$$ViewBinder uses.
		view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
		finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
		target.toolbar = (Toolbar) view;

		view = (View) finder.findRequiredView(source, R.id.rb_filtro_ambos, "field 'rbAmbos'");
		finder.castView(view, R.id.rb_filtro_ambos, "field 'rbAmbos'");
		target.rbAmbos = (RadioButton) view;

		view = (View) finder.findRequiredView(source, R.id.rb_filtro_femenino, "field 'rbFemenino'");
		finder.castView(view, R.id.rb_filtro_femenino, "field 'rbFemenino'");
		target.rbFemenino = (RadioButton) view;

		view = (View) finder.findRequiredView(source, R.id.rb_filtro_masculino, "field 'rbMasculino'");
		finder.castView(view, R.id.rb_filtro_masculino, "field 'rbMasculino'");
		target.rbMasculino = (RadioButton) view;

		return unbinder;
	}

	public InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * The constructor discards the target and the class stores no fields, so the unbinder holds no
	 * reference to the activity.
	 */
	public static class InnerUnbinder<T extends FilterFechasTurnosActivity> implements Unbinder {
		public InnerUnbinder(T target) {
			super();
		}

		@Override
		public void unbind() {
		}
	}
}
