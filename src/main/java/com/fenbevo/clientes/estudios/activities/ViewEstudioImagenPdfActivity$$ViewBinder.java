/*
 * Binds the activity's two views by resource id. bind looks up each required view in the source
 * through the Finder, casts it, and stores it in the target's public field. It then returns an
 * unbinder that keeps no reference to the target and whose unbind does nothing, so the fields stay
 * set after unbinding.
 */
package com.fenbevo.clientes.estudios.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ViewEstudioImagenPdfActivity$$ViewBinder<T extends ViewEstudioImagenPdfActivity>
    implements ViewBinder<T> {

  /**
   * Each field name string is the description the Finder receives along with the id for that
   * lookup.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ver_imagen_boton, "field 'botonVerImagen'");
    finder.castView(view, R.id.ver_imagen_boton, "field 'botonVerImagen'");
    target.botonVerImagen = (Button) view;
    view = (View) finder.findRequiredView(source, R.id.estudio_parcial_textview, "field 'estudioParcialTextView'");
    finder.castView(view, R.id.estudio_parcial_textview, "field 'estudioParcialTextView'");
    target.estudioParcialTextView = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends ViewEstudioImagenPdfActivity>
      implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
