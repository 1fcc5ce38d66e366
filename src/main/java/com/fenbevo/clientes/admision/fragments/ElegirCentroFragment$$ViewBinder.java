/*
 * Applies the same binding pattern as AdmisionFragment's binder to a single view. When
 * ElegirCentroFragment calls ButterKnife.bind, the view under R.id.admision_centros is looked up
 * as required, checked, and cast into mCentrosRecyclerView.
 */
package com.fenbevo.clientes.admision.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ElegirCentroFragment$$ViewBinder<T extends ElegirCentroFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.admision_centros, "field 'mCentrosRecyclerView'");
    finder.castView(view, R.id.admision_centros, "field 'mCentrosRecyclerView'");
    // A view of another type under that id makes this cast throw ClassCastException.
    target.mCentrosRecyclerView = (RecyclerView) view;
    return innerUnbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends ElegirCentroFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
