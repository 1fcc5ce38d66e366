/*
 * Binds the activity's toolbar field to the view with id toolbar_elegir_consultorio.
 * findRequiredView throws if the layout lacks that id, and the string names the field in that
 * error. The returned InnerUnbinder keeps no reference and its unbind does nothing, so the field
 * is never cleared.
 */
package com.fenbevo.clientes.facturas.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class FacturasViewPdfActivity$$ViewBinder<T extends com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    return viewBinding;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity> implements Unbinder {
    public InnerUnbinder(T target) {}

    @Override
    public void unbind() {
    }
  }
}
