/*
 * Shows the hosting BaseActivity's family group members as a pick list and passes the chosen
 * member back to that activity. onCreateDialog copies each member's id and display name by
 * position into two parallel arrays. A tap looks up the id at the tapped position in the
 * activity's current member list and hands the matching member to refreshFamilyFragment.
 */
package com.fenbevo.clientes.core.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class SeleccionarIntegranteFragment extends DialogFragment {

    /**
     * Parallel to integranteNames: index i of both arrays comes from the same member, and the
     * dialog's item position indexes both.
     */
    public String[] integranteIds;
    public String[] integranteNames;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        List<MiembroGrupoFamiliar> appMembers = ((BaseActivity) getActivity()).getAppMembers();

        integranteIds = new String[appMembers.size()];
        integranteNames = new String[appMembers.size()];

        int i = 0;
        for (MiembroGrupoFamiliar item : appMembers) {
            integranteIds[i] = item.getInte();
            // The name is lower-cased before capitalizeWords is applied; a member with a null name
            // makes toLowerCase throw.
            integranteNames[i] = StringUtils.capitalizeWords(item.getNombre()
                    .toLowerCase());
            i++;

        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.titulo_fragment_seleccionar_integrante)
               .setItems(integranteNames, (dialog, which) -> onIntegranteSelected(dialog, which))
               .setNegativeButton(R.string.cancelar, (dialog, id) -> {
                   dialog.dismiss();
               });

        // Create the AlertDialog object and return it
        return builder.create();
    }


    private void onIntegranteSelected(DialogInterface dialog, int pos) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        List<MiembroGrupoFamiliar> appMembers = baseActivity.getAppMembers();

        for (MiembroGrupoFamiliar m : appMembers) {
            // Matching is by id rather than position, so the activity's list is searched again. If
            // no member has that id, nothing is refreshed but the dialog still closes; when ids
            // repeat, the first match wins.
            if (integranteIds[pos].equals(m.getInte())) {
                baseActivity.refreshFamilyFragment(m);
                break;
            }
        }

        dialog.dismiss();
    }


}
