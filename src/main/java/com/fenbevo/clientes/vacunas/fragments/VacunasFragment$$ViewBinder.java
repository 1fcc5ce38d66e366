/*
 * Connects the views of VacunasFragment's layout to its public fields and later clears them. bind
 * creates the unbinder first, then looks up each id in source through the Finder. It assigns each
 * view to its field with a plain cast. InnerUnbinder keeps the target and sets the same eleven
 * fields back to null. A new @BindView field in the fragment needs a matching lookup here and a
 * matching null in unbind.
 */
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
 * Binds each view by id; finder.findRequiredView looks up the view and finder.castView is called with the same id and
 * field description before the cast.
 */
public class VacunasFragment$$ViewBinder<T extends VacunasFragment> implements ViewBinder<T> {
  /**
   * Each field description string goes to the Finder along with the id, so a lookup or cast
   * failure can name the fragment field involved.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup, because each view is assigned to its field right
    // after being found.
    View view;
    view = (View) finder.findRequiredView(source, R.id.selected_filter_options_vacunas, "field 'filtrosAplicadosLayout'");
    finder.castView(view, R.id.selected_filter_options_vacunas, "field 'filtrosAplicadosLayout'");
    // This plain Java cast throws ClassCastException if the layout puts a different widget type
    // under this id.
    target.filtrosAplicadosLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.boton_datos_filtrados_fecha, "field 'botonDatosFiltradosFecha'");
    finder.castView(view, R.id.boton_datos_filtrados_fecha, "field 'botonDatosFiltradosFecha'");
    target.botonDatosFiltradosFecha = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.no_content, "field 'sinContenidoLayout'");
    finder.castView(view, R.id.no_content, "field 'sinContenidoLayout'");
    target.sinContenidoLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.imagen_sin_vacunas, "field 'sinContenidoImage'");
    finder.castView(view, R.id.imagen_sin_vacunas, "field 'sinContenidoImage'");
    target.sinContenidoImage = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.no_content_title, "field 'sinContenidoTitulo'");
    finder.castView(view, R.id.no_content_title, "field 'sinContenidoTitulo'");
    target.sinContenidoTitulo = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.no_content_desc, "field 'sinContenidoDescripcion'");
    finder.castView(view, R.id.no_content_desc, "field 'sinContenidoDescripcion'");
    target.sinContenidoDescripcion = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.calendario_vacunas_adultos, "field 'calendarioVacunasAdultosLayout'");
    finder.castView(view, R.id.calendario_vacunas_adultos, "field 'calendarioVacunasAdultosLayout'");
    // Both calendar containers are typed as ViewGroup, so the layout may use any container class
    // for them.
    target.calendarioVacunasAdultosLayout = (ViewGroup) view;
    view = (View) finder.findRequiredView(source, R.id.calendario_vacunas_menores, "field 'calendarioVacunasMenoresLayout'");
    finder.castView(view, R.id.calendario_vacunas_menores, "field 'calendarioVacunasMenoresLayout'");
    target.calendarioVacunasMenoresLayout = (ViewGroup) view;
    view = (View) finder.findRequiredView(source, R.id.vacunas_recycler_view, "field 'vacunasRecyclerView'");
    finder.castView(view, R.id.vacunas_recycler_view, "field 'vacunasRecyclerView'");
    target.vacunasRecyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.vacunatorios_recycler_view, "field 'vacunatoriosRecyclerView'");
    finder.castView(view, R.id.vacunatorios_recycler_view, "field 'vacunatoriosRecyclerView'");
    target.vacunatoriosRecyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.vacunas_refresh_layout, "field 'swipeRefreshLayout'");
    finder.castView(view, R.id.vacunas_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    // The unbinder was built before any lookup, so it holds the target even though nothing here
    // stores the views elsewhere.
    return unbinder;
  }

  /**
   * The returned unbinder keeps the target, so unbind clears the fragment's view fields.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * It is static, so it keeps no reference to the binder, only to the fragment passed in.
   */
  public static class InnerUnbinder<T extends VacunasFragment> implements Unbinder {
    private T target;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // The target is nulled at the end of unbind, so a second call returns here without touching
      // the fragment.
      if (target == null) {
        return;
      }
      target.filtrosAplicadosLayout = null;
      target.botonDatosFiltradosFecha = null;
      target.sinContenidoLayout = null;
      target.sinContenidoImage = null;
      target.sinContenidoTitulo = null;
      target.sinContenidoDescripcion = null;
      target.calendarioVacunasAdultosLayout = null;
      target.calendarioVacunasMenoresLayout = null;
      target.vacunasRecyclerView = null;
      target.vacunatoriosRecyclerView = null;
      target.swipeRefreshLayout = null;
      // Dropping the reference stops the unbinder from keeping the fragment reachable and makes
      // later calls no-ops.
      target = null;
    }
  }
}
