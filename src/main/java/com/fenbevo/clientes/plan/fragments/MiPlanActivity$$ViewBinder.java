/*
 * Binds and clears MiPlanActivity's single view field, columnaAbierto, in the same pattern used
 * for the coverage fragment.
 */
package com.fenbevo.clientes.plan.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class MiPlanActivity$$ViewBinder<T extends MiPlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes binding fail, with the message naming columnaAbierto.
    view = finder.findRequiredView(source, R.id.columna_abierto, "field 'columnaAbierto'");
    finder.castView(view, R.id.columna_abierto, "field 'columnaAbierto'");
    target.columnaAbierto = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends MiPlanActivity> implements Unbinder {
    private T target;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws rather than clearing the field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.columnaAbierto = null;
    }
  }
}
