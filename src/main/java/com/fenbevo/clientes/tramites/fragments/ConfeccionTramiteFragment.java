/*
 * Drives a form for composing a new request inside a view pager: the user picks a family member, a
 * specialty and, when it has several, a type, and fills in contact data and comments. Choosing a
 * specialty loads the type spinner and shows observations, legends and, if needed, a surgery-date
 * field. Text watchers rerun validateForm, which marks errors and greys out the next menu item.
 * The static seccionTramite switches authorization mode, which swaps the comment field for the
 * authorization section. Pressing next hands the selections to the hosting NuevoTramiteActivity
 * through setDatosTramite.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.SwissEmail;
import com.fenbevo.clientes.core.entities.SwissTelefono;
import com.fenbevo.clientes.core.fragments.DatePickerFragment;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.tramites.activities.NuevoTramiteActivity;
import com.fenbevo.clientes.tramites.adapters.EspecialidadesSpinnerAdapter;
import com.fenbevo.clientes.tramites.adapters.GrupoFamiliarSpinnerAdapter;
import com.fenbevo.clientes.tramites.adapters.TipoEspecialidadAdapter;
import com.fenbevo.clientes.tramites.entities.Especialidad;
import com.fenbevo.clientes.tramites.entities.TipoEspecialidad;
import com.fenbevo.clientes.tramites.entities.TramitesDisponibles;
import com.fenbevo.clientes.turnos.fragments.ViewPagerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConfeccionTramiteFragment extends ViewPagerFragment {

    /**
     * The view fields from here to cardViewLeyendaEspecialidad are assigned by the generated
     * ViewBinder in onCreateView and set back to null by its unbinder, so they must not be read
     * outside that window.
     */
    public TextView comentarioLabel;

    public EditText comentario;

    public TextView observacionTipoEspecialidad;

    public LinearLayout tipoTramiteLayout;

    public NestedScrollView nestedScrollView;

    public TextView fechaCirugiaTextView;

    public Spinner spinnerPersona;

    public Spinner spinnerTipo;

    public Spinner spinnerEspecialidad;

    public LinearLayout sectionAutorizaciones;

    public EditText practicaMedica;

    public EditText telefonoContacto;

    public EditText emailContacto;

    public EditText observacionesText;

    public CardView cardViewLeyendaTipo;

    public CardView cardViewLeyendaEspecialidad;

    /**
     * Null until onCreateOptionsMenu runs; setMenuNextEnabled makes no menu changes while it is
     * null.
     */
    public MenuItem menuItemNext;
    /**
     * Null means no surgery date has been chosen; validateForm rejects the form while the date
     * field is visible and this is still null.
     */
    public Calendar fechaCirugia = null;
    /**
     * Chooses which branch of onOptionsItemSelected runs and which text field is sent as the
     * comment; only setAutorizacionesVisible changes it.
     */
    public Boolean modoAutorizaciones = false;
    public DatosPersonales datosPersonales;

    /**
     * Static, so every instance shares it and it keeps its value across fragments. The value
     * "Autorizaciones" turns on authorization mode; the empty default leaves it off.
     */
    public static String seccionTramite = "";

    /**
     * Created on the first tap on the date field and reused on later taps.
     */
    public DatePickerFragment datePickerFragment;
    public GrupoFamiliarSpinnerAdapter grupoFamiliarAdapter;
    public EspecialidadesSpinnerAdapter especialidadesAdapter;
    public TipoEspecialidadAdapter tipoEspecialidadAdapter;
    /**
     * Cleared when the chosen specialty has no types, set directly when it has exactly one, and
     * otherwise read from the type spinner when next is pressed.
     */
    public TipoEspecialidad tipoEspecialidadSeleccionada;

    public AdapterView.OnItemSelectedListener tipoSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the type adapter, which holds the types of the currently chosen
            // specialty.
            showTipoEspecialidad(tipoEspecialidadAdapter.getTipoEspecialidad(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public AdapterView.OnItemSelectedListener especialidadSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A specialty without types hides the type row and shows the specialty's own
            // observations and date rule instead of a type's.
            if (especialidadesAdapter.getEspecialidad(position).getTipos().isEmpty()) {
                tipoTramiteLayout.setVisibility(View.GONE);
                tipoEspecialidadSeleccionada = null;
                showEspecialidad(especialidadesAdapter.getEspecialidad(position));

            } else {
                tipoTramiteLayout.setVisibility(View.VISIBLE);
                tipoEspecialidadAdapter.setTipos(especialidadesAdapter.getEspecialidad(position).getTipos());
                // The first type's text is shown straight away, before any choice is made in the
                // type spinner.
                showTipoEspecialidad(especialidadesAdapter.getEspecialidad(position).getTipos().get(0));

                especialidadesAdapter.getEspecialidad(position).getDescripcion();

                if (seccionTramite.equals("Autorizaciones")) {
                    // Dental authorizations use the plain comment field; medication shows its own legend
                    if (!especialidadesAdapter.getEspecialidad(position).getDescripcion().equals("Odontológicas")) {
                        setAutorizacionesVisible(true);
                    } else {
                        setAutorizacionesVisible(false);
                    }
                    if (especialidadesAdapter.getEspecialidad(position).getDescripcion().equals("Medicación")) {

                        setLeyendaTipoVisible(true);
                    } else {
                        setLeyendaTipoVisible(false);
                    }
                } else {
                    // Outside the authorization section the plain comment field is used, whatever
                    // the specialty.
                    setAutorizacionesVisible(false);
                }
            }

            if (especialidadesAdapter.getEspecialidad(position).getTipos().equals("Medicación")) {
                Toast.makeText(getContext(), especialidadesAdapter.getEspecialidad(position).getDescripcion(), Toast.LENGTH_SHORT).show();


            }

            // A single type is selected directly and its spinner stays hidden
            if (especialidadesAdapter.getEspecialidad(position).getTipos().size() == 1) {
                tipoTramiteLayout.setVisibility(View.GONE);
                tipoEspecialidadAdapter.setTipos(especialidadesAdapter.getEspecialidad(position).getTipos());
                // Index 0 is the only entry, so the choice is fixed here; with the row hidden, the
                // user cannot change it.
                tipoEspecialidadSeleccionada = tipoEspecialidadAdapter.getTipoEspecialidad(0);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Starts from the current instant and overwrites only the year, month and day, so the
            // time of day stays that of the pick. monthOfYear is zero-based like Calendar.MONTH,
            // so a pick in March arrives as 2.
            fechaCirugia = Calendar.getInstance();
            fechaCirugia.set(Calendar.YEAR, year);
            fechaCirugia.set(Calendar.MONTH, monthOfYear);
            fechaCirugia.set(Calendar.DATE, dayOfMonth);
            fechaCirugiaTextView.setText(AndroidUtils.formatDate(fechaCirugia.getTime()));
            // Because setMenuNextEnabled's flag is inverted, false here re-enables the next item
            // once a date exists.
            setMenuNextEnabled(false);
        }
    };

    // Passing true disables the next action and greys out its title
    public void setMenuNextEnabled(boolean enabled) {
        // Calls made before the menu exists, such as those during onCreateView, change nothing.
        if (menuItemNext != null) {
            menuItemNext.setEnabled(!enabled);

            // stable_dark colours the title when the item is disabled, and white colours it when
            // the item is enabled.
            SpannableString spanString = new SpannableString(menuItemNext.getTitle());
            if (enabled) {
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.stable_dark)), 0, spanString.length(), 0);
            } else {
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), 0, spanString.length(), 0);
            }

            menuItemNext.setTitle(spanString);
        }

    }

    @Override
    public void updateContent() {

    }

    @Override
    public void onPageVisible() {

    }


    public final void initSpinners() {
        // Requires the host application to be a SwissApplication and the activity to be a
        // NuevoTramiteActivity; the casts throw otherwise.
        grupoFamiliarAdapter = new GrupoFamiliarSpinnerAdapter(getActivity(),
                android.R.layout.simple_spinner_item,
                android.R.layout.simple_dropdown_item_1line,
                ((SwissApplication) getActivity().getApplication()).getMinorMembers());
        spinnerPersona.setAdapter(grupoFamiliarAdapter);

        TramitesDisponibles tramitesDisponibles = ((NuevoTramiteActivity) getActivity()).getTramiteDisponible();
        especialidadesAdapter = new EspecialidadesSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, tramitesDisponibles.getEspecialidades());
        especialidadesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEspecialidad.setAdapter(especialidadesAdapter);
        spinnerEspecialidad.setOnItemSelectedListener(especialidadSelectedListener);

        // Starts empty; the specialty listener fills it with the chosen specialty's types.
        tipoEspecialidadAdapter = new TipoEspecialidadAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<TipoEspecialidad>());
        tipoEspecialidadAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipo.setAdapter(tipoEspecialidadAdapter);
        spinnerTipo.setOnItemSelectedListener(tipoSelectedListener);
    }

    /**
     * Reads datosPersonales, so it must run after that field is set in onCreateView.
     */
    public final void fillContactData() {
        List<SwissEmail> swissEmails = datosPersonales.getEmails();
        List<SwissTelefono> telefonos = datosPersonales.getTelefonos();
        if (swissEmails != null) {
            for (SwissEmail email : swissEmails) {
                // Uses the email whose type id is "2"; if several match, the last one wins,
                // because each match overwrites the field.
                if (email.getTipoMailId().equalsIgnoreCase("2")) {
                    emailContacto.setText(email.getDirEmail());
                }
            }
        }

        if (telefonos != null) {
            for (SwissTelefono telefono : telefonos) {
                if (telefono.getTipo().equalsIgnoreCase("A")) {

                    // The parts are joined with no separator. For example, "54", "11" and
                    // "12345678" give "541112345678", which is twelve characters, the shortest
                    // phone validateForm accepts.
                    String phone = telefono.getCodPais() + telefono.getDdn() + telefono.getNumero();
                    telefonoContacto.setText(phone);
                }
            }
        }
    }

    /**
     * Switches between the authorization section, with its observations field, and the plain
     * comment field, keeping modoAutorizaciones in step with what is shown.
     */
    public final void setAutorizacionesVisible(Boolean visible) {
        if (visible) {

            modoAutorizaciones = true;
            sectionAutorizaciones.setVisibility(View.VISIBLE);
            comentario.setVisibility(View.GONE);
            comentarioLabel.setVisibility(View.GONE);


        } else {
            modoAutorizaciones = false;
            sectionAutorizaciones.setVisibility(View.GONE);
            comentario.setVisibility(View.VISIBLE);
            comentarioLabel.setVisibility(View.VISIBLE);
        }

    }

    public final void setLeyendaTipoVisible(boolean visible) {
        if (visible) {
            cardViewLeyendaTipo.setVisibility(View.VISIBLE);
        } else {
            cardViewLeyendaTipo.setVisibility(View.GONE);
        }
    }

    public final void showEspecialidad(Especialidad especialidad) {
        // Fills the observations from the specialty itself; the specialty listener calls this only
        // when the specialty has no types.
        String observaciones = especialidad.getObservaciones();
        observacionTipoEspecialidad.setText(observaciones);

        // A required date shows the field and, through the inverted flag, disables next until a
        // date is picked. Otherwise the field is hidden, its placeholder text is restored and any
        // earlier date is dropped so it is not sent.
        if (especialidad.isRequiereFecha()) {
            fechaCirugiaTextView.setVisibility(View.VISIBLE);
            setMenuNextEnabled(true);
        } else {
            fechaCirugiaTextView.setVisibility(View.GONE);
            fechaCirugiaTextView.setText(R.string.fecha_cirugia);
            setMenuNextEnabled(false);
            fechaCirugia = null;
        }
    }

    public final void showTipoEspecialidad(TipoEspecialidad tipoEspecialidad) {
        String texto;
        // The legend text is the observations plus, when present, the first detail's subcomentario
        // after one space. For example, "Presentar orden" and "firmada" give "Presentar orden
        // firmada". Further details are ignored.
        texto = tipoEspecialidad.getObservaciones();
        if (tipoEspecialidad.getDetalle() != null) {
            if (!tipoEspecialidad.getDetalle().isEmpty()) {
                texto = texto.concat(" ").concat(tipoEspecialidad.getDetalle().get(0).getSubcomentario());
            }
        }
        // Blank text hides the legend; any other text keeps it visible.
        if (texto.trim().isEmpty()) {

            cardViewLeyendaEspecialidad.setVisibility(View.GONE);

        } else {
            cardViewLeyendaEspecialidad.setVisibility(View.VISIBLE);
        }

        // The two surgery titles are matched against string resources and replaced by fixed texts,
        // while the legend visibility above still follows the computed text.
        if (tipoEspecialidad.getTitulo().equals(getString(R.string.cirugias_sin_protesis))) {
            observacionTipoEspecialidad.setText(R.string.texto_cirugia_sin_protesis);
        } else if (tipoEspecialidad.getTitulo().equals(getString(R.string.cirugias_con_protesis))) {
            observacionTipoEspecialidad.setText(R.string.texto_cirugia_con_protesis);
        } else {
            observacionTipoEspecialidad.setText(texto);
        }

        // Applies the same date rule as showEspecialidad to the chosen type.
        if (tipoEspecialidad.isRequiereFecha()) {
            fechaCirugiaTextView.setVisibility(View.VISIBLE);
            setMenuNextEnabled(true);
        } else {
            fechaCirugiaTextView.setVisibility(View.GONE);
            fechaCirugiaTextView.setText(R.string.fecha_cirugia);
            setMenuNextEnabled(false);
            fechaCirugia = null;
        }
    }

    /**
     * Checks for practice text of at most 100 characters, an email of at least 10 characters and a
     * phone of 12 to 16 characters, counting characters only. Each failure puts an error on its
     * field. Returns true only when there are no errors and either the date field is not visible
     * or a date is chosen, and sets the next item to match.
     */
    public Boolean validateForm() {
        int errorCounter = 0;

        if (practicaMedica.getText().toString().length() > 100) {
            practicaMedica.setError("Longitud maxima de caracteres 100");
            errorCounter++;
        }
        if (emailContacto.getText().toString().length() < 10) {
            emailContacto.setError("email incorrecto");
            errorCounter++;
        }
        if (telefonoContacto.length() < 12 || telefonoContacto.length() > 16) {
            telefonoContacto.setError("Teléfono incorrecto");
            errorCounter++;

        }
        // Example: a 12-character phone, a 15-character email and a visible date field with
        // fechaCirugia still null give false and disable next.
        if (errorCounter == 0 && (fechaCirugiaTextView.getVisibility() != View.VISIBLE || fechaCirugia != null)) {
            setMenuNextEnabled(false);
            return true;
        } else {
            setMenuNextEnabled(true);
            return false;


        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Closes the host activity's progress indicator once the activity is created; the cast
        // requires a BaseActivity.
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).dismissProgress();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu reference is kept for setMenuNextEnabled, and the form scrolls back to the top
        // whenever the menu is built.
        menuItemNext = menu.findItem(R.id.action_next);
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tramite_nuevo_confeccion_fragment, container, false);
        // Binding must come first, because every later step in this method reads the bound view
        // fields.
        ButterKnife.bind(this, view);
        // Without this call onCreateOptionsMenu is not called, and menuItemNext stays null.
        setHasOptionsMenu(true);

        datosPersonales = getSwissApplication().getDatosPersonales();

        // The static section name is the only thing that enters authorization mode here; the
        // specialty listener may later switch it off or on again.
        if (seccionTramite.equals("Autorizaciones")) {
            setAutorizacionesVisible(true);
        }
        fechaCirugiaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePickerFragment == null) {
                    datePickerFragment = DatePickerFragment.newInstance(new Date(), dateSetListener, new Date(), null);
                }
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "fecha_cirugia_fragment_dialog");
            }
        });

        // initSpinners installs the specialty listener, and fillContactData relies on
        // datosPersonales read above.
        initSpinners();
        fillContactData();

        // Each of the three watchers reruns validateForm on every change, so errors and the next
        // item's state follow the text as it is typed. They are added after fillContactData, so
        // the prefilled values are not validated until the user edits a field.
        practicaMedica.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        telefonoContacto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emailContacto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Outside authorization mode the data is sent without running validateForm. In
        // authorization mode a failed validation falls through to the superclass.
        if (item.getItemId() == R.id.action_next) {
            if (!modoAutorizaciones) {
                // When types are present, the choice is re-read from the type spinner; otherwise
                // the value left by the specialty listener, possibly null, is sent.
                if (especialidadesAdapter.getEspecialidad(spinnerEspecialidad.getSelectedItemPosition()).getTipos() != null) {
                    if (!especialidadesAdapter.getEspecialidad(spinnerEspecialidad.getSelectedItemPosition()).getTipos().isEmpty()) {
                        tipoEspecialidadSeleccionada = tipoEspecialidadAdapter.getTipoEspecialidad(spinnerTipo.getSelectedItemPosition());
                    }
                }
                ((NuevoTramiteActivity) getActivity()).setDatosTramite(
                        grupoFamiliarAdapter.getMiembro(spinnerPersona.getSelectedItemPosition()),
                        especialidadesAdapter.getEspecialidad(spinnerEspecialidad.getSelectedItemPosition()),
                        tipoEspecialidadSeleccionada,
                        fechaCirugia,
                        comentario.getText().toString(),
                        telefonoContacto.getText().toString(),
                        emailContacto.getText().toString()

                );
                return true;
            } else {
                if (validateForm()) {
                    // In authorization mode the comment comes from the observations field, not
                    // from the hidden comment field.
                    String comentarios = observacionesText.getText().toString();
                    if (especialidadesAdapter.getEspecialidad(spinnerEspecialidad.getSelectedItemPosition()).getTipos() != null) {
                        // Unlike the other branch, this reads the spinner only when it holds more
                        // than one type, so a single type keeps the value set by the specialty
                        // listener.
                        if (!especialidadesAdapter.getEspecialidad(spinnerEspecialidad.getSelectedItemPosition()).getTipos().isEmpty() && tipoEspecialidadAdapter.getCount() > 1) {
                            tipoEspecialidadSeleccionada = tipoEspecialidadAdapter.getTipoEspecialidad(spinnerTipo.getSelectedItemPosition());
                        }
                    }
                    ((NuevoTramiteActivity) getActivity()).setDatosTramite(
                            grupoFamiliarAdapter.getMiembro(spinnerPersona.getSelectedItemPosition()),
                            especialidadesAdapter.getEspecialidad(spinnerEspecialidad.getSelectedItemPosition()),
                            tipoEspecialidadSeleccionada,
                            fechaCirugia,
                            comentarios,
                            telefonoContacto.getText().toString(),
                            emailContacto.getText().toString()

                    );
                    return true;
                }
            }
        }
        // Other items, and next after a failed validation, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
