/*
 * Binds the toolbar view of an ActualizarActivity by id. Subclass binders call this bind first and
 * then add their own fields. They override createUnbinder so the returned unbinder has their own
 * type. The unbinder here holds no references and its unbind does nothing.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ActualizarActivity$$ViewBinder<T extends ActualizarActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        return unbinder;
    }

    /**
     * Overridden by subclass binders so that super.bind returns their InnerUnbinder type, which
     * their bind then casts.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends ActualizarActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
