/*
 * Attaches the activity's views to its fields. bind finds the recycler view and then the toolbar
 * in the given source through the Finder, casts each one and stores it in the target's public
 * field, then returns an unbinder.
 */
package com.fenbevo.clientes.tramites.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class TramitesDisponiblesActivity$$ViewBinder<T extends TramitesDisponiblesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the source. The quoted field description is the
    // text used in that failure message.
    view = (View) finder.findRequiredView(source, R.id.tramites_disponibles_recycler_view, "field 'recyclerView'");
    finder.castView(view, R.id.tramites_disponibles_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * unbind here has an empty body, so the fields set by bind keep their views after unbinding.
   */
  public static class InnerUnbinder<T extends TramitesDisponiblesActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
