/*
 * Shows the confirmation page of the turno flow inside ConfeccionTurnoActivity's pager. Each time
 * the page becomes visible, it reads the chosen practice, specialty, slot, preparation and member
 * from the activity into the summary views. The menu action fetches member data and opens
 * ConfirmationTurnoDialog, which calls confirmAltaTurno; that call needs the ebooking response
 * first requested in onCreateView. If the alta response requires an attached order,
 * SaveFilesDialog leads to uploadLabFiles, then saveTurnoGrabar. Both success paths end the
 * activity with RESULT_OK and the turno details, while lab or save errors show
 * DialogTurnoLaboratorio.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.ErrorConverter;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.dialogs.ConfirmationTurnoDialog;
import com.fenbevo.clientes.turnos.dialogs.DialogTurnoLaboratorio;
import com.fenbevo.clientes.turnos.dialogs.SaveFilesDialog;
import com.fenbevo.clientes.turnos.entities.AltaTurno;
import com.fenbevo.clientes.turnos.entities.AltaTurnoRequest;
import com.fenbevo.clientes.turnos.entities.Auditoria;
import com.fenbevo.clientes.turnos.entities.CustomFileUri;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.FileTurnoLab;
import com.fenbevo.clientes.turnos.entities.ImagenesArchivo;
import com.fenbevo.clientes.turnos.entities.ItemsResponse;
import com.fenbevo.clientes.turnos.entities.PkClass;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.Preparacion;
import com.fenbevo.clientes.turnos.entities.RequestTurnoGrabar;
import com.fenbevo.clientes.turnos.entities.RequestTurnoLabGuardar;
import com.fenbevo.clientes.turnos.entities.ResponseAltaTurno;
import com.fenbevo.clientes.turnos.entities.ResponseDatosAfiliado;
import com.fenbevo.clientes.turnos.entities.ResponseEbooking;
import com.fenbevo.clientes.turnos.entities.ResponseTurnoGrabar;
import com.fenbevo.clientes.turnos.entities.ResponseTurnoLabGuardar;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.HttpException;

/**
 * The view fields and turnosRepository are public because ConfirmacionTurnoFragment$$ViewBinder
 * and ConfirmacionTurnoFragment_MembersInjector assign them directly.
 */
public class ConfirmacionTurnoFragment extends ViewPagerFragment {

