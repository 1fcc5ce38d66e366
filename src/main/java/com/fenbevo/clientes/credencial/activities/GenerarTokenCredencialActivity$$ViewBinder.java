/*
 * Fills five view fields of a GenerarTokenCredencialActivity: the clickable container, the up
 * arrow, the QR image, the token text and the progress bar. Each is found as a required view by
 * resource id, passed through castView under a label naming the field, and stored on the target
 * with a Java cast. The returned unbinder holds no reference and unbind leaves the fields
 * untouched, so the activity keeps its views referenced for its whole lifetime.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class GenerarTokenCredencialActivity$$ViewBinder<T extends GenerarTokenCredencialActivity> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder createUnbinder = createUnbinder(target);
        // Each id must be present in the layout set before ButterKnife.bind; the five lookups are
        // independent, so their order does not matter.
        View view = (View) finder.findRequiredView(source, R.id.layout_token, "field 'layoutToken'");
        finder.castView(view, R.id.layout_token, "field 'layoutToken'");
        target.layoutToken = (CoordinatorLayout) view;
        View view2 = (View) finder.findRequiredView(source, R.id.arrow_up, "field 'arrow'");
        finder.castView(view2, R.id.arrow_up, "field 'arrow'");
        target.arrow = (ImageView) view2;
        View view3 = (View) finder.findRequiredView(source, R.id.qrBarcode, "field 'qrBarcodeImageView'");
        finder.castView(view3, R.id.qrBarcode, "field 'qrBarcodeImageView'");
        target.qrBarcodeImageView = (ImageView) view3;
        View view4 = (View) finder.findRequiredView(source, R.id.token_number_text_view, "field 'tokenNumber'");
        finder.castView(view4, R.id.token_number_text_view, "field 'tokenNumber'");
        target.tokenNumber = (TextView) view4;
        View view5 = (View) finder.findRequiredView(source, R.id.progressBar_token, "field 'progressbar'");
        finder.castView(view5, R.id.progressBar_token, "field 'progressbar'");
        target.progressbar = (ProgressBar) view5;
        return createUnbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target argument is not stored, so unbind has no fields to clear.
     */
    public static class InnerUnbinder<T extends GenerarTokenCredencialActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
