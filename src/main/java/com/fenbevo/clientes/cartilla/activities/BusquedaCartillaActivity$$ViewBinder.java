/*
 * Binds three views from the inflated layout into the activity's public fields: the full
 * specialties list, the filtered list and the toolbar. Each view is looked up with
 * findRequiredView, checked with castView against the expected type, then cast and assigned, and
 * the quoted field name labels any failure. The returned unbinder keeps no reference to the
 * target, and its unbind does nothing, so the fields stay set after unbinding.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class BusquedaCartillaActivity$$ViewBinder<T extends BusquedaCartillaActivity>
        implements ViewBinder<T> {

    /**
     * Order matters only in that each view is assigned before the next lookup reuses the local
     * variable; all three assignments finish before the unbinder is returned.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.busqueda_especialidades_recycler,
                "field 'mEspecialidadesRecycler'");
        finder.castView(view, R.id.busqueda_especialidades_recycler, "field 'mEspecialidadesRecycler'");
        target.mEspecialidadesRecycler = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.filtro_especialidades_recycler,
                "field 'mFiltroRecycler'");
        finder.castView(view, R.id.filtro_especialidades_recycler, "field 'mFiltroRecycler'");
        target.mFiltroRecycler = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
        target.mToolbar = (Toolbar) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Takes the target but stores nothing, so there is no state to clear when unbind runs.
     */
    public static class InnerUnbinder<T extends BusquedaCartillaActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
