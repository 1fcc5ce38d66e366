/*
 * Screen that lists useful phone numbers, lets the user call them, and opens WhatsApp chats after
 * a registration check. onCreate injects the repository before onCreateView binds the views,
 * attaches the adapter and subscribes to the phone list. Taps come back from the adapter. Ordinary
 * numbers go through a confirmation dialog to the dialer. A WhatsApp entry is first stored in
 * selectedPhone, then passes the READ_PHONE_STATE permission, the device or typed number, and
 * repository.registerWhatsapp. Only after that is openWhatsapp called with the stored entry.
 */
package com.fenbevo.clientes.telefonos.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.activities.ComentarioActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.telefonos.adapters.TelefonosUtilesRecyclerAdapter;
import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepository;

import java.util.List;

public class TelefonosUtilesFragment extends BaseFragment {

    /**
     * Request code matched in onRequestPermissionsResult; any other code is ignored there.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1001;

    /**
     * Request code that onActivityResult matches to recognise the comment screen's result.
     */
    public static final int ENVIAR_COMENTARIO_REQUEST_CODE = 51;

    public TelefonosUtilesRepository repository;

    /**
     * Target number of the WhatsApp flow. selectPhone stores it, and the asynchronous check reads
     * it later, after the permission and number dialogs may have run.
     */
    public String selectedPhone;

    public ScrollView mainView;

    public RecyclerView mRecyclerView;

    public LinearLayout enviarComentario;

    public TelefonosUtilesRecyclerAdapter adapter;

    /**
     * Requests the permission before dismissing, so the system prompt follows the rationale dialog
     * directly.
     */
    private void onRationaleConfirmed(DialogInterface dialog, int which) {
        requestPhoneStatePermission();

        dialog.dismiss();
    }

    /**
     * Uses the dial action, which fills in the dialer without placing the call, so no call
     * permission is needed here. The number is appended to the tel scheme unchanged.
     */
    private void onCallConfirmed(String numero, DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:".concat(numero)));

        startActivity(intent);

        dialog.dismiss();
    }

    private void onSendCommentClicked(View view) {
        Intent intent = new Intent(getActivity(), ComentarioActivity.class);
        startActivityForResult(intent, ENVIAR_COMENTARIO_REQUEST_CODE);
    }

    private void onPhonesLoaded(List<TelefonoUtil> telefonoUtils) throws Exception {
        showPhones(telefonoUtils);
    }

    /**
     * Clears progress through both hideProgress and setProgressVisible. The adapter keeps its
     * empty list because setItems is never reached.
     */
    private void onPhonesError(Throwable throwable) throws Exception {
        Log.e("TelefonosUtilesFragment", "Error al obtener teléfonos útiles: " + throwable);

        hideProgress();
        setProgressVisible(false);
    }

    /**
     * A true result opens the chat with the selected entry, not the user's own number. A false
     * result only stops the progress indicator, with no message.
     */
    private void onWhatsappCheckResult(String numero, Boolean exists) throws Exception {
        if (exists) {
            openWhatsapp(numero);
        } else {
            setProgressVisible(false);
        }
    }

    private void onWhatsappCheckError(Throwable throwable) throws Exception {
        Log.e("TelefonosUtilesFragment", "Error al obtener teléfonos útiles: " + throwable);

        hideProgress();
        setProgressVisible(false);
    }

