/*
 * Collects a contact email and a ten-character phone for an appointment, then builds the booking
 * request and hands it to the hosting ConfirmarTurnoActivity. Provider, address, patient, date and
 * hour come from the arguments bundle, and personal data comes from the constructor or from the
 * host. Every edit to either field revalidates it and re-checks both flags; when both pass, a
 * background phone lookup starts, and only its non-null result stores resolvedNumber and enables
 * the accept button. The accept handler combines these values into an Afiliado, a FenbeVo and a
 * RequestTomarTurno.
 */
package com.fenbevo.clientes.cartilla.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.activities.ConfirmarTurnoActivity;
import com.fenbevo.clientes.turnoDrApp.adapters.DrApp;
import com.fenbevo.clientes.turnoDrApp.entities.Afiliado;
import com.fenbevo.clientes.turnoDrApp.entities.RequestTomarTurno;
import com.fenbevo.clientes.turnoDrApp.entities.FenbeVo;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.Normalizer;

import org.json.JSONException;
import org.json.JSONObject;

public class TurnoAConfirmarDialog extends DialogFragment {

    public Bundle arguments;
    public CartillaItem cartillaItem;
    public DomicilioPrestador domicilio;
    public DrApp drApp;
    public MiembroGrupoFamiliar patient;
    public String hour;
    public String date;
    public String phoneInitial;
    // number returned by the phone lookup, sent with the appointment request
    public String resolvedNumber;
    public String emailInitial;
    public EditText emailEditText;
    public EditText phoneEditText;
    public Button acceptButton;
    /**
     * Set by the text watchers; both must be true before a lookup is started or its result
     * accepted.
     */
    public boolean phoneValid;
    public boolean emailValid;
    public DatosPersonales personalData;
    public RequestTomarTurno request;
    public TurnosRepository turnosRepository;

    /**
     * Personal data and repository live only in fields, so they are gone after re-creation; the
     * bundle survives as the arguments.
     */
    public TurnoAConfirmarDialog(Bundle arguments, DatosPersonales personalData, TurnosRepository repository) {
        this.arguments = arguments;
        this.personalData = personalData;
        this.turnosRepository= repository;
        setArguments(arguments);
    }

    public TurnoAConfirmarDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View dialogFragmentView = inflater.inflate(R.layout.turno_a_confirmar_dialog_fragment, container, false);
        // A dialog re-created (rotation, restore) through the no-argument constructor reads the bundle
        // kept as its arguments and the personal data from the hosting screen.
        this.arguments = getArguments();
        // The host must be a ConfirmarTurnoActivity, or this cast throws.
        if (personalData == null) personalData = ((ConfirmarTurnoActivity) getContext()).datosPersonales;
        // Keys must match those the caller put in the bundle; the values are Serializable objects.
        this.cartillaItem = (CartillaItem) arguments.getSerializable("CARTILLA");
        this.domicilio = (DomicilioPrestador) arguments.getSerializable("DIRECCION");
        this.drApp = (DrApp) arguments.getSerializable("DrApp");
        this.patient = (MiembroGrupoFamiliar) arguments.getSerializable("PACIENTE");
        this.hour = arguments.getString("HORA");
        this.date = arguments.getString("FECHA");
        this.domicilio = (DomicilioPrestador) arguments.getSerializable("DIRECCION");

        // Reset on each view creation, so the accept button always starts disabled.
        this.emailValid = false;
        this.phoneValid = false;

        if (getDialog()!=null && getDialog().getWindow()!=null)
        {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();

        // Shifts the window horizontally by ten pixels from where its gravity places it.
        wmlp.x = 10;   //x position

        getDialog().getWindow().setAttributes(wmlp);

        emailEditText = (EditText)dialogFragmentView.findViewById(R.id.turno_a_confirmar_email_edit_text);
        phoneEditText = (EditText)dialogFragmentView.findViewById(R.id.turno_a_confirmar_phone_edit_text);
        if (emailInitial!=null)emailEditText.setText("");
        if (phoneInitial!=null)phoneEditText.setText("");

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    System.out.println("Válido");
                    emailValid = true;
                } else {
                    // Shown on each keystroke that leaves the text invalid, so the error appears
                    // while typing.
                    emailEditText.setError("formato inválido");
                    emailEditText.requestFocus();
                    emailValid = false;
                }
                // Each change that leaves both fields valid starts a new lookup request.
                updateAcceptButton(emailValid, phoneValid);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked: "1123456789" passes, while nine or eleven characters
                // fail.
                if (s.toString().length() == 10) {
                    System.out.println("Válido");
                    phoneValid = true;
                } else {
                    phoneEditText.setError("formato inválido");
                    phoneEditText.requestFocus();
                    phoneValid = false;
                }
                updateAcceptButton(emailValid, phoneValid);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.acceptButton = (Button) dialogFragmentView.findViewById(R.id.turno_a_confirmar_aceptar_button);
        // Stays disabled until a phone lookup succeeds while both fields are valid.
        acceptButton.setEnabled(false);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // The prepaid code is parsed as an int, so a non-numeric value throws
                // NumberFormatException.
                Afiliado afiliado = new Afiliado(
                        Integer.parseInt(personalData.getInte().getPrepaga()),
                        personalData.getInte().getContra(),
                        patient.getInte(),
                        emailEditText.getText().toString(),
                        resolvedNumber);

