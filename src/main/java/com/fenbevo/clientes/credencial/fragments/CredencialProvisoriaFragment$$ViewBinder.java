/*
 * Binds three required views from the inflated layout into the fragment's public fields: the
 * members RecyclerView, the credential text view and the swipe-refresh container. Each lookup goes
 * through Butter Knife's Finder, which checks the view's type and fails with the quoted field name
 * in its message when the id is missing. The returned unbinder keeps no reference to the fragment,
 * and its unbind does nothing, so all three fields stay set after unbinding.
 */
package com.fenbevo.clientes.credencial.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class CredencialProvisoriaFragment$$ViewBinder<T extends com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        final InnerUnbinder<T> viewBinding = this.createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.integrantes, "field 'mIntegrantes'");
        finder.castView(view, R.id.integrantes, "field 'mIntegrantes'");
        // Assigned here first, before onCreateView looks the same id up again with findViewById.
        target.mIntegrantes = (RecyclerView) view;
        // This id is written fully qualified, but it comes from the same R class as the other two.
        view = (View) finder.findRequiredView(source, com.fenbevo.clientes.R.id.texto_credencial_provisoria, "field 'textoCredencial'");
        finder.castView(view, com.fenbevo.clientes.R.id.texto_credencial_provisoria, "field 'textoCredencial'");
        target.textoCredencial = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.cartilla_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        finder.castView(view, R.id.cartilla_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
        return viewBinding;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }


    }
}
