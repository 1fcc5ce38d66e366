/*
 * Fills BandejaActivity's three view fields from the source by resource id. Each view is fetched
 * with finder.findRequiredView, then passed with the same id and field description to finder.castView, then cast to the
 * field's declared type and assigned. The cast throws ClassCastException if the layout holds a
 * different view type under that id.
 */
package com.fenbevo.clientes.bandeja.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class BandejaActivity$$ViewBinder<T extends BandejaActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The no_content view becomes sinNotificacionesLayout, the empty-state container the
        // activity shows on create.
        View view = (View)finder.findRequiredView(source,R.id.no_content,"field 'sinNotificacionesLayout'") ;
        finder.castView(view, R.id.no_content, "field 'sinNotificacionesLayout'");
        target.sinNotificacionesLayout =  (LinearLayout) view;

        view = (View)finder.findRequiredView(source,R.id.recycler_view_bandeja_de_mensajes,"field 'recyclerViewBandejaMensajes'") ;
        finder.castView(view, R.id.recycler_view_bandeja_de_mensajes, "field 'recyclerViewBandejaMensajes'");
        target.recyclerViewBandejaMensajes =  (RecyclerView) view;

        view = (View)finder.findRequiredView(source,R.id.toolbar_bandeja_mensajes,"field 'toolbarBandejaDeMensajes'") ;
        finder.castView(view, R.id.toolbar_bandeja_mensajes, "field 'toolbarBandejaDeMensajes'");
        target.toolbarBandejaDeMensajes =  (Toolbar) view;

        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Takes the target but keeps no reference to it, and unbind leaves the fields as they were.
     */
    public static class InnerUnbinder<T extends BandejaActivity> implements Unbinder {
        public InnerUnbinder(T target){
        }

        @Override
        public void unbind() {
        }
    }
}
