/*
 * Binds the two views that AdmisionActivity needs. It looks each id up in the source, checks the
 * view's type and stores it in the activity's public field, the frame layout first and then the
 * toolbar.
 */
package com.fenbevo.clientes.admision.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class AdmisionActivity$$ViewBinder<T extends AdmisionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing, so the layout must contain both ids before
    // the activity reads either field.
    view = (View) finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends AdmisionActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    /**
     * Unbinding clears nothing, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
  }
}
