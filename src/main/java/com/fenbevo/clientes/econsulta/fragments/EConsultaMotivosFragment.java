/*
 * Shows the consultation motives for the specialty in the arguments and, when one is picked, asks
 * for a URL for that member, specialty and motive and opens it in a browser. onCreate starts the
 * motives request, and its result fills the list. Each click then checks the email (with a dialog
 * if it is missing or invalid), looks up a credential if the member has none, and requests the
 * URL. These requests run one after another, sharing requestDisposable and the email,
 * motivoSeleccionado and miembro fields that later steps read. URL failures offer a retry dialog
 * until retryCount reaches maxRetries.
 */
package com.fenbevo.clientes.econsulta.fragments;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.econsulta.adapters.MotivosAdapter;
import com.fenbevo.clientes.econsulta.entity.CredencialFull;
import com.fenbevo.clientes.econsulta.entity.EConsultaMotivo;
import com.fenbevo.clientes.econsulta.entity.EspecialidadesEConsulta;
import com.fenbevo.clientes.econsulta.entity.MotivoEconsulta;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EConsultaMotivosFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View rootView;
    private EspecialidadesEConsulta especialidad;
    private MiembroGrupoFamiliar miembro;
    private BaseActivity activity;
    private ListView listView;
    /**
     * Motives taken from the first element of the motives response; the adapter is built on this
     * list.
     */
    private List<MotivoEconsulta> motivos;
    /**
     * Starts as the logged-in user's email and is replaced by the email dialog's input once that
     * input passes isValidEmail.
     */
    private String email;
    /**
     * Set on each click and read by fetchUrl, including runs started from the retry dialog and the
     * email dialog.
     */
    private MotivoEconsulta motivoSeleccionado;
    private MotivosAdapter adapter;
    /**
     * Last clicked row, kept so the email dialog's cancel button can toggle the same row back.
     */
    private int selectedPosition;
    /**
     * Counts URL failures that showed the retry dialog; credential failures always show the dialog
     * and are not counted.
     */
    private int retryCount;
    /**
     * With 3, URL failures one to three show the retry dialog (retryCount becomes 1, 2, 3) and the
     * fourth opens the side menu.
     */
    private static int maxRetries = 3;
    /**
     * The request running now (motives, then credential and URL, one at a time), disposed in
     * onDestroy.
     */
    private Disposable requestDisposable;

    @Inject EconsultaRepository repository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before fetchMotivos, which uses the injected repository.
        getSwissApplication().getAppComponent().inject(this);
        // The arguments must hold Serializable values under "especialidad" and "miembro"; both are
        // read by every later request.
        especialidad = (EspecialidadesEConsulta) getArguments().getSerializable("especialidad");
        miembro = (MiembroGrupoFamiliar) getArguments().getSerializable("miembro");
        activity = (BaseActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.motivos);
        email = getSwissApplication().loadAuthUser().getUser().getEmail();
        fetchMotivos();
        retryCount = 0;
    }

    @Override
    public void onDestroy() {
        // Still null if no request was ever subscribed.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_e_consulta_motivos, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so it is the motive shown in the clicked row.
        motivoSeleccionado = (MotivoEconsulta) listView.getItemAtPosition(position);
        adapter.toggleSeleccion(position);
        adapter.notifyDataSetChanged();
        selectedPosition = position;

        // The null check comes first because isValidEmail calls matches on its argument.
        if (email != null && isValidEmail(email)) {
            // onCredencialLoaded stores the id on miembro, so later clicks skip the credential
            // lookup and go straight to fetchUrl.
            if (miembro.getCredencialFullID() != null) {
                fetchUrl();
            } else {
                fetchCredencial();
            }
        } else {
            showEmailDialog();
        }
    }


    /**
     * Reads only the first element of the response, so the list must not be empty; in the helper
     * shown, it holds exactly one element.
     */
    private void onMotivosLoaded(List<EConsultaMotivo> response) throws Exception {
        motivos = response.get(0).getData().getMotivos();
        setupListView();
        hideProgress();
    }

    /**
     * Failure leaves the list unset, so there is nothing to click on this screen.
     */
    private void onEspecialidadError(Throwable throwable) throws Exception {
        hideProgress();
        setProgressVisible(false);
    }

    private void onCredencialLoaded(CredencialFull response) throws Exception {
        // Caching the id on the member makes the retry dialog and later clicks call fetchUrl
        // directly.
        miembro.setCredencialFullID(response.id);
        fetchUrl();
    }

    private void onCredencialError(Throwable throwable) throws Exception {
        showErrorDialog();
    }

    /**
     * The side menu is restarted before the URL is opened; openUrl posts its intent to a Handler,
     * so it runs after this callback returns.
     */
    private void onUrlReceived(String URL) throws Exception {
        hideProgress();
        restartSideMenu();
        openUrl(URL);
    }

    private void onUrlError(Throwable throwable) throws Exception {
        hideProgress();
        if (retryCount < maxRetries) {
            retryCount++;
            showErrorDialog();
        } else {
            openSideMenu();
        }
    }

    private void fetchUrl() {

        resetToolbar();

        // Replaces requestDisposable with this subscription, so onDestroy disposes the request
        // that is running now.
        requestDisposable = repository
                .fetchUrl(email, miembro, especialidad, motivoSeleccionado)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        this::onUrlReceived,
                        this::onUrlError
                );
    }

    /**
     * Runs when the motives arrive; single choice mode lets one row at a time be marked as chosen.
     */
    private void setupListView() {
        listView = (ListView) rootView.findViewById(R.id.listViewMotivos);
        adapter = new MotivosAdapter(activity, motivos);
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);
    }

    private void fetchMotivos() {
        resetToolbar();

        // The repository takes the specialty id as text.
        String idEspecialidad = String.valueOf(especialidad.getIdEspecialidad());
        requestDisposable = repository
                .fetchMotivos(idEspecialidad)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        this::onMotivosLoaded,
                        this::onEspecialidadError
                );
    }

    private void fetchCredencial() {
        resetToolbar();

        // The credential is looked up from the member's getPrepaga, getContra and getInte values.
        requestDisposable = repository
                .fetchCredencial(miembro.getPrepaga(), miembro.getContra(), miembro.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        this::onCredencialLoaded,
                        this::onCredencialError
                );
    }


    // Opens the URL in Chrome, falling back to any browser if Chrome is not installed
    private void openUrl(String url) {
        // A Handler created without arguments uses the current thread's Looper; the 1 ms delay
        // runs the intent on a later pass of that loop.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the browser start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // First tries only the package named here; the catch block below drops this
                // restriction.
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Clearing the package lets any app that handles ACTION_VIEW open the URL; if
                    // none exists the link is not opened.
                    intent.setPackage(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        }, 1);

    }

    /**
     * Used when the user cancels the retry dialog or URL errors exceed maxRetries; unlike
     * restartSideMenu it adds the "EConsulta" extra and calls showDisabledModuleFragment(true)
     * first.
     */
    private void openSideMenu() {
        Intent intent = new Intent(getContext(), SwissSideMenuActivity.class);
        // CLEAR_TOP brings an existing menu activity to the top, finishing the activities above it
        // in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EConsulta", true);
        getSwissApplication().showDisabledModuleFragment(true);
        startActivity(intent);
    }

    private void restartSideMenu() {
        Intent intent = new Intent(getContext(), SwissSideMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity before the menu is started anew.
        getActivity().finishAffinity();
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    private void showEmailDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The fragment view is passed only for layout parameters; with attachToRoot false, the
        // dialog attaches the layout through setView.
        final View dialogLayout = inflater.inflate(R.layout.popup_insert_email, (ViewGroup) getView(), false);

        final EditText text = (EditText) dialogLayout.findViewById(R.id.editText_correo);
        // The hint starts empty and is set only after an invalid email is entered.
        text.setHint("");

        final TextView subtitle = (TextView) dialogLayout.findViewById(R.id.email_alert_subtitle);
        subtitle.setVisibility(View.GONE);

        dialog.setView(dialogLayout);

        final Button cancelButton = (Button) dialogLayout.findViewById(R.id.askMail_buttonCancel);
        final Button okButton = (Button) dialogLayout.findViewById(R.id.askMail_buttonOk);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls toggleSeleccion again on the row that onItemClick toggled, so cancelling
                // reverts that row's selection.
                adapter.toggleSeleccion(selectedPosition);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidEmail(text.getText().toString())) {
                    // The accepted email stays in the field, so later clicks in this fragment skip
                    // the dialog.
                    email = text.getText().toString();
                    dialog.dismiss();
                    if (miembro.getCredencialFullID() != null) {
                        fetchUrl();
                    } else {
                        fetchCredencial();
                    }
                } else {
                    // On invalid input the dialog stays open and shows the subtitle and the hint.
                    subtitle.setVisibility(View.VISIBLE);
                    text.setHint("Email inválido");
                }
            }
        });

        dialog.show();
    }

    private void showErrorDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        TextView titleView = new TextView(activity);
        titleView.setText(R.string.error_generico);
        // setPadding takes pixels, while setTextSize(18) is in scaled pixels.
        titleView.setPadding(20, 20, 20, 20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        alertDialogBuilder.setCustomTitle(titleView);
        // Retry calls fetchUrl again when the credential id is set, otherwise it looks up the
        // credential first.
        alertDialogBuilder.setPositiveButton(R.string.reintentar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (miembro.getCredencialFullID() != null) {
                    fetchUrl();
                } else {
                    fetchCredencial();
                }
            }
        });

        alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSideMenu();
            }
        });

        alertDialogBuilder.show();
    }

    private Boolean isValidEmail(String email) {
        String regex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return email.matches(regex);
    }

}
