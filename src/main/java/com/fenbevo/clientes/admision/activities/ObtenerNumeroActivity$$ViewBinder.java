/*
 * Finds the toolbar and the step ViewPager in the source, checks both types, and stores them in
 * ObtenerNumeroActivity's public fields.
 */
package com.fenbevo.clientes.admision.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class ObtenerNumeroActivity$$ViewBinder<T extends ObtenerNumeroActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both lookups throw if their id is missing, so the layout must hold the two views before
    // onCreate uses them.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = (View) finder.findRequiredView(source, R.id.obtener_numero_viewpager, "field 'mViewPager'");
    finder.castView(view, R.id.obtener_numero_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends ObtenerNumeroActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    /**
     * Unbind is a no-op, and both fields stay set.
     */
    @Override
    public void unbind() {
    }
  }
}
