/*
 * Binds the categories list of CartillaFragment. bind looks up the view with id
 * categorias_recycler_view in the given source, checks that it can be cast, and stores it in the
 * fragment's public mCategoriasRecyclerView field. The returned InnerUnbinder keeps no reference
 * to the fragment, and its unbind does nothing, so the field keeps its view after unbinding.
 */
package com.fenbevo.clientes.cartilla.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class CartillaFragment$$ViewBinder<T extends com.fenbevo.clientes.cartilla.fragments.CartillaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.categorias_recycler_view, "field 'mCategoriasRecyclerView'");
    finder.castView(view, R.id.categorias_recycler_view, "field 'mCategoriasRecyclerView'");
    target.mCategoriasRecyclerView = (RecyclerView) view;
    return viewBinding;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends com.fenbevo.clientes.cartilla.fragments.CartillaFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
