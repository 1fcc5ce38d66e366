/*
 * ButterKnife binder that connects SucursalesMapsFragment's view fields to the views in its
 * layout, and returns an unbinder that clears them again. bind looks up each of the nine ids in
 * the source view, casts the view to the field's declared type and stores it on the target. It
 * then returns an InnerUnbinder that holds that target. After unbind runs on that object, the nine
 * fields are null, so the fragment must not read them until bind runs again.
 */
package com.fenbevo.clientes.sucursales.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;

public class SucursalesMapsFragment$$ViewBinder<T extends SucursalesMapsFragment> implements ViewBinder<T> {
  /**
   * All nine ids must exist under source. The quoted text names the field for error messages. A
   * view of another class fails at the Java cast into the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.error_servicio, "field 'errorServicioTextView'");
    finder.castView(view, R.id.error_servicio, "field 'errorServicioTextView'");
    target.errorServicioTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.map_recycler_view, "field 'mRecyclerView'");
    finder.castView(view, R.id.map_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.progressBar_sucu, "field 'progressBar'");
    finder.castView(view, R.id.progressBar_sucu, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = (View) finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorLayout'");
    finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) view;
    view = (View) finder.findRequiredView(source, R.id.show_bottom_sheet, "field 'botonMostrarLista'");
    finder.castView(view, R.id.show_bottom_sheet, "field 'botonMostrarLista'");
    target.botonMostrarLista = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.autocomplete_places_text_view, "field 'mAutocompleteView'");
    finder.castView(view, R.id.autocomplete_places_text_view, "field 'mAutocompleteView'");
    target.mAutocompleteView = (AppCompatAutoCompleteTextView) view;
    view = (View) finder.findRequiredView(source, R.id.fab, "field 'fab'");
    finder.castView(view, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) view;
    view = (View) finder.findRequiredView(source, R.id.sucursal_call_item, "field 'sucursalCall'");
    finder.castView(view, R.id.sucursal_call_item, "field 'sucursalCall'");
    target.sucursalCall = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.sucrusal_mostrarMapaFull, "field 'mostrarMapaFull'");
    finder.castView(view, R.id.sucrusal_mostrarMapaFull, "field 'mostrarMapaFull'");
    target.mostrarMapaFull = (ImageView) view;
    return unbinder;
  }

  /**
   * Builds the unbinder that bind returns. It captures the target before any field is assigned.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Unbinder that keeps a reference to the target, so unbinding clears the bound view fields and
   * then drops that reference.
   */
  public static class InnerUnbinder<T extends SucursalesMapsFragment> implements Unbinder {
    /**
     * Set to null by the first unbind, so every later call takes the early return and does
     * nothing.
     */
    private T target;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) return;
      // Clears exactly the nine fields that bind assigned, so no view reference stays on the
      // fragment.
      target.errorServicioTextView = null;
      target.mRecyclerView = null;
      target.progressBar = null;
      target.coordinatorLayout = null;
      target.botonMostrarLista = null;
      target.mAutocompleteView = null;
      target.fab = null;
      target.sucursalCall = null;
      target.mostrarMapaFull = null;
      target = null;
    }
  }
}
