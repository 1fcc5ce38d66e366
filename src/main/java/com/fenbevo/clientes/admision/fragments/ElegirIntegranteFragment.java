/*
 * Lists the minor members of the family group held by the application and passes the one tapped to
 * the hosting ObtenerNumeroActivity through selectMember.
 */
package com.fenbevo.clientes.admision.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.adapters.GrupoFamiliarAdapter;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class ElegirIntegranteFragment extends BaseFragment {
    public ListView grupoFamiliarList;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.miembro_admision_fragment, container, false);

        ButterKnife.bind(this, view);

        // The adapter and the click handler each call getMinorMembers separately, so that list
        // must keep the same members in the same order for clicked positions to match the rows
        // shown.
        grupoFamiliarList.setAdapter(new GrupoFamiliarAdapter(getActivity(), getSwissApplication().getMinorMembers()));
        grupoFamiliarList.setOnItemClickListener((parent, view1, position, id) -> onMiembroClick(parent, view1, position, id));

        return view;
    }

    private void onMiembroClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast that follows requires the fragment to be hosted by ObtenerNumeroActivity; any
        // other host throws ClassCastException.
        MiembroGrupoFamiliar miembroClicked = getSwissApplication().getMinorMembers().get(position);

        ((ObtenerNumeroActivity) getActivity()).selectMember(miembroClicked);
    }
}
