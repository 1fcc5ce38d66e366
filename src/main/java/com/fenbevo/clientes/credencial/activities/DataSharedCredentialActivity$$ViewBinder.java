/*
 * Binds the nine views of the share-credential form to the public fields of
 * DataSharedCredentialActivity: the two text inputs, the document-type and duration spinners, the
 * adult-text and duration sections, the share button, its background layout and the coordinator.
 * Each view is looked up by id and cast to its field's type. The unbinder returned does nothing.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * T is bounded to the activity, so the public fields can be assigned directly. The activity's code
 * relies on all nine being non-null after binding.
 */
public class DataSharedCredentialActivity$$ViewBinder<T extends DataSharedCredentialActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView stops binding with the quoted field description if an id is missing.
        // The lookups and casts run in the order written.
        view = finder.findRequiredView(source, R.id.id_nombre_apellido, "field 'nombre'");
        // The castView result is discarded. The cast on the following line is the one that assigns
        // the field, and it throws if the view's class differs.
        finder.castView(view, R.id.id_nombre_apellido, "field 'nombre'");
        target.nombre = (EditText) view;
        view = finder.findRequiredView(source, R.id.id_nro_documento, "field 'documento'");
        finder.castView(view, R.id.id_nro_documento, "field 'documento'");
        target.documento = (EditText) view;
        view = finder.findRequiredView(source, R.id.layout_texto_estatico, "field 'layoutTextoAdultos'");
        finder.castView(view, R.id.layout_texto_estatico, "field 'layoutTextoAdultos'");
        target.layoutTextoAdultos = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.layout_tiempo_compartir, "field 'layoutTiempoACompartir'");
        finder.castView(view, R.id.layout_tiempo_compartir, "field 'layoutTiempoACompartir'");
        target.layoutTiempoACompartir = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.idSpinner_tipo_documento, "field 'spinnerTipoDocumento'");
        finder.castView(view, R.id.idSpinner_tipo_documento, "field 'spinnerTipoDocumento'");
        target.spinnerTipoDocumento = (Spinner) view;
        view = finder.findRequiredView(source, R.id.idSpinner_tiempoACompartir, "field 'spinnerTiempoCompartido'");
        finder.castView(view, R.id.idSpinner_tiempoACompartir, "field 'spinnerTiempoCompartido'");
        target.spinnerTiempoCompartido = (Spinner) view;
        view = finder.findRequiredView(source, R.id.shareButton, "field 'sharedbutton'");
        finder.castView(view, R.id.shareButton, "field 'sharedbutton'");
        target.sharedbutton = (TextView) view;
        // The coordinator is the parent that setupBottomSheet searches for the sheet view. It has
        // to be bound before that method runs.
        view = finder.findRequiredView(source, R.id.shared_coordinator, "field 'coordinatorLayout'");
        finder.castView(view, R.id.shared_coordinator, "field 'coordinatorLayout'");
        target.coordinatorLayout = (CoordinatorLayout) view;
        // botonLayout is the view whose background the text watchers switch between grey and red.
        // sharedbutton is the view that receives the click.
        view = finder.findRequiredView(source, R.id.btn_layout, "field 'botonLayout'");
        finder.castView(view, R.id.btn_layout, "field 'botonLayout'");
        target.botonLayout = (LinearLayout) view;
        // When this returns, all nine fields are set.
        return unbinder;
    }

    /**
     * bind calls this first. The target is passed in but not kept.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * It holds no reference to the activity, so the fields are never cleared by unbinding.
     */
    public static class InnerUnbinder<T extends DataSharedCredentialActivity> implements Unbinder {

        public InnerUnbinder(T target) {}

        /**
         * Calling this has no effect.
         */
        @Override
        public void unbind() {
        }
    }
}
