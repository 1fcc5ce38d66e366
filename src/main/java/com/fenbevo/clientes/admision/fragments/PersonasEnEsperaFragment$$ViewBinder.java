/*
 * Binds the four views a PersonasEnEsperaFragment needs, the waiting graphic, two text views and
 * the join button, by looking each up by id in the inflated layout.
 */
package com.fenbevo.clientes.admision.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.views.EsperaView;

public class PersonasEnEsperaFragment$$ViewBinder<T extends PersonasEnEsperaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, which throws if the id is missing, so all four fields are
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.admision_espera_view, "field 'mEsperaView'");
    target.mEsperaView = finder.castView(view, R.id.admision_espera_view, "field 'mEsperaView'");
    view = finder.findRequiredView(source, R.id.admision_espera, "field 'mEsperaText'");
    target.mEsperaText = finder.castView(view, R.id.admision_espera, "field 'mEsperaText'");
    view = finder.findRequiredView(source, R.id.admision_actualizacion, "field 'mActualizacionText'");
    target.mActualizacionText = finder.castView(view, R.id.admision_actualizacion, "field 'mActualizacionText'");
    view = finder.findRequiredView(source, R.id.admision_hacer_fila, "field 'mHacerFilaButton'");
    // castView converts the found view to the field's declared type, Button here, and throws if
    // the view has another type.
    target.mHacerFilaButton = finder.castView(view, R.id.admision_hacer_fila, "field 'mHacerFilaButton'");
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends PersonasEnEsperaFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    // The bound views are never released
    @Override
    public void unbind() {
    }
  }
}
