package com.fenbevo.clientes.vacunas.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Binds each view by id; finder.l looks up the view and finder.a is called with the same id and
 * field description before the cast.
 */
public class VacunasFragment$$ViewBinder<T extends VacunasFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field annotated with @BindView in the fragment must appear here with the same id, or
    // it stays null.
    view = (View) finder.l(source, R.id.selected_filter_options_vacunas, "field 'filtrosAplicadosLayout'");
    finder.a(view, R.id.selected_filter_options_vacunas, "field 'filtrosAplicadosLayout'");
    target.filtrosAplicadosLayout = (LinearLayout) view;
    view = (View) finder.l(source, R.id.boton_datos_filtrados_fecha, "field 'botonDatosFiltradosFecha'");
    finder.a(view, R.id.boton_datos_filtrados_fecha, "field 'botonDatosFiltradosFecha'");
    target.botonDatosFiltradosFecha = (TextView) view;
    view = (View) finder.l(source, R.id.no_content, "field 'sinContenidoLayout'");
    finder.a(view, R.id.no_content, "field 'sinContenidoLayout'");
    target.sinContenidoLayout = (LinearLayout) view;
    view = (View) finder.l(source, R.id.imagen_sin_vacunas, "field 'sinContenidoImage'");
    finder.a(view, R.id.imagen_sin_vacunas, "field 'sinContenidoImage'");
    target.sinContenidoImage = (ImageView) view;
    view = (View) finder.l(source, R.id.no_content_title, "field 'sinContenidoTitulo'");
    finder.a(view, R.id.no_content_title, "field 'sinContenidoTitulo'");
    target.sinContenidoTitulo = (TextView) view;
    view = (View) finder.l(source, R.id.no_content_desc, "field 'sinContenidoDescripcion'");
    finder.a(view, R.id.no_content_desc, "field 'sinContenidoDescripcion'");
    target.sinContenidoDescripcion = (TextView) view;
    view = (View) finder.l(source, R.id.calendario_vacunas_adultos, "field 'calendarioVacunasAdultosLayout'");
    finder.a(view, R.id.calendario_vacunas_adultos, "field 'calendarioVacunasAdultosLayout'");
    target.calendarioVacunasAdultosLayout = (ViewGroup) view;
    view = (View) finder.l(source, R.id.calendario_vacunas_menores, "field 'calendarioVacunasMenoresLayout'");
    finder.a(view, R.id.calendario_vacunas_menores, "field 'calendarioVacunasMenoresLayout'");
    target.calendarioVacunasMenoresLayout = (ViewGroup) view;
    view = (View) finder.l(source, R.id.vacunas_recycler_view, "field 'vacunasRecyclerView'");
    finder.a(view, R.id.vacunas_recycler_view, "field 'vacunasRecyclerView'");
    target.vacunasRecyclerView = (RecyclerView) view;
    view = (View) finder.l(source, R.id.vacunatorios_recycler_view, "field 'vacunatoriosRecyclerView'");
    finder.a(view, R.id.vacunatorios_recycler_view, "field 'vacunatoriosRecyclerView'");
    target.vacunatoriosRecyclerView = (RecyclerView) view;
    view = (View) finder.l(source, R.id.vacunas_refresh_layout, "field 'swipeRefreshLayout'");
    finder.a(view, R.id.vacunas_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    return unbinder;
  }

  /**
   * The returned unbinder keeps nothing, so unbind leaves the fragment's view fields set.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends VacunasFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    public void unbind() {
    }
  }
}
