/*
 * Binds the fragment's three view fields from the inflated layout. For each id it looks the view
 * up with finder.findRequiredView, passes it to finder.castView with the field's description, then casts and assigns it.
 * The returned unbinder clears those fields when unbind is called.
 */
package com.fenbevo.clientes.telefonos.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class TelefonosUtilesFragment$$ViewBinder<T extends TelefonosUtilesFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each cast must match the view type in the layout for that id; a mismatch throws
        // ClassCastException here.
        View view = (View) finder.findRequiredView(source, R.id.telefonos_utiles_recycler_view, "field 'mRecyclerView'");
        finder.castView(view, R.id.telefonos_utiles_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.send_comment, "field 'enviarComentario'");
        finder.castView(view, R.id.send_comment, "field 'enviarComentario'");
        target.enviarComentario = (LinearLayout) view;
        view = (View)finder.findRequiredView(source, R.id.scroll_view_utiles, "field 'mainView'");
        finder.castView(view, R.id.scroll_view_utiles, "field 'mainView'");
        target.mainView = (ScrollView) view;

        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target so its bound view fields can be cleared on unbind.
     */
    public static class InnerUnbinder<T extends TelefonosUtilesFragment> implements Unbinder {

        private T target;

        public InnerUnbinder(T target) {
            this.target = target;
        }

        public void unbind() {
            if (target == null) return;
            target.mRecyclerView = null;
            target.enviarComentario = null;
            target.mainView = null;
            target = null;
        }
    }
}
