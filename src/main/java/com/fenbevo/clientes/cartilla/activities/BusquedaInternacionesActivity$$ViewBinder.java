/*
 * Binds the toolbar and the categories RecyclerView from the inflated layout into the activity's
 * public fields. Each lookup goes through findRequiredView and castView before the cast and
 * assignment. The unbinder it returns ignores the target, and its unbind clears nothing.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class BusquedaInternacionesActivity$$ViewBinder<T extends BusquedaInternacionesActivity>
        implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
        target.mToolbar = (Toolbar) view;
        view = (View) finder.findRequiredView(source, R.id.busqueda_internaciones_list, "field 'mCategoriasListView'");
        finder.castView(view, R.id.busqueda_internaciones_list, "field 'mCategoriasListView'");
        target.mCategoriasListView = (RecyclerView) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds no reference to the target, so unbinding leaves both fields set.
     */
    public static class InnerUnbinder<T extends BusquedaInternacionesActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
