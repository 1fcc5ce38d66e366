/*
 * Copies views from the inflated layout into the four annotated fields of
 * VincularCredencialActivity. bind looks up each id in source, checks its type, assigns it to the
 * target with a cast, and returns an unbinder. The layout must already be set on source, or each
 * lookup fails.
 */
package com.fenbevo.clientes.login.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class VincularCredencialActivity$$ViewBinder<T extends VincularCredencialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id has no view; each of the
    // four fields follows this find, check, assign order.
    view = finder.findRequiredView(source, R.id.nro_credencial_1_input, "field 'mCredencial1Edit'");
    finder.castView(view, R.id.nro_credencial_1_input, "field 'mCredencial1Edit'");
    target.mCredencial1Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.nro_credencial_2_input, "field 'mCredencial2Edit'");
    finder.castView(view, R.id.nro_credencial_2_input, "field 'mCredencial2Edit'");
    target.mCredencial2Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.boton_validar, "field 'mValidarBtn'");
    finder.castView(view, R.id.boton_validar, "field 'mValidarBtn'");
    target.mValidarBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps no reference to the target, so unbind has nothing to release.
   */
  public static class InnerUnbinder<T extends VincularCredencialActivity> implements Unbinder {

    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
