/*
 * Binds the views of an EstudiosFragment layout into the fragment's public fields. bind looks up
 * each view id in the given source and casts it to the field's declared type. The quoted field
 * names serve only as labels in error messages. The returned unbinder keeps no state, and its
 * unbind does nothing, so the fields keep their views afterwards.
 */
package com.fenbevo.clientes.estudios.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class EstudiosFragment$$ViewBinder<T extends EstudiosFragment>
    implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which in ButterKnife throws when the id is absent
   * from the source. A layout lacking any of the six ids therefore makes bind throw partway
   * through, with the earlier fields already assigned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.no_content, "field 'sinDatosLayout'");
    // The result of castView is discarded; the Java cast on the next line is what gives the field
    // its type.
    finder.castView(view, R.id.no_content, "field 'sinDatosLayout'");
    target.sinDatosLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.estudios_recycler_view, "field 'recyclerView'");
    finder.castView(view, R.id.estudios_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.estudios_refresh_layout, "field 'swipeRefreshLayout'");
    finder.castView(view, R.id.estudios_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = (View) finder.findRequiredView(source, R.id.layout_filtro, "field 'filterLayout'");
    finder.castView(view, R.id.layout_filtro, "field 'filterLayout'");
    target.filterLayout = (FrameLayout) view;
    view = (View) finder.findRequiredView(source, R.id.boton_datos_filtrados, "field 'botonDatosFitrados'");
    finder.castView(view, R.id.boton_datos_filtrados, "field 'botonDatosFitrados'");
    target.botonDatosFitrados = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.buscar_cartilla, "field 'botonBuscarCartilla'");
    finder.castView(view, R.id.buscar_cartilla, "field 'botonBuscarCartilla'");
    target.botonBuscarCartilla = (Button) view;
    return unbinder;
  }

  public InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends EstudiosFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
