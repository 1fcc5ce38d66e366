/*
 * Binds the single list view of an ElegirGuardiaFragment by looking it up by id in the inflated
 * layout and assigning it to the fragment's public field.
 */
package com.fenbevo.clientes.admision.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ElegirGuardiaFragment$$ViewBinder<T extends ElegirGuardiaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming mGuardiasList in its message, when the layout has no
    // admision_servicios view, so the field is never left null after binding.
    view = finder.findRequiredView(source, R.id.admision_servicios, "field 'mGuardiasList'");
    target.mGuardiasList = finder.castView(view, R.id.admision_servicios, "field 'mGuardiasList'");
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends ElegirGuardiaFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    // The bound views are never released
    @Override
    public void unbind() {
    }
  }
}
