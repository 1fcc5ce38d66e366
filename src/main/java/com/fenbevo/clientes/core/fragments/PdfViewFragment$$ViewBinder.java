/*
 * Used by ButterKnife to look up pdf_list_view in the inflated layout and store it in the target's
 * listView field. The returned unbinder keeps no reference, and its unbind leaves the field set.
 */
package com.fenbevo.clientes.core.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.views.ZoomableListView;

/**
 * Binds the list view of {@link PdfViewFragment}.
 */
@SuppressWarnings ("unchecked")
public class PdfViewFragment$$ViewBinder<T extends PdfViewFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;

        // findRequiredView fails, naming the field, when the layout has no such id. castView's
        // result is discarded, and the field is assigned by a direct cast instead.
        view = finder.findRequiredView(source, R.id.pdf_list_view, "field 'listView'");
        finder.castView(view, R.id.pdf_list_view, "field 'listView'");
        target.listView = (ZoomableListView) view;
        return unbinder;
    }

    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends PdfViewFragment> implements Unbinder {

        public InnerUnbinder(T target) {
        }

        @Override
        public void unbind() {
        }
    }
}
