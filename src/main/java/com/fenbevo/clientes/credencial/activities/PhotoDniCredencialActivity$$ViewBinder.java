/*
 * Fills each view field of the photo capture activity from its inflated layout. bind looks up
 * every id as a required view, checks its type through the finder, and stores it in the matching
 * public field of the target. It then returns an unbinder that keeps no reference to the target
 * and clears nothing when unbound.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class PhotoDniCredencialActivity$$ViewBinder<T extends PhotoDniCredencialActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first but returned only after every field is assigned, so a
		// failed lookup ends the bind before anything is returned.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The quoted field name is the text the finder puts in its error when the id is absent or
		// the view has another type.
		view = (View) finder.findRequiredView(source, R.id.activar_credencial_tv_1, "field 'descriptionTV'");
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
		// lineaQR is declared as a plain View, so the cast check that the other fields get is not
		// needed.
		target.lineaQR = (View) finder.findRequiredView(source, R.id.qr_middle_line_view, "field 'lineaQR'");
		view = (View) finder.findRequiredView(source, R.id.bottom_blur, "field 'bottomBlurRL'");
		finder.castView(view, R.id.bottom_blur, "field 'bottomBlurRL'");
		target.bottomBlurRL = (RelativeLayout) view;
		view = (View) finder.findRequiredView(source, R.id.left_blur, "field 'leftBlurRL'");
		finder.castView(view, R.id.left_blur, "field 'leftBlurRL'");
		target.leftBlurRL = (RelativeLayout) view;
		view = (View) finder.findRequiredView(source, R.id.right_blur, "field 'rightBlurRL'");
		finder.castView(view, R.id.right_blur, "field 'rightBlurRL'");
		target.rightBlurRL = (RelativeLayout) view;
		// The guidelines are bound so that onCreate can move the QR framing band by editing their
		// layout params.
		view = (View) finder.findRequiredView(source, R.id.guideline1, "field 'topGuideLine'");
		finder.castView(view, R.id.guideline1, "field 'topGuideLine'");
		target.topGuideLine = (Guideline) view;
		view = (View) finder.findRequiredView(source, R.id.guideline2, "field 'bottomGuideLine'");
		finder.castView(view, R.id.guideline2, "field 'bottomGuideLine'");
		target.bottomGuideLine = (Guideline) view;
		return unbinder;
	}

	public InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds no state: the constructor ignores the target and unbind leaves every bound field set.
	 */
	public static class InnerUnbinder<T extends PhotoDniCredencialActivity> implements Unbinder {

		public InnerUnbinder(T target) {
		}

		@Override
		public void unbind() {
		}
	}
}
