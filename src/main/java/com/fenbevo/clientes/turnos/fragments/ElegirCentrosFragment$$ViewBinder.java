/*
 * Copies five views of the centre-selection layout into the matching public fields of
 * ElegirCentrosFragment, looking each one up by resource id within the given source. Binding runs
 * in one pass, and the unbinder it returns keeps no reference to the fragment.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.views.NonScrollExpandableListView;

/**
 * Binds each field to its view by id; each finder.castView call is made with the same id and field name
 * as the lookup.
 */
public class ElegirCentrosFragment$$ViewBinder<T extends ElegirCentrosFragment> implements ViewBinder<T> {
    /**
     * Creates the unbinder first, then binds each field in turn. If a required view is missing
     * from source, findRequiredView throws, so earlier fields may already hold views while later
     * ones stay unassigned.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        View view;
        view = (View) finder.findRequiredView(source, R.id.ver_mas_boton, "field 'botonVerMas'");
        // The value castView returns is discarded. The plain cast on the next line gives the field
        // its value, so each field's declared type must match the view class in the layout.
        finder.castView(view, R.id.ver_mas_boton, "field 'botonVerMas'");
        target.botonVerMas = (Button) view;
        view = (View) finder.findRequiredView(source, R.id.ir_cartilla, "field 'irCartilla'");
        finder.castView(view, R.id.ir_cartilla, "field 'irCartilla'");
        target.irCartilla = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.layout_preparacion, "field 'layoutPreparacion'");
        finder.castView(view, R.id.layout_preparacion, "field 'layoutPreparacion'");
        target.layoutPreparacion = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.text_view_preparacion, "field 'preparacionTextView'");
        finder.castView(view, R.id.text_view_preparacion, "field 'preparacionTextView'");
        target.preparacionTextView = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.centros_turnos_expandable_list, "field 'centrosExpandableList'");
        finder.castView(view, R.id.centros_turnos_expandable_list, "field 'centrosExpandableList'");
        target.centrosExpandableList = (NonScrollExpandableListView) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    public static class InnerUnbinder<T extends ElegirCentrosFragment> implements Unbinder {

        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
