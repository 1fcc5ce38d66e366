/*
 * Binds twelve views from the full-screen credential layout to the public fields of
 * CredencialCreadaFullActivity. bind looks up each view by resource id in the source, casts it to
 * the field's type and stores it on the target. The unbinder it returns holds no references and
 * does nothing. Every lookup needs the layout to be inflated already, which is why the activity
 * calls ButterKnife.bind after setContentView.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.credencial.util.VerticalTextView;

/**
 * T is bounded to the activity so that bind can write its public fields directly. Fields that are
 * not public could not be reached from this class.
 */
public class CredencialCreadaFullActivity$$ViewBinder<T extends CredencialCreadaFullActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but the constructor ignores the target, so
        // nothing has to be bound yet.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // source. A layout without any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.full_credencial_creada, "field 'credencial'");
        // The return value of castView is discarded. The field gets its value from the explicit
        // cast on the next line, which throws ClassCastException if the view has a different
        // class.
        finder.castView(view, R.id.full_credencial_creada, "field 'credencial'");
        target.credencial = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.credencial_image_icon, "field 'photo'");
        finder.castView(view, R.id.credencial_image_icon, "field 'photo'");
        target.photo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_name, "field 'nameTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_name, "field 'nameTextView'");
        target.nameTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_dni, "field 'dniTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_dni, "field 'dniTextView'");
        target.dniTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_nro_credencial, "field 'credencialTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_nro_credencial, "field 'credencialTextView'");
        target.credencialTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_plan, "field 'planTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_plan, "field 'planTextView'");
        target.planTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_ingreso, "field 'ingresoTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_ingreso, "field 'ingresoTextView'");
        target.ingresoTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_validez, "field 'validezTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_validez, "field 'validezTextView'");
        target.validezTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_obrasocial, "field 'obraSocialTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_obrasocial, "field 'obraSocialTextView'");
        target.obraSocialTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_plan_label, "field 'planLabelTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_plan_label, "field 'planLabelTextView'");
        target.planLabelTextView = (VerticalTextView) view;
        view = finder.findRequiredView(source, R.id.fullscreen_crendencial_obrasocial_label, "field 'obraSocialLabelTextView'");
        finder.castView(view, R.id.fullscreen_crendencial_obrasocial_label, "field 'obraSocialLabelTextView'");
        target.obraSocialLabelTextView = (VerticalTextView) view;
        // The toolbar is bound here so the activity can pass it to setSupportActionBar. Before
        // this line that field is still null.
        view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        // When bind returns, all twelve fields are set, because any missing view would have
        // stopped it earlier.
        return unbinder;
    }

    /**
     * This is a separate public method, so a subclass can supply its own unbinder. bind calls it
     * first.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * It keeps no reference to the target. Unbinding therefore never clears the bound fields.
     */
    public static class InnerUnbinder<T extends CredencialCreadaFullActivity> implements Unbinder {

        public InnerUnbinder(T target) {}

        /**
         * This does nothing, so the fields keep their views after unbind until the activity itself
         * is released.
         */
        @Override
        public void unbind() {
        }
    }
}