    /**
     * Installed into displayFormat in onCreateView, so month names in fechaYHora come from this
     * array whatever the device locale; month 3 prints as "Marzo".
     */
    public static final String[] MONTH_NAMES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /**
     * The empty first entry is needed because DateFormatSymbols indexes short weekdays by Calendar
     * constants, with SUNDAY = 1. confirmAltaTurno's "EEE" format reads from here, so a Monday
     * yields "Lun".
     */
    public static final String[] SHORT_WEEKDAY_NAMES = {"", "Dom", "Lun", "Mar", "Mie", "Jue", "Vie", "Sab"};
    public static final int MAX_FILE_SIZE_CONTROL_BYTES = 6000000;
    public static final int RESULT_NOT_SAVE = 2;
    public static final int tokenRenewinMilliSeconds = 1000;
    public static final int MAX_FILE_SIZE_BYTES = 4500000;
    /**
     * Set by loadConfirmationData from the slot's fecha and hora; it keeps its earlier value when
     * parsing fails.
     */
    public Date fechaTurno;
    public String nombrePrestador;
    /**
     * Taken from the alta response only on the attach-order path and sent later by
     * saveTurnoGrabar.
     */
    public Integer consultaId;
    /**
     * Kept so uploadLabFiles can dismiss it. It only exists after onAltaTurnoResponse took the
     * attach-order path.
     */
    public SaveFilesDialog saveFilesDialog;
    /**
     * Created by onTurnoLabError or onTurnoSaveError; finishWithResult dismisses it.
     */
    public DialogTurnoLaboratorio dialogTurnoLaboratorio;
    public LinearLayout observacionLayout;
    public LinearLayout preparacionLayout;
    public TextView mensajePreparacion;
    public TextView textviewUserName;
    public TextView fechaYHora;
    public TextView centroTextView;
    public TextView prestadorTextView;
    public TextView especialidadTextView;
    public TextView practicaTextView;
    public TextView observacionEspecialidad;
    /**
     * Set only in confirmAltaTurno, just before the alta request is sent.
     */
    public MiembroGrupoFamiliar familiar;
    public PracticaTurnos practica;
    public EspecialidadTurnos especialidad;
    public TurnoDisponibles turnoSeleccionado;
    /**
     * Filled asynchronously by loadEbooking and null until that response arrives. confirmAltaTurno
     * sends nothing while it is null.
     */
    public ResponseEbooking ebooking;
    /**
     * Parses fecha and hora concatenated: eight date digits followed by four digits of hour and
     * minute.
     */
    public SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
    /**
     * Uses the custom month names only after onCreateView installs dateSymbols.
     */
    public SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault());
    public DateFormatSymbols dateSymbols;
    /**
     * Injected in onCreate and used for every request, so it must be set before onCreateView calls
     * loadEbooking.
     */
    public TurnosRepository turnosRepository;


    /**
     * Logs the confirmed event, then branches on the ticket. When an order must be attached, it
     * stores consultaId and opens SaveFilesDialog with request code 1337. Otherwise it finishes
     * directly, with returnResultWith hiding the progress.
     */
    private void onAltaTurnoResponse(String nombrePrestador, ResponseAltaTurno response) throws Exception
    {
        GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_TURNOCONFIRMADO");
        if(response.getTicket().isRequiereAdjuntarOrden())
        {
                hideProgress();
                consultaId = Integer.parseInt(response.getTicket().getConsultaId());
                FragmentManager fm = getFragmentManager();
                saveFilesDialog = new SaveFilesDialog();
                saveFilesDialog.setTargetFragment(this, 1337);
                saveFilesDialog.show(fm, "SaveFilesDialog");
        }
        else
        {
           returnResultWith(familiar,nombrePrestador);
        }
    }

    /**
     * For an HTTP error, the body is parsed twice through ErrorConverter and the resulting message
     * is shown. For any other error, or when parsing fails, only the progress indicator is turned
     * off.
     */
    private void onAltaTurnoError(Throwable e) throws Exception
    {
        hideProgress();
        Log.e("ConfeccionTurno", "Error al dar de alta turno: "  + e);
        if(e instanceof HttpException)
        {
            HttpException error = (HttpException) e;
            String errorBody = error.response().errorBody().string();
            // fall back to the generic error when the body can't be parsed
            try {
                showMessage(ErrorConverter.parseError(ErrorConverter.parseBody(errorBody).message).message, false);
            } catch (Exception anyerror) {
                setProgressVisible(false);
            }
        }
        else
        {
            setProgressVisible(false);
        }
    }

    /**
     * Second step of the attach-order path: passes the lab-save response on to saveTurnoGrabar.
     */
    private void onTurnoLabSaved(ResponseTurnoLabGuardar responseTurnoLabGuardar) throws Exception
    {
        hideProgress();
        saveTurnoGrabar(responseTurnoLabGuardar);
    }
    /**
     * Shows DialogTurnoLaboratorio with request code 1339, the same dialog onTurnoSaveError shows.
     */
    private void onTurnoLabError(Throwable e) throws Exception
    {
        hideProgress();
        FragmentManager fm = getFragmentManager();
        dialogTurnoLaboratorio = new DialogTurnoLaboratorio();
        dialogTurnoLaboratorio.setTargetFragment(this, 1339);
        dialogTurnoLaboratorio.show(fm, "DialogTurnoLaboratorio");
    }
    private void setEbooking(ResponseEbooking responseEbooking) throws Exception {
        ebooking = responseEbooking;
    }

    /**
     * Leaves ebooking null, so the next confirmAltaTurno requests it again instead of sending.
     */
    private void onEbookingError(Throwable e) throws Exception {
        Log.e("ConfeccionTurno", "Error al obtener la lista de tramites: " + e);
        hideProgress();
        setProgressVisible(false);
    }
    /**
     * Finishes using the current nombrePrestador field. The direct path in onAltaTurnoResponse
     * instead uses the value captured when the request was sent.
     */
    private void onTurnoSaved(ResponseTurnoGrabar responseTurnoGrabar) throws Exception
    {
        hideProgress();
        returnResultWith(familiar, nombrePrestador);
    }
    private void onTurnoSaveError(Throwable e) throws Exception
    {
        hideProgress();
        FragmentManager fm = getFragmentManager();
        dialogTurnoLaboratorio = new DialogTurnoLaboratorio();
        dialogTurnoLaboratorio.setTargetFragment(this, 1339);
        dialogTurnoLaboratorio.show(fm, "DialogTurnoLaboratorio");
    }
    /**
     * Opens ConfirmationTurnoDialog with this fragment as its target and request code 1337.
     */
    private void onDatosAfiliado(ResponseDatosAfiliado response) throws Exception
    {
        hideProgress();
        // The dialog is prefilled with the member's stored email and first phone.
        String mail = response.getRespuesta().getSocioInfo().getSocio().getEmail();
        String phone = response.getRespuesta().getSocioInfo().getSocio().getTelefono1();
        FragmentManager fm = getFragmentManager();
        ConfirmationTurnoDialog confirmationTurnoDialog=new ConfirmationTurnoDialog(mail,phone);
        confirmationTurnoDialog.setTargetFragment(this, 1337);
        confirmationTurnoDialog.show(fm, "TurnoAConfirmarDialog");
    }

    /**
     * Same handling as onAltaTurnoError: the server message is shown only when the HTTP error body
     * parses, and no dialog opens on failure.
     */
    private void onDatosAfiliadoError(Throwable e) throws Exception
    {
        hideProgress();
        Log.e("ConfeccionTurno", "Error: " + e);
        if(e instanceof HttpException)
        {
            HttpException error = (HttpException) e;
            String errorBody = error.response().errorBody().string();
            // fall back to the generic error when the body can't be parsed
            try {
                showMessage(ErrorConverter.parseError(ErrorConverter.parseBody(errorBody).message).message, false);
            } catch (Exception anyerror) {
                setProgressVisible(false);
            }
        }
        else
        {
            setProgressVisible(false);
        }
    }

    /**
     * Sizes the buffer from file.length(), reads the file once, and encodes it with DEFAULT flags,
     * which insert line breaks; the replaceAll then strips them. On IOException the buffer stays
     * zero-filled and is still encoded.
     */
    public static String encodeFileToBase64(File file) {
        byte[] buffer = new byte[(int)file.length()];
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            inputStream.read(buffer, 0, buffer.length);
            inputStream.close();
        } catch (IOException e) {

        }
        return Base64.encodeToString(buffer, Base64.DEFAULT).replaceAll("\\n", "");
    }
    /**
     * Dismisses SaveFilesDialog and builds a RequestTurnoLabGuardar with tipo tramite "UATP",
     * origen "WEB" and a random business key. It adds one FileTurnoLab per file that reads without
     * IOException, skipping files that throw, and sends the request; on success the flow continues
     * in saveTurnoGrabar.
     */
    public void uploadLabFiles(List<CustomFileUri> files)
    {
        saveFilesDialog.dismiss();
        // generateRandomId returns a zero-padded string that Integer.valueOf turns back into a
        // number, so "004217" becomes 4217.
        Integer businessKey=Integer.valueOf(generateRandomId());
        RequestTurnoLabGuardar requestTurnoLabGuardar=new RequestTurnoLabGuardar();
        PkClass pk=new PkClass();
        List<FileTurnoLab> fileTurnoLabs=new ArrayList<>();
        ImagenesArchivo imagenesArchivo=new ImagenesArchivo();
        pk.setTipoTramite("UATP");
        requestTurnoLabGuardar.setPk(pk);
        requestTurnoLabGuardar.setOrigen("WEB");
        requestTurnoLabGuardar.setBusinessKey(businessKey);
        requestTurnoLabGuardar.setObservaciones("Tramite mobile");
        for (CustomFileUri file : files) {
            FileTurnoLab fileTurnoLab =new FileTurnoLab();
            String base64Content = encodeFileToBase64(file.getFile());
            byte[] buffer = new byte[(int)file.getFile().length()];
            BufferedInputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file.getFile()));
                inputStream.read(buffer, 0, buffer.length);
                inputStream.close();
                // NO_WRAP produces a single-line string, with no line breaks to remove.
                base64Content = Base64.encodeToString(buffer, Base64.NO_WRAP);
                fileTurnoLab.setFileName(file.getFileName());
                fileTurnoLab.setBase64Content(base64Content);
                // The size is sent as the file length in bytes, written as decimal text.
                fileTurnoLab.setSizeInBytes(String.valueOf(file.getFile().length()));
                fileTurnoLabs.add(fileTurnoLab);
            } catch (IOException e) {

            }

        }
        imagenesArchivo.setItems(fileTurnoLabs);
        requestTurnoLabGuardar.setImagenesArchivo(imagenesArchivo);

        resetToolbar();
        turnosRepository.saveTurnoLab(requestTurnoLabGuardar)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        responseTurnoLabGuardar -> onTurnoLabSaved(responseTurnoLabGuardar),
                        e -> onTurnoLabError(e)
                );
    }


    /**
     * nextInt(999999) yields 0 to 999998, padded to six digits, so 42 becomes "000042". Repeated
     * calls can return the same value.
     */
    public final String generateRandomId()
    {
        Random rand = new Random();
        int randomValue = rand.nextInt(999999);
        String number;
        number = String.format("%06d", randomValue);
        return number;
    }
    /**
     * Called from onCreateView, and again by confirmAltaTurno while ebooking is null. The stored
     * response supplies the original email and phones for the alta.
     */
    public final void loadEbooking() {
        MiembroGrupoFamiliar selectedUser = ((ConfeccionTurnoActivity) getActivity()).getMiembro();
        turnosRepository.getEbooking(selectedUser.getPrepaga(),selectedUser.getContra(),selectedUser.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        response -> setEbooking(response),
                        e -> onEbookingError(e)
                );
    }

    /**
     * Links the upload to the consulta using consultaId, the tramite type and number, and the id
     * and publication URL of item 0 only. If the response has several files only the first is
     * sent, and an empty item list throws IndexOutOfBoundsException.
     */
    public void saveTurnoGrabar(ResponseTurnoLabGuardar responseTurnoLabGuardar)
    {
        RequestTurnoGrabar requestTurnoGrabar=new RequestTurnoGrabar();
        requestTurnoGrabar.setConsultaId(consultaId);
        requestTurnoGrabar.setTipoRudi(responseTurnoLabGuardar.getPk().getTipoTramite());
        requestTurnoGrabar.setIdRudi(responseTurnoLabGuardar.getPk().getNroTramite());
        requestTurnoGrabar.setIdArchivo(((ItemsResponse) responseTurnoLabGuardar.getImagenesArchivo().getItems().get(0)).getPk().getId());
        requestTurnoGrabar.setUrl(((ItemsResponse) responseTurnoLabGuardar.getImagenesArchivo().getItems().get(0)).getUrlPublicacion());

        turnosRepository.saveTurno(requestTurnoGrabar)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        responseTurnoGrabar -> onTurnoSaved(responseTurnoGrabar),
                        e -> onTurnoSaveError(e)
                );
    }
    /**
     * Runs on every page visit. Both optional sections are hidden first, so content shown on an
     * earlier visit does not remain visible. On a ParseException the pager steps back a page, yet
     * the remaining views below are still filled.
     */
    public final void loadConfirmationData() {
        preparacionLayout.setVisibility(View.GONE);
        observacionLayout.setVisibility(View.GONE);
        practica = ((ConfeccionTurnoActivity) getActivity()).getPractica();
        especialidad = ((ConfeccionTurnoActivity) getActivity()).getEspecialidad();
        turnoSeleccionado = ((ConfeccionTurnoActivity) getActivity()).getTurno();
        nombrePrestador = ((ConfeccionTurnoActivity) getActivity()).getSelectedCode();

        Preparacion preparacion = ((ConfeccionTurnoActivity) getActivity()).getPreparacion();
        try {
            fechaTurno = parseFormat.parse(turnoSeleccionado.getFecha().concat(turnoSeleccionado.getHora()));
            fechaYHora.setText(getString(R.string.turnos_fecha_hora_confirmacion, displayFormat.format(fechaTurno)));
        }
        catch (ParseException errorParseDate){
            errorParseDate.getMessage();
            updateContent();
        }
        centroTextView.setText(turnoSeleccionado.getCentroDesc());
        prestadorTextView.setText(turnoSeleccionado.getTitular().getNombreAbre().concat(" ").concat(turnoSeleccionado.getTitular().getApeRazon()));
        especialidadTextView.setText(especialidad.getAbre());
        practicaTextView.setText(practica.getAbre());

            // The preparation section appears only for a preparacion whose id is non-empty.
            if(preparacion != null && !preparacion.getId().isEmpty()) {
                preparacionLayout.setVisibility(View.VISIBLE);
                mensajePreparacion.setText(preparacion.getDescripcion());
            }

        // The observation section appears only for non-null, non-empty text.
        if(especialidad.getObservacion() != null && !especialidad.getObservacion().isEmpty()) {
            observacionLayout.setVisibility(View.VISIBLE);
            observacionEspecialidad.setText(especialidad.getObservacion());
        }
        // The name comes from the activity's current member, not from familiar, which is only set
        // at confirmation.
        textviewUserName.setText(((ConfeccionTurnoActivity) getActivity()).getMiembro().getNombre());

    }
    /**
     * Ends with RESULT_OK and no data intent, unlike returnResult and returnResultWith. It
     * dismisses dialogTurnoLaboratorio, so one of the two error handlers must have created it.
     */
    public void finishWithResult()
    {
        dialogTurnoLaboratorio.dismiss();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * First step after the menu action: loads the member's data and, on success, opens the
     * confirmation dialog.
     */
    public final void fetchDatosAfiliado() {
        MiembroGrupoFamiliar selectedUser = ((ConfeccionTurnoActivity) getActivity()).getMiembro();
        resetToolbar();
        turnosRepository.getDatosAfiliado(selectedUser.getPrepaga(), selectedUser.getContra(), selectedUser.getInte())
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        response -> onDatosAfiliado(response),
                        e -> onDatosAfiliadoError(e)
                );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here sets turnosRepository before onCreateView sends the first request.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewHolder = inflater.inflate(R.layout.turnos_confirmacion_fragment, container, false);
        // Binding must come before any use of the view fields below or in loadConfirmationData.
        ButterKnife.bind(this, viewHolder);

        setHasOptionsMenu(true);

        // Kept as a field because confirmAltaTurno reuses these symbols for its weekday format.
        dateSymbols = new DateFormatSymbols();
        dateSymbols.setMonths(MONTH_NAMES);
        dateSymbols.setShortWeekdays(SHORT_WEEKDAY_NAMES);
        displayFormat.setDateFormatSymbols(dateSymbols);
        // Requested as soon as the view exists, so it is usually present by the time the user
        // confirms.
        loadEbooking();
        return viewHolder;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectedItem = item.getItemId();
        // The menu action starts the confirmation chain, while home steps back one page instead of
        // finishing.
        switch (selectedItem) {
            case R.id.action_nuevo_turno:
                GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_CONFIRMARTURNMODAL");
                fetchDatosAfiliado();
                return true;
            case android.R.id.home:
                updateContent();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items another page inflated, so only this page's menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_nuevo_turno, menu);
    }

    /**
     * Clears the activity's selected turno and moves the pager back one page, for example from
     * index 3 to 2. Used for home and for an unparseable slot date.
     */
    @Override
    public void updateContent() {
        ViewPager viewPager = ((ConfeccionTurnoActivity) getActivity()).getPager();
        ((ConfeccionTurnoActivity) getActivity()).selectTurno(null);
        int currentItemIndex = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItemIndex - 1);
    }

    @Override
    public void onPageVisible() {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.confirmar_turno);
        loadConfirmationData();
    }
    /**
     * Carries the same extras as returnResultWith but reads the familiar and nombrePrestador
     * fields. familiar is only set by confirmAltaTurno.
     */
    public void returnResult() {
        hideProgress();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("turno", turnoSeleccionado);
        returnIntent.putExtra("practica", practica);
        returnIntent.putExtra("detalle_especialidad", especialidadTextView.getText());
        returnIntent.putExtra("nombre_Afiliado_turno", familiar.getNombre());
        returnIntent.putExtra("nombre_Prestador_turno", nombrePrestador);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }
    /**
     * The caller reads the result extras under these keys. The specialty entry is the label's
     * current text, not the specialty object.
     */
    public final void returnResultWith(MiembroGrupoFamiliar memberFamiliar, String ineedprovider) {
        hideProgress();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("turno", turnoSeleccionado);
        returnIntent.putExtra("practica", practica);
        returnIntent.putExtra("detalle_especialidad", especialidadTextView.getText());
        returnIntent.putExtra("nombre_Afiliado_turno", memberFamiliar.getNombre());
        returnIntent.putExtra("nombre_Prestador_turno", ineedprovider);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }
    /**
     * Requires fechaTurno and the selections to be set; otherwise a NullPointerException is thrown.
     * While ebooking is missing it is requested again, an error is shown and nothing is sent.
     * Called back from the confirmation dialog with the new email and phone.
     */
    public void confirmAltaTurno(String textEmail, String text, Boolean aBoolean) {

        // Nothing is sent on this path; the user must confirm again once ebooking has arrived.
        if (ebooking == null) {
            loadEbooking();
            setProgressVisible(false);
            return;
        }
        familiar = ((ConfeccionTurnoActivity) getActivity()).getMiembro();
        // Captured now so onAltaTurnoResponse reports this request's prestador even if the page
        // reloads meanwhile.
        String nombrePrestadorReturn =nombrePrestador;
        // With the custom symbols, "EEE" gives the short weekday, so a Friday is sent as "Vie".
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        dateFormat.setDateFormatSymbols(dateSymbols);
        AltaTurnoRequest altaTurnoRequest=new AltaTurnoRequest();
        AltaTurno turnoTicket=new AltaTurno();
        turnoTicket.setPrestador(turnoSeleccionado.getPrestador());
        turnoTicket.setDia(dateFormat.format(fechaTurno));
        turnoTicket.setFecha(AndroidUtils.formatDate(fechaTurno));
        turnoTicket.setHora(turnoSeleccionado.getHora());
        turnoTicket.setCentro(turnoSeleccionado.getCentro());
        // prepaga is sent as an int, so a non-numeric value throws NumberFormatException before
        // any request is made.
        turnoTicket.setPrepaga(Integer.parseInt(familiar.getPrepaga()));
        turnoTicket.setContra(familiar.getContra());
        turnoTicket.setInte(familiar.getInte());
        turnoTicket.setIdEspecialidad(especialidad.getEspe());
        turnoTicket.setIdConsultorio(turnoSeleccionado.getIdConsultorio());
        // The original contact data from ebooking is sent alongside the new email and phone, and
        // the second new number is always empty.
        turnoTicket.setEmailOriginal(ebooking.getEmail());
        turnoTicket.setEmailNuevo(textEmail);
        turnoTicket.setNumNuevo1(text);
        turnoTicket.setNumNuevo2("");
        turnoTicket.setNumOriginal1(ebooking.getTelefono1());
        turnoTicket.setNumOriginal2(ebooking.getTelefono2());
        // Holds at most one practice; a null practice id sends an empty list.
        List<Long> practlist =new ArrayList<>();
        if(this.practica.getPractica() != null)
            practlist.add(this.practica.getPractica());
        turnoTicket.setPracticas(practlist);
        turnoTicket.setDuracion(turnoSeleccionado.getDuracion());
        turnoTicket.setCantidad(1);
        altaTurnoRequest.setTurno(turnoTicket);
        Auditoria auditoria= new Auditoria();
        // The audit username is the member's documento.
        auditoria.setUsername(familiar.getDocumento());
        altaTurnoRequest.setAuditoria(auditoria);
        altaTurnoRequest.setOrigenAfiliado(getString(R.string.android));
        resetToolbar();
        // The activity's prestacion is passed to createAltaTurno as its first argument.
        String aplicativo = ((ConfeccionTurnoActivity) getActivity()).getPrestacion();
        turnosRepository.createAltaTurno(aplicativo,altaTurnoRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        response -> onAltaTurnoResponse(nombrePrestadorReturn,response),
                        e -> onAltaTurnoError(e)
                );
    }
}
