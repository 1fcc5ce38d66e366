/*
 * Supplies the five steps of the appointment booking pager in fixed order: specialty, practice,
 * center, slot and confirmation. All five fragments are created once in the constructor, and the
 * same instances are returned whenever the pager asks, so other code can reach them through the
 * public fields.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirCentrosFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirEspecialidadFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirPracticaFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirTurnoFragment;

public class FragmentsTurnosStateAdapter extends FragmentStatePagerAdapter {

    public ElegirEspecialidadFragment especialidadesFragment;
    public ElegirPracticaFragment practicasFragment;
    public ElegirCentrosFragment centrosFragment;
    public ElegirTurnoFragment turnosFragment;
    public ConfirmacionTurnoFragment confirmacionFragment;


    public FragmentsTurnosStateAdapter(FragmentManager fm) {
        super(fm);

        this.especialidadesFragment = new ElegirEspecialidadFragment();
        this.practicasFragment = new ElegirPracticaFragment();
        this.centrosFragment = new ElegirCentrosFragment();
        this.turnosFragment = new ElegirTurnoFragment();
        this.confirmacionFragment = new ConfirmacionTurnoFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based step numbers, so position 0 shows "1".
        return String.valueOf(position + 1);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return especialidadesFragment;
            case 1:
                return practicasFragment;
            case 2:
                return centrosFragment;
            case 3:
                return turnosFragment;
            case 4:
                return confirmacionFragment;
            default:
                // Positions outside 0 to 4 return null; getCount keeps the pager inside that
                // range.
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                especialidadesFragment = (ElegirEspecialidadFragment) item;
                break;
            case 1:
                practicasFragment = (ElegirPracticaFragment) item;
                break;
            case 2:
                centrosFragment = (ElegirCentrosFragment) item;
                break;
            case 3:
                turnosFragment = (ElegirTurnoFragment) item;
                break;
            case 4:
                confirmacionFragment = (ConfirmacionTurnoFragment) item;
                break;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
