/*
 * Binds the activity's views for ButterKnife: each id is looked up in the source, checked, and
 * stored in the matching public field of TurnosFilterActivity. It has to run after the content
 * view is set, which onCreate does by calling ButterKnife.bind after setContentView.
 */
package com.fenbevo.clientes.turnos.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class TurnosFilterActivity$$ViewBinder<T extends TurnosFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so all six views must exist; the quoted string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.layout_grupo_familiar, "field 'layoutGrupoFamiliar'");
    finder.castView(view, R.id.layout_grupo_familiar, "field 'layoutGrupoFamiliar'");
    // The binder assigns fields directly, which is why the target's view fields are public.
    target.layoutGrupoFamiliar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.grupo_familiar, "field 'grupoFamiliar'");
    finder.castView(view, R.id.grupo_familiar, "field 'grupoFamiliar'");
    target.grupoFamiliar = (ListView) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.turnos_date_filter_layout, "field 'dateFilterLayout'");
    finder.castView(view, R.id.turnos_date_filter_layout, "field 'dateFilterLayout'");
    target.dateFilterLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.turnos_boton_calendar_desde, "field 'botonDesde'");
    finder.castView(view, R.id.turnos_boton_calendar_desde, "field 'botonDesde'");
    target.botonDesde = (Button) view;
    view = finder.findRequiredView(source, R.id.turnos_boton_calendar_hasta, "field 'botonHasta'");
    finder.castView(view, R.id.turnos_boton_calendar_hasta, "field 'botonHasta'");
    target.botonHasta = (Button) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds no reference to the target, and unbind does nothing, so the bound fields stay set after
   * unbinding.
   */
  public static class InnerUnbinder<T extends TurnosFilterActivity> implements Unbinder {

    public InnerUnbinder(T target) {
    }

    @Override public void unbind() {
    }
  }
}
