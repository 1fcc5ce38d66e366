/*
 * Looks up five views in the bound source and stores them in the activity's public fields:
 * toolbar, home frame, app bar, navigation view and drawer. Each lookup goes through the Finder in
 * two steps, a required find and then a typed cast check, before the plain Java cast assigns the
 * field. The returned unbinder keeps no reference and clears nothing.
 */
package com.fenbevo.clientes.core.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.fenbevo.clientes.R;

public class SwissSideMenuActivity$$ViewBinder<T extends SwissSideMenuActivity> implements
    ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what ButterKnife puts in its error when the id is missing or has
    // the wrong type, so it should name the field it fills.
    view = (View) finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = (View) finder.findRequiredView(source, R.id.linear_home, "field 'linear_home'");
    finder.castView(view, R.id.linear_home, "field 'linear_home'");
    target.linear_home = (FrameLayout) view;
    view = (View) finder.findRequiredView(source, R.id.barLayout, "field 'layout'");
    finder.castView(view, R.id.barLayout, "field 'layout'");
    target.layout = (AppBarLayout) view;
    view = (View) finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    finder.castView(view, R.id.nav_view, "field 'navigationView'");
    target.navigationView = (NavigationView) view;
    view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    target.drawer = (DrawerLayout) view;

    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends SwissSideMenuActivity> implements Unbinder {

    public InnerUnbinder(T target) {
    }

    /**
     * Empty, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
  }
}
