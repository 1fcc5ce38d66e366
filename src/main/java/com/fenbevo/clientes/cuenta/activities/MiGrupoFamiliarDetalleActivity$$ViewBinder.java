/*
 * Binds the two required views of the family group detail layout into the activity's public
 * fields, looking each one up by resource id in the given source. The unbinder is created before
 * any lookup and returned at the end. Its unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class MiGrupoFamiliarDetalleActivity$$ViewBinder<T extends MiGrupoFamiliarDetalleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MiGrupoFamiliarDetalleActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the source, and the description string
        // names this field in that error, so the layout must contain both ids.
        view = (View) finder.findRequiredView(source, R.id.mi_grupo_familiar_recycler_view, "field 'miGrupoFamiliarRecyclerView'");
        finder.castView(view, R.id.mi_grupo_familiar_recycler_view, "field 'miGrupoFamiliarRecyclerView'");
        target.miGrupoFamiliarRecyclerView = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.mi_grupo_familiar_toolbar, "field 'miGrupoFamiliarToolbar'");
        finder.castView(view, R.id.mi_grupo_familiar_toolbar, "field 'miGrupoFamiliarToolbar'");
        target.miGrupoFamiliarToolbar = (Toolbar) view;
        return unbinder;
    }

    public MiGrupoFamiliarDetalleActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MiGrupoFamiliarDetalleActivity$$ViewBinder.InnerUnbinder<>(target);
    }


    /**
     * The constructor takes the target but does not store it, and unbind has an empty body.
     */
    public static class InnerUnbinder<T extends MiGrupoFamiliarDetalleActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }

    }
}
