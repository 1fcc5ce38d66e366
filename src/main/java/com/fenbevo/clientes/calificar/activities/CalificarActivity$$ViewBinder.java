/*
 * Binds the rating screen's two text buttons and its card and image views into the activity's
 * public fields. Each view is found as required by id. Only the two TextView fields also go
 * through castView, because the card and the image are kept as plain View. The unbinder does
 * nothing.
 */
package com.fenbevo.clientes.calificar.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class CalificarActivity$$ViewBinder<T extends CalificarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.calificar_ahora, "field 'ahoraButton'");
    finder.castView(view, R.id.calificar_ahora, "field 'ahoraButton'");
    target.ahoraButton = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.calificar_ahora_no, "field 'ahoraNoTxt'");
    finder.castView(view, R.id.calificar_ahora_no, "field 'ahoraNoTxt'");
    target.ahoraNoTxt = (TextView) view;
    // The field is typed View, so any view found fits with no cast check.
    view = (View) finder.findRequiredView(source, R.id.calificar_card, "field 'cardView'");
    target.cardView = view;
    view = (View) finder.findRequiredView(source, R.id.calificar_imagen, "field 'imagenView'");
    target.imagenView = view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends CalificarActivity> implements Unbinder {
    public InnerUnbinder(T target) {
      
    }

    @Override
    public void unbind() {
    }
  }
}
