/*
 * Binds the welcome activity's five views from its layout into the activity's public fields. Each
 * view goes through the same three steps: a required lookup by id, a castView check with the same
 * id and field description, and a plain cast into the field. The unbinder it returns holds no
 * reference to the target, so unbinding leaves the fields set.
 */
package com.fenbevo.clientes.bienvenida.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;

public class BienvenidaActivity$$ViewBinder<T extends BienvenidaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field in an error; the lookup itself goes by the id.
    view = (View) finder.findRequiredView(source, R.id.bienvenida_pager, "field 'pager'");
    finder.castView(view, R.id.bienvenida_pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_tabs, "field 'tabLayout'");
    finder.castView(view, R.id.bienvenida_tabs, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_omitir, "field 'omitirTextView'");
    finder.castView(view, R.id.bienvenida_omitir, "field 'omitirTextView'");
    target.omitirTextView = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_icono, "field 'iconoImageView'");
    finder.castView(view, R.id.bienvenida_icono, "field 'iconoImageView'");
    target.iconoImageView = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_finalizar, "field 'finalizarTextView'");
    finder.castView(view, R.id.bienvenida_finalizar, "field 'finalizarTextView'");
    target.finalizarTextView = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BienvenidaActivity> implements Unbinder {
    public InnerUnbinder(T target) {
      
    }

    /**
     * Empty, so after unbind the activity keeps its views.
     */
    @Override
    public void unbind() {
    }
  }
}
