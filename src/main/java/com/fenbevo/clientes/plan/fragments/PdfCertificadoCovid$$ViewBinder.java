/*
 * Binds the two views that PdfCertificadoCovid uses to its fields frame and textViewCertificate.
 * ButterKnife uses this class when ButterKnife.bind is called on that fragment.
 */
package com.fenbevo.clientes.plan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class PdfCertificadoCovid$$ViewBinder<T extends PdfCertificadoCovid> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so both ids must
    // exist in the certificate layout.
    view = (View) finder.findRequiredView(source, R.id.frame_certificado, "field 'frame'");
    finder.castView(view, R.id.frame_certificado, "field 'frame'");
    target.frame = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.text_certificate, "field 'textViewCertificate'");
    finder.castView(view, R.id.text_certificate, "field 'textViewCertificate'");
    target.textViewCertificate = (TextView) view;
    return unbinder;
  }

  public InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps no reference to the target and does nothing on unbind, so the target's fields keep their
   * views after unbinding.
   */
  public static class InnerUnbinder<T extends PdfCertificadoCovid> implements Unbinder {
    public InnerUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
