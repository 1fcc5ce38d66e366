/*
 * Binds the authorization screen's toolbar into the activity's public field when ButterKnife.bind
 * runs; the returned unbinder keeps nothing, so unbinding changes no field.
 */
package com.fenbevo.clientes.estudios.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class AutorizacionEstudioActivity$$ViewBinder<T extends AutorizacionEstudioActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Throws if the layout has no view with this id and names field 'toolbar' in the message;
    // castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return viewBinding;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends AutorizacionEstudioActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
