/*
 * Fills each view field of a DetalleTurnoActivity from its inflated layout by resource id, so that
 * the activity can use the views once binding returns. bind resolves the fields in a fixed order.
 * For each one it looks the view up with findRequiredView, checks it with castView, and then
 * assigns it. It returns an InnerUnbinder that keeps no reference to the target.
 */
package com.fenbevo.clientes.turnos.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenbevo.clientes.R;

/**
 * Binds each view field by id; finder.findRequiredView looks the view up and finder.castView checks it, with the field
 * name used in the failure message.
 */
public class DetalleTurnoActivity$$ViewBinder<T extends DetalleTurnoActivity> implements ViewBinder<T> {
    /**
     * obj is the source the finder searches, which is the activity itself when
     * ButterKnife.bind(this) is called from onCreate. If an id is missing, findRequiredView fails
     * with the quoted field name in its message. Binding then stops there, so fields later in the
     * sequence stay null.
     */
    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        // The unbinder is created before any lookup and returned unchanged at the end, so it does
        // not depend on which views were found.
        InnerUnbinder createUnbinder = createInnerUnbinder(t);
        View view = (View) finder.findRequiredView(obj, R.id.preparacion_turno, "field 'preparacionTextView'");
        finder.castView(view, R.id.preparacion_turno, "field 'preparacionTextView'");
        t.preparacionTextView = (TextView) view;
        View view2 = (View) finder.findRequiredView(obj, R.id.txtView_ver_preparacion, "field 'TextViewVerPreparacion'");
        finder.castView(view2, R.id.txtView_ver_preparacion, "field 'TextViewVerPreparacion'");
        t.TextViewVerPreparacion = (TextView) view2;
        View view3 = (View) finder.findRequiredView(obj, R.id.preparacion_layout, "field 'preparacionLayout'");
        finder.castView(view3, R.id.preparacion_layout, "field 'preparacionLayout'");
        t.preparacionLayout = (LinearLayout) view3;
        // view3 is reused for every remaining field. This cannot mix up views, because each
        // assignment reads view3 immediately after its own lookup and cast check.
        view3 = (View) finder.findRequiredView(obj, R.id.observacion_layout, "field 'observacionLayout'");
        finder.castView(view3, R.id.observacion_layout, "field 'observacionLayout'");
        t.observacionLayout = (LinearLayout) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.layout_txt_econsulta, "field 'layoutEconsulta'");
        finder.castView(view3, R.id.layout_txt_econsulta, "field 'layoutEconsulta'");
        t.layoutEconsulta = (LinearLayout) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.nombre_atencion_turno, "field 'nombrePrestadorTurno'");
        finder.castView(view3, R.id.nombre_atencion_turno, "field 'nombrePrestadorTurno'");
        t.nombrePrestadorTurno = (TextView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.direccion_centro_turno, "field 'direccionCentro'");
        finder.castView(view3, R.id.direccion_centro_turno, "field 'direccionCentro'");
        t.direccionCentro = (TextView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.hora_turno, "field 'horaTurno'");
        finder.castView(view3, R.id.hora_turno, "field 'horaTurno'");
        t.horaTurno = (TextView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.espe_turno, "field 'especialidadTurno'");
        finder.castView(view3, R.id.espe_turno, "field 'especialidadTurno'");
        t.especialidadTurno = (TextView) view3;
        // The toolbar is bound from the toolbar_elegir_consultorio id. onCreate passes this field
        // to setSupportActionBar right after binding, so a failed lookup here would stop the
        // screen before the action bar is set.
        view3 = (View) finder.findRequiredView(obj, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view3, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        t.toolbar = (Toolbar) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.anular_turno, "field 'anularTurno'");
        finder.castView(view3, R.id.anular_turno, "field 'anularTurno'");
        t.anularTurno = (TextView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.observacion_turno, "field 'observacion'");
        finder.castView(view3, R.id.observacion_turno, "field 'observacion'");
        t.observacion = (TextView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.videollamada_textview, "field 'textViewbtnLlamada'");
        finder.castView(view3, R.id.videollamada_textview, "field 'textViewbtnLlamada'");
        t.textViewbtnLlamada = (TextView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.videollamada_imageView, "field 'imageBtnLlamada'");
        finder.castView(view3, R.id.videollamada_imageView, "field 'imageBtnLlamada'");
        t.imageBtnLlamada = (ImageView) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.btnLlamada, "field 'layoutBtnLlamada'");
        finder.castView(view3, R.id.btnLlamada, "field 'layoutBtnLlamada'");
        t.layoutBtnLlamada = (LinearLayout) view3;
        view3 = (View) finder.findRequiredView(obj, R.id.collapse_toolbar, "field 'collapsingToolbar'");
        finder.castView(view3, R.id.collapse_toolbar, "field 'collapsingToolbar'");
        t.collapsingToolbar = (CollapsingToolbarLayout) view3;
        // The notice text bound here is made visible only by showTurnoDetails, when the loaded
        // detail carries an affiliate name.
        view3 = (View) finder.findRequiredView(obj, R.id.no_puede_asistir, "field 'noPuedeAsistirTextView'");
        finder.castView(view3, R.id.no_puede_asistir, "field 'noPuedeAsistirTextView'");
        t.noPuedeAsistirTextView = (TextView) view3;
        return createUnbinder;
    }

    /**
     * The factory is public and non-final, so a subclass of this binder can return its own
     * unbinder without changing bind.
     */
    public InnerUnbinder<T> createInnerUnbinder(T t) {
        return new InnerUnbinder(t);
    }

    /**
     * The constructor discards the target, and unbind changes nothing, so the bound fields stay
     * set for the activity's whole life.
     */
    public static class InnerUnbinder<T extends DetalleTurnoActivity> implements Unbinder {
        public InnerUnbinder(T t) {}

        @Override
        public void unbind() {
        }
    }
}
