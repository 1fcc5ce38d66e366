/*
 * Fills BandejaActivityConfig's eight view fields from the source by resource id: six switches,
 * the toolbar and the category container. Each lookup goes through finder.findRequiredView and then finder.castView with
 * the same id and field description. The view is then cast to the field's type and assigned, and a
 * mismatched view type throws ClassCastException. The returned unbinder takes the target but keeps
 * no reference to it.
 */
package com.fenbevo.clientes.bandeja.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class BandejaActivityConfig$$ViewBinder<T extends BandejaActivityConfig> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View)finder.findRequiredView(source,R.id.switch_notificaciones,"field 'switchNotificaciones'") ;
        finder.castView(view, R.id.switch_notificaciones, "field 'switchNotificaciones'");
        target.switchNotificaciones =  (Switch) view;

        // Resource ids and field names differ in number here and below (switch_turno to
        // switchTurnos, switch_tramites to switchTramite, switch_facturas to switchFactura), so
        // renaming either side needs care.
        view = (View)finder.findRequiredView(source,R.id.switch_turno,"field 'switchTurnos'") ;
        finder.castView(view, R.id.switch_turno, "field 'switchTurnos'");
        target.switchTurnos =  (Switch) view;

        view = (View)finder.findRequiredView(source,R.id.switch_cartilla,"field 'switchCartilla'") ;
        finder.castView(view, R.id.switch_cartilla, "field 'switchCartilla'");
        target.switchCartilla =  (Switch) view;

        view = (View)finder.findRequiredView(source,R.id.switch_estudio,"field 'switchEstudio'") ;
        finder.castView(view, R.id.switch_estudio, "field 'switchEstudio'");
        target.switchEstudio =  (Switch) view;

        view = (View)finder.findRequiredView(source,R.id.switch_tramites,"field 'switchTramite'") ;
        finder.castView(view, R.id.switch_tramites, "field 'switchTramite'");
        target.switchTramite =  (Switch) view;

        view = (View)finder.findRequiredView(source,R.id.switch_facturas,"field 'switchFactura'") ;
        finder.castView(view, R.id.switch_facturas, "field 'switchFactura'");
        target.switchFactura =  (Switch) view;

        // Uses the same toolbar id as BandejaActivity's binder, but each binder searches only its
        // own activity's layout.
        view = (View)finder.findRequiredView(source,R.id.toolbar_bandeja_mensajes,"field 'toolbar'") ;
        finder.castView(view, R.id.toolbar_bandeja_mensajes, "field 'toolbar'");
        target.toolbar =  (Toolbar) view;

        // This container is the one refreshVisibility shows or hides with the master switch.
        view = (View)finder.findRequiredView(source,R.id.linear_layout_configuraciones,"field 'linearLayout'") ;
        finder.castView(view, R.id.linear_layout_configuraciones, "field 'linearLayout'");
        target.linearLayout =  (LinearLayout) view;

        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends BandejaActivityConfig> implements Unbinder {
        public InnerUnbinder(T target){
        }

        @Override
        public void unbind() {
        }
    }
}
