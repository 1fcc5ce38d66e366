/*
 * Binds the views of an inflated login layout into LoginFragment's public fields by resource id.
 * For each id, bind looks the view up in source, runs it through castView, then casts it and
 * assigns the matching field; LoginFragment.onCreateView reaches this through ButterKnife.bind and
 * reads the fields right after. The returned unbinder keeps no reference and does nothing on
 * unbind, so the fields keep their views.
 */
package com.fenbevo.clientes.login.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so the layout passed as source must contain every id used
        // below.
        view = finder.findRequiredView(source, R.id.coordinatorlayoutLogin, "field 'coordinatorlayoutLogin'");
        // castView's result is discarded; the plain cast on the next line assigns the field, and
        // that cast fails if the view is not of the declared type.
        finder.castView(view, R.id.coordinatorlayoutLogin, "field 'coordinatorlayoutLogin'");
        target.coordinatorlayoutLogin = (CoordinatorLayout) view;
        view = finder.findRequiredView(source, R.id.user_name_edit_text, "field 'documento'");
        finder.castView(view, R.id.user_name_edit_text, "field 'documento'");
        target.documento = (EditText) view;
        view = finder.findRequiredView(source, R.id.password_edit_text, "field 'password'");
        finder.castView(view, R.id.password_edit_text, "field 'password'");
        target.password = (EditText) view;
        view = finder.findRequiredView(source, R.id.login_button, "field 'boton'");
        finder.castView(view, R.id.login_button, "field 'boton'");
        target.boton = (Button) view;
        view = finder.findRequiredView(source, R.id.tipoDocumento, "field 'tipoDocumento'");
        finder.castView(view, R.id.tipoDocumento, "field 'tipoDocumento'");
        target.tipoDocumento = (TextView) view;
        view = finder.findRequiredView(source, R.id.DU, "field 'DU'");
        finder.castView(view, R.id.DU, "field 'DU'");
        target.DU = (TextView) view;
        view = finder.findRequiredView(source, R.id.LC, "field 'LC'");
        finder.castView(view, R.id.LC, "field 'LC'");
        target.LC = (TextView) view;
        view = finder.findRequiredView(source, R.id.LE, "field 'LE'");
        finder.castView(view, R.id.LE, "field 'LE'");
        target.LE = (TextView) view;
        view = finder.findRequiredView(source, R.id.PA, "field 'PA'");
        finder.castView(view, R.id.PA, "field 'PA'");
        target.PA = (TextView) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps nothing from target, so unbind leaves every bound field set.
     */
    public static class InnerUnbinder<T extends LoginFragment> implements Unbinder {

        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
