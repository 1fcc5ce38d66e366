/*
 * Supplies the pages of a paged flow: ElegirIntegranteFragment, ElegirGuardiaFragment,
 * ElegirCentroFragment and PersonasEnEsperaFragment, in that order. The first page is left out
 * when includeIntegrante is false. getItem maps a pager position to a step, shifting by one when
 * the first step is absent. Each step's fragment is created on first request and then kept in a
 * field, so the public getters return the same instances the pager shows.
 */
package com.fenbevo.clientes.admision.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenbevo.clientes.admision.fragments.ElegirCentroFragment;
import com.fenbevo.clientes.admision.fragments.ElegirGuardiaFragment;
import com.fenbevo.clientes.admision.fragments.ElegirIntegranteFragment;
import com.fenbevo.clientes.admision.fragments.PersonasEnEsperaFragment;

public class ObtenerNumeroAdapter extends FragmentStatePagerAdapter {

    /**
     * Set only in the constructor; getCount and the position shift in getItem both read it, so the
     * page count and the mapping always agree.
     */
    public boolean includeIntegrante;

    public ElegirIntegranteFragment integranteFragment;
    public ElegirGuardiaFragment guardiaFragment;
    public ElegirCentroFragment centroFragment;
    public PersonasEnEsperaFragment esperaFragment;

    public ObtenerNumeroAdapter(FragmentManager fm, boolean includeIntegrante) {
        super(fm);
        this.includeIntegrante = includeIntegrante;
    }

    @Override
    public int getCount() {
        if (includeIntegrante) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // sin el paso de integrante, las posiciones se corren en uno
        if (!includeIntegrante) {
            position++;
        }
        // Example: without the member step, position 0 becomes 1 and returns the guard fragment,
        // and position 2 becomes 3 and returns the waiting fragment. Any position outside 0 to 3
        // after the shift returns null.
        switch (position) {
            case 0:
                if (integranteFragment == null) {
                    integranteFragment = new ElegirIntegranteFragment();
                }
                return integranteFragment;
            case 1:
                return getGuardiaFragment();
            case 2:
                return getCentroFragment();
            case 3:
                return getEsperaFragment();
            default:
                return null;
        }
    }

    public ElegirCentroFragment getCentroFragment() {
        if (centroFragment == null) {
            centroFragment = new ElegirCentroFragment();
        }
        return centroFragment;
    }

    public ElegirGuardiaFragment getGuardiaFragment() {
        if (guardiaFragment == null) {
            guardiaFragment = new ElegirGuardiaFragment();
        }
        return guardiaFragment;
    }

    public PersonasEnEsperaFragment getEsperaFragment() {
        if (esperaFragment == null) {
            esperaFragment = new PersonasEnEsperaFragment();
        }
        return esperaFragment;
    }
}
