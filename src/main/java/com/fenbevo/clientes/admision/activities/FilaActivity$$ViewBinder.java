/*
 * Binds the seven views of the queue screen into FilaActivity's public fields: toolbar,
 * swipe-refresh layout, ticket text, EsperaView, wait text, update-time text and cancel button.
 * Each step finds the view by id, checks its type, then casts and assigns it, so every field is
 * set before bind returns.
 */
package com.fenbevo.clientes.admision.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.views.EsperaView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class FilaActivity$$ViewBinder<T extends FilaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup throws when its id is missing, so the fila_activity layout must contain all
    // seven.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = (View) finder.findRequiredView(source, R.id.admision_refresh_layout, "field 'mSwipeRefreshLayout'");
    finder.castView(view, R.id.admision_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = (View) finder.findRequiredView(source, R.id.admision_ticket, "field 'mTicketText'");
    finder.castView(view, R.id.admision_ticket, "field 'mTicketText'");
    target.mTicketText = (TextView) view;
    // castView checks that the view at this id really is an EsperaView before the cast below.
    view = (View) finder.findRequiredView(source, R.id.admision_espera_view, "field 'mEsperaView'");
    finder.castView(view, R.id.admision_espera_view, "field 'mEsperaView'");
    target.mEsperaView = (EsperaView) view;
    view = (View) finder.findRequiredView(source, R.id.admision_espera, "field 'mEsperaText'");
    finder.castView(view, R.id.admision_espera, "field 'mEsperaText'");
    target.mEsperaText = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.admision_actualizacion, "field 'mActualizacionText'");
    finder.castView(view, R.id.admision_actualizacion, "field 'mActualizacionText'");
    target.mActualizacionText = (TextView) view;
    // The cancel button id is the same one bound in EsTuTurnoActivity's binder.
    view = (View) finder.findRequiredView(source, R.id.admision_cancelar_fila, "field 'mCancelarButton'");
    finder.castView(view, R.id.admision_cancelar_fila, "field 'mCancelarButton'");
    target.mCancelarButton = (Button) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends FilaActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    /**
     * Unbind clears nothing, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
  }
}
