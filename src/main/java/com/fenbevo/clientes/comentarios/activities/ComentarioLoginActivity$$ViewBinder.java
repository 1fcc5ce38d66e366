/*
 * Looks up each view that ComentarioLoginActivity declares with @BindView in the given source and
 * assigns it to the matching field of the target. bind repeats the same three steps for each of
 * the thirteen fields: a required lookup by id, a castView call, and a plain cast into the field.
 * The returned InnerUnbinder keeps no reference to the target, so unbinding leaves every field as
 * it was set.
 */
package com.fenbevo.clientes.comentarios.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;

public class ComentarioLoginActivity$$ViewBinder<T extends ComentarioLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and puts the quoted description
    // in the message. A layout missing any of these ids therefore fails at bind time instead of
    // leaving a null field for later code to trip over.
    view = (View) finder.findRequiredView((Object) source, R.id.characterLogin_left_textview, "field 'characterLeft'");
    finder.castView(view, R.id.characterLogin_left_textview, "field 'characterLeft'");
    // The binder writes the field directly from another class, which is why the activity's bound
    // fields cannot be private. If the layout has a different widget type under this id, the cast
    // throws ClassCastException here.
    target.characterLeft = (TextView) view;
    view = (View) finder.findRequiredView((Object) source, R.id.comentarioLogin_edit_text, "field 'comentarioEditText'");
    finder.castView(view, R.id.comentarioLogin_edit_text, "field 'comentarioEditText'");
    target.comentarioEditText = (EditText) view;
    view = (View) finder.findRequiredView((Object) source, R.id.nombreApellido_comentarioLogin_editText, "field 'nombreApellidoEditText'");
    finder.castView(view, R.id.nombreApellido_comentarioLogin_editText, "field 'nombreApellidoEditText'");
    target.nombreApellidoEditText = (EditText) view;
    view = (View) finder.findRequiredView((Object) source, R.id.dni_comentarioLogin_editText, "field 'dniEditText'");
    finder.castView(view, R.id.dni_comentarioLogin_editText, "field 'dniEditText'");
    target.dniEditText = (EditText) view;
    view = (View) finder.findRequiredView((Object) source, R.id.mail_comentarioLogin_editText, "field 'mailEditText'");
    finder.castView(view, R.id.mail_comentarioLogin_editText, "field 'mailEditText'");
    target.mailEditText = (EditText) view;
    view = (View) finder.findRequiredView((Object) source, R.id.nombreApellido_text_input_layout, "field 'nombreApellidoTextLayout'");
    finder.castView(view, R.id.nombreApellido_text_input_layout, "field 'nombreApellidoTextLayout'");
    target.nombreApellidoTextLayout = (TextInputLayout) view;
    view = (View) finder.findRequiredView((Object) source, R.id.dniLogin_text_input_layout, "field 'dniTextLayout'");
    finder.castView(view, R.id.dniLogin_text_input_layout, "field 'dniTextLayout'");
    target.dniTextLayout = (TextInputLayout) view;
    view = (View) finder.findRequiredView((Object) source, R.id.mailLogin_text_input_layout, "field 'mailTextLayout'");
    finder.castView(view, R.id.mailLogin_text_input_layout, "field 'mailTextLayout'");
    target.mailTextLayout = (TextInputLayout) view;
    view = (View) finder.findRequiredView((Object) source, R.id.comentarioLogin_text_input_layout, "field 'comentarioTextLayout'");
    finder.castView(view, R.id.comentarioLogin_text_input_layout, "field 'comentarioTextLayout'");
    target.comentarioTextLayout = (TextInputLayout) view;
    view = (View) finder.findRequiredView((Object) source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = (View) finder.findRequiredView((Object) source, R.id.formulario_login, "field 'formularioLogin'");
    finder.castView(view, R.id.formulario_login, "field 'formularioLogin'");
    target.formularioLogin = (ScrollView) view;
    view = (View) finder.findRequiredView((Object) source, R.id.formulario_login_enviado, "field 'formularioLoginEnviado'");
    finder.castView(view, R.id.formulario_login_enviado, "field 'formularioLoginEnviado'");
    target.formularioLoginEnviado = (LinearLayout) view;
    view = (View) finder.findRequiredView((Object) source, R.id.volver_formulario_login, "field 'btnVolver'");
    finder.castView(view, R.id.volver_formulario_login, "field 'btnVolver'");
    target.btnVolver = (Button) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The constructor ignores target, and unbind has an empty body. Calling unbind therefore neither
   * clears the bound fields nor releases the views.
   */
  public static class InnerUnbinder<T extends ComentarioLoginActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