    /**
     * Shows a yes/no dialog; only yes reaches onCallConfirmed with the captured number.
     */
    public void showCallDialog(final String numero) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.deseas_realizar_llamada))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onCallConfirmed(numero, dialog, which))
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());

        getBaseActivity().styleDialog(alertDialog.show());
    }

    /**
     * The first argument is the chat to open on success; the second is the user's number sent to
     * the repository.
     */
    public final void registerWhatsappCheck(String selectedPhone, final String numero) {
        repository.registerWhatsapp(numero)
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(result -> onWhatsappCheckResult(selectedPhone, result),
                           throwable -> onWhatsappCheckError(throwable));
    }

    public final void requestPhoneStatePermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }

    public final void showPhones(List<TelefonoUtil> telefonos) {
        hideProgress();

        adapter.setItems(telefonos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the comment screen shows the snackbar. Duration 0 is Snackbar's long
        // length.
        if (requestCode == ENVIAR_COMENTARIO_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Snackbar.make(mainView, getString(R.string.comentario_enviado_exitosamente), 0).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, before onCreateView reads repository. Moving it later would
        // leave the field null on first use.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears items added by the host or by other fragments, so this screen shows no options
        // menu entries.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup vg, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.telefonos_utiles_fragment, vg, false);

        setHasOptionsMenu(true);

        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // With a fixed size, changes to the items do not re-measure the RecyclerView. With nested
        // scrolling off, the list does not scroll on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with an empty list. Rows appear once onPhonesLoaded passes the data to
        // showPhones.
        this.adapter = new TelefonosUtilesRecyclerAdapter(null, this);
        mRecyclerView.setAdapter(adapter);

        enviarComentario.setOnClickListener(v -> onSendCommentClicked(v));

        resetToolbar();

        // Loading starts each time the view is created, so returning to the screen fetches the
        // list again.
        repository.obtainTelefonos()
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(telefonoUtils -> onPhonesLoaded(telefonoUtils),
                           throwable -> onPhonesError(throwable));

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE: {
                // An empty grantResults array, as when the request is interrupted, counts as not
                // granted and ends the flow with no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPhoneNumber();
                }

                break;
            }
        }
    }

    /**
     * Fallback for when the device reports no line number: asks the user to type the area code and
     * number.
     */
    public final void showPhoneNumberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        final EditText edittext = new EditText(getContext());
        edittext.setInputType(InputType.TYPE_CLASS_PHONE);
        edittext.setSingleLine();
        edittext.setHint("Ej. Cod. Area + N° Teléfono sin 15");
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 50;
        params.rightMargin = 50;
        edittext.setLayoutParams(params);
        container.addView(edittext);

        builder.setTitle("");
        builder.setMessage(R.string.whatsapp_verificar);
        builder.setView(container);
        builder.setPositiveButton("OK", (dialog, which) -> {
            // The typed digits get the 549 prefix with no validation, so an empty field sends only
            // the prefix.
            final String numeroWhatsapp = "549" + edittext.getText().toString();
            TelefonosUtilesFragment.this.registerWhatsappCheck(TelefonosUtilesFragment.this.selectedPhone, numeroWhatsapp);
        });
        builder.setNegativeButton("Cancelar", (dialog, which) -> {

        });
        builder.show();
    }

    /**
     * Entry point from the adapter for WhatsApp rows. It returns early when the fragment is not
     * attached, because every step below needs the activity.
     */
    public void selectPhone(String selectedPhone) {
        if (getActivity() == null)
            return;

        this.selectedPhone = selectedPhone;

        // There are three outcomes. If the permission is already granted, the flow goes straight
        // to checkPhoneNumber. If it was denied and a rationale should be shown, an explanation
        // dialog comes first. Otherwise the system prompt is shown and onRequestPermissionsResult
        // continues the flow.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setMessage(getString(R.string.whatsapp_razon))
                        .setPositiveButton(R.string.aceptar, (dialog, which) -> onRationaleConfirmed(dialog, which))
                        .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                requestPhoneStatePermission();
            }
        } else {
            checkPhoneNumber();
        }
    }

    /**
     * Reached only after READ_PHONE_STATE is granted, which getLine1Number needs.
     * TextUtils.isEmpty treats a null number and an empty one alike.
     */
    public final void checkPhoneNumber() {
        TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String mPhoneNumber = tMgr.getLine1Number();

        if (TextUtils.isEmpty(mPhoneNumber)) {
            showPhoneNumberDialog();
        } else {
            String numeroWhatsapp = mPhoneNumber.startsWith("+") ? mPhoneNumber.substring(1) : mPhoneNumber;
            registerWhatsappCheck(this.selectedPhone, numeroWhatsapp);
        }
    }

    /**
     * The intent is limited to the WhatsApp package and checked with resolveActivity, so the chat
     * opens only when that app is installed. Otherwise a message resource is shown.
     */
    public final void openWhatsapp(String numeroPrepago) {
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        String url = "https://api.whatsapp.com/send?phone=" + numeroPrepago;
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setData(Uri.parse(url));
        if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(sendIntent);
        } else {
            showMessageResource(R.string.whatsapp_instalar, false);
        }
    }
}
