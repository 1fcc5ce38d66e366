/*
 * Connects the account detail screen's widgets to the public fields of MiCuentaDetalleActivity.
 * bind looks up twenty-three views in the given source by resource id and stores each one in its
 * matching field. It then returns an unbinder made by createUnbinder. The lookups search an
 * inflated layout, so binding has to happen after the content view is set, as the activity does.
 * The unbinder keeps nothing, and its unbind releases nothing, so the fields stay set for the life
 * of the activity.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;

/**
 * This binds each annotated view field of the activity by its resource id from the inflated
 * layout. Every lookup goes through finder.findRequiredView with a field description, and a view that is missing
 * or of the wrong type fails at bind time.
 */
public class MiCuentaDetalleActivity$$ViewBinder<T extends com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity> implements ViewBinder<T> {
    /**
     * Every field goes through the same three steps in a fixed order: find the view by id, pass it
     * through castView, then cast and assign it. A failure on any view ends the method at that
     * point. Fields bound before it then hold their views, and those after it stay null.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Built before any lookup; it takes the target but keeps no state from it, so creating it
        // early has no effect on the binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted string only names the field in the failure message, so keep it in step with
        // the field name when renaming. castView's return value is not kept; the assignment relies
        // on the plain Java cast below, which throws ClassCastException if the layout holds
        // another widget class.
        view = finder.findRequiredView(source, R.id.recycler_view_mi_cuenta, "field 'recyclerViewMiCuenta'");
        finder.castView(view, R.id.recycler_view_mi_cuenta, "field 'recyclerViewMiCuenta'");
        target.recyclerViewMiCuenta = (RecyclerView) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_telefono, "field 'editTextMiCuentaTelefono'");
        finder.castView(view, R.id.edit_view_mi_cuenta_telefono, "field 'editTextMiCuentaTelefono'");
        target.editTextMiCuentaTelefono = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_mail, "field 'editTextMiCuentaEmail'");
        finder.castView(view, R.id.edit_view_mi_cuenta_mail, "field 'editTextMiCuentaEmail'");
        target.editTextMiCuentaEmail = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.text_view_mi_cuenta_detalle_appbar_description, "field 'textViewMiCuentaDetalleAppBarDescription'");
        finder.castView(view, R.id.text_view_mi_cuenta_detalle_appbar_description, "field 'textViewMiCuentaDetalleAppBarDescription'");
        target.textViewMiCuentaDetalleAppBarDescription = (TextView) view;
        
        view = finder.findRequiredView(source, R.id.text_view_subtitulo, "field 'textViewSubtitulo'");
        finder.castView(view, R.id.text_view_subtitulo, "field 'textViewSubtitulo'");
        target.textViewSubtitulo = (TextView) view;
        
        view = finder.findRequiredView(source, R.id.linear_layout_editar_telefono, "field 'linearLayoutEditarTelefono'");
        finder.castView(view, R.id.linear_layout_editar_telefono, "field 'linearLayoutEditarTelefono'");
        target.linearLayoutEditarTelefono = (LinearLayout) view;
        
        view = finder.findRequiredView(source, R.id.linear_layout_editar_mail, "field 'linearLayoutEditarMail'");
        finder.castView(view, R.id.linear_layout_editar_mail, "field 'linearLayoutEditarMail'");
        target.linearLayoutEditarMail = (LinearLayout) view;
        
        view = finder.findRequiredView(source, R.id.linear_layout_editar_domicilio, "field 'linearLayoutEditarDomicilio'");
        finder.castView(view, R.id.linear_layout_editar_domicilio, "field 'linearLayoutEditarDomicilio'");
        target.linearLayoutEditarDomicilio = (LinearLayout) view;
        
        view = finder.findRequiredView(source, R.id.mi_cuenta_detalle_app_bar, "field 'miCuentaDetalleAppBar'");
        finder.castView(view, R.id.mi_cuenta_detalle_app_bar, "field 'miCuentaDetalleAppBar'");
        target.miCuentaDetalleAppBar = (AppBarLayout) view;
        
        view = finder.findRequiredView(source, R.id.mi_cuenta_detalle_toolbar, "field 'miCuentaDetalleToolbar'");
        finder.castView(view, R.id.mi_cuenta_detalle_toolbar, "field 'miCuentaDetalleToolbar'");
        target.miCuentaDetalleToolbar = (Toolbar) view;
        
        view = finder.findRequiredView(source, R.id.text_view_mi_cuenta_detalle_nombre_completo, "field 'miCuentaDetalleNombreCompleto'");
        finder.castView(view, R.id.text_view_mi_cuenta_detalle_nombre_completo, "field 'miCuentaDetalleNombreCompleto'");
        target.miCuentaDetalleNombreCompleto = (TextView) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_motivo, "field 'editTextMiCuentaDomicilioMotivo'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_motivo, "field 'editTextMiCuentaDomicilioMotivo'");
        // Both editTextMiCuentaDomicilioMotivo and editTextMiCuentaDomicilioProvincia are Spinners
        // despite their prefix, so the layout entries with these ids must be Spinner views or the
        // cast fails.
        target.editTextMiCuentaDomicilioMotivo = (Spinner) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_provincia, "field 'editTextMiCuentaDomicilioProvincia'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_provincia, "field 'editTextMiCuentaDomicilioProvincia'");
        target.editTextMiCuentaDomicilioProvincia = (Spinner) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_localidad, "field 'editTextMiCuentaDomicilioLocalidad'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_localidad, "field 'editTextMiCuentaDomicilioLocalidad'");
        target.editTextMiCuentaDomicilioLocalidad = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_partido, "field 'editTextMiCuentaDomicilioPartido'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_partido, "field 'editTextMiCuentaDomicilioPartido'");
        target.editTextMiCuentaDomicilioPartido = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_codigo_postal, "field 'editTextMiCuentaDomicilioCodigoPostal'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_codigo_postal, "field 'editTextMiCuentaDomicilioCodigoPostal'");
        target.editTextMiCuentaDomicilioCodigoPostal = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_calle, "field 'editTextMiCuentaDomicilioCalle'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_calle, "field 'editTextMiCuentaDomicilioCalle'");
        target.editTextMiCuentaDomicilioCalle = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_numero, "field 'editTextMiCuentaDomicilioNumero'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_numero, "field 'editTextMiCuentaDomicilioNumero'");
        target.editTextMiCuentaDomicilioNumero = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_piso, "field 'editTextMiCuentaDomicilioPiso'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_piso, "field 'editTextMiCuentaDomicilioPiso'");
        target.editTextMiCuentaDomicilioPiso = (EditText) view;
        
        view = finder.findRequiredView(source, R.id.edit_view_mi_cuenta_domicilio_departamento, "field 'editTextMiCuentaDomicilioDto'");
        finder.castView(view, R.id.edit_view_mi_cuenta_domicilio_departamento, "field 'editTextMiCuentaDomicilioDto'");
        target.editTextMiCuentaDomicilioDto = (EditText) view;
        
        // The two buttons are only stored here; this binder attaches no click listener to them.
        view = finder.findRequiredView(source, R.id.button_check_mi_cuenta, "field 'buttonCheckMiCuenta'");
        finder.castView(view, R.id.button_check_mi_cuenta, "field 'buttonCheckMiCuenta'");
        target.buttonCheckMiCuenta = (Button) view;
        
        view = finder.findRequiredView(source, R.id.button_siguiente_mi_cuenta, "field 'buttonSiguienteMiCuenta'");
        finder.castView(view, R.id.button_siguiente_mi_cuenta, "field 'buttonSiguienteMiCuenta'");
        target.buttonSiguienteMiCuenta = (Button) view;
        
        // The phone field's TextInputLayout is bound under its own id, separate from the
        // editTextMiCuentaTelefono EditText.
        view = finder.findRequiredView(source, R.id.text_input_layout_mi_cuenta_telefono, "field 'textInputLayoutTelefono'");
        finder.castView(view, R.id.text_input_layout_mi_cuenta_telefono, "field 'textInputLayoutTelefono'");
        target.textInputLayoutTelefono = (TextInputLayout) view;
        
        // Calling unbind on the returned object has no effect on the target's fields.
        return unbinder;
    }
    
    /**
     * Public and non-final, so a subclass of this binder can return a different unbinder; bind
     * calls it once per binding.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    /**
     * Receives the target in its constructor but stores nothing, so it holds no reference to the
     * activity.
     */
    public static class InnerUnbinder<T extends com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        /**
         * Empty: it neither nulls the bound fields nor detaches anything, so the views stay
         * reachable through the activity after this call.
         */
        @Override
        public void unbind() {
        }
    }
}
