/*
 * Wires each row view of the coverage screen to its field on a MiCoberturaFragment, and can later
 * clear those fields again. bind looks up every id in the given source, checks the type and stores
 * the view in the matching public field. It returns an InnerUnbinder that holds the same target.
 * Calling unbind on it once sets all 29 fields back to null. Bind must run before any code reads
 * the fields, and unbind may run only once.
 */
package com.fenbevo.clientes.plan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * T lets the same binder serve MiCoberturaFragment or any subclass, because it only touches fields
 * declared on that class.
 */
public class MiCoberturaFragment$$ViewBinder<T extends MiCoberturaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only at the end, so a lookup that
    // throws leaves the caller with no unbinder and only partly filled fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup; each value is stored in its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.cobertura_mi_plan_layout, "field 'miPlanLayout'");
    // castView checks that the view has the field's type, so a layout change fails here with the
    // field name rather than as a bare cast error on the next line.
    finder.castView(view, R.id.cobertura_mi_plan_layout, "field 'miPlanLayout'");
    target.miPlanLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_mi_plan_code, "field 'miPlan'");
    finder.castView(view, R.id.cobertura_mi_plan_code, "field 'miPlan'");
    target.miPlan = (TextView) view;
    view = finder.findRequiredView(source, R.id.cobertura_plan_odo_layout, "field 'planOdoLayout'");
    finder.castView(view, R.id.cobertura_plan_odo_layout, "field 'planOdoLayout'");
    target.planOdoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_plan_odo_code, "field 'miPlanOdo'");
    finder.castView(view, R.id.cobertura_plan_odo_code, "field 'miPlanOdo'");
    target.miPlanOdo = (TextView) view;
    // Divider fields are declared as plain View, so any view type fits and no castView check is
    // needed.
    view = finder.findRequiredView(source, R.id.cobertura_plan_odo_divisor, "field 'miPlanOdoDivisor'");
    target.miPlanOdoDivisor = view;
    view = finder.findRequiredView(source, R.id.cobertura_otras_prestaciones_layout, "field 'otrasPrestacionesLayout'");
    finder.castView(view, R.id.cobertura_otras_prestaciones_layout, "field 'otrasPrestacionesLayout'");
    target.otrasPrestacionesLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.otras_prestaciones_code, "field 'otrasPrestacionesCode'");
    finder.castView(view, R.id.otras_prestaciones_code, "field 'otrasPrestacionesCode'");
    target.otrasPrestacionesCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.cobertura_otras_prestaciones_divisor, "field 'otrasPrestacionesDivisor'");
    target.otrasPrestacionesDivisor = view;
    view = finder.findRequiredView(source, R.id.cobertura_mcc_layout, "field 'mccLayout'");
    finder.castView(view, R.id.cobertura_mcc_layout, "field 'mccLayout'");
    target.mccLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_mcc_valor, "field 'mccText'");
    finder.castView(view, R.id.cobertura_mcc_valor, "field 'mccText'");
    target.mccText = (TextView) view;
    view = finder.findRequiredView(source, R.id.cobertura_mcc_divisor, "field 'mccDivisor'");
    target.mccDivisor = view;
    view = finder.findRequiredView(source, R.id.cobertura_descuento_layout, "field 'descuentoLayout'");
    finder.castView(view, R.id.cobertura_descuento_layout, "field 'descuentoLayout'");
    target.descuentoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_descuento_valor, "field 'descuentoText'");
    finder.castView(view, R.id.cobertura_descuento_valor, "field 'descuentoText'");
    target.descuentoText = (TextView) view;
    view = finder.findRequiredView(source, R.id.cobertura_descuento_divisor, "field 'descuentoDivisor'");
    target.descuentoDivisor = view;
    // The international row binds only a layout and a divider and has no value view, unlike the
    // plan, MCC and discount rows.
    view = finder.findRequiredView(source, R.id.cobertura_internacional_layout, "field 'internacionalLayout'");
    finder.castView(view, R.id.cobertura_internacional_layout, "field 'internacionalLayout'");
    target.internacionalLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_internacional_divisor, "field 'internacionalDivisor'");
    target.internacionalDivisor = view;
    view = finder.findRequiredView(source, R.id.cobertura_rentadiaria_layout, "field 'rentaDiariaLayout'");
    finder.castView(view, R.id.cobertura_rentadiaria_layout, "field 'rentaDiariaLayout'");
    target.rentaDiariaLayout = (LinearLayout) view;
    // This value is bound as an ImageView, so the layout must hold an image at this id even though
    // the field name suggests text.
    view = finder.findRequiredView(source, R.id.cobertura_rentadiaria_valor, "field 'rentaDiariaText'");
    finder.castView(view, R.id.cobertura_rentadiaria_valor, "field 'rentaDiariaText'");
    target.rentaDiariaText = (ImageView) view;
    view = finder.findRequiredView(source, R.id.cobertura_rentadiaria_divisor, "field 'rentadiariaDivisor'");
    target.rentadiariaDivisor = view;
    // The burial row, like the international one, has just a layout and a divider.
    view = finder.findRequiredView(source, R.id.cobertura_sepelio_layout, "field 'sepelioLayout'");
    finder.castView(view, R.id.cobertura_sepelio_layout, "field 'sepelioLayout'");
    target.sepelioLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_sepelio_divisor, "field 'sepelioDivisor'");
    target.sepelioDivisor = view;
    view = finder.findRequiredView(source, R.id.cobertura_bluecross_layout, "field 'blueCrossLayout'");
    finder.castView(view, R.id.cobertura_bluecross_layout, "field 'blueCrossLayout'");
    target.blueCrossLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_bluecross_valor, "field 'blueCrossText'");
    finder.castView(view, R.id.cobertura_bluecross_valor, "field 'blueCrossText'");
    target.blueCrossText = (TextView) view;
    view = finder.findRequiredView(source, R.id.cobertura_bluecross_divisor, "field 'blueCrossDivisor'");
    target.blueCrossDivisor = view;
    view = finder.findRequiredView(source, R.id.cobertura_resolucion310_layout, "field 'resolusion310Layout'");
    finder.castView(view, R.id.cobertura_resolucion310_layout, "field 'resolusion310Layout'");
    target.resolusion310Layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_resolucion310_valor, "field 'resolucion310Text'");
    finder.castView(view, R.id.cobertura_resolucion310_valor, "field 'resolucion310Text'");
    target.resolucion310Text = (TextView) view;
    view = finder.findRequiredView(source, R.id.cobertura_resolucion310_divisor, "field 'resolucion310Divisor'");
    target.resolucion310Divisor = view;
    // The COVID row's layout id uses a different prefix from the other rows, and its field is
    // named coberturaLayout.
    view = finder.findRequiredView(source, R.id.layout_cobertura_covid, "field 'coberturaLayout'");
    finder.castView(view, R.id.layout_cobertura_covid, "field 'coberturaLayout'");
    target.coberturaLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cobertura_covid_divisor, "field 'covidDivisor'");
    target.covidDivisor = view;
    // The caller must keep this unbinder to clear the fields later; nothing else here holds a
    // reference to it.
    return unbinder;
  }

  /**
   * Because this method is public and not final, a subclass binder can return its own
   * InnerUnbinder subtype and override unbind(T) to clear extra fields.
   */
  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until the first unbind. After that, the null target marks the
   * bindings as already cleared.
   */
  public static class InnerUnbinder<T extends MiCoberturaFragment> implements Unbinder {
    private T target;

    public InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast instead of clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the hook before the reference is dropped, so an overriding
      // unbind(T) still receives the live target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same 29 fields that bind set, so the fragment stops holding views from a destroyed
     * layout; a field added to bind must also be added here.
     */
    protected void unbind(T target) {
      target.miPlanLayout = null;
      target.miPlan = null;
      target.planOdoLayout = null;
      target.miPlanOdo = null;
      target.miPlanOdoDivisor = null;
      target.otrasPrestacionesLayout = null;
      target.otrasPrestacionesCode = null;
      target.otrasPrestacionesDivisor = null;
      target.mccLayout = null;
      target.mccText = null;
      target.mccDivisor = null;
      target.descuentoLayout = null;
      target.descuentoText = null;
      target.descuentoDivisor = null;
      target.internacionalLayout = null;
      target.internacionalDivisor = null;
      target.rentaDiariaLayout = null;
      target.rentaDiariaText = null;
      target.rentadiariaDivisor = null;
      target.sepelioLayout = null;
      target.sepelioDivisor = null;
      target.blueCrossLayout = null;
      target.blueCrossText = null;
      target.blueCrossDivisor = null;
      target.resolusion310Layout = null;
      target.resolucion310Text = null;
      target.resolucion310Divisor = null;
      target.coberturaLayout = null;
      target.covidDivisor = null;
    }
  }
}
