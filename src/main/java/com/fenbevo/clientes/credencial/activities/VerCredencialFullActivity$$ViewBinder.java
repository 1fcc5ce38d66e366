/*
 * Connects the full-credential screen's views to the activity's public fields. bind resolves
 * sixteen layout ids in the source through the Finder, checks each view's type, and stores it on
 * the target, then returns an unbinder. The activity sets one of four layouts before calling
 * ButterKnife.bind, so each of those layouts has to contain all sixteen ids.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generic over the activity type, so one binder serves VerCredencialFullActivity and any subclass.
 * Every field it writes is public, which lets it assign them directly on the target.
 */
public class VerCredencialFullActivity$$ViewBinder<T extends com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first and returned last. It keeps no reference to the target, so unbinding leaves
    // all these fields set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    // findRequiredView throws instead of returning null when the id is absent from the source. The
    // quoted field name goes into that error, so a layout missing any id fails here rather than
    // later with a null field.
    view1 = finder.findRequiredView(source, R.id.txtview_compartir, "field 'textViewCompartir'");
    // castView is called only to verify the view's type, and its return value is ignored. The
    // plain cast on the next line does the actual assignment.
    finder.castView(view1, R.id.txtview_compartir, "field 'textViewCompartir'");
    target.textViewCompartir = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.cerrar_icon, "field 'cerrarIcon'");
    finder.castView(view1, R.id.cerrar_icon, "field 'cerrarIcon'");
    target.cerrarIcon = (ImageView) view1;
    view1 = finder.findRequiredView(source, R.id.generar_token_imageView, "field 'imageGenerarToken'");
    finder.castView(view1, R.id.generar_token_imageView, "field 'imageGenerarToken'");
    target.imageGenerarToken = (ImageView) view1;
    view1 = finder.findRequiredView(source, R.id.generar_token_textview, "field 'txtGenerarToken'");
    finder.castView(view1, R.id.generar_token_textview, "field 'txtGenerarToken'");
    target.txtGenerarToken = (TextView) view1;
    // The cartilla row is bound as required even though the activity only touches it when a
    // cartilla extra is present.
    view1 = finder.findRequiredView(source, R.id.layout_cartilla, "field 'layoutCartilla'");
    finder.castView(view1, R.id.layout_cartilla, "field 'layoutCartilla'");
    target.layoutCartilla = (LinearLayout) view1;
    view1 = finder.findRequiredView(source, R.id.credencial_label_cartilla, "field 'labelCartilla'");
    finder.castView(view1, R.id.credencial_label_cartilla, "field 'labelCartilla'");
    target.labelCartilla = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.credencial_image_icon, "field 'photo'");
    finder.castView(view1, R.id.credencial_image_icon, "field 'photo'");
    target.photo = (ImageView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_name, "field 'nameTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_name, "field 'nameTextView'");
    target.nameTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_dni, "field 'dniTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_dni, "field 'dniTextView'");
    target.dniTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_nro_credencial, "field 'credencialTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_nro_credencial, "field 'credencialTextView'");
    target.credencialTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_plan, "field 'planTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_plan, "field 'planTextView'");
    target.planTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_ingreso, "field 'ingresoTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_ingreso, "field 'ingresoTextView'");
    target.ingresoTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_validez, "field 'validezTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_validez, "field 'validezTextView'");
    target.validezTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_obrasocial, "field 'obraSocialTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_obrasocial, "field 'obraSocialTextView'");
    target.obraSocialTextView = (TextView) view1;
    // Label views are bound separately from their value views because the activity hides each
    // label together with its value when the plan or obra social is empty.
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_plan_label, "field 'planLabelTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_plan_label, "field 'planLabelTextView'");
    target.planLabelTextView = (TextView) view1;
    view1 = finder.findRequiredView(source, R.id.fullscreen_crendencial_obrasocial_label, "field 'obraSocialLabelTextView'");
    finder.castView(view1, R.id.fullscreen_crendencial_obrasocial_label, "field 'obraSocialLabelTextView'");
    target.obraSocialLabelTextView = (TextView) view1;
    return unbinder;
  }

  /**
   * Called once per bind and returns a new unbinder for the target.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Accepts the target but stores nothing, so unbind below has nothing to release and does
   * nothing.
   */
  public static class InnerUnbinder<T extends com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
