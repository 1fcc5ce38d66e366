/*
 * Binds the views of ActivarCredencialActivity's layout to its public fields. For each id, bind
 * looks the view up in source through the Finder, checks it, casts it and stores it on the target.
 * It then returns an unbinder whose unbind does nothing, so the fields keep their views after
 * unbinding.
 */
package com.fenbevo.clientes.credencial.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class ActivarCredencialActivity$$ViewBinder<T extends ActivarCredencialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup stops binding with an error naming the field when the id is absent, so
    // all seven of these views must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.activar_credencial_tv_1, "field 'tv1'");
    // The value castView returns is not kept; the plain cast on the next line is what assigns the
    // field.
    finder.castView(view, R.id.activar_credencial_tv_1, "field 'tv1'");
    target.tv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activar_credencial_tv_2, "field 'tv2'");
    finder.castView(view, R.id.activar_credencial_tv_2, "field 'tv2'");
    target.tv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activar_credencial_tv_3, "field 'tv3'");
    finder.castView(view, R.id.activar_credencial_tv_3, "field 'tv3'");
    target.tv3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activar_credencial_tv_4, "field 'tv4'");
    finder.castView(view, R.id.activar_credencial_tv_4, "field 'tv4'");
    target.tv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_button, "field 'startButton'");
    finder.castView(view, R.id.start_button, "field 'startButton'");
    target.startButton = (Button) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.doc_image_id, "field 'documentImageView'");
    finder.castView(view, R.id.doc_image_id, "field 'documentImageView'");
    target.documentImageView = (ImageView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds no reference to the target, which is why unbind has nothing to clear.
   */
  public static class InnerUnbinder<T extends ActivarCredencialActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
