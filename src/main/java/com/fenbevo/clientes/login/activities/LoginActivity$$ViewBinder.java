/*
 * Copies three views from the login_activity layout into LoginActivity's public fields by resource
 * id: the document number field, the offline credential button and the password field.
 * findRequiredView fails if an id is missing, and castView fails if a view does not fit the
 * field's type. bind returns an InnerUnbinder that keeps the activity so those fields can be
 * cleared later.
 */
package com.fenbevo.clientes.login.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class LoginActivity$$ViewBinder<T extends com.fenbevo.clientes.login.activities.LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_name_edit_text, "field 'nombreUsuario'");
    target.nombreUsuario = finder.castView(view, R.id.user_name_edit_text, "field 'nombreUsuario'");
    view = finder.findRequiredView(source, R.id.credential_offline_button, "field 'btnCredential'");
    target.btnCredential = finder.castView(view, R.id.credential_offline_button, "field 'btnCredential'");
    view = finder.findRequiredView(source, R.id.password_edit_text, "field 'passwordText'");
    target.passwordText = finder.castView(view, R.id.password_edit_text, "field 'passwordText'");
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends com.fenbevo.clientes.login.activities.LoginActivity> implements Unbinder {
    protected T target;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A second unbind after target has been set to null throws here rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.nombreUsuario = null;
      target.btnCredential = null;
      target.passwordText = null;

      // Dropping the reference lets the activity be collected and marks this unbinder as already
      // used.
      target = null;
    }
  }
}
