/*
 * Assigns the four view fields of InstruccionesCredencialActivity from the views registered under
 * their layout ids, casting each one to the field's declared type. It runs when ButterKnife.bind
 * is called in the activity's onCreate and returns an unbinder that holds no references.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class InstruccionesCredencialActivity$$ViewBinder<T extends InstruccionesCredencialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // Each lookup carries a description that names the target field. The result is cast to the
    // field's type, so a view of another class at that id would throw ClassCastException.
    view = (View) finder.findRequiredView(source, R.id.activar_credencial_activity, "field 'activityLayout'");
    finder.castView(view, R.id.activar_credencial_activity, "field 'activityLayout'");
    target.activityLayout = (RelativeLayout) view;
    view = (View) finder.findRequiredView(source, R.id.instrucciones_textview, "field 'instruccionesTV'");
    finder.castView(view, R.id.instrucciones_textview, "field 'instruccionesTV'");
    target.instruccionesTV = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.instrucciones_credencial_button, "field 'photoButton'");
    finder.castView(view, R.id.instrucciones_credencial_button, "field 'photoButton'");
    target.photoButton = (Button) view;
    // setSupportActionBar in onCreate depends on this assignment.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps no reference to the target and shows no fields or logic of its own.
   */
  public static class InnerUnbinder<T extends InstruccionesCredencialActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }

  }
}
