/*
 * Lists the signed-in user's family group members and lets the user pick one to get a coverage
 * certificate for. onCreateView inflates the layout. loadData then takes the members and the plan
 * from the hosting BaseActivity, and setupList binds them to the list through
 * AfiliadosCertificadoAdapter. Tapping a member with no usable document opens a dialog that points
 * to an external update page. Tapping any other member navigates to the certificate screen,
 * passing the member and the plan in a Bundle.
 */
package com.fenbevo.clientes.plan.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.PlanAfiliado;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.plan.adapters.AfiliadosCertificadoAdapter;

import java.util.List;

public class MiembrosCertificado extends BaseFragment {
    /**
     * These key strings must equal the literals "miembro" and "plan" that PdfCertificadoCovid
     * reads from its arguments, so changing one side alone breaks the handoff.
     */
    public static String MIEMBRO_KEY = "miembro";
    public static String PLAN_KEY = "plan";
    public View view;
    public ListView listView;
    public List<MiembroGrupoFamiliar> miembros;
    public PlanAfiliado plan;
    public AfiliadosCertificadoAdapter adapter;
    public BaseActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onOptionsItemSelected is not invoked for this fragment, so the
        // toolbar's up arrow would never reach the handler below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The view field is assigned before loadData runs because setupList looks up the ListView
        // inside it.
        view = inflater.inflate(R.layout.fragment_miembros_certificado, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(getResources().getString(R.string.para_quien));
        this.loadData();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void loadData() {
        // The host must be a BaseActivity, or these casts throw ClassCastException. The same
        // miembros list object is handed to the adapter, so adapter positions and list indices
        // refer to the same members.
        activity = (BaseActivity) getActivity();
        miembros = ((BaseActivity) getActivity()).getAppMembers();
        plan = ((BaseActivity) getActivity()).getDatosPersonales().getPlan();
        this.setupList();
    }

    public final void setupList() {
        listView = (ListView) view.findViewById(R.id.listViewAfiliadosCertif);
        adapter = new AfiliadosCertificadoAdapter(this.activity, this.miembros);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(createItemClickListener());
    }

    public final AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long viewId) {
                // position indexes miembros directly, relying on the adapter showing the members
                // in list order with no extra rows.
                MiembroGrupoFamiliar miembro = miembros.get(position);
                // Members without a usable document are asked to update their data first
                if (miembro.getDocumento() == null || "".equals(miembro.getDocumento()) || "-".equals(miembro.getDocumento())){
                    // A dash counts as missing, just like null or an empty string: a member whose
                    // documento is "-" gets the dialog instead of the certificate.
                    showUpdateDialog();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MIEMBRO_KEY, miembro);
                    bundle.putSerializable(PLAN_KEY, plan);
                    // Both objects travel as Serializable, so MiembroGrupoFamiliar and
                    // PlanAfiliado must stay serializable for this navigation to work.
                    Navigation.findNavController(view).navigate(R.id.action_miembrosCertificado_to_pdfCertificadoCovid, bundle);
                }
            }
        };
    }

    public final void showUpdateDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        LayoutInflater factory = getLayoutInflater();
        // The layout is inflated with no parent because the AlertDialog supplies its own container
        // through setView.
        final View dialog = factory.inflate(R.layout.alert_plan_certificado, null);
        alertDialog.setView(dialog);
        View dialogButton = dialog.findViewById(R.id.actualizar_alert);
        View dialogCancelButton = dialog.findViewById(R.id.txt_cancelar);
        dialogButton.setOnClickListener(view -> openUpdatePage(alertDialog, view));

        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void openUpdatePage(AlertDialog alertDialog, View view) {
        // Opens the URL held in a string resource with whatever app handles ACTION_VIEW, then
        // closes the dialog. The clicked view argument is not used.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.url_update_afiliado)));
        getContext().startActivity(i);
        alertDialog.dismiss();
    }

}
