/*
 * Binds the six text views of a ticket list row to the matching fields of a
 * TicketsAdapter.ViewHolder, looking each one up by resource id in the source view through the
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

public class TicketsAdapter$ViewHolder$$ViewBinder<T extends TicketsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are looked up in field order, so the first missing id stops binding and the later
    // fields stay unset.
    view = finder.findRequiredView(source, R.id.admision_ticket_nroticket, "field 'nroTicket'");
    finder.castView(view, R.id.admision_ticket_nroticket, "field 'nroTicket'");
    target.nroTicket = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_ticket_espera, "field 'espera'");
    finder.castView(view, R.id.admision_ticket_espera, "field 'espera'");
    target.espera = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_ticket_fila, "field 'fila'");
    finder.castView(view, R.id.admision_ticket_fila, "field 'fila'");
    target.fila = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_ticket_centro, "field 'centro'");
    finder.castView(view, R.id.admision_ticket_centro, "field 'centro'");
    target.centro = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_ticket_guardia, "field 'guardia'");
    finder.castView(view, R.id.admision_ticket_guardia, "field 'guardia'");
    target.guardia = (TextView) view;
    view = finder.findRequiredView(source, R.id.admision_ticket_nombre, "field 'nombre'");
    finder.castView(view, R.id.admision_ticket_nombre, "field 'nombre'");
    target.nombre = (TextView) view;
    return unbinder;
  }

  /**
   * Public and not final, so a subclass can override it to return its own unbinder.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends TicketsAdapter.ViewHolder> implements Unbinder {
    public InnerUnbinder(T target) {
      
    }

    @Override
    public void unbind() {
      
    }
  }
}
