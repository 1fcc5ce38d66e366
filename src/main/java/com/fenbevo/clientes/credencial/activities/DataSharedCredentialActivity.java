/*
 * Collects the name, document type and document number of an outside person and asks the
 * repository for a link sharing a family member's credential with them. onCreate reads the
 * signed-in user id and the shared member, expands a bottom sheet whose collapse or hide closes
 * the screen, attaches length checks to both text fields, and fills the document-type spinner. For
 * members under 18 it also fills a spinner for how long to share. A click builds a
 * CompartirCredencialRequest. It is sent only when both fields have passed their checks. A
 * returned link is offered through the system share chooser and the screen closes, while an error
 * shows the generic error.
 */
package com.fenbevo.clientes.credencial.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialRequest;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialResponse;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class DataSharedCredentialActivity extends BaseActivity {

    /**
     * Set through DataSharedCredentialActivity_MembersInjector.injectRepository. performShare
     * dereferences it, so it must be set before the first valid click.
     */
    public CredencialRepository credencialRepository;

    public EditText nombre;

    public EditText documento;

    public LinearLayout layoutTextoAdultos;

    public LinearLayout layoutTiempoACompartir;

    public Spinner spinnerTipoDocumento;

    public Spinner spinnerTiempoCompartido;

    public TextView sharedbutton;

    public CoordinatorLayout coordinatorLayout;

    public LinearLayout botonLayout;

    public String userId;
    public MiembroGrupoFamiliar sharedMember;
    public String shareTime;
    public String shareMessage;

    /**
     * Both flags must be true for performShare to send anything. The text watchers are the only
     * code that changes them.
     */
    public boolean documentValid = false;
    public boolean nameValid = false;

    /**
     * Holds the two-letter code of the selected document type. It stays null until the spinner
     * reports a selection whose label matches one of its four cases.
     */
    public String documentTypeCode;
    /**
     * Hours to share for a minor, kept as a string. The "0" default is replaced as soon as the
     * duration spinner reports a known label.
     */
    public String shareHours = "0";
    public CompartirCredencialResponse shareResponse;

    public BottomSheetBehavior bottomSheetBehavior;
    // Collapsing or hiding the bottom sheet finishes the activity
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                // A swipe can hide the sheet because setupBottomSheet makes it hideable.
                // Collapsing it also ends the activity below.
                case BottomSheetBehavior.STATE_HIDDEN: {
                    closeBottomSheet(DataSharedCredentialActivity.this);
                }
                break;
                case BottomSheetBehavior.STATE_EXPANDED: {
                    // nothing
                }
                break;
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    closeBottomSheet(DataSharedCredentialActivity.this);
                }
                break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is switched only on API level 26 (O), and it has to happen before
        // super.onCreate to affect the window being created.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {

            setTheme(R.style.NoTransparent);

        }

        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.activity_data_shared_credential);
        ButterKnife.bind(this);

        // The signed-in user's id becomes setComparteIdPersona in every request this screen sends.
        userId = getSwissApplication().loadAuthUser().getUser().getId_user();

        Intent intent = getIntent();
        // The member is read from the "afiliado_compartido" extra and supplies the name, age,
        // prepaga, contra and inte values used later.
        sharedMember = (MiembroGrupoFamiliar) intent.getExtras().getSerializable(
                "afiliado_compartido");
        String texto = getResources().getString(R.string.aviso_shared_credential);

        // The sheet is set up before the listeners so it is already expanded when the form becomes
        // interactive.
        setupBottomSheet();

        nombre.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 2) {
                    nameValid = false;
                    botonLayout.setBackgroundResource(R.drawable.boton_gris_e9_enviar2);
                }
                // A name counts as valid above 2 characters. Shortening it to 2 or fewer clears
                // the flag.
                if (s.length() > 2 && !documentValid) {
                    nameValid = true;
                    botonLayout.setBackgroundResource(R.drawable.boton_gris_e9_enviar2);
                }
                // The button turns red only when both checks pass. For example, a name "Ana" (3 >
                // 2) with document "1234567" (7 > 5) turns it red, and deleting a document
                // character down to 5 turns it grey again.
                if (s.length() > 2 && documentValid) {
                    nameValid = true;
                    botonLayout.setBackgroundResource(R.drawable.boton_rojo_enviar2);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        documento.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 5) {
                    documentValid = false;
                    botonLayout.setBackgroundResource(R.drawable.boton_gris_e9_enviar2);
                }
                // A document counts as valid above 5 characters. Like the name, it is reset once
                // it falls to that length or below.
                if (s.length() > 5 && !nameValid) {
                    documentValid = true;
                    botonLayout.setBackgroundResource(R.drawable.boton_gris_e9_enviar2);
                }
                // Typing order does not matter. Whichever field passes its check last sees the
                // other flag already true and turns the button red.
                if (s.length() > 5 && nameValid) {
                    documentValid = true;
                    botonLayout.setBackgroundResource(R.drawable.boton_rojo_enviar2);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.documentos_labels, android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoDocumento.setAdapter(adapter);
        spinnerTipoDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code is chosen by comparing the visible label text. Renaming an entry in
                // documentos_labels without updating these cases leaves the previous code in
                // place.
                String label = parent.getItemAtPosition(position).toString();
                switch (label) {
                    case "Libreta Cívica":
                        documentTypeCode = "LC";
                        break;
                    case "Pasaporte":
                        documentTypeCode = "PA";
                        break;
                    case "Libreta de Enrolamiento":
                        documentTypeCode = "LE";
                        break;
                    case "Documento Único":
                        documentTypeCode = "DU";
                        break;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This needs sharedMember, and its age must be a decimal integer string, or parseInt
        // throws.
        setupTimeSection();

        sharedbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFromButton(DataSharedCredentialActivity.this);
            }
        });

    }

    /**
     * The click listener reaches the request builder through this static helper, which has the
     * same effect as calling buildShareRequest on the activity.
     */
    public static void sendFromButton(DataSharedCredentialActivity activity) {
        activity.buildShareRequest();
    }

    public final void setupTimeSection() {
        int age = Integer.parseInt(this.sharedMember.getEdad());
        // Only members under 18 get a choice of duration. Adults see the static text instead, and
        // their request is fixed at 12 hours.
        if (age < 18) {
            layoutTiempoACompartir.setVisibility(View.VISIBLE);

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                    R.array.tiempo_a_compartir, android.R.layout.simple_spinner_dropdown_item);
            spinnerTiempoCompartido.setAdapter(adapter);
            spinnerTiempoCompartido.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    shareTime = parent.getItemAtPosition(position).toString();

                    // Labels map to hours as days × 24: "2 días" gives 48, "1 semana" 7×24 = 168,
                    // "1 mes" 30×24 = 720 and "3 meses" 90×24 = 2160. An unknown label leaves the
                    // previous value.
                    switch (shareTime) {
                        case "12 horas":
                            shareHours = "12";
                            break;
                        case "2 días":
                            shareHours = "48";
                            break;
                        case "1 semana":
                            shareHours = "168";
                            break;
                        case "1 mes":
                            shareHours = "720";
                            break;
                        case "3 meses":
                            shareHours = "2160";

                        default:
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            layoutTextoAdultos.setVisibility(View.VISIBLE);
        }
    }

    public final void buildShareRequest() {
        nombre.getText().toString();
        String documentValue = documento.getText().toString();

        String hours;

        // The request is always built, even when validation will keep performShare from sending
        // it.
        CompartirCredencialRequest shareCredencialRequest = new CompartirCredencialRequest();
        shareCredencialRequest.setComparteIdPersona(userId);
        shareCredencialRequest.setExternoTipoDocumento(documentTypeCode);
        shareCredencialRequest.setExternoNumeroDocumento(documentValue);
        // The member's prepaga string is parsed to an int, so it must be numeric.
        shareCredencialRequest.setCompartidoPrepaga(Integer.parseInt(sharedMember.getPrepaga()));
        shareCredencialRequest.setCompartidoContra(sharedMember.getContra());
        shareCredencialRequest.setCompartidoInte(sharedMember.getInte());
        int age = Integer.parseInt(sharedMember.getEdad());

        // Age is parsed again here rather than reusing setupTimeSection's result. Adults always
        // get "12" hours, and shareTime is set to "12 horas" so the share message names that
        // duration.
        if (age < 18) {
            shareCredencialRequest.setPrestamoHorasComparte(shareHours);
        } else {
            hours = "12";
            shareTime = "12 horas";
            shareCredencialRequest.setPrestamoHorasComparte(hours);
        }
        performShare(shareCredencialRequest);
    }

    @SuppressLint("CheckResult")
    public final void performShare(CompartirCredencialRequest shareCredencialRequest) {
        // If either check has not passed, the click does nothing and gives no feedback.
        if (documentValid && nameValid) {
            credencialRepository.shareCredencial(shareCredencialRequest)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onShareLinkReceived, this::onShareLinkError);
        }
    }

    private void onShareLinkReceived(CompartirCredencialResponse response) throws Exception {

        shareResponse = response;

        // The message joins a greeting, the member's name, the notice text, the link and the
        // duration. For an adult it ends with "12 horas" followed by the expiry text.
        shareMessage = getResources().getString(R.string.Hello_shared_credential) + "\n"
                + sharedMember.getNombre() +
                " " + sharedMember.getApellido() +
                getResources().getString(R.string.aviso_shared_credential) + "\n"
                + getResources().getString(R.string.aviso_shared_ingresa) + "\n"
                + shareResponse.getLink() + "\n"
                + getResources().getString(R.string.aviso_shared_tiempo) + " "
                + shareTime + getResources().getString(R.string.aviso_shared_vencido);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.setType("text/plain");
        // A null title leaves the chooser's heading to the system. The activity closes right after
        // launching it.
        startActivity(Intent.createChooser(intent, null));
        finishWithFade();
    }

    private void onShareLinkError(Throwable throwable) throws Exception {
        System.out.println("Error al obtener link de respuesta");
        // The error is shown through the inherited generic-error display. The form stays open, so
        // the user can try again.
        this.showGenericError(true);
    }

    /**
     * The sheet is the layout_bottom view inside the bound coordinator. The callback is registered
     * before the state is set to expanded, so it sees that change, and the expanded case does
     * nothing.
     */
    public final void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(coordinatorLayout
                .findViewById(R.id.layout_bottom));
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(true);
    }

    /**
     * The bottom-sheet callback closes the screen through this helper.
     */
    public static void closeBottomSheet(DataSharedCredentialActivity activity) {
        activity.finishWithFade();
    }

    /**
     * The inherited back handling runs first, and then the fade is set as the transition for
     * leaving this activity.
     */
    public final void finishWithFade() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
