/*
 * Binds the four views of one welcome page from the fragment's inflated view into the fragment's
 * public fields. Each view is found as required by id, checked with castView and cast into its
 * field. The returned unbinder keeps no reference and does nothing on unbind.
 */
package com.fenbevo.clientes.bienvenida.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class BienvenidaFragment$$ViewBinder<T extends BienvenidaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_image, "field 'bienvenidaImageView'");
    finder.castView(view, R.id.bienvenida_image, "field 'bienvenidaImageView'");
    target.bienvenidaImageView = (ImageView) view;
    // The search runs inside the view passed as source, so this finds the icon in the fragment's
    // own layout.
    view = (View) finder.findRequiredView(source, R.id.bienvenida_icono, "field 'iconoView'");
    finder.castView(view, R.id.bienvenida_icono, "field 'iconoView'");
    target.iconoView = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_linea_1, "field 'primeraLineaTxt'");
    finder.castView(view, R.id.bienvenida_linea_1, "field 'primeraLineaTxt'");
    target.primeraLineaTxt = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.bienvenida_linea_2, "field 'segundaLineaTxt'");
    finder.castView(view, R.id.bienvenida_linea_2, "field 'segundaLineaTxt'");
    target.segundaLineaTxt = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends BienvenidaFragment> implements Unbinder {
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
