/*
 * Wires CalendarioInformacionMenoresActivity's two view fields from the given source.
 * informacionLayout comes from the main layout id and informacionRecuadroTextView from
 * calendario_vacunas_informacion_recuadro. Each view is looked up, passed back to the finder with
 * a field description, then cast and stored on the target.
 */
package com.fenbevo.clientes.vacunas.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class CalendarioInformacionMenoresActivity$$ViewBinder<T extends CalendarioInformacionMenoresActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    CalendarioInformacionMenoresActivity$$ViewBinder.InnerUnbinder unbinder = this.newUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.calendario_vacunas_informacion_menores_main_layout, "field 'informacionLayout'");
    finder.castView(view, R.id.calendario_vacunas_informacion_menores_main_layout, "field 'informacionLayout'");
    target.informacionLayout = (LinearLayout) view;
    // The first field's cast runs before this lookup, so a ClassCastException there leaves
    // informacionRecuadroTextView unset.
    view = (View) finder.findRequiredView(source, R.id.calendario_vacunas_informacion_recuadro, "field 'informacionRecuadroTextView'");
    finder.castView(view, R.id.calendario_vacunas_informacion_recuadro, "field 'informacionRecuadroTextView'");
    target.informacionRecuadroTextView = (TextView) view;
    return unbinder;
  }

  public CalendarioInformacionMenoresActivity$$ViewBinder.InnerUnbinder<T> newUnbinder(T target) {
    return new CalendarioInformacionMenoresActivity$$ViewBinder.InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends CalendarioInformacionMenoresActivity> implements Unbinder {
    /**
     * The constructor discards target, so this unbinder holds nothing to release.
     */
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
