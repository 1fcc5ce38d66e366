/*
 * ButterKnife view binder for QualifyPrestadorActivity. bind looks up the required view with id
 * container_layout and assigns it to the target's mainView as a LinearLayout, and it returns an
 * unbinder whose unbind does nothing.
 */
package com.fenbevo.clientes.history.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class QualifyPrestadorActivity$$ViewBinder<T extends QualifyPrestadorActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted field text is
        // used in that error message.
        view = (View) finder.findRequiredView(source, R.id.container_layout, "field 'mainView'");
        finder.castView(view, R.id.container_layout, "field 'mainView'");
        target.mainView = (LinearLayout) view;

        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps no reference to the target, so unbinding leaves mainView assigned.
     */
    public static class InnerUnbinder<T extends QualifyPrestadorActivity> implements Unbinder {

        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
