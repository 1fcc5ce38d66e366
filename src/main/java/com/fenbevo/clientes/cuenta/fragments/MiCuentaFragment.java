/*
 * Builds the account screen, showing the member's full name and the app version, and wires rows to
 * open account details, the family group, notification settings, the regulation and password
 * change, plus a logout with confirmation. onCreate runs injection so sessionManager is ready
 * before any click can reach cerrarSesion. onCreateView binds the views first, then sets the
 * activity field, which openReglamento and the logout dialog read later. Logout goes from the
 * dialog's positive button to cerrarSesion, which clears the session and restarts at the login
 * screen in a fresh task.
 */
package com.fenbevo.clientes.cuenta.fragments;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.bandeja.activities.BandejaActivityConfig;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.activities.MiGrupoFamiliarDetalleActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.reglamento.activities.ReglamentoActivity;

public class MiCuentaFragment extends BaseFragment {

    /**
     * Public so that MiCuentaFragment$$ViewBinder can assign it directly, like the other view
     * fields below.
     */
    public TextView version;

    public TextView carmbiarContraseñaTextView;

    public LinearLayout linearLayoutMiGrupoFamiliar;

    public LinearLayout linearLayoutConfigurarNotificaciones;

    public LinearLayout linearLayoutCerrarSession;

    /**
     * Assigned from outside, as MiCuentaFragment_MembersInjector does, and read only by
     * cerrarSesion.
     */
    public SessionManager sessionManager;

    /**
     * The logged-in member. Its parentezco decides whether the family group row is shown, and the
     * same object is passed on under "KEY_INTE".
     */
    public MiembroGrupoFamiliar miembroGrupoFamiliar;

    public BaseActivity activity;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        this.rootView = inflater.inflate(R.layout.mi_cuenta_fragment, container, false);
        setHasOptionsMenu(true);
        // Must run before any use of version, the LinearLayout fields or
        // carmbiarContraseñaTextView, which stay null until bound.
        ButterKnife.bind(this, this.rootView);
        // Assumes the host extends BaseActivity; any other host throws ClassCastException here.
        this.activity = (BaseActivity) getActivity();
        miembroGrupoFamiliar = activity.getDatosPersonales().getInte();
        TextView nombre = (TextView) rootView.findViewById(R.id.nombre_usuario);
        // Joins nombre and apellido with one space; a null part prints as "null".
        nombre.setText(miembroGrupoFamiliar.getNombre() + " " + miembroGrupoFamiliar.getApellido());
        version.setText(getString(R.string.version_sin_ambiente, "2.8.0"));
        bindCerrarSesion();
        ((TextView) this.rootView.findViewById(R.id.reglamento)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReglamento();
            }
        });
        // The family group row is shown only when parentezco equals "T" in any letter case and the
        // group list is not empty; in every other case the row is hidden.
        if(miembroGrupoFamiliar.getParentezco().equalsIgnoreCase("T") && !activity.getDatosPersonales().getGrupo().isEmpty()) {
            linearLayoutMiGrupoFamiliar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), MiGrupoFamiliarDetalleActivity.class);
                    // Hands the whole member object to the detail screen under the key "KEY_INTE".
                    i.putExtra("KEY_INTE", miembroGrupoFamiliar);
                    getActivity().startActivity(i);
                }
            });
        }else{
            linearLayoutMiGrupoFamiliar.setVisibility(View.GONE);
        }
        linearLayoutConfigurarNotificaciones.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BandejaActivityConfig.class);
                getActivity().startActivity(intent);
            }
        });
        ((LinearLayout) this.rootView.findViewById(R.id.misDatos)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), MiCuentaDetalleActivity.class));
            }
        });
        // Runs after ButterKnife.bind because it needs carmbiarContraseñaTextView to be set.
        bindCambiarPassword();
        return rootView;
    }

    // From Lollipop the regulation is shown in-app; older versions download the PDF.
    public final void openReglamento() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent(activity, ReglamentoActivity.class));
        } else {
            // Older devices get the PDF through the system DownloadManager instead of an in-app
            // screen.
            DownloadManager mgr = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse("https://www.prepaga.example/sitio/pdf/prepaga/formularios/reglamento.pdf");
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Allows Wi-Fi or mobile data, but not roaming, so a roaming device waits to download.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setVisibleInDownloadsUi(true);
            request.setTitle(getString(R.string.titulo_descarga_reglamento));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves the file as reglamento.pdf in the Downloads folder of this app's own external
            // files directory.
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                    "reglamento.pdf");

            // enqueue hands the request to the system service, which downloads in the background
            // and posts a notification when done.
            mgr.enqueue(request);
        }
    }

    /**
     * Depends on linearLayoutCerrarSession being bound and on activity being set, both done
     * earlier in onCreateView.
     */
    public final void bindCerrarSesion(){
        linearLayoutCerrarSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_Holo_Light_Dialog_Alert);
                builder.setMessage(getString(R.string.mensaje_confirmacion));
                builder.setPositiveButton(R.string.aceptar,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Dismisses the dialog before cerrarSesion finishes the activity,
                                // so the dialog's window is not left open.
                                dialog.dismiss();
                                cerrarSesion();
                            }
                        });
                builder.setNegativeButton(R.string.cancelarMinuscula,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        });
                // show() returns the dialog already on screen, and styleDialog then receives that
                // dialog.
                AlertDialog alert = builder.show();
                ((BaseActivity) getActivity()).styleDialog(alert);
            }
        });
    }

    public final void bindCambiarPassword() {
        // Takes a method reference, so each tap calls startPasswordRecovery with the tapped view.
        this.carmbiarContraseñaTextView.setOnClickListener(view -> this.startPasswordRecovery(view));
    }

    private void startPasswordRecovery (View view){
        Intent intent = new Intent(getContext(), NuevaPasswordActivity.class);
        // The extra tells NuevaPasswordActivity to start in password recovery mode; the view
        // argument is not read.
        intent.putExtra("IS_RECOVERY_PASSWORD", true);
        startActivity(intent);
    }

    public final void cerrarSesion() {
        // Logs out first so the session is cleared before the login screen appears.
        sessionManager.logout();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK makes LoginActivity the only activity in a new task,
        // so Back cannot return to account screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().finishAffinity();
        // getActivity() still returns the activity after finishAffinity, because finishing takes
        // effect only later.
        getActivity().startActivity(intent);
        getActivity().finish();
    }
}
