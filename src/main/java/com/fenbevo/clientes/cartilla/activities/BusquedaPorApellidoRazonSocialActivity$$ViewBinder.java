/*
 * Fills the view fields of BusquedaPorApellidoRazonSocialActivity from a view source through
 * ButterKnife's Finder, one required lookup per field, and returns an unbinder. Because
 * findRequiredView is the required form of the lookup, every id used here must be present in the
 * source.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Binds the six annotated views of the search screen. Each lookup is passed to finder.castView with the
 * field description before it is cast and assigned.
 */
public class BusquedaPorApellidoRazonSocialActivity$$ViewBinder<T extends BusquedaPorApellidoRazonSocialActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. It keeps no reference to the target, and its
        // unbind has no body, so the assigned fields stay set after unbinding.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The quoted text names the target field and goes into the exception message if the id is
        // absent. The plain cast two lines down fails with a ClassCastException if the view has
        // another type.
        view = finder.findRequiredView(source, R.id.toolbarBusquedaPorProfesional, "field 'toolbar'");
        finder.castView(view, R.id.toolbarBusquedaPorProfesional, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.cartillaEspecialidadesConItemsRecyclerView, "field 'recyclerView'");
        finder.castView(view, R.id.cartillaEspecialidadesConItemsRecyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.layoutNoBusquedasRecientes, "field 'mensajeSinBusqueda'");
        finder.castView(view, R.id.layoutNoBusquedasRecientes, "field 'mensajeSinBusqueda'");
        target.mensajeSinBusqueda = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.layoutUltimaBusquedaApellidoRazonSocial, "field 'listadoBusquedasHechas'");
        finder.castView(view, R.id.layoutUltimaBusquedaApellidoRazonSocial, "field 'listadoBusquedasHechas'");
        target.listadoBusquedasHechas = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.layoutMensajeError, "field 'mensajeErrorBusquedaLayout'");
        finder.castView(view, R.id.layoutMensajeError, "field 'mensajeErrorBusquedaLayout'");
        target.mensajeErrorBusquedaLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.error_servicio, "field 'mensajeErrorBusquedaTextView'");
        finder.castView(view, R.id.error_servicio, "field 'mensajeErrorBusquedaTextView'");
        target.mensajeErrorBusquedaTextView = (TextView) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Takes the target in its constructor but stores nothing, so neither the constructor nor
     * unbind has any effect.
     */
    public static class InnerUnbinder<T extends BusquedaPorApellidoRazonSocialActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
