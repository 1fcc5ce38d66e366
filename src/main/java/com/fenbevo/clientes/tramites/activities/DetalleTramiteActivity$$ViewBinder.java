/*
 * Assigns each view of the detail layout to the matching public field of DetalleTramiteActivity.
 * It looks each view up by resource id through two Finder calls and casts it to the field's type,
 * working in the fixed order below. The Unbinder it returns keeps no state and does nothing on
 * unbind, so the fields keep their views afterwards.
 */
package com.fenbevo.clientes.tramites.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenbevo.clientes.R;

public class DetalleTramiteActivity$$ViewBinder<T extends DetalleTramiteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the id together with a text naming the target field, for example "field
    // 'botonVerPDF'" for boton_detalle_tramite_ver_pdf.
    view = (View) finder.findRequiredView(source, R.id.boton_detalle_tramite_ver_pdf, "field 'botonVerPDF'");
    finder.castView(view, R.id.boton_detalle_tramite_ver_pdf, "field 'botonVerPDF'");
    target.botonVerPDF = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.boton_detalle_tramite, "field 'botonDetalle'");
    finder.castView(view, R.id.boton_detalle_tramite, "field 'botonDetalle'");
    target.botonDetalle = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.boton_llamar, "field 'botonLlamar'");
    finder.castView(view, R.id.boton_llamar, "field 'botonLlamar'");
    target.botonLlamar = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.numero_tramite, "field 'numeroTramite'");
    finder.castView(view, R.id.numero_tramite, "field 'numeroTramite'");
    target.numeroTramite = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tipo_tramite_text_view, "field 'tipoTramite'");
    finder.castView(view, R.id.tipo_tramite_text_view, "field 'tipoTramite'");
    target.tipoTramite = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.estado_tramite, "field 'estadoTramite'");
    finder.castView(view, R.id.estado_tramite, "field 'estadoTramite'");
    target.estadoTramite = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.fecha_tramite, "field 'fechaTramite'");
    finder.castView(view, R.id.fecha_tramite, "field 'fechaTramite'");
    target.fechaTramite = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.aclaracion_tramite, "field 'aclaracionTramite'");
    finder.castView(view, R.id.aclaracion_tramite, "field 'aclaracionTramite'");
    target.aclaracionTramite = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.titulo_presentar, "field 'tituloAPresentar'");
    finder.castView(view, R.id.titulo_presentar, "field 'tituloAPresentar'");
    target.tituloAPresentar = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.documentacion_lista, "field 'listaDocumentos'");
    finder.castView(view, R.id.documentacion_lista, "field 'listaDocumentos'");
    target.listaDocumentos = (TextView) view;
    // The same toolbar_elegir_consultorio id is bound as the toolbar in FilterTramitesActivity's
    // binder, so both layouts use that id for their toolbar.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = (View) finder.findRequiredView(source, R.id.detalle_tramite_para, "field 'para'");
    finder.castView(view, R.id.detalle_tramite_para, "field 'para'");
    target.para = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.detalle_tramite_canal, "field 'canal'");
    finder.castView(view, R.id.detalle_tramite_canal, "field 'canal'");
    target.canal = (TextView) view;
    // collapse_toolbar is also the id that onResponse hides through findViewById, so both reach
    // the same CollapsingToolbarLayout.
    view = (View) finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbar'");
    finder.castView(view, R.id.collapse_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) view;
    return unbinder;
  }

  /**
   * A separate method, so every bind call gets its Unbinder from this one point.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The constructor receives the target but keeps no reference to it, which leaves unbind with
   * nothing to clear.
   */
  public static class InnerUnbinder<T extends DetalleTramiteActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
