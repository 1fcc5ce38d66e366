/*
 * During bind, assigns the activity's botonVerImagen and coordinatorLayout fields from the views
 * with ids ver_imagen_boton and imagen_pdf_coordinator_layout. The activity reads both right after
 * binding in onCreate, so both views must exist in its layout.
 */
package com.fenbevo.clientes.plan.activities;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ViewPlanPdfActivity$$ViewBinder<T extends ViewPlanPdfActivity> implements ViewBinder<T> {
    public static class InnerUnbinder<T extends ViewPlanPdfActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewPlanPdfActivity$$ViewBinder.InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.ver_imagen_boton, "field 'botonVerImagen'");
        finder.castView(view, R.id.ver_imagen_boton, "field 'botonVerImagen'");
        // These unchecked casts throw ClassCastException if the layout has a different view type
        // under either id.
        target.botonVerImagen = (Button) view;
        // The same local is reused for the second lookup because the first view is already stored
        // on the target.
        view = (View) finder.findRequiredView(source, R.id.imagen_pdf_coordinator_layout, "field 'coordinatorLayout'");
        finder.castView(view, R.id.imagen_pdf_coordinator_layout, "field 'coordinatorLayout'");
        target.coordinatorLayout = (CoordinatorLayout) view;
        return innerUnbinder;
    }

    public ViewPlanPdfActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ViewPlanPdfActivity$$ViewBinder.InnerUnbinder<>(target);
    }
}
