/*
 * Lists the user's family members and opens the specialty screen for the one tapped, passing it as
 * the "miembro" extra. onCreateView inflates and binds the layout, then calls loadData, which
 * reads the members from the hosting BaseActivity, builds the list and shows an alert dialog. The
 * alertDialog field records whether that dialog was already built, and onDestroyView dismisses it
 * if it is still on screen.
 */
package com.fenbevo.clientes.econsulta.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.econsulta.activities.EConsultaEspecialidadActivity;
import com.fenbevo.clientes.econsulta.adapters.AfiliadosAdapter;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.io.Serializable;
import java.util.List;

public class EConsultaMiembroFragment extends BaseFragment {

    public View v;
    public BaseActivity mainActivity;
    public ListView listView;
    public List<MiembroGrupoFamiliar> dataMiembros;
    public AfiliadosAdapter adapter;
    public EconsultaRepository repository;
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so repository is set by the time the view is built.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Obtenemos una referencia al inflador
        View v = inflater.inflate(R.layout.econsulta_miembro_fragment, container, false);
        //inicializo vista
        this.v = v;
        ButterKnife.bind(this, v);



        // Loads from onCreateView, so the list is rebuilt each time the view is recreated; the
        // alert only while it has not been closed.
        loadData();

        return v;
    }

    @Override
    public void onDestroyView() {
        // Dismissing a dialog that is still on screen and clearing the field lets the next
        // loadData build a fresh one.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroyView();
    }


    public final void loadData() {
        // Set before setupList and showAlertDialog, which use it as the adapter's context and the
        // dialog builder's context.
        mainActivity = (BaseActivity) getActivity();

        // This one list backs both the adapter and the click listener, so a tapped position picks
        // the matching member.
        dataMiembros = ((BaseActivity) getActivity()).getAppMembers();

        setupList();


        // Shown when the data loads, unless this fragment's alert was already closed.
        showAlertDialog();
    }

    public final void setupList() {

        // v is the root saved in onCreateView, which reaches here through loadData before
        // returning it.
        listView = (ListView) v.findViewById(R.id.listViewAfiliados);
        adapter = new AfiliadosAdapter(mainActivity, dataMiembros);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(mItemClickListener());

    }


    public final AdapterView.OnItemClickListener mItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(mainActivity.getBaseContext(), EConsultaEspecialidadActivity.class);
                // Uses the same "miembro" key that EConsultaEspecialidadFragment reads back with
                // getSerializable.
                i.putExtra("miembro",(Serializable) dataMiembros.get(position));
                startActivity(i);
            }
        };
    }

    public final void showAlertDialog() {
        // A non-null field means a dialog was already built for this fragment, so nothing is shown
        // again.
        if (alertDialog != null) {
            return;
        }

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mainActivity);
        final AlertDialog dialog = dialogBuilder.create();
        alertDialog = dialog;


        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        ViewGroup viewGroup = (ViewGroup) this.getView();

        View dialogView = inflater.inflate(R.layout.popup_doc24_time_alert, viewGroup, false);
        dialog.setView(dialogView);

        Button okButton = (Button) dialogView.findViewById(R.id.askMail_buttonOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves alertDialog set, so later loadData calls hit the early return and skip
                // the alert.
                dialog.dismiss();
            }
        });

        dialog.show();


    }

}
