/*
 * Connects four view fields of ValidacionCredencialActivity to views in its layout when
 * ButterKnife binding runs. bind looks each view up by id, checks it with castView, assigns it
 * with a plain cast, and returns an InnerUnbinder. That unbinder holds no state and its unbind
 * does nothing, so the fields stay assigned afterwards.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ValidacionCredencialActivity$$ViewBinder<T extends ValidacionCredencialActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source, so a layout lacking any of these
    // four views makes binding fail. The quoted text names the field in that failure. castView's
    // return value is not used; the assignment casts the view again.
    view = finder.findRequiredView(source, R.id.validacion_credencial_button, "field 'okButton'");
    finder.castView(view, R.id.validacion_credencial_button, "field 'okButton'");
    target.okButton = (Button) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.validacion_credencial_mensaje, "field 'mensaje'");
    finder.castView(view, R.id.validacion_credencial_mensaje, "field 'mensaje'");
    target.mensaje = (TextView) view;
    view = finder.findRequiredView(source, R.id.textViewInicio, "field 'textViewInicio'");
    finder.castView(view, R.id.textViewInicio, "field 'textViewInicio'");
    target.textViewInicio = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends ValidacionCredencialActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
