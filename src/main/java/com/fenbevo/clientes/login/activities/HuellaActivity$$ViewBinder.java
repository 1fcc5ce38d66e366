/*
 * Connects the views of the fingerprint login layout to the public fields of a HuellaActivity.
 * bind looks up each view by resource id in source, type-checks it through the Finder and assigns
 * it to the matching field. The layout must therefore be set before bind runs, and every id must
 * be present in it. bind returns the InnerUnbinder built by createUnbinder.
 */
package com.fenbevo.clientes.login.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class HuellaActivity$$ViewBinder<T extends HuellaActivity> implements ViewBinder<T> {
    public HuellaActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is missing from source; the quoted field name only
        // describes which field that failure concerns.
        Object view = finder.findRequiredView(source, R.id.huella_hola_2, "field \'nombreTextView\'");
        // The castView result is discarded, so the call acts only as a type check, and the cast on
        // the next line does the actual assignment.
        finder.castView((View)view, R.id.huella_hola_2, "field \'nombreTextView\'");
        target.nombreTextView = (TextView)view;
        view = finder.findRequiredView(source, R.id.huella_hola_3, "field \'huellaPrompt1TextView\'");
        finder.castView((View)view, R.id.huella_hola_3, "field \'huellaPrompt1TextView\'");
        target.huellaPrompt1TextView = (TextView)view;
        // The password container is stored as a plain View, so it is the one binding here that
        // skips the castView check.
        target.contraseñaTextInput = (View)finder.findRequiredView(source, R.id.huella_contraseña, "field \'contrase\u00f1aTextInput\'");
        view = finder.findRequiredView(source, R.id.huella_contraseña_edit_text, "field \'contrase\u00f1aEditText\'");
        finder.castView((View)view, R.id.huella_contraseña_edit_text, "field \'contrase\u00f1aEditText\'");
        target.contraseñaEditText = (EditText)view;
        view = finder.findRequiredView(source, R.id.huella_ingresar_button, "field \'ingresarButton\'");
        finder.castView((View)view, R.id.huella_ingresar_button, "field \'ingresarButton\'");
        target.ingresarButton = (Button)view;
        view = finder.findRequiredView(source, R.id.huella_recuperar_contraseña, "field \'recuperarContrase\u00f1aText\'");
        finder.castView((View)view, R.id.huella_recuperar_contraseña, "field \'recuperarContrase\u00f1aText\'");
        target.recuperarContraseñaText = (TextView)view;
        view = finder.findRequiredView(source, R.id.layout_credencial, "field \'layoutCredencial\'");
        finder.castView((View)view, R.id.layout_credencial, "field \'layoutCredencial\'");
        target.layoutCredencial = (RelativeLayout)view;
        return unbinder;
    }

    /**
     * Called once per bind, before any view lookup, so each target gets its own unbinder.
     */
    public HuellaActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HuellaActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends HuellaActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
