/*
 * Fills the three view fields of an ErrorDNIActivity from a layout source and returns an unbinder.
 * For each field it looks up the required view by resource id, passes it through castView with a
 * label naming the field, and stores it into the target's public field with a plain Java cast. The
 * unbinder keeps no reference and does nothing on unbind, so the fields stay set afterwards.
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

public class ErrorDNIActivity$$ViewBinder<T extends ErrorDNIActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder createUnbinder = createUnbinder(target);
        // The castView result is not used; the field below gets a Java cast, which throws
        // ClassCastException if the layout view has another type.
        View view = (View) finder.findRequiredView(source, R.id.cancel_button_error_dni, "field 'cancelButton'");
        finder.castView(view, R.id.cancel_button_error_dni, "field 'cancelButton'");
        target.cancelButton = (Button) view;
        View view2 = (View) finder.findRequiredView(source, R.id.mensanje_dni_error, "field 'mensajeError'");
        finder.castView(view2, R.id.mensanje_dni_error, "field 'mensajeError'");
        target.mensajeError = (TextView) view2;
        View view3 = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view3, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        target.toolbar = (Toolbar) view3;
        return createUnbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends ErrorDNIActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