                String dateParsed = date;
                String[] parts = dateParsed.split("/");
                // The date is expected as day/month/year. Day and month are zero-padded. For
                // example, "5/3/2024" becomes "2024-03-05T", and with hour "14:30" the result is
                // "2024-03-05T14:30:00-0300".
                if (Integer.parseInt(parts[1]) < 10) parts[1] = "0" + parts[1];
                if (Integer.parseInt(parts[0]) < 10) parts[0] = "0" + parts[0];
                dateParsed = parts[2] + "-" + parts[1] + "-" + parts[0] + "T";

                String timeParsed = hour;
                // The offset is fixed at UTC−3 regardless of the device time zone; hour is
                // expected as hours and minutes only.
                timeParsed += ":00-0300";
                String dateTime = dateParsed + timeParsed;

                // Identifies the provider and the specific care location chosen for the
                // appointment.
                FenbeVo fenbeVo = new FenbeVo(
                        cartillaItem.getPrestadorCode(),
                        domicilio.getLugarAtencionId());

                // The specialty is sent without accents, e.g. "Cardiología" becomes "Cardiologia".
                request = new RequestTomarTurno(drApp,
                        fenbeVo,
                        dateTime,
                        removeDiacritics(cartillaItem.getEspecialidad()),
                        afiliado);

                ((ConfirmarTurnoActivity)getContext()).tomarTurno(request, emailEditText.getText().toString());

            }
        });

        Button cancelButton = (Button) dialogFragmentView.findViewById(R.id.turno_a_confirmar_cancelar_button);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismiss();

                }
            });

        setCancelable(false);
        return dialogFragmentView;
    }

    /**
     * NFD splits each accented letter into its base letter plus combining marks, and the regex
     * then deletes the marks, so "ñ" becomes "n" and "é" becomes "e".
     */
    public static String removeDiacritics(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    /**
     * An inner class, so its callback can write resolvedNumber and the button of the enclosing
     * dialog.
     */
    public class PhoneLookupTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            URL url = null;
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            StringBuffer buffer = null;
            try {
                url = new URL(strings[0]);
                // Wraps the connection with Firebase Performance so the request is recorded as a
                // network trace.
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conn.connect();
                InputStream stream = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                String jsonObjectAsString = buffer.toString();
                JSONObject jsonObj = new JSONObject(jsonObjectAsString);

                if (jsonObj.has("number")) {
                    return jsonObj.getString("number");
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The finally block also runs after the early return, so the connection and reader
                // are released on every path.
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // A result that arrives after either field turned invalid leaves the button disabled;
            // one that arrives after the dialog was closed is dropped.
            if (s != null && emailValid && phoneValid && isAdded()) {
                resolvedNumber = s;
                acceptButton.setBackground(getResources().getDrawable(R.drawable.boton_rojo_enviar2));
                acceptButton.setEnabled(true);
            }
        }
    }

    public void updateAcceptButton(boolean emailIsValid, boolean phoneIsValid) {
        // A valid pair only starts the lookup; the button is enabled later, in onPostExecute, once
        // the lookup result arrives.
        if (emailIsValid && phoneIsValid) {
            PhoneLookupTask phoneLookupTask = new PhoneLookupTask();
            // The base address comes from the system property fenbevo.drapp.url, falling back to a
            // built-in default; the phone is percent-encoded, so a leading "+" is sent as "%2B".
            phoneLookupTask.execute(System.getProperty("fenbevo.drapp.url", "https://data.drapp.com.ar/") + "phone?number=" + Uri.encode(phoneEditText.getText().toString()));
        } else {
            // Any invalid field disables the button at once, with the grey background.
            acceptButton.setBackground(getResources().getDrawable(R.drawable.boton_gris_enviar));
            acceptButton.setEnabled(false);
        }
    }

}
