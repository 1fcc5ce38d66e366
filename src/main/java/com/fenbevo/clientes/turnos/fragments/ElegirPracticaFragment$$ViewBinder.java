/*
 * Fills the two view fields of an ElegirPracticaFragment from the inflated layout. For each field
 * the Finder is called with the source, the resource id and a label naming the field, castView is
 * given the same id and label, and the view is cast and assigned straight into the target's field,
 * so both fields must stay visible to this class.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ElegirPracticaFragment$$ViewBinder<T extends ElegirPracticaFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mensaje_edad_especialidad, "field 'preparacionPracticaTextView'");
        finder.castView(view, R.id.mensaje_edad_especialidad, "field 'preparacionPracticaTextView'");
        target.preparacionPracticaTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.practicas_recyclerview, "field 'practicasRecyclerView'");
        finder.castView(view, R.id.practicas_recyclerview, "field 'practicasRecyclerView'");
        target.practicasRecyclerView = (RecyclerView) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps no reference to the target, as its constructor body is empty.
     */
    public static class InnerUnbinder<T extends ElegirPracticaFragment> implements Unbinder {

        public InnerUnbinder(T target) {

        }

        @Override
        public void unbind() {
        }
    }
}
