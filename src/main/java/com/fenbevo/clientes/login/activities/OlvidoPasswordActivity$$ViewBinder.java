/*
 * ButterKnife binder that looks up each bound view of OlvidoPasswordActivity by id in the given
 * source and assigns it to the matching public field of the target. Every lookup is required and
 * the views are cast to their field types, so the layout must contain all ten ids with compatible
 * view classes. OlvidoPasswordActivity calls ButterKnife.bind right after setContentView so that
 * these lookups find the inflated views.
 */
package com.fenbevo.clientes.login.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class OlvidoPasswordActivity$$ViewBinder<T extends com.fenbevo.clientes.login.activities.OlvidoPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing. The
    // castView result is discarded, and the plain Java cast below does the conversion, so a view
    // of the wrong type throws ClassCastException.
    view = (View) finder.findRequiredView(source, R.id.olvido_password_coordinator_layout, "field 'coordinatorlayout'");
    finder.castView(view, R.id.olvido_password_coordinator_layout, "field 'coordinatorlayout'");
    target.coordinatorlayout = (CoordinatorLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tipo_documento, "field 'tipoDocTxt'");
    finder.castView(view, R.id.tipo_documento, "field 'tipoDocTxt'");
    target.tipoDocTxt = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.nro_documento, "field 'nroDocTxt'");
    finder.castView(view, R.id.nro_documento, "field 'nroDocTxt'");
    target.nroDocTxt = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.nro_credencial_1_input, "field 'credencial1Txt'");
    finder.castView(view, R.id.nro_credencial_1_input, "field 'credencial1Txt'");
    target.credencial1Txt = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.nro_credencial_2_input, "field 'credencial2Txt'");
    finder.castView(view, R.id.nro_credencial_2_input, "field 'credencial2Txt'");
    target.credencial2Txt = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.nro_credencial_3_input, "field 'credencial3Txt'");
    finder.castView(view, R.id.nro_credencial_3_input, "field 'credencial3Txt'");
    target.credencial3Txt = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.olvido_password_enviar_codigo, "field 'enviarCodigoBtn'");
    finder.castView(view, R.id.olvido_password_enviar_codigo, "field 'enviarCodigoBtn'");
    target.enviarCodigoBtn = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.DU, "field 'DU'");
    finder.castView(view, R.id.DU, "field 'DU'");
    target.DU = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.LC, "field 'LC'");
    finder.castView(view, R.id.LC, "field 'LC'");
    target.LC = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.LE, "field 'LE'");
    finder.castView(view, R.id.LE, "field 'LE'");
    target.LE = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.PA, "field 'PA'");
    finder.castView(view, R.id.PA, "field 'PA'");
    target.PA = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The constructor ignores target, and the class keeps no state.
   */
  public static class InnerUnbinder<T extends com.fenbevo.clientes.login.activities.OlvidoPasswordActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
