/*
 * Looks up seven views of a NuevoTramiteActivity by resource id and assigns them to the activity's
 * public fields, using Butter Knife's Finder. Every lookup uses findRequiredView, so a missing id
 * fails during bind with the quoted field name instead of leaving the field null. The returned
 * unbinder keeps no reference to the target and its unbind does nothing, so the fields stay set
 * afterwards.
 */
package com.fenbevo.clientes.tramites.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.tramites.views.NoScrollViewPager;

public class NuevoTramiteActivity$$ViewBinder<T extends NuevoTramiteActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same three steps: find the required view, pass it through castView
    // with the same id and description, then assign it with an explicit cast to the field's type.
    view = finder.findRequiredView(source, R.id.tramite_completo_textview, "field 'tramiteCompletoTextView'");
    finder.castView(view, R.id.tramite_completo_textview, "field 'tramiteCompletoTextView'");
    target.tramiteCompletoTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tramite_completo, "field 'container'");
    finder.castView(view, R.id.tramite_completo, "field 'container'");
    target.container = (CardView) view;
    view = finder.findRequiredView(source, R.id.tabs_tramite, "field 'tabsTramite'");
    finder.castView(view, R.id.tabs_tramite, "field 'tabsTramite'");
    target.tabsTramite = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    finder.castView(view, R.id.pager, "field 'pager'");
    target.pager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.volver_tramites, "field 'botonVolver'");
    finder.castView(view, R.id.volver_tramites, "field 'botonVolver'");
    target.botonVolver = (Button) view;
    view = finder.findRequiredView(source, R.id.tramite_completo_descripcion_textview, "field 'tramiteCompletoDescripcion'");
    finder.castView(view, R.id.tramite_completo_descripcion_textview, "field 'tramiteCompletoDescripcion'");
    target.tramiteCompletoDescripcion = (TextView) view;
    return unbinder;
  }

  /**
   * Public and overridable, so a subclass binder can return its own InnerUnbinder.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends NuevoTramiteActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
