/*
 * Wires CalendarioInformacionMayoresActivity's informacionLayout field to the view with id
 * calendario_vacunas_informacion_mayores_main_layout in the given source. The returned unbinder
 * keeps no reference to the target.
 */
package com.fenbevo.clientes.vacunas.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class CalendarioInformacionMayoresActivity$$ViewBinder<T extends CalendarioInformacionMayoresActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    CalendarioInformacionMayoresActivity$$ViewBinder.InnerUnbinder unbinder = this.newUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.calendario_vacunas_informacion_mayores_main_layout, "field 'informacionLayout'");
    finder.castView(view, R.id.calendario_vacunas_informacion_mayores_main_layout, "field 'informacionLayout'");
    // The cast throws ClassCastException if the view under that id is not a LinearLayout.
    target.informacionLayout = (LinearLayout) view;
    return unbinder;
  }

  public CalendarioInformacionMayoresActivity$$ViewBinder.InnerUnbinder<T> newUnbinder(T target) {
    return new CalendarioInformacionMayoresActivity$$ViewBinder.InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends CalendarioInformacionMayoresActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
