/*
 * Binds the activity's views by ID when bind is called: each of the five fields is looked up as a
 * required view, type-checked under its field label, then assigned to the target. The returned
 * unbinder holds no state and its unbind does nothing, so the fields keep their views after
 * unbinding.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.credencial.util.CircleOverlayView;

public class PhotoSelfieCredencialActivity$$ViewBinder<T extends PhotoSelfieCredencialActivity>  implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given label if the ID is absent, so the layout must be
        // set before binding and must contain every ID used here.
        View view = (View) finder.findRequiredView(source, R.id.activar_credencial_tv_1, "field 'descriptionTV'");
        finder.castView(view, R.id.activar_credencial_tv_1, "field 'descriptionTV'");
        target.descriptionTV = (TextView) view;

        view = (View) finder.findRequiredView(source, R.id.take_photo_button, "field 'photoButton'");
        finder.castView(view, R.id.take_photo_button, "field 'photoButton'");
        target.photoButton = (Button) view;

        view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
        target.toolbar = (Toolbar) view;

        view = (View) finder.findRequiredView(source, R.id.camera, "field 'cameraView'");
        finder.castView(view, R.id.camera, "field 'cameraView'");
        target.cameraView = (FrameLayout) view;


        view = (View) finder.findRequiredView(source, R.id.cicleOverlay, "field 'circleOverlayView'");
        finder.castView(view, R.id.cicleOverlay, "field 'circleOverlayView'");
        target.circleOverlayView = (CircleOverlayView) view;
        return unbinder;
    }

    /**
     * Called once per bind; overriding it changes which unbinder bind returns.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    public static class InnerUnbinder<T extends PhotoSelfieCredencialActivity> implements Unbinder {

        public InnerUnbinder(T target) {

        }

        @Override
        public void unbind() {
        }
    }
}
