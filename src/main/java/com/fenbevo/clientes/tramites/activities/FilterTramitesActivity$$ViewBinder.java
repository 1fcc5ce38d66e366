/*
 * Assigns the filter screen's list view and toolbar to FilterTramitesActivity's public fields,
 * looking each view up by resource id and casting it to the field's type. The Unbinder it returns
 * keeps no state and does nothing on unbind.
 */
package com.fenbevo.clientes.tramites.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class FilterTramitesActivity$$ViewBinder<T extends FilterTramitesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.grupo_familiar_listview, "field 'grupoFamiliarListView'");
    finder.castView(view, R.id.grupo_familiar_listview, "field 'grupoFamiliarListView'");
    target.grupoFamiliarListView = (ListView) view;
    // The same toolbar_elegir_consultorio id is used as the toolbar in the detail screen's binder.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The constructor keeps no reference to the target, so unbind has nothing to release.
   */
  public static class InnerUnbinder<T extends FilterTramitesActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
