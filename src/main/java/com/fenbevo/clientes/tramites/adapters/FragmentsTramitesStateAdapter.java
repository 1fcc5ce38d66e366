/*
 * Pages a three-step procedure form. Positions 0, 1 and 2 map to the preparation, attachments and
 * confirmation fragments. All three are built once in the constructor, and each page title is its
 * step number.
 */
package com.fenbevo.clientes.tramites.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenbevo.clientes.tramites.fragments.AdjuntosFragment;
import com.fenbevo.clientes.tramites.fragments.ConfeccionTramiteFragment;
import com.fenbevo.clientes.tramites.fragments.ConfirmacionTramiteFragment;

public class FragmentsTramitesStateAdapter extends FragmentStatePagerAdapter {

    /**
     * Public, so the host can reach each step's fragment directly.
     */
    public ConfeccionTramiteFragment confeccionFragment;
    public AdjuntosFragment adjuntosFragment;
    public ConfirmacionTramiteFragment confirmacionFragment;

    public FragmentsTramitesStateAdapter(FragmentManager fm) {
        super(fm);
        // getItem returns these same instances on every call and never builds new ones.
        confeccionFragment = new ConfeccionTramiteFragment();
        adjuntosFragment = new AdjuntosFragment();
        confirmacionFragment = new ConfirmacionTramiteFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles start at one: position 0 is titled "1".
        return String.valueOf(position + 1);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return confeccionFragment;
            case 1:
                return adjuntosFragment;
            case 2:
                return confirmacionFragment;

            default:
                // getCount is 3, so only positions 0 to 2 are requested.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
