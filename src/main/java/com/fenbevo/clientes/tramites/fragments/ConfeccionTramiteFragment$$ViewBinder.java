/*
 * Connects the sixteen view fields of ConfeccionTramiteFragment to views found by id in the
 * inflated layout, and returns an unbinder that clears those same fields. bind looks up each
 * required view, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the target until unbind nulls every field and then drops its own reference.
 * bind must run after the layout exists, and the fields are usable only until unbind is called.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generic over the fragment type, so subclasses of ConfeccionTramiteFragment can be bound with the
 * same lookups.
 */
public class ConfeccionTramiteFragment$$ViewBinder<T extends com.fenbevo.clientes.tramites.fragments.ConfeccionTramiteFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only once every view is assigned;
    // a failed lookup throws before the caller ever gets it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same three steps. findRequiredView fails with the quoted field
    // description when the id is absent from the layout. The result of castView is ignored. The
    // explicit Java cast does the assignment and throws ClassCastException if the view under that
    // id has another type.
    view = finder.findRequiredView(source, R.id.comentario_edit_text_label, "field 'comentarioLabel'");
    finder.castView(view, R.id.comentario_edit_text_label, "field 'comentarioLabel'");
    target.comentarioLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.comentario_edit_text, "field 'comentario'");
    finder.castView(view, R.id.comentario_edit_text, "field 'comentario'");
    target.comentario = (EditText) view;
    view = finder.findRequiredView(source, R.id.observacion_tipo_especialidad, "field 'observacionTipoEspecialidad'");
    finder.castView(view, R.id.observacion_tipo_especialidad, "field 'observacionTipoEspecialidad'");
    target.observacionTipoEspecialidad = (TextView) view;
    view = finder.findRequiredView(source, R.id.tipo_tramite_layout, "field 'tipoTramiteLayout'");
    finder.castView(view, R.id.tipo_tramite_layout, "field 'tipoTramiteLayout'");
    target.tipoTramiteLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scroll_view_confeccion_tramite, "field 'nestedScrollView'");
    finder.castView(view, R.id.scroll_view_confeccion_tramite, "field 'nestedScrollView'");
    target.nestedScrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.fecha_cirugia_textview, "field 'fechaCirugiaTextView'");
    finder.castView(view, R.id.fecha_cirugia_textview, "field 'fechaCirugiaTextView'");
    target.fechaCirugiaTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_spinner, "field 'spinnerPersona'");
    finder.castView(view, R.id.user_spinner, "field 'spinnerPersona'");
    target.spinnerPersona = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tipo_tramite_spinner, "field 'spinnerTipo'");
    finder.castView(view, R.id.tipo_tramite_spinner, "field 'spinnerTipo'");
    target.spinnerTipo = (Spinner) view;
    view = finder.findRequiredView(source, R.id.especialidad_spinner, "field 'spinnerEspecialidad'");
    finder.castView(view, R.id.especialidad_spinner, "field 'spinnerEspecialidad'");
    target.spinnerEspecialidad = (Spinner) view;
    view = finder.findRequiredView(source, R.id.autorizaciones_section, "field 'sectionAutorizaciones'");
    finder.castView(view, R.id.autorizaciones_section, "field 'sectionAutorizaciones'");
    target.sectionAutorizaciones = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.practica_medica_edit_text, "field 'practicaMedica'");
    finder.castView(view, R.id.practica_medica_edit_text, "field 'practicaMedica'");
    target.practicaMedica = (EditText) view;
    view = finder.findRequiredView(source, R.id.telefono_contacto_edit_text, "field 'telefonoContacto'");
    finder.castView(view, R.id.telefono_contacto_edit_text, "field 'telefonoContacto'");
    target.telefonoContacto = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_contacto_edit_text, "field 'emailContacto'");
    finder.castView(view, R.id.email_contacto_edit_text, "field 'emailContacto'");
    target.emailContacto = (EditText) view;
    view = finder.findRequiredView(source, R.id.observaciones_edit_text, "field 'observacionesText'");
    finder.castView(view, R.id.observaciones_edit_text, "field 'observacionesText'");
    target.observacionesText = (EditText) view;
    view = finder.findRequiredView(source, R.id.cardViewLeyendaTipo, "field 'cardViewLeyendaTipo'");
    finder.castView(view, R.id.cardViewLeyendaTipo, "field 'cardViewLeyendaTipo'");
    target.cardViewLeyendaTipo = (CardView) view;
    view = finder.findRequiredView(source, R.id.cardViewLeyendaEspecialidad, "field 'cardViewLeyendaEspecialidad'");
    finder.castView(view, R.id.cardViewLeyendaEspecialidad, "field 'cardViewLeyendaEspecialidad'");
    target.cardViewLeyendaEspecialidad = (CardView) view;
    // The caller must keep this unbinder to clear the sixteen fields later; nothing else in this
    // class resets them.
    return unbinder;
  }

  /**
   * The unbinder keeps the target and clears its bound view fields when unbind is called.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a strong reference to the bound fragment between bind and unbind. The field list in
   * unbind mirrors the assignments in bind, so a view added to one needs the same change in the
   * other.
   */
  public static class InnerUnbinder<T extends com.fenbevo.clientes.tramites.fragments.ConfeccionTramiteFragment> implements Unbinder {
    private T target;

    public InnerUnbinder(T t) {
      this.target = t;
    }

    @Override
    public void unbind() {
      // The target is nulled at the end, so a second call to unbind returns here without touching
      // the fragment.
      if (target == null) return;
      target.comentarioLabel = null;
      target.comentario = null;
      target.observacionTipoEspecialidad = null;
      target.tipoTramiteLayout = null;
      target.nestedScrollView = null;
      target.fechaCirugiaTextView = null;
      target.spinnerPersona = null;
      target.spinnerTipo = null;
      target.spinnerEspecialidad = null;
      target.sectionAutorizaciones = null;
      target.practicaMedica = null;
      target.telefonoContacto = null;
      target.emailContacto = null;
      target.observacionesText = null;
      target.cardViewLeyendaTipo = null;
      target.cardViewLeyendaEspecialidad = null;
      // Releases the fragment itself, so the unbinder no longer keeps it reachable.
      target = null;
    }
  }
}
