/*
 * Sets the toolbar and the three filter CheckBox fields of FiltrosActivity through ButterKnife's
 * Finder, and returns an unbinder whose unbind does nothing.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Binds the toolbar and the three filter checkboxes, passing each lookup to finder.castView before
 * casting and assigning it.
 */
public class FiltrosActivity$$ViewBinder<T extends FiltrosActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field name when the id is missing from the
        // source. The plain cast that follows fails if the view has another type.
        view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.filtro_centros, "field 'filtroCentros'");
        finder.castView(view, R.id.filtro_centros, "field 'filtroCentros'");
        target.filtroCentros = (CheckBox) view;
        // The description spells filtroProfesioinales exactly as the field is declared, so error
        // messages match it.
        view = finder.findRequiredView(source, R.id.filtro_profesionales, "field 'filtroProfesioinales'");
        finder.castView(view, R.id.filtro_profesionales, "field 'filtroProfesioinales'");
        target.filtroProfesioinales = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.filtro_instituciones_swiss, "field 'filtroSwiss'");
        finder.castView(view, R.id.filtro_instituciones_swiss, "field 'filtroSwiss'");
        target.filtroSwiss = (CheckBox) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Receives the target but keeps no reference, so unbinding leaves every field set.
     */
    public static class InnerUnbinder<T extends FiltrosActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
