package com.fenbevo.clientes.tramites.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;

/**
 * Binds the list fragment's four views; every id must exist in tramites_fragment.
 */
public class ListaTramiteFragment$$ViewBinder<T extends ListaTramiteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder a(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup also names its field, so a failure reported by the finder points at the field
    // that was not found.
    view = (View) finder.l(source, R.id.no_content, "field 'sinTramitesLayout'");
    finder.a(view, R.id.no_content, "field 'sinTramitesLayout'");
    target.sinTramitesLayout = (LinearLayout) view;
    view = (View) finder.l(source, R.id.tramites_recycler_view, "field 'recyclerViewTramites'");
    finder.a(view, R.id.tramites_recycler_view, "field 'recyclerViewTramites'");
    target.recyclerViewTramites = (RecyclerView) view;
    view = (View) finder.l(source, R.id.tramites_refresh_layout, "field 'swipeRefreshLayout'");
    finder.a(view, R.id.tramites_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = (View) finder.l(source, R.id.fab, "field 'floatingActionButton'");
    finder.a(view, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = (FloatingActionButton) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends ListaTramiteFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }
  }
}
