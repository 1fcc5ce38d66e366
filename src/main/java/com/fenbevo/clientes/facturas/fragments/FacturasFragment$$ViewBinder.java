/*
 * Binds the three view fields of FacturasFragment from the inflated layout. For each field it
 * looks up a required id in source, checks the view's type and assigns it to the target.
 * findRequiredView fails when an id is missing from the layout. The field text passed to it names
 * the field in that error. The returned unbinder keeps no reference and its unbind does nothing,
 * so the fields still point at the old views after unbinding.
 */
package com.fenbevo.clientes.facturas.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class FacturasFragment$$ViewBinder<T extends FacturasFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.facturas_recycler_view, "field 'mRecyclerView'");
    finder.castView(view, R.id.facturas_recycler_view, "field 'mRecyclerView'");
    // castView has already checked the type, so this plain cast matches the field.
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.facturas_refresh_layout, "field 'mRefreshLayout'");
    finder.castView(view, R.id.facturas_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.no_content, "field 'sinFacturasLayout'");
    finder.castView(view, R.id.no_content, "field 'sinFacturasLayout'");
    target.sinFacturasLayout = (LinearLayout) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends FacturasFragment> implements Unbinder {
    /**
     * The target is not stored.
     */
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
