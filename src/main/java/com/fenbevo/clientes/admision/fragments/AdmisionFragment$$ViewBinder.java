/*
 * Connects AdmisionFragment's public view fields to its inflated layout when onCreateView calls
 * ButterKnife.bind right after inflation, so those fields are null before that call. Each of the
 * four views is found as required, checked, and then assigned through a plain cast to the field's
 * type.
 */
package com.fenbevo.clientes.admision.fragments;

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
 * Binds the four views by id; each lookup is checked by finder.castView, which fails naming the field
 * when a view is missing from the layout.
 */
public class AdmisionFragment$$ViewBinder<T extends AdmisionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.admision_refresh_layout, "field 'mSwipeRefreshLayout'");
    finder.castView(view, R.id.admision_refresh_layout, "field 'mSwipeRefreshLayout'");
    // The plain cast throws ClassCastException if the view under this id is of another type.
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.admision_recycler_view, "field 'mTicketsRecyclerView'");
    finder.castView(view, R.id.admision_recycler_view, "field 'mTicketsRecyclerView'");
    target.mTicketsRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.admision_no_content, "field 'mAdmisionBienvenida'");
    finder.castView(view, R.id.admision_no_content, "field 'mAdmisionBienvenida'");
    target.mAdmisionBienvenida = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.admision_fab, "field 'mFab'");
    finder.castView(view, R.id.admision_fab, "field 'mFab'");
    target.mFab = (FloatingActionButton) view;
    return innerUnbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds no reference to the target, so unbind() has nothing to clear and the fragment's fields
   * keep their views.
   */
  public static class InnerUnbinder<T extends AdmisionFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
