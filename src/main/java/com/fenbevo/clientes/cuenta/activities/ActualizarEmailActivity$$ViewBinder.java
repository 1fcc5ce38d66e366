/*
 * Binds the email field and its TextInputLayout wrapper for ActualizarEmailActivity, after the
 * base binder has bound the toolbar. As in the other subclass binders, the createUnbinder override
 * supplies this class's InnerUnbinder so the cast of super.bind's result succeeds. That
 * InnerUnbinder adds nothing beyond passing the target up.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;

public class ActualizarEmailActivity$$ViewBinder<T extends ActualizarEmailActivity> extends ActualizarActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.cuenta_email_edit_text, "field 'emailEditText'");
        finder.castView(view, R.id.cuenta_email_edit_text, "field 'emailEditText'");
        target.emailEditText = (EditText) view;
        // Both views must exist in the layout, otherwise findRequiredView throws and names the
        // missing field.
        view = (View) finder.findRequiredView(source, R.id.cuenta_email_text_input_layout, "field 'emailInputLayout'");
        finder.castView(view, R.id.cuenta_email_text_input_layout, "field 'emailInputLayout'");
        target.emailInputLayout = (TextInputLayout) view;
        return unbinder;
    }

    @Override
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends ActualizarEmailActivity> extends ActualizarActivity$$ViewBinder.InnerUnbinder<T> {
        public InnerUnbinder(T target) {
            super(target);
        }
    }
}
