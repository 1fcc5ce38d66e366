/*
 * Binds the filter screen's three type radio buttons, its toolbar and its two date buttons into
 * the activity's public fields, in that order, when ButterKnife.bind runs. Each lookup throws if
 * the layout lacks the id, so a missing view stops binding at that point.
 */
package com.fenbevo.clientes.estudios.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class FilterEstudiosActivity$$ViewBinder<T extends FilterEstudiosActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The quoted field names are used only to build the error raised for a missing or mistyped
    // view.
    view = finder.findRequiredView(source, R.id.rb_estudios_todos, "field 'todosRadioButton'");
    finder.castView(view, R.id.rb_estudios_todos, "field 'todosRadioButton'");
    target.todosRadioButton = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_estudios_laboratorio, "field 'laboratorioRadioButton'");
    finder.castView(view, R.id.rb_estudios_laboratorio, "field 'laboratorioRadioButton'");
    target.laboratorioRadioButton = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_estudios_informes, "field 'informesRadioButton'");
    finder.castView(view, R.id.rb_estudios_informes, "field 'informesRadioButton'");
    target.informesRadioButton = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.boton_calendar_desde, "field 'botonDesde'");
    finder.castView(view, R.id.boton_calendar_desde, "field 'botonDesde'");
    target.botonDesde = (Button) view;
    view = finder.findRequiredView(source, R.id.boton_calendar_hasta, "field 'botonHasta'");
    finder.castView(view, R.id.boton_calendar_hasta, "field 'botonHasta'");
    target.botonHasta = (Button) view;
    return viewBinding;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds no reference, so unbind leaves every bound field set.
   */
  public static class InnerUnbinder<T extends FilterEstudiosActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
