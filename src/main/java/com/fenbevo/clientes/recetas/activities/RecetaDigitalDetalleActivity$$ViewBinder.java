/*
 * Assigns every public view field of RecetaDigitalDetalleActivity from its layout, one resource id
 * per field. Method a repeats the same three steps for each field: it calls l on the Finder with
 * the source, the id and a description naming the target field; it calls a on the Finder with that
 * result and the same id and description; then it casts the result to the field's declared type
 * and stores it. InnerUnbinder keeps no reference to the target.
 */
package com.fenbevo.clientes.recetas.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * The bound type is generic, so subclasses of the activity can use this binder; only fields
 * declared on RecetaDigitalDetalleActivity are assigned.
 */
public class RecetaDigitalDetalleActivity$$ViewBinder<T extends RecetaDigitalDetalleActivity> implements ViewBinder<T> {
  /**
   * Binds 26 fields in a fixed order and returns the unbinder created at the start. Fields such as
   * integrante, detalle and recetaItem are not touched here; the activity sets them itself.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the same instance can be returned once every field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for each lookup, since every value is stored in its field right
    // after the cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_item, "field 'layoutRecetaItem'");
    finder.castView(view, R.id.receta_detalle_item, "field 'layoutRecetaItem'");
    // The cast needs the layout's view with this id to really be a LinearLayout; otherwise a
    // ClassCastException stops binding here, and every later field stays unassigned.
    target.layoutRecetaItem = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_datos_integrante, "field 'recetaDetalle_datos_integrante'");
    finder.castView(view, R.id.receta_detalle_datos_integrante, "field 'recetaDetalle_datos_integrante'");
    target.recetaDetalle_datos_integrante = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_nombre_apellido, "field 'nombreApellido'");
    finder.castView(view, R.id.receta_detalle_nombre_apellido, "field 'nombreApellido'");
    target.nombreApellido = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_credencial, "field 'credencial'");
    finder.castView(view, R.id.receta_detalle_credencial, "field 'credencial'");
    target.credencial = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_plan, "field 'plan'");
    finder.castView(view, R.id.receta_detalle_plan, "field 'plan'");
    target.plan = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_datos_prescriptor, "field 'recetaDetalle_datos_prescriptor'");
    finder.castView(view, R.id.receta_detalle_datos_prescriptor, "field 'recetaDetalle_datos_prescriptor'");
    target.recetaDetalle_datos_prescriptor = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_fecha, "field 'fecha'");
    finder.castView(view, R.id.receta_detalle_fecha, "field 'fecha'");
    target.fecha = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_firmado, "field 'firmado'");
    finder.castView(view, R.id.receta_detalle_firmado, "field 'firmado'");
    target.firmado = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_especialidad, "field 'especialidad'");
    finder.castView(view, R.id.receta_detalle_especialidad, "field 'especialidad'");
    target.especialidad = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_mnmp, "field 'mnmp'");
    finder.castView(view, R.id.receta_detalle_mnmp, "field 'mnmp'");
    target.mnmp = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.autoridad_certificante, "field 'autoridadCertif'");
    finder.castView(view, R.id.autoridad_certificante, "field 'autoridadCertif'");
    target.autoridadCertif = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_digital_item_nombre_prescribe, "field 'nombreItem'");
    finder.castView(view, R.id.receta_digital_item_nombre_prescribe, "field 'nombreItem'");
    target.nombreItem = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_digital_item_especialidad, "field 'especialidadItem'");
    finder.castView(view, R.id.receta_digital_item_especialidad, "field 'especialidadItem'");
    target.especialidadItem = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_digital_item_fecha, "field 'fechaItem'");
    finder.castView(view, R.id.receta_digital_item_fecha, "field 'fechaItem'");
    target.fechaItem = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_digital_item_estado, "field 'estadoItem'");
    finder.castView(view, R.id.receta_digital_item_estado, "field 'estadoItem'");
    target.estadoItem = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_layout_cancelada, "field 'layoutCancelada'");
    finder.castView(view, R.id.receta_detalle_layout_cancelada, "field 'layoutCancelada'");
    target.layoutCancelada = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_layout_observada, "field 'layoutObservada'");
    finder.castView(view, R.id.receta_detalle_layout_observada, "field 'layoutObservada'");
    target.layoutObservada = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_layout_pendiente, "field 'layoutPendiente'");
    finder.castView(view, R.id.receta_detalle_layout_pendiente, "field 'layoutPendiente'");
    target.layoutPendiente = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_llamar_observada, "field 'llamarObservada'");
    finder.castView(view, R.id.receta_detalle_llamar_observada, "field 'llamarObservada'");
    // This field is cast to Button, so the call button in the layout must be a Button or a
    // subclass of it.
    target.llamarObservada = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_layout_items_prescriptos, "field 'layoutItemsPrescriptos'");
    finder.castView(view, R.id.receta_detalle_layout_items_prescriptos, "field 'layoutItemsPrescriptos'");
    target.layoutItemsPrescriptos = (LinearLayout) view;
    // The id name and the field name differ here: receta_detalle_indicaciones feeds
    // rextRPpIndicaciones, the header the activity switches between the Rp and indications titles.
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_indicaciones, "field 'rextRPpIndicaciones'");
    finder.castView(view, R.id.receta_detalle_indicaciones, "field 'rextRPpIndicaciones'");
    target.rextRPpIndicaciones = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_items_prescriptos, "field 'itemsPrescriptosRecyclerView'");
    finder.castView(view, R.id.receta_detalle_items_prescriptos, "field 'itemsPrescriptosRecyclerView'");
    // Cast to RecyclerView, since the activity sets a layout manager and an adapter on this field.
    target.itemsPrescriptosRecyclerView = (RecyclerView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_vencida_o_consumida, "field 'recetaVencidaOConsumida'");
    finder.castView(view, R.id.receta_detalle_vencida_o_consumida, "field 'recetaVencidaOConsumida'");
    target.recetaVencidaOConsumida = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_ir_indicaciones, "field 'irAIndicaciones'");
    finder.castView(view, R.id.receta_detalle_ir_indicaciones, "field 'irAIndicaciones'");
    target.irAIndicaciones = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_codigo_barras, "field 'barcode'");
    finder.castView(view, R.id.receta_detalle_codigo_barras, "field 'barcode'");
    // The barcode id maps to an ImageView, because the activity draws a bitmap into it.
    target.barcode = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.receta_detalle_codigo_barras_id, "field 'barCodeID'");
    finder.castView(view, R.id.receta_detalle_codigo_barras_id, "field 'barCodeID'");
    target.barCodeID = (TextView) view;
    // The last lookup is done, so every field is now assigned and the unbinder can be handed back.
    return unbinder;
  }

  /**
   * Kept separate from a so that a subclass of this binder can return its own unbinder.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends RecetaDigitalDetalleActivity> implements Unbinder {
    /**
     * The target is ignored and nothing is stored, so this unbinder holds no view or activity
     * reference.
     */
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
