/*
 * Base for fragments that work on one selected member of the family group. The options item
 * action_seleccionar_integrante opens the member picker dialog. Subclasses implement
 * onMemberSelected and use selectedMember for the action bar subtitle.
 */
package com.fenbevo.clientes.core.fragments;

import android.view.MenuItem;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public abstract class GrupoFamiliarFragment extends BaseFragment {

    public MiembroGrupoFamiliar selectedMember;

    public abstract void onMemberSelected(final MiembroGrupoFamiliar member);

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_seleccionar_integrante) {
            showMemberSelector();
        }
        // The superclass result is returned even when the picker item was handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    public void updateActionBarTitle() {
        // selectedMember must be set before this call, and the host must be a BaseActivity with a
        // support action bar, or this throws.
        getBaseActivity().getSupportActionBar().setSubtitle(selectedMember.getNombreApellido());
    }

    public void showMemberSelector() {
        SeleccionarIntegranteFragment seleccionarIntegranteFragment = new SeleccionarIntegranteFragment();
        seleccionarIntegranteFragment.show(getFragmentManager(), "SeleccionarIntegranteFragment");
    }
}
