/*
 * Lists the tramites of the selected family member, or of several members picked in a filter
 * screen, and shows them in a RecyclerView with pull-to-refresh. The data is fetched from
 * TramitesRepository by inte. A load starts on resume, on refresh, when a member is picked and
 * when a filter result arrives. Each load maps every TramitePorAfiliadoResponse to a Tramite
 * through fillOdontologia, fillSolicitudWeb or fillAutorizacion, and then builds a new
 * ListaTramitesAdapter. selectedMember, filtroIntes and filtroNombres decide what is requested and
 * which name the adapter shows. On creation the fragment also checks the storage and camera
 * permissions, and offers the app settings after a permission is denied for good.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.fragments.GrupoFamiliarFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.tramites.activities.FilterTramitesActivity;
import com.fenbevo.clientes.tramites.activities.TramitesDisponiblesActivity;
import com.fenbevo.clientes.tramites.adapters.ListaTramitesAdapter;
import com.fenbevo.clientes.tramites.entities.Tramite;
import com.fenbevo.clientes.tramites.entities.TramitePorAfiliadoResponse;
import com.fenbevo.clientes.tramites.entities.TramitesGrupoFamiliar;
import com.fenbevo.clientes.tramites.repository.TramitesRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListaTramiteFragment extends GrupoFamiliarFragment {

    @BindView(R.id.no_content)
    public LinearLayout sinTramitesLayout;
    @BindView(R.id.tramites_recycler_view)
    public RecyclerView recyclerViewTramites;
    @BindView(R.id.tramites_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced by a new instance on every load that returns tramites.
     */
    public ListaTramitesAdapter adapter;

    @BindView(R.id.fab)
    public FloatingActionButton floatingActionButton;

    /**
     * Filled by the inject call in onCreate, which runs before any load reads it.
     */
    @Inject
    public TramitesRepository tramitesRepository;

    /**
     * Holds the subscription of the latest load. onDestroyView disposes it, so a result cannot
     * reach the views after they are gone.
     */
    private Disposable tramitesDisposable;

    /** The request codes of the permission prompts. */
    private static final int CAMERA_PERMISSION_REQUEST = 333;
    private static final int STORAGE_PERMISSION_REQUEST = 222;

    /**
     * Set by the filter screen: the ticked members' intes joined by commas, e.g. "01,03", and their
     * names. While set, they are loaded instead of selectedMember.
     */
    public String filtroIntes;
    public String filtroNombres;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadTramites, which calls tramitesRepository.
        getSwissApplication().getAppComponent().inject(this);
        // Both checks run on every creation, storage first. When neither has been asked before,
        // both system requests are issued one after the other.
        checkStoragePermission();
        checkCameraPermission();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        SwissApplication application = (SwissApplication) getActivity().getApplication();

        // The filter menu and the title update appear only when the application reports more than
        // one minor member. With zero or one, no filter item is shown.
        if (application.getMinorMembers().size() > 1) {
            inflater.inflate(R.menu.menu_tramite, menu);
            updateActionBarTitle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tramites_fragment, container, false);
        ButterKnife.bind(this, v);

        setHasOptionsMenu(true);

        // The floating button opens TramitesDisponiblesActivity as a new screen.
        floatingActionButton.setOnClickListener(view -> openTramitesDisponibles(view));

        DatosPersonales datosPersonales = ((BaseActivity) getActivity()).getDatosPersonales();

        // Without personal data, selectedMember is not set here and no refresh listener is
        // attached, so a pull gesture starts no load.
        if(datosPersonales != null) {
            selectedMember = datosPersonales.getInte();

            swipeRefreshLayout.setOnRefreshListener(() -> refreshTramites());
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        // Null until the first load has started.
        if (tramitesDisposable != null) {
            tramitesDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // FILTER_TRAMITE_REQUEST_CODE identifies the filter result when the activity returns.
            startActivityForResult(new Intent(getActivity(), FilterTramitesActivity.class), BaseActivity.FILTER_TRAMITE_REQUEST_CODE);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FILTER_TRAMITE_REQUEST_CODE is the filter screen; the list reloads for the members it
        // returned.
        if (requestCode == BaseActivity.FILTER_TRAMITE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Both strings restart empty, so each result replaces the previous filter. The
            // separator is skipped while a string is still empty, so members named A and B give
            // "A, B".
            filtroIntes = "";
            filtroNombres = "";
            // An empty list leaves filtroIntes as the empty string. That value is not null, so
            // loadTramites requests it instead of selectedMember.
            for (MiembroGrupoFamiliar miembro : (List<MiembroGrupoFamiliar>) data.getSerializableExtra("filtro")) {
                filtroIntes += (filtroIntes.isEmpty() ? "" : ",") + miembro.getInte();
                filtroNombres += (filtroNombres.isEmpty() ? "" : ", ") + miembro.getNombre();
            }
            loadTramites();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        resetToolbar();
        // Reloading on every resume keeps the list current after the available-tramites screen
        // closes.
        loadTramites();
    }


    private void openTramitesDisponibles(View view) {
        Intent intent = new Intent(getContext(), TramitesDisponiblesActivity.class);
        startActivity(intent);
    }

    private void refreshTramites() {
        loadTramites();

    }

    @Override
    public void onMemberSelected(MiembroGrupoFamiliar miembro) {
        // Picking a member drops the filter by setting filtroIntes to null. filtroNombres keeps
        // its old text, but it is only read while filtroIntes is set.
        this.selectedMember = miembro;
        filtroIntes = null;

        updateActionBarTitle();
        resetToolbar();
        loadTramites();
    }

    public void loadTramites() {
        // A non-null filtroIntes always wins. Otherwise selectedMember must be set, or the getInte
        // call fails. Results go to onTramitesLoaded and errors go to onTramitesError.
        tramitesDisposable = tramitesRepository.getTramites(filtroIntes != null ? filtroIntes : selectedMember.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onTramitesLoaded, this::onTramitesError);
    }

    private void onTramitesLoaded(List<TramitesGrupoFamiliar> result) throws Exception {
        // One family group comes per requested member; the later groups' procedures are added to
        // the first's. An empty result list throws here.
        List<TramitePorAfiliadoResponse> tramites = result.get(0).getTramites();
        // The first group's list is grown in place. For example, groups holding 2, 0 and 3
        // tramites give one list of 5.
        for (int i = 1; i < result.size(); i++) tramites.addAll(result.get(i).getTramites());

        showTramites(tramites);
    }

    private void onTramitesError(Throwable error) throws Exception {
        // On failure both progress indicators stop, but the list and the no-content layout stay as
        // the previous load left them.
        Log.e("TramitesFragment", "Error al obtener la lista de tramites: " + error);

        hideProgress();
        swipeRefreshLayout.setRefreshing(false);

        setProgressVisible(false);
    }

    /**
     * Both progress indicators are stopped first, so they clear for an empty result as well.
     */
    public final void showTramites(List<TramitePorAfiliadoResponse> tramites) {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);

        // The rating prompt is checked after every load that reaches this point, whether it
        // returned tramites or not.
        getBaseActivity().showRatingIfNeeded();

        // Null and empty both show the no-content layout and hide the list, so no rows from an
        // earlier load stay visible.
        if (tramites == null || tramites.isEmpty()) {
            sinTramitesLayout.setVisibility(View.VISIBLE);
            recyclerViewTramites.setVisibility(View.GONE);
        } else {
            ((BaseActivity) getActivity()).getDatosPersonales().getGrupo();
            ((BaseActivity) getActivity()).getDatosPersonales().getInte().getNombre();
            List<Tramite> tramiteList = new ArrayList<>();

            for (TramitePorAfiliadoResponse tramiteResponse : tramites) {
                Tramite tramite = new Tramite();
                // The authorization numbers are copied only when getAprobado equals "Si", ignoring
                // case.
                if (tramiteResponse.getEstadoResult() != null) {
                    tramite.setEstadoResult(tramiteResponse.getEstadoResult());

                    if(tramiteResponse.getEstadoResult().getAprobado().equalsIgnoreCase("Si")) {
                        tramite.setNro_Sucur_Auto_Presmed(tramiteResponse.getNroSucurAutoPresmed());
                        tramite.setNro_Auto_Presmed(tramiteResponse.getNroAutoPresmed());
                    }
                }

                // A null process name goes to the odontology mapping. Any other name goes to
                // fillSolicitudWeb, which passes names other than "Solicitud Web" on to
                // fillAutorizacion.
                if (tramiteResponse.getProcessName() == null)
                    fillOdontologia(tramite, tramiteResponse);
                else{
                    fillSolicitudWeb(tramite, tramiteResponse);
                }

                tramiteList.add(tramite);
            }

            // Each load sets a new layout manager and adapter. The adapter is given the joined
            // filter names while a filter is active, and the selected member's name otherwise.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewTramites.setLayoutManager(mLayoutManager);

            adapter = new ListaTramitesAdapter(tramiteList, filtroIntes != null ? filtroNombres : selectedMember.getNombre());

            recyclerViewTramites.setAdapter(adapter);

            adapter.setTramites(tramiteList);

            // The decoration is added on the first load only, so repeated loads keep one divider.
            if (recyclerViewTramites.getItemDecorationCount() == 0)
                recyclerViewTramites.addItemDecoration(new ListItemDecorator(getActivity()));

            sinTramitesLayout.setVisibility(View.GONE);
            recyclerViewTramites.setVisibility(View.VISIBLE);
        }

    }

    public final void fillSolicitudWeb(Tramite tramite, TramitePorAfiliadoResponse tramiteResponse) {
        // Process names are compared ignoring case. Anything other than "Solicitud Web" is mapped
        // as an authorization.
        if(!tramiteResponse.getProcessName().equalsIgnoreCase("Solicitud Web"))
            fillAutorizacion(tramite, tramiteResponse);
        else{
            String detalle = tramiteResponse.getDetalle();

            // The checks run in order, so a detail containing both "Pañales" and "|" gets the
            // Pañales label. For example, "X|Y|Z" gives "Autorización - X|Y", and "X-Y" gives
            // "Autorización - X". A detail that matches none of the checks leaves tipo unset.
            if(detalle.contains("Pañales"))
                tramite.setTipo("Autorización - Pañales");
            else if(detalle.contains("Ortesis"))
                tramite.setTipo("Autorización - Ortesis");
            else if(detalle.contains("|") && !detalle.contains("Pañales") && !detalle.contains("Ortesis")) {
                String[] data = detalle.split("\\|");
                tramite.setTipo("Autorización - " +
                        data[0] + "|" + data[1]);
            }
            else if(detalle.contains("-") && !detalle.contains("Pañales") && !detalle.contains("Ortesis")) {
                String[] data = detalle.split("-");
                tramite.setTipo("Autorización - " + data[0]);
            }

            tramite.setNumero(tramiteResponse.getProcessId());
            // A null end means the process is still open, so the estado is Pendiente. Any end
            // value gives Finalizado.
            if(tramiteResponse.getEnd() == null){
                tramite.setEstado("Pendiente");
            }
            else {
                tramite.setEstado("Finalizado");
            }
            tramite.setFechaTramite(tramiteResponse.formatCreateDate());
        }
    }

    /**
     * getEstadoBpm is trimmed and compared ignoring case against Pendiente and Finalizado. Any
     * other value leaves estado unset.
     */
    public final void fillAutorizacion(Tramite tramite, TramitePorAfiliadoResponse tramiteResponse) {
        tramite.setTipo("Autorización - " + tramiteResponse.getTipoAutorizacionCodigo() );
        tramite.setNumero(tramiteResponse.getNroTramiteBpm());
        tramite.setFechaTramite(tramiteResponse.formatCreateDate());
        tramite.setNroSucursalAutoPresmed(tramiteResponse.getNroSucurAutoPresmed());
        tramite.setNroAutoToPDF(tramiteResponse.getNroAutoToPdf());

        if(tramiteResponse.getEstadoBpm().trim().equalsIgnoreCase("Pendiente")) {
            tramite.setEstado("Pendiente");
        } else if (tramiteResponse.getEstadoBpm().trim().equalsIgnoreCase("Finalizado")) {

            // Within Finalizado, an estado code of A gives Aprobado. In that case the PDF is shown
            // only when both getNroAutoToPdf and getNroSucurAutoPresmed are present. Other codes
            // take the result's description, or Observado when there is no result.
            if (tramiteResponse.getEstadoAutoPresmed().equalsIgnoreCase("A")) {
                tramite.setShowPDF(tramiteResponse.getNroAutoToPdf() != null && tramiteResponse.getNroSucurAutoPresmed() != null);

                tramite.setEstado("Aprobado");
            } else if(tramiteResponse.getEstadoResult() != null)
                tramite.setEstado(tramiteResponse.getEstadoResult().getDescripcion());
            else
                tramite.setEstado("Observado");
        }
    }

    public final void fillOdontologia(Tramite tramite, TramitePorAfiliadoResponse tramiteResponse) {
        // A null getTipoProcesoBpm is filled here directly. Estado is Aprobado once
        // getNroAutorizacion exists, and getSucursal is turned into text. "Gestion Autorizaciones"
        // goes to fillAutorizacion. Any other process type fills nothing, yet showTramites still
        // adds the empty Tramite to the list.
        if(tramiteResponse.getTipoProcesoBpm() == null) {
            tramite.setTipo("Odontológica - " + tramiteResponse.getTipoAutorizacion());
            tramite.setNumero(tramiteResponse.getNroAutorizacion());

            if (tramiteResponse.getNroAutorizacion() == null) {
                tramite.setEstado("Pendiente");
            } else {
                tramite.setEstado("Aprobado");
            }

            tramite.setNro_Sucur_Auto_Presmed(Integer.toString(tramiteResponse.getSucursal()));
            tramite.setNro_Auto_Presmed(tramiteResponse.getNroAutorizacion());
            tramite.setFechaTramite(tramiteResponse.formatCreateDate());
            tramite.setNroSucursalAutoPresmed(tramiteResponse.getNroSucurAutoPresmed());
            tramite.setNroAutoToPDF(tramiteResponse.getNroAutoToPdf());

            tramite.setShowPDF(tramiteResponse.getNroAutoToPdf() != null && tramiteResponse.getNroSucurAutoPresmed() != null);
        }else if(tramiteResponse.getTipoProcesoBpm().equalsIgnoreCase("Gestion Autorizaciones")){
            fillAutorizacion(tramite, tramiteResponse);
        }
    }

    /**
     * Does nothing when the camera permission is already granted. Otherwise it either explains and
     * asks again, or shows the system prompt; a denial for good then offers the app settings.
     */
    public final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                //denied, you can show and dialog explaining the need for the permission

                new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setMessage(getString(R.string.permission_camera))
                        .setPositiveButton(R.string.aceptar, (dialog, which) -> {
                            onMenuCameraItemClickSuccess(dialog, which);
                        })
                        .setNegativeButton(R.string.cancelar, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();

            } else {
                // Never asked, or denied for good: the system prompt, and onRequestPermissionsResult
                // offers the settings of the app after a denial for good.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial that can no longer show the system prompt offers the app settings instead. The
        // dialog follows the permission answered, as the two prompts are asked for together.
        if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
            // Returning here covers a cancelled request, which has empty results, a grant, and a
            // denial the system can still ask about again. For example, a first plain denial
            // returns here with no dialog.
            return;
        }
        // Of the two requests in this class, any first entry other than CAMERA is the storage
        // pair, which gets the storage settings dialog.
        if (Manifest.permission.CAMERA.equals(permissions[0])) {
            new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                    .setMessage(getString(R.string.permission_camera_settings))
                    .setPositiveButton(R.string.alert_settings, (dialog, which) -> {
                        onMenuCameraItemClickSettings(dialog, which);
                    })
                    .setNegativeButton(R.string.cancelar, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                    .setMessage(getString(R.string.permission_storage_settings))
                    .setPositiveButton(R.string.alert_settings, (dialog, which) -> {
                        onMenuItemClickSettings(dialog, which);
                    })
                    .setNegativeButton(R.string.cancelar, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    private void onMenuCameraItemClickSettings(DialogInterface dialogInterface, int i) {
        // The package: URI opens this app's own details page in the system settings.
        // FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dialogInterface.dismiss();
    }

    /**
     * This asks through ActivityCompat on the activity. The answer therefore goes to the
     * activity's onRequestPermissionsResult, not straight to this fragment's, unlike the
     * fragment's own requestPermissions call.
     */
    private void onMenuCameraItemClickSuccess(DialogInterface dialogInterface, int i) {
        //camera permission
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_REQUEST);

        dialogInterface.dismiss();
    }

    /**
     * Same flow as checkCameraPermission, but for WRITE_EXTERNAL_STORAGE. The request also asks
     * for READ_EXTERNAL_STORAGE, while only the write permission is checked first.
     */
    public final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //denied, you can show and dialog explaining the need for the permission

                new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setMessage(getString(R.string.permission_storage))
                        .setPositiveButton(R.string.aceptar, (dialog, which) -> {
                            onMenuItemClickSuccess(dialog, which);
                        })
                        .setNegativeButton(R.string.cancelar, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();

            } else {
                // Never asked, or denied for good: the system prompt, and onRequestPermissionsResult
                // offers the settings of the app after a denial for good.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
            }
        }
    }

    private void onMenuItemClickSettings(DialogInterface dialogInterface, int i) {
        // Opens the same settings page as onMenuCameraItemClickSettings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dialogInterface.dismiss();
    }

    /**
     * Asks for both storage permissions again through the activity, the way
     * onMenuCameraItemClickSuccess does for the camera.
     */
    private void onMenuItemClickSuccess(DialogInterface dialogInterface, int i) {
        //storage permission
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_REQUEST);

        dialogInterface.dismiss();
    }

}
