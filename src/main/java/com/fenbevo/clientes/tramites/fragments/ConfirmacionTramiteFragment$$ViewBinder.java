/*
 * Copies each view of the confirmation layout into its public field on the fragment. Each view is
 * looked up by resource id under the object passed as source and checked against the field's
 * declared type. The fragment calls ButterKnife.bind in onCreateView and then uses
 * adjuntosRecyclerView, so every field here must be filled by the time bind returns. The returned
 * unbinder keeps no reference to the fragment, so its unbind leaves all ten fields set.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ConfirmacionTramiteFragment$$ViewBinder<T extends ConfirmacionTramiteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. Each of the ten blocks below then repeats the
    // same three steps: find the view by id, check its type, and assign it to the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with this id.
    // Binding stops at the first missing id, and the fields after it stay unset.
    view = (View) finder.findRequiredView(source, R.id.datos_adicionales_layout, "field 'datosAdicionalesLayout'");
    // castView reports a view of the wrong class under the quoted field name, before the plain
    // cast on the next line runs.
    finder.castView(view, R.id.datos_adicionales_layout, "field 'datosAdicionalesLayout'");
    target.datosAdicionalesLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tipo_especialidad_layout, "field 'tipoEspecialidadLayout'");
    finder.castView(view, R.id.tipo_especialidad_layout, "field 'tipoEspecialidadLayout'");
    target.tipoEspecialidadLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.nombre_user_tramite_textview, "field 'nombreTextView'");
    finder.castView(view, R.id.nombre_user_tramite_textview, "field 'nombreTextView'");
    target.nombreTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tipo_tramite_text_view, "field 'tipoTramiteTextView'");
    finder.castView(view, R.id.tipo_tramite_text_view, "field 'tipoTramiteTextView'");
    target.tipoTramiteTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.especialidad_text_view, "field 'especialidadTextView'");
    finder.castView(view, R.id.especialidad_text_view, "field 'especialidadTextView'");
    target.especialidadTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tipo_especialidad_text_view, "field 'tipoEspecialidadTextView'");
    finder.castView(view, R.id.tipo_especialidad_text_view, "field 'tipoEspecialidadTextView'");
    target.tipoEspecialidadTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.datos_cirugia_layout, "field 'datosCirugiaLayout'");
    finder.castView(view, R.id.datos_cirugia_layout, "field 'datosCirugiaLayout'");
    target.datosCirugiaLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.datos_adicionales_textview, "field 'datosAdicionalesTextView'");
    finder.castView(view, R.id.datos_adicionales_textview, "field 'datosAdicionalesTextView'");
    target.datosAdicionalesTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.fecha_cirugia_textview, "field 'fechaCirugiaTextView'");
    finder.castView(view, R.id.fecha_cirugia_textview, "field 'fechaCirugiaTextView'");
    target.fechaCirugiaTextView = (TextView) view;
    // The attachment list is bound last. Its layout manager is set by the fragment after binding,
    // and its adapter is set by showConfirmation.
    view = (View) finder.findRequiredView(source, R.id.adjuntos_recyclerview, "field 'adjuntosRecyclerView'");
    finder.castView(view, R.id.adjuntos_recyclerview, "field 'adjuntosRecyclerView'");
    target.adjuntosRecyclerView = (RecyclerView) view;
    return unbinder;
  }

  /**
   * Builds the unbinder that bind returns. The target is passed in but not stored.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Because it holds no reference, unbind clears no field, and calling it more than once raises no
   * error.
   */
  public static class InnerUnbinder<T extends ConfirmacionTramiteFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
