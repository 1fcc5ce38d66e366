/*
 * Binds the toolbar, the date-filter layout and the two date buttons into the matching public
 * fields of a VacunasFilterActivity, looking each view up by its resource id. Each view is cast to
 * its field's type, so a view of another class under that id throws ClassCastException. The
 * returned InnerUnbinder keeps no reference to the target.
 */
package com.fenbevo.clientes.vacunas.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class VacunasFilterActivity$$ViewBinder<T extends VacunasFilterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    // Must be assigned before onCreate calls setSupportActionBar, which reads this field right
    // after ButterKnife.bind.
    target.toolbar = (Toolbar) view;
    view = (View) finder.findRequiredView(source, R.id.vacunas_date_filter_layout, "field 'dateFilterLayout'");
    finder.castView(view, R.id.vacunas_date_filter_layout, "field 'dateFilterLayout'");
    target.dateFilterLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.vacunas_boton_calendar_desde, "field 'botonDesde'");
    finder.castView(view, R.id.vacunas_boton_calendar_desde, "field 'botonDesde'");
    target.botonDesde = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.vacunas_boton_calendar_hasta, "field 'botonHasta'");
    finder.castView(view, R.id.vacunas_boton_calendar_hasta, "field 'botonHasta'");
    target.botonHasta = (Button) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends VacunasFilterActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
