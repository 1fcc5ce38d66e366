/*
 * Binds the fragment's RecyclerView from the inflated layout into its public recyclerView field.
 * Butter Knife's Finder looks up the required view by id and checks its type, and it fails with
 * the quoted field name in its message when the id is missing. The returned unbinder holds no
 * reference, and its unbind does nothing, so the field stays set.
 */
package com.fenbevo.clientes.credencial.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class Credencial2Fragment$$ViewBinder<T extends com.fenbevo.clientes.credencial.fragments.Credencial2Fragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        final InnerUnbinder<T> viewBinding = this.createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view_id, "field 'recyclerView'");
        finder.castView(view, R.id.recycler_view_id, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        return viewBinding;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends com.fenbevo.clientes.credencial.fragments.Credencial2Fragment> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }


    }
}
