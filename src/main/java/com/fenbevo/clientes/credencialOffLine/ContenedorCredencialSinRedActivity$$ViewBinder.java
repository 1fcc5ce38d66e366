/*
 * Fills the view fields of a ContenedorCredencialSinRedActivity from its inflated layout. bind
 * gets the activity as target and a source to search. For each field it finds the view with a
 * fixed resource id through the Finder, checks its type, and stores it in the matching public
 * field of the activity. It returns an Unbinder from createUnbinder, whose unbind leaves those
 * fields as they are. The activity must set its content view before bind runs, because every
 * lookup is required.
 */
package com.fenbevo.clientes.credencialOffLine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generic over the activity and its subclasses. Every field it writes is assigned directly, so
 * each one must stay visible from this package.
 */
public class ContenedorCredencialSinRedActivity$$ViewBinder<T extends ContenedorCredencialSinRedActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any listed id makes binding fail at
   * that id instead of leaving a null field. The quoted text, such as "field 'nameMember'", only
   * names the field in that error. Every layout the activity can set must therefore contain all of
   * these ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first but holds nothing that later steps use; it is only returned at
    // the end.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_name, "field 'nameMember'");
    // castView checks the found view against the field's type, using the same id and description
    // for its error. Its return value is unused, and the explicit cast on the next line does the
    // conversion.
    finder.castView(view, R.id.credencial_full_name, "field 'nameMember'");
    target.nameMember = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_dni, "field 'dniMember'");
    finder.castView(view, R.id.credencial_full_dni, "field 'dniMember'");
    target.dniMember = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_plan, "field 'planMember'");
    finder.castView(view, R.id.credencial_full_plan, "field 'planMember'");
    target.planMember = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_ingreso, "field 'entryMember'");
    finder.castView(view, R.id.credencial_full_ingreso, "field 'entryMember'");
    target.entryMember = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_validez, "field 'validityMember'");
    finder.castView(view, R.id.credencial_full_validez, "field 'validityMember'");
    target.validityMember = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.textView_otra_credencial, "field 'verOtraCredencial'");
    finder.castView(view, R.id.textView_otra_credencial, "field 'verOtraCredencial'");
    target.verOtraCredencial = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_obrasocial, "field 'insuranceMember'");
    finder.castView(view, R.id.credencial_full_obrasocial, "field 'insuranceMember'");
    target.insuranceMember = (TextView) view;
    // megaCuentaImage and layoutMegacuenta are two different containers, and the activity shows or
    // hides each one on its own.
    view = (View) finder.findRequiredView(source, R.id.layout_megacuenta_image, "field 'megaCuentaImage'");
    finder.castView(view, R.id.layout_megacuenta_image, "field 'megaCuentaImage'");
    target.megaCuentaImage = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.photo_credencial_image, "field 'photoImage'");
    finder.castView(view, R.id.photo_credencial_image, "field 'photoImage'");
    target.photoImage = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.generar_token_imageView, "field 'generarTokenImagen'");
    finder.castView(view, R.id.generar_token_imageView, "field 'generarTokenImagen'");
    target.generarTokenImagen = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.generar_token_textview, "field 'generarTokenTextView'");
    finder.castView(view, R.id.generar_token_textview, "field 'generarTokenTextView'");
    target.generarTokenTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.token_number_text_view, "field 'numeroTokenTextView'");
    finder.castView(view, R.id.token_number_text_view, "field 'numeroTokenTextView'");
    target.numeroTokenTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.textview_dto_farmacia, "field 'dtoFarmacia'");
    finder.castView(view, R.id.textview_dto_farmacia, "field 'dtoFarmacia'");
    target.dtoFarmacia = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.textview_plan_odonto, "field 'planOdo'");
    finder.castView(view, R.id.textview_plan_odonto, "field 'planOdo'");
    target.planOdo = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.qrBarcode, "field 'qrBarcodeImageView'");
    finder.castView(view, R.id.qrBarcode, "field 'qrBarcodeImageView'");
    target.qrBarcodeImageView = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.layout_megacuenta, "field 'layoutMegacuenta'");
    finder.castView(view, R.id.layout_megacuenta, "field 'layoutMegacuenta'");
    target.layoutMegacuenta = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.with_credencial_layout, "field 'layoutFondoCredencial'");
    finder.castView(view, R.id.with_credencial_layout, "field 'layoutFondoCredencial'");
    target.layoutFondoCredencial = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.layout_btn_generar_token, "field 'layoutBtnGenerarToken'");
    finder.castView(view, R.id.layout_btn_generar_token, "field 'layoutBtnGenerarToken'");
    target.layoutBtnGenerarToken = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.layout_cartilla, "field 'layoutCartilla'");
    finder.castView(view, R.id.layout_cartilla, "field 'layoutCartilla'");
    target.layoutCartilla = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_label_cartilla, "field 'cartillaCredencial'");
    finder.castView(view, R.id.credencial_label_cartilla, "field 'cartillaCredencial'");
    target.cartillaCredencial = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.layout_qr_token_image, "field 'layoutQrTokenImage'");
    finder.castView(view, R.id.layout_qr_token_image, "field 'layoutQrTokenImage'");
    target.layoutQrTokenImage = (LinearLayout) view;
    // The activity later searches this view for bottom_sheet_id, so this id must point at the view
    // that contains the bottom sheet.
    view = (View) finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorLayout'");
    finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) view;
    view = (View) finder.findRequiredView(source, R.id.token_card_view_id, "field 'tokenCardViewId'");
    finder.castView(view, R.id.token_card_view_id, "field 'tokenCardViewId'");
    target.tokenCardViewId = (CardView) view;
    view = (View) finder.findRequiredView(source, R.id.credencial_full_nro_credencial, "field 'credencialTextView'");
    finder.castView(view, R.id.credencial_full_nro_credencial, "field 'credencialTextView'");
    target.credencialTextView = (TextView) view;
    // The activity ignores this return value.
    return viewBinding;
  }

  /**
   * Builds the unbinder returned by bind; the target is passed in but not kept.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps no reference to the target, so there is nothing for unbind to release.
   */
  public static class InnerUnbinder<T extends ContenedorCredencialSinRedActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    /**
     * Does nothing, so after unbind the activity's view fields still point at their views.
     */
    @Override public void unbind() {
    }
  }
}
