/*
 * Looks up the four views of the tramite list layout by id and writes them into the fragment's
 * public fields, checking each one's type on the way. The returned unbinder keeps the fragment. On
 * unbind it sets those four fields back to null and drops its own reference.
 */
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

public class ListaTramiteFragment$$ViewBinder<T extends ListaTramiteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name when its id is missing, so all four ids must be
    // in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.no_content, "field 'sinTramitesLayout'");
    finder.castView(view, R.id.no_content, "field 'sinTramitesLayout'");
    target.sinTramitesLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tramites_recycler_view, "field 'recyclerViewTramites'");
    finder.castView(view, R.id.tramites_recycler_view, "field 'recyclerViewTramites'");
    target.recyclerViewTramites = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.tramites_refresh_layout, "field 'swipeRefreshLayout'");
    finder.castView(view, R.id.tramites_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = (View) finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = (FloatingActionButton) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends ListaTramiteFragment> implements Unbinder {
    private T target;

    /**
     * Kept so that unbind can null the fragment's fields later.
     */
    public InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The first unbind sets target to null, so a second unbind throws. After unbinding, the
      // fragment must not read these fields until it is bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.sinTramitesLayout = null;
      target.recyclerViewTramites = null;
      target.swipeRefreshLayout = null;
      target.floatingActionButton = null;
      target = null;
    }
  }
}
