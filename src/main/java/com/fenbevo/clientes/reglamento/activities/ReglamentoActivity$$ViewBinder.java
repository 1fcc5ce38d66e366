/*
 * Binds the activity's toolbar field from the layout set in onCreate.
 */
package com.fenbevo.clientes.reglamento.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ReglamentoActivity$$ViewBinder<T extends ReglamentoActivity> implements ViewBinder<T> {
  /**
   * Looking up toolbar_elegir_consultorio fails with the quoted description if the id is missing
   * or the view is not a Toolbar. The field must be set before onCreate calls setSupportActionBar.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.<Toolbar>castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps no reference to the target, so unbind changes nothing.
   */
  public static class InnerUnbinder<T extends ReglamentoActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override public void unbind() {
    }
  }
}
