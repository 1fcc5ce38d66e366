/*
 * Connects MiCuentaFragment's view fields to the inflated layout. bind looks up each id in source
 * with findRequiredView, checks it with castView and assigns it to the matching public field. A
 * missing or wrongly typed view throws, and the field description string is used in that error. It
 * runs when onCreateView calls ButterKnife.bind, before any of these fields are read.
 */
package com.fenbevo.clientes.cuenta.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class MiCuentaFragment$$ViewBinder<T extends MiCuentaFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first and returned at the end; it keeps no reference to target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The "field 'version'" text only labels the error if R.id.version_text is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.version_text, "field 'version'");
        finder.castView(view, R.id.version_text, "field 'version'");
        target.version = (TextView) view;
        view = finder.findRequiredView(source, R.id.cambiar_contraseña, "field 'carmbiarContraseñaTextView'");
        finder.castView(view, R.id.cambiar_contraseña, "field 'carmbiarContraseñaTextView'");
        target.carmbiarContraseñaTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.linear_layout_mi_grupo_familiar, "field 'linearLayoutMiGrupoFamiliar'");
        finder.castView(view, R.id.linear_layout_mi_grupo_familiar, "field 'linearLayoutMiGrupoFamiliar'");
        target.linearLayoutMiGrupoFamiliar = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.linear_layout_configuracion_notificaciones, "field 'linearLayoutConfigurarNotificaciones'");
        finder.castView(view, R.id.linear_layout_configuracion_notificaciones, "field 'linearLayoutConfigurarNotificaciones'");
        target.linearLayoutConfigurarNotificaciones = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.linear_layout_cerrar_sesion, "field 'linearLayoutCerrarSession'");
        finder.castView(view, R.id.linear_layout_cerrar_sesion, "field 'linearLayoutCerrarSession'");
        target.linearLayoutCerrarSession = (LinearLayout) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps nothing from target, so unbind has no references to clear.
     */
    public static class InnerUnbinder<T extends MiCuentaFragment> implements Unbinder {

        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
