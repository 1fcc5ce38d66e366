/*
 * Extends the base binder so the toolbar is bound first, then binds the CBU form's three text
 * fields by id. Its own createUnbinder override makes super.bind return this class's
 * InnerUnbinder, which the cast at the top of bind relies on.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenbevo.clientes.R;

public class ActualizarCBUActivity$$ViewBinder<T extends ActualizarCBUActivity> extends ActualizarActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // This cast holds only because createUnbinder below is overridden. Otherwise super.bind
        // would return the base InnerUnbinder and the cast would throw ClassCastException.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // Each findRequiredView call fails with the quoted field name if the layout lacks that id.
        view = (View) finder.findRequiredView(source, R.id.cuenta_cbu_nombre_edit_text, "field 'nombreEditText'");
        finder.castView(view, R.id.cuenta_cbu_nombre_edit_text, "field 'nombreEditText'");
        target.nombreEditText = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.cuenta_cbu_edit_text, "field 'cbuEditText'");
        finder.castView(view, R.id.cuenta_cbu_edit_text, "field 'cbuEditText'");
        target.cbuEditText = (EditText) view;
        view = (View) finder.findRequiredView(source, R.id.cuenta_cbu_cuil_edit_text, "field 'cuilEditText'");
        finder.castView(view, R.id.cuenta_cbu_cuil_edit_text, "field 'cuilEditText'");
        target.cuilEditText = (EditText) view;
        return unbinder;
    }

    @Override
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends ActualizarCBUActivity> extends ActualizarActivity$$ViewBinder.InnerUnbinder<T> {
        public InnerUnbinder(T target) {
            super(target);
        }
    }
}
