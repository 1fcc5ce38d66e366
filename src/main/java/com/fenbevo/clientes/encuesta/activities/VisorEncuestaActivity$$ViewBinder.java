/*
 * Binds the survey screen's web view and toolbar into the activity's public fields when
 * ButterKnife.bind runs, and stops binding if the layout lacks either id.
 */
package com.fenbevo.clientes.encuesta.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class VisorEncuestaActivity$$ViewBinder<T extends VisorEncuestaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and its error message reports the quoted
    // field name; castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.webview_imagenes, "field 'webView'");
    finder.castView(view, R.id.webview_imagenes, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    finder.castView(view, R.id.toolbar_elegir_consultorio, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    return viewBinding;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps no reference to the target, so unbind leaves the bound fields set.
   */
  public static class InnerUnbinder<T extends VisorEncuestaActivity> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
