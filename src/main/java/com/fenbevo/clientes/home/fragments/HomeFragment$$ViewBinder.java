/*
 * Copies nine views from an inflated layout into HomeFragment's public view fields, looking each
 * one up by resource id through ButterKnife's Finder. bind handles the ids one after another, and
 * each lookup is followed by a type check and a cast into the matching field. It then returns the
 * unbinder made by createUnbinder. HomeFragment.onCreateView calls ButterKnife.bind before it
 * reads any of these fields.
 */
package com.fenbevo.clientes.home.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is absent from the bound
     * layout, so every one of these nine views must exist in it.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before any lookup; it receives the target but its constructor
        // stores nothing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view =  finder.findRequiredView(source, R.id.textview_turno_cancelado, "field 'turnoCancelado'");
                finder.castView(view, R.id.textview_turno_cancelado, "field 'turnoCancelado'");
                  target.turnoCancelado = (TextView) view;

        // Each lookup reuses the same view variable, and the cast into the field throws
        // ClassCastException if the id names a view of another class.
        view =  finder.findRequiredView(source, R.id.home_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
                finder.castView(view, R.id.home_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
              view =  finder.findRequiredView(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'");
                finder.castView(view, R.id.home_recycler_view, "field 'mHomeRecyclerView'");
        target.mHomeRecyclerView = (RecyclerView) view;
              view =  finder.findRequiredView(source, R.id.slider_layout, "field 'sliderLayout'");
                finder.castView(view, R.id.slider_layout, "field 'sliderLayout'");
        target.sliderLayout = (RelativeLayout) view;
              view =  finder.findRequiredView(source, R.id.datos_incompletos_textview, "field 'datosIncompletosTextView'");
                finder.castView(view, R.id.datos_incompletos_textview, "field 'datosIncompletosTextView'");
        target.datosIncompletosTextView = (TextView) view;
              view =  finder.findRequiredView(source, R.id.pager, "field 'mPager'");
                finder.castView(view, R.id.pager, "field 'mPager'");
        target.mPager = (ViewPager) view;
              view =  finder.findRequiredView(source, R.id.tabs_home, "field 'tabs'");
                finder.castView(view, R.id.tabs_home, "field 'tabs'");
        target.tabs = (TabLayout) view;
              view =  finder.findRequiredView(source, R.id.linearLayoutDisableModulesView, "field 'linearLayoutDisableModulesView'");
                finder.castView(view, R.id.linearLayoutDisableModulesView, "field 'linearLayoutDisableModulesView'");
      target.linearLayoutDisableModulesView = (LinearLayout) view;
              view =  finder.findRequiredView(source, R.id.linearLayoutDashboard, "field 'linearLayoutDashboard'");
                finder.castView(view, R.id.linearLayoutDashboard, "field 'linearLayoutDashboard'");
        target.linearLayoutDashboard = (LinearLayout) view;
        // All nine fields are assigned by the time the unbinder is returned.
        return unbinder;
            }

    /**
     * Returns a new InnerUnbinder for the given target on every call.
     */
    public InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Unbinder handed back by bind; both its constructor and unbind have empty bodies, so the view
     * fields stay assigned after unbind is called.
     */
    public static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        public InnerUnbinder(T target) {}

        @Override
        public void unbind() {}
    }
}
