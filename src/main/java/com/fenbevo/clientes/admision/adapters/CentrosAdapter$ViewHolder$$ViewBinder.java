/*
 * Binds the six text views of a care-center list row to the matching fields of a
 * CentrosAdapter.ViewHolder, looking each one up by resource id in the source view through the
 * ButterKnife Finder. Each lookup uses findRequiredView, so a row layout that lacks any of the ids
 * fails binding with a message naming the field. castView checks the view's type before the field
 * is assigned. The returned unbinder keeps no reference to the holder.
 */
package com.fenbevo.clientes.admision.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class CentrosAdapter$ViewHolder$$ViewBinder<T extends CentrosAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are looked up in field order, so the first missing id stops binding and the later
    // fields stay unset.
    view = finder.findRequiredView(source, R.id.admision_centro_nombre, "field 'nombre'");
    finder.castView(view, R.id.admision_centro_nombre, "field 'nombre'");
    target.nombre = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_centro_direccion, "field 'direccion'");
    finder.castView(view, R.id.admision_centro_direccion, "field 'direccion'");
    target.direccion = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_centro_horario, "field 'horario'");
    finder.castView(view, R.id.admision_centro_horario, "field 'horario'");
    target.horario = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_centro_distancia, "field 'distancia'");
    finder.castView(view, R.id.admision_centro_distancia, "field 'distancia'");
    target.distancia = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_centro_fila, "field 'fila'");
    finder.castView(view, R.id.admision_centro_fila, "field 'fila'");
    target.fila = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_centro_demora, "field 'demora'");
    finder.castView(view, R.id.admision_centro_demora, "field 'demora'");
    target.demora = (TextView) view;
    return unbinder;
  }

  /**
   * Public and not final, so a subclass can override it to return its own unbinder.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends CentrosAdapter.ViewHolder> implements Unbinder {
    public InnerUnbinder(T target) {
      
    }

    @Override
    public void unbind() {
      
    }
  }
}
