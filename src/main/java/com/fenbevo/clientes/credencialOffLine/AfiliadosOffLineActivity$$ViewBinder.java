/*
 * Binds three views from the activity's layout into its public fields, in the shape that
 * ButterKnife's ViewBinder interface expects. Each lookup uses findRequiredView, which fails with
 * the given field description when the id is missing from source. The returned unbinder keeps no
 * state and its unbind clears nothing, so the fields keep their views afterwards.
 */
package com.fenbevo.clientes.credencialOffLine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbevo.clientes.R;

public class AfiliadosOffLineActivity$$ViewBinder<T extends AfiliadosOffLineActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.listView_miembros_offline, "field 'listView_miembros'");
		// The result of castView is not used. The plain cast on the next line is what assigns the
		// field, and the same pattern repeats for the other two views.
		finder.castView(view, R.id.listView_miembros_offline, "field 'listView_miembros'");
		target.listView_miembros = (ListView) view;
		view = finder.findRequiredView(source, R.id.gestureLayout, "field 'gestureLayout'");
		finder.castView(view, R.id.gestureLayout, "field 'gestureLayout'");
		target.gestureLayout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorLayout'");
		finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorLayout'");
		target.coordinatorLayout = (CoordinatorLayout) view;
		return unbinder;
	}

	public InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	public static class InnerUnbinder<T extends AfiliadosOffLineActivity> implements Unbinder {

		public InnerUnbinder(T target) {
		}

		@Override
		public void unbind() {
		}
	}
}
