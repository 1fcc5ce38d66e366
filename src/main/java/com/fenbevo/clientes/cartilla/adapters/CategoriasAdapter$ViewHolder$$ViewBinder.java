/*
 * Looks up the two category row views by resource id and stores them into the holder's icono and
 * texto fields. The returned unbinder keeps no state, and its unbind does nothing.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Binds the two required views of CategoriasAdapter.ViewHolder by resource id. The finder.castView check
 * uses the field names in its message.
 */
public class CategoriasAdapter$ViewHolder$$ViewBinder<T extends CategoriasAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        CategoriasAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup runs against source, and the result is assigned straight to the field after
        // the castView check.
        view = (View) finder.findOptionalView(source, R.id.categoria_icono, null);
        finder.castView(view, R.id.categoria_icono, "field 'icono'");
        target.icono = (ImageView) view;
        view = (View) finder.findOptionalView(source, R.id.categoria_texto, null);
        finder.castView(view, R.id.categoria_texto, "field 'texto'");
        target.texto = (TextView) view;
        return unbinder;
    }

    public CategoriasAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends CategoriasAdapter.ViewHolder> implements Unbinder {

        /**
         * The target is not stored, so unbinding leaves icono and texto set.
         */
        public InnerUnbinder(T target) {}

        @Override
        public void unbind() {}
    }
}
