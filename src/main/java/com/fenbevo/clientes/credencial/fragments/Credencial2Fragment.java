/*
 * Shows the digital credentials of the logged-in user's family group in a list, and asks for
 * external storage access once the list is shown. In onCreate, the members come from the
 * application object, and each member's stored credential and an unchecked selection flag are
 * collected in parallel lists at matching indexes. onCreateView binds the views and hands those
 * lists to loadAdapter. A retry calls clearCredenciales on the repository and requests one
 * credential per member; each answer appends that member to a growing list and rebuilds the
 * adapter, so the list fills in as responses arrive. Retry subscriptions are kept in one container
 * that is disposed when the fragment is destroyed.
 */
package com.fenbevo.clientes.credencial.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.adapters.CredencialesRecyclerViewAdapter;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class Credencial2Fragment extends BaseFragment implements CredencialesRecyclerViewAdapter.CredencialesRecyclerViewAdapterInterface {

    /**
     * Request code that tags the storage permission request, so onRequestPermissionsResult can
     * recognise its answer.
     */
    private static final int PERMISSION_CODE = 222;

    /**
     * Set by the generated view binder during ButterKnife.bind in onCreateView, and used right
     * after that call.
     */
    public RecyclerView recyclerView;
    /**
     * Set through the members injector during the inject call in onCreate, and needed by every
     * retry.
     */
    public CredencialRepository credencialRepository;

    /**
     * Passed unchanged to every adapter built by loadAdapter.
     */
    public MiPlanInformacion planInformacion;

    /**
     * Parallel to miembros: entry i is the credential that member i carried when the fragment was
     * created.
     */
    public List<CredencialDigitalResponse> credencialesDigitales;
    public List<MiembroGrupoFamiliar> miembros;
    public View view;
    /**
     * The logged-in user's document number, read once in onCreate and passed to each adapter.
     */
    public String documentNumber;
    /**
     * One flag per member, all false at creation, passed to every adapter built here.
     */
    public List<Boolean> selections;
    /** The retry's requests, one per member, disposed in onDestroy. */
    private final CompositeDisposable retryDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        documentNumber = getSwissApplication().loadAuthUser().getUser().getDocu_nro();
        credencialesDigitales = new ArrayList<>();
        selections = new ArrayList<>();
        miembros = new ArrayList<>();
        miembros = getSwissApplication().getFamilyGroup();
        // Builds both lists in step: for three members, credencialesDigitales and selections each
        // end up with three entries, with index i belonging to member i. An empty group leaves
        // both lists empty.
        for (int i = 0; i < miembros.size(); i++) {
            credencialesDigitales.add(miembros.get(i).getCredencialDigital());
            selections.add(false);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        view = inflater.inflate(R.layout.credencial_2_fragment, container, false);

        // Must run before recyclerView is used below, because the binding is what assigns that
        // field.
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        resetToolbar();

        // Shows the credentials collected in onCreate; loadAdapter also runs the storage
        // permission check.
        loadAdapter(miembros, credencialesDigitales);

        return view;
    }

    @Override
    public void onDestroy() {
        // Cancels any retry requests still in flight, so their callbacks cannot rebuild the
        // adapter for a destroyed fragment.
        retryDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onRetryRequested() {
        resetToolbar();
        credencialRepository.clearCredenciales();
        // Fresh lists for this retry only; both grow in the order that responses arrive, which may
        // differ from the member order.
        final List<CredencialDigitalResponse> credenciales = new ArrayList<>();
        final List<MiembroGrupoFamiliar> miembrosCargados = new ArrayList<>();
        // An empty group starts no requests and leaves the current list on screen.
        if (!miembros.isEmpty()) {
            for (int i = 0; i < miembros.size(); i++) {
                final MiembroGrupoFamiliar miembroGrupoFamiliar = miembros.get(i);
                // One request per member, identified by its prepaga, contra and inte values, run
                // on the schedulers from RxUtils. The subscription is kept so onDestroy can cancel
                // it. A failure only hides progress, so that member is left out of the rebuilt
                // list.
                retryDisposables.add(credencialRepository.getCredencialDigital(miembroGrupoFamiliar.getPrepaga(), miembroGrupoFamiliar.getContra(), miembroGrupoFamiliar.getInte())
                        .compose(RxUtils.applySchedulers())
                        .subscribe(credencialDigitalResponse -> addCredencial(credenciales, miembroGrupoFamiliar, miembrosCargados, credencialDigitalResponse), this::handleError));
            }
        }
    }

    /**
     * Builds a new adapter over the given members and credentials, which must line up by index,
     * and replaces the current adapter. Every call also hides progress and runs the storage
     * permission check, so each retry response repeats the check.
     */
    public final void loadAdapter(final List<MiembroGrupoFamiliar> miembros, final List<CredencialDigitalResponse> credencialesDigitales) {

        // The company account id from the application's personal data, passed to the adapter as
        // currentMemberDNI.
        String currentMemberDNI = getSwissApplication().getDatosPersonales().getEmpresa().getMegaCuenta().getId();
        hideProgress();
        if (currentMemberDNI.equalsIgnoreCase("5063")) {
        } else if (currentMemberDNI.equalsIgnoreCase("9301")) {
        }
        final List<Marca> marcas = getSwissApplication().getDatosPersonales().getInte().getMarcas();
        final CredencialesRecyclerViewAdapter credencialesRecyclerViewAdapter = new CredencialesRecyclerViewAdapter(miembros, credencialesDigitales, selections, getContext(), this, currentMemberDNI, marcas, planInformacion, documentNumber);
        // The fragment serves as both the adapter's constructor callback and its listener.
        credencialesRecyclerViewAdapter.setListener(this);

        recyclerView.setAdapter(credencialesRecyclerViewAdapter);
        credencialesRecyclerViewAdapter.notifyDataSetChanged();
        checkStoragePermission();
    }

    /**
     * Runtime permissions exist only from API 23, so older versions skip everything; when write
     * access is already granted, nothing happens.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the user is asked first; otherwise the system prompt is
                // shown directly, and a permanent denial offers the settings screen afterwards.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Accepting leads to requestStoragePermission, and cancelling just closes the
                    // dialog without asking.
                    new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                            .setMessage(getString(R.string.permission_storage))
                            .setPositiveButton(R.string.aceptar, (dialog, whichButton) -> requestStoragePermission(dialog, whichButton))
                            .setNegativeButton(R.string.cancelar, (dialog, whichButton) -> dialog.dismiss())
                            .show();
                } else {
                    requestPermissions(new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    }, PERMISSION_CODE);
                }
            }
        }
    }

    /**
     * Reached only after a denial when no rationale is due, which the code treats as permanent; it
     * offers to open this app's settings page.
     */
    private void showAppSettingsDialog() {
        new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.permission_storage_settings))
                .setPositiveButton(R.string.alert_settings, (dialog, whichButton) -> openAppSettings(dialog, whichButton))
                .setNegativeButton(R.string.cancelar, (dialog, whichButton) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is write access because it is requested first.
        // An empty result array, as returned when the request is interrupted, is ignored.
        if (requestCode == PERMISSION_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAppSettingsDialog();
        }
    }

    private void requestStoragePermission(final DialogInterface dialog, final int which) {
        // Read access is requested along with write access, and results come back to this
        // fragment under PERMISSION_CODE.
        requestPermissions(
                new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                },
                PERMISSION_CODE);
        dialog.dismiss();
    }

    private void openAppSettings(final DialogInterface dialog, final int which) {
        // Opens this app's details page in system settings through a package: URI, and the
        // new-task flag starts it as its own task.
        final Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.dismiss();
    }

    /**
     * Handles one retry response: it stores the credential on the member, appends both to the
     * retry's lists, and rebuilds the whole adapter. With three members, the list shows one, then
     * two, then three entries as the answers arrive.
     */
    private void addCredencial(List<CredencialDigitalResponse> credenciales, MiembroGrupoFamiliar miembroGrupoFamiliar, List<MiembroGrupoFamiliar> miembrosCargados, CredencialDigitalResponse credencialDigitalResponse)
            throws Exception {
        hideProgress();
        credenciales.add(credencialDigitalResponse);
        miembroGrupoFamiliar.setCredencialDigital(credencialDigitalResponse);
        miembrosCargados.add(miembroGrupoFamiliar);
        loadAdapter(miembrosCargados, credenciales);
    }

    /**
     * Only hides progress; the error is dropped and the failing member does not appear in the
     * list.
     */
    private void handleError(Throwable throwable) throws Exception {
        hideProgress();
    }
}
