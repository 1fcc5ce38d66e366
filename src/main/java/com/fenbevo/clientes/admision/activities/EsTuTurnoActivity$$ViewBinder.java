/*
 * Finds the ticket number text, the cancel button and the toolbar in the source by id and checks
 * each type. It then assigns them to EsTuTurnoActivity's public fields, so all three are set
 * before the activity uses them.
 */
package com.fenbevo.clientes.admision.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class EsTuTurnoActivity$$ViewBinder<T extends EsTuTurnoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is missing, so es_tu_turno_activity must contain all three
    // views.
    view = (View) finder.findRequiredView(source, R.id.admision_ticket, "field 'numeroTicketTextView'");
    finder.castView(view, R.id.admision_ticket, "field 'numeroTicketTextView'");
    target.numeroTicketTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.admision_cancelar_fila, "field 'mCancelarButton'");
    finder.castView(view, R.id.admision_cancelar_fila, "field 'mCancelarButton'");
    target.mCancelarButton = (Button) view;
    // The same toolbar id is bound in the Fila and ObtenerNumero binders too.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends EsTuTurnoActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    /**
     * Unbind does nothing, and the holder keeps no reference to the target.
     */
    @Override
    public void unbind() {
    }
  }
}
