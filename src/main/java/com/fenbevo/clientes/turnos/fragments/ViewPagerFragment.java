/*
 * Declares two hooks, onPageVisible and updateContent, that each concrete subclass must implement.
 */
package com.fenbevo.clientes.turnos.fragments;

import com.fenbevo.clientes.core.fragments.BaseFragment;

abstract public class ViewPagerFragment extends BaseFragment {

    public abstract void onPageVisible();

    public abstract void updateContent();
}
