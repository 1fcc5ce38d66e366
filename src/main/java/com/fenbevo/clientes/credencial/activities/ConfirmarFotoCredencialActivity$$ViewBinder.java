/*
 * Binds the photo image views, the OK and cancel buttons and the toolbar of
 * ConfirmarFotoCredencialActivity's layout onto that activity's public fields. Binding fails when
 * any id is missing, and the returned unbinder leaves the fields set.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ConfirmarFotoCredencialActivity$$ViewBinder<T extends ConfirmarFotoCredencialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both photo views are bound even though the activity makes only one of them visible; binding
    // does not depend on visibility.
    view = finder.findRequiredView(source, R.id.taken_photo_imageview_dni, "field 'photoDni'");
    finder.castView(view, R.id.taken_photo_imageview_dni, "field 'photoDni'");
    target.photoDni = (ImageView) view;
    view = finder.findRequiredView(source, R.id.taken_photo_imageview_selfie, "field 'photoSelfie'");
    finder.castView(view, R.id.taken_photo_imageview_selfie, "field 'photoSelfie'");
    target.photoSelfie = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton'");
    finder.castView(view, R.id.ok_button, "field 'okButton'");
    target.okButton = (Button) view;
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = (Button) view;
    // This is the same toolbar id that ActivarCredencialActivity's binder uses, so each layout
    // must define a Toolbar with that id.
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends ConfirmarFotoCredencialActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
