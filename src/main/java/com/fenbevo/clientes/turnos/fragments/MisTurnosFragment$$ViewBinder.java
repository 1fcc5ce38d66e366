/*
 * Binds eleven of MisTurnosFragment's view fields from an inflated layout. For each field, bind
 * looks up the required view by id in the source, checks it against the field's type and assigns
 * it to the fragment. The returned unbinder comes from createUnbinder and does nothing on unbind,
 * so the fields keep their views afterward.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;

/**
 * Generic over the fragment type, so a subclass of MisTurnosFragment can be bound by the same
 * code.
 */
public class MisTurnosFragment$$ViewBinder<T extends com.fenbevo.clientes.turnos.fragments.MisTurnosFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned at the end; it keeps nothing from the binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each binding is three steps: find, type check, assign. The quoted text names the field in
    // Finder's failure message when the id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.textview_turno_cancelado, "field 'turnoCanceladoTextView'");
    finder.castView(view, R.id.textview_turno_cancelado, "field 'turnoCanceladoTextView'");
    target.turnoCanceladoTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.selected_filter_options, "field 'filtrosAplicadosLayout'");
    finder.castView(view, R.id.selected_filter_options, "field 'filtrosAplicadosLayout'");
    target.filtrosAplicadosLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.boton_datos_filtrados_tipo, "field 'botonDatosFiltradosTipo'");
    finder.castView(view, R.id.boton_datos_filtrados_tipo, "field 'botonDatosFiltradosTipo'");
    target.botonDatosFiltradosTipo = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.boton_datos_filtrados_fecha, "field 'botonDatosFiltradosFecha'");
    finder.castView(view, R.id.boton_datos_filtrados_fecha, "field 'botonDatosFiltradosFecha'");
    target.botonDatosFiltradosFecha = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.no_content, "field 'sinTurnosLayout'");
    finder.castView(view, R.id.no_content, "field 'sinTurnosLayout'");
    target.sinTurnosLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.imagen_no_estudios, "field 'sinTurnosImage'");
    finder.castView(view, R.id.imagen_no_estudios, "field 'sinTurnosImage'");
    target.sinTurnosImage = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.no_content_title, "field 'sinTurnosTitle'");
    finder.castView(view, R.id.no_content_title, "field 'sinTurnosTitle'");
    target.sinTurnosTitle = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.no_content_desc, "field 'sinTurnosDesc'");
    finder.castView(view, R.id.no_content_desc, "field 'sinTurnosDesc'");
    target.sinTurnosDesc = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.turnos_recycler_view, "field 'recyclerView'");
    finder.castView(view, R.id.turnos_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.turnos_refresh_layout, "field 'swipeRefreshLayout'");
    finder.castView(view, R.id.turnos_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    // The last binding; onCreateView can set the fab's click listener only after this has run.
    view = (View) finder.findRequiredView(source, R.id.fab, "field 'fab'");
    finder.castView(view, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) view;
    // The caller gets the unbinder only after all eleven fields are assigned.
    return unbinder;
  }

  /**
   * Called once per bind, and each call returns a new InnerUnbinder for that target.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds no reference to the target, because the constructor ignores its argument, so unbind has
   * nothing to release.
   */
  public static class InnerUnbinder<T extends MisTurnosFragment> implements Unbinder {

    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
