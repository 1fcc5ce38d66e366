/*
 * During bind, assigns the activity's toolbar field from the view with id
 * toolbar_elegir_consultorio. The unbinder it returns is created from the target but keeps no
 * reference to it.
 */
package com.fenbevo.clientes.plan.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ContenedorCertificadoCovidActivity$$ViewBinder<T extends ContenedorCertificadoCovidActivity> implements ViewBinder<T> {
    public static class InnerUnbinder<T extends ContenedorCertificadoCovidActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ContenedorCertificadoCovidActivity$$ViewBinder.InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        // This unchecked cast throws ClassCastException if the inflated layout has a view other
        // than a Toolbar under that id.
        target.toolbar = (Toolbar) view;
        return innerUnbinder;
    }

    public ContenedorCertificadoCovidActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ContenedorCertificadoCovidActivity$$ViewBinder.InnerUnbinder<>(target);
    }
}
