/*
 * Looks up the fragment's recycler view and container layout in the given source by resource id,
 * checks each can be cast, and stores them in the target's fields. The unbinder it returns keeps
 * no reference to the target, and its unbind does nothing.
 */
package com.fenbevo.clientes.history.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so Butter Knife can report which required
    // view is missing.
    view = (View) finder.findRequiredView(source, R.id.recycler_history, "field 'mRecyclerView'");
    finder.castView(view, R.id.recycler_history, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.container_layout, "field 'mainView'");
    finder.castView(view, R.id.container_layout, "field 'mainView'");
    target.mainView = (LinearLayout) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends HistoryFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
