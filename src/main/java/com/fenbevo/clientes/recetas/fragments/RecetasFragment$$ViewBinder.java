/*
 * Wires the four views that RecetasFragment reads into its public fields once its layout has been
 * inflated: the prescription list, the empty-state panel, the error panel and the swipe-to-refresh
 * container.
 */
package com.fenbevo.clientes.recetas.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class RecetasFragment$$ViewBinder<T extends RecetasFragment> implements ViewBinder<T> {
  /**
   * Each view is looked up by id in source and fails with the quoted field description if the id
   * is absent. castView checks the type against the same description before the plain cast assigns
   * the field. The fields must be set before the fragment calls setOnRefreshListener or changes
   * any visibility.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recetasListadoRecyclerView, "field 'recetasRecycler'");
    finder.<RecyclerView>castView(view, R.id.recetasListadoRecyclerView, "field 'recetasRecycler'");
    target.recetasRecycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layoutNoRecetasRecientes, "field 'mensajeSinRecetas'");
    finder.<LinearLayout>castView(view, R.id.layoutNoRecetasRecientes, "field 'mensajeSinRecetas'");
    target.mensajeSinRecetas = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recetas_refresh_layout, "field 'mRefreshLayout'");
    finder.<SwipeRefreshLayout>castView(view, R.id.recetas_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.layoutMensajeError, "field 'mensajeError'");
    finder.<LinearLayout>castView(view, R.id.layoutMensajeError, "field 'mensajeError'");
    target.mensajeError = (LinearLayout) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps no reference to the target, so unbind leaves the bound fields as they are.
   */
  public static class InnerUnbinder<T extends RecetasFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override public void unbind() {
    }
  }
}
