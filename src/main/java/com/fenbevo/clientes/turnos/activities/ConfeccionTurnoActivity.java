/*
 * Runs a step-by-step appointment booking flow for a family member. onCreate either shows a
 * family-member list or loads the single member straight away. Each step starts a repository
 * request; its callback stores the result in this activity's shared fields and moves a paged view
 * forward: specialities, then practices, then centres, then slots. Fragments read the shared state
 * back through the getters, and the header row is rebuilt from that state after each change. The
 * build methods turn the finished selection into request objects, so they must only run once a
 * member, speciality and practice are set.
 */
package com.fenbevo.clientes.turnos.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.tramites.views.NoScrollViewPager;
import com.fenbevo.clientes.turnos.adapters.FragmentsTurnosStateAdapter;
import com.fenbevo.clientes.turnos.adapters.GrupoFamiliarAdapter;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.entities.DatosConsultaPrestadores;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.Preparacion;
import com.fenbevo.clientes.turnos.entities.ResponseTotalTurnos;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.turnos.entities.TurnosDisponiblesConSexoPrestadorCriteria;
import com.fenbevo.clientes.turnos.entities.TurnosDisponiblesConSexoPrestadorRequest;
import com.fenbevo.clientes.turnos.fragments.ElegirCentrosFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirEspecialidadFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirPracticaFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirTurnoFragment;
import com.fenbevo.clientes.turnos.fragments.ViewPagerFragment;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ConfeccionTurnoActivity extends BaseActivity {
    @BindView(R.id.nombre_user_turno)
    public TextView nombreUserTurnoTextView;
    @BindView(R.id.practica_confeccion_turno)
    public TextView practicaTextView;
    @BindView(R.id.centros_confeccion_turno)
    public TextView centrosTextView;
    @BindView(R.id.especialidad_confeccion_turno)
    public TextView especialidadTextView;

    @BindView(R.id.tabs_turnos)
    public TabLayout tabsTurnos;
    @BindView(R.id.pager)
    public NoScrollViewPager pager;
    @BindView(R.id.toolbar_elegir_consultorio)
    public Toolbar toolbar;

    @BindView(R.id.grupo_familiar_listview)
    public ListView listViewGrupoFamiliar;
    @BindView(R.id.layout_header)
    public LinearLayout layoutHeader;
    /**
     * True while the family-member list is on screen; it is cleared when a member is picked or the
     * specialities are shown.
     */
    public boolean showingFamilyList;

    /**
     * Code sent to every repository request; it comes from the "param_turno" extra, and loadExtras
     * overwrites it when a "CARTILLA" item is passed.
     */
    public String prestacion;
    public String selectedCode;
    public EspecialidadTurnos especialidad;
    public PracticaTurnos practica;
    public List<CentroDisponibleTurno> centrosDisponibles;
    /**
     * Starts empty in onCreate so that updateHeaderTexts and buildCriteria can always iterate it;
     * setSelectedCentros replaces it and clearCentros empties it.
     */
    public List<CentroDisponibleTurno> centrosSeleccionados;
    public TurnoDisponibles turnoSeleccionado;
    public Preparacion preparacion;
    public List<EspecialidadTurnos> especialidades;
    public List<PracticaTurnos> practicas;

    public MiembroGrupoFamiliar paciente;
    public CartillaItem cartillaItem;
    public Bundle extras;

    /**
     * The member all requests are made for. It is set only by loadMiembro and reset to null by
     * showFamilySelection.
     */
    public MiembroGrupoFamiliar miembroSeleccionado;
    public List<MiembroGrupoFamiliar> grupoFamiliar;

    @Inject
    public TurnosRepository turnosRepository;

    /**
     * Created once, by the first showEspecialidades call. Later steps fetch pages from it by fixed
     * index (0 to 3), so they need that call to have run first.
     */
    public FragmentsTurnosStateAdapter adapter;

    /**
     * Speciality whose call panel is on page 0; while it is set, the page shows no search menu.
     */
    public EspecialidadTurnos especialidadTelefonica;

    public void setEspecialidadTelefonica(EspecialidadTurnos especialidadTelefonica) {
        this.especialidadTelefonica = especialidadTelefonica;
    }

    public boolean isTelefonicoMode() {
        return especialidadTelefonica != null;
    }

    public String getPrestacion() {
        return prestacion;
    }

    public List<CentroDisponibleTurno> getCentros() {
        return centrosDisponibles;
    }

    public NoScrollViewPager getPager() {
        return pager;
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of turnosRepository; loadMiembro is reached later in
        // this method.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.turnos_confeccion_activity);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prestacion = getIntent().getStringExtra("param_turno");
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // The header texts share one row, so each is capped at a quarter of the display width; on
        // a display 1080 px wide, each gets at most 270 px.
        display.getSize(point);

        especialidadTextView.setMaxWidth(point.x/4);
        practicaTextView.setMaxWidth(point.x/4);
        nombreUserTurnoTextView.setMaxWidth(point.x/4);
        centrosTextView.setMaxWidth(point.x/4);

        centrosSeleccionados = new ArrayList<>();

        // The code below reads element 0 when there is at most one member, so this list must not
        // be empty.
        grupoFamiliar = ((SwissApplication)getApplication()).getMinorMembers();

        // Runs before the branch below. When a "CARTILLA" extra is present, this call already
        // loads the passed patient.
        loadExtras();
        if (grupoFamiliar.size() > 1) {
            final GrupoFamiliarAdapter adapter = new GrupoFamiliarAdapter(this,
                    R.layout.turnos_grupo_familiar_item, grupoFamiliar);

            listViewGrupoFamiliar.setAdapter(adapter);
            // Picking a row hides the list's menu state and starts loading that member's
            // specialities.
            listViewGrupoFamiliar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showingFamilyList = false;
                    invalidateOptionsMenu();
                    loadMiembro(adapter.getMiembro(position));
                    GoogleAnalytics.logEvent2(ConfeccionTurnoActivity.this, "AND_TURNOS_ELEGIRESP");
                }
            });
        } else {
            getSupportActionBar().setTitle(getString(R.string.elegir_especialidad));
            loadMiembro(grupoFamiliar.get(0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled here only while the pager is hidden. While it is visible, the event goes
        // to the base class and does not reach onBackPressed.
        if (item.getItemId() == android.R.id.home && !pager.isShown()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the pager is visible, back does not leave the activity; the current page's
        // fragment handles it through updateContent.
        if (pager.isShown()) {
            ((ViewPagerFragment)adapter.getItem(pager.getCurrentItem())).updateContent();
        } else {
            super.onBackPressed();
        }
    }

    public void setEspecialidad(EspecialidadTurnos especialidad){
        this.especialidad = especialidad;
        updateHeaderTexts();
    }

    public void setPreparacion(Preparacion preparacion) {
        this.preparacion = preparacion;
    }

    public TurnoDisponibles getTurno() {
        return turnoSeleccionado;
    }

    public MiembroGrupoFamiliar getMiembro() {
        return miembroSeleccionado;
    }

    /**
     * Recupera los extras al iniciar el activity.
     */
    public void loadExtras() {
        // The extras are dereferenced with no null check, so the activity must be started with
        // extras.
        extras = getIntent().getExtras();

        cartillaItem = (CartillaItem)extras.getSerializable("CARTILLA");
        DomicilioPrestador datos = (DomicilioPrestador) extras.getSerializable("DIRECCION");
        paciente = (MiembroGrupoFamiliar)extras.getSerializable("PACIENTE");


        if (cartillaItem != null) {
            // Only the first entry of the service-type array is compared. An exact "Odontología"
            // match selects "ODO"; any other value selects "CMA".
            if (cartillaItem.getTipoServicio()[0].equals("Odontología")) {
                prestacion = "ODO";
            } else {
                prestacion = "CMA";
            }
            loadMiembro(paciente);

        }
    }

    private void onTurnosError(Throwable throwable) throws Exception{
        dismissProgress();
        showMessageDialog(R.string.error_generico, false);
    }

    private void onTurnosResponse(ResponseTotalTurnos response) throws Exception {
        dismissProgress();
        // Specialities are shown only when the result code is exactly "Ok". Any other code leaves
        // the current view in place and shows the eror_maximo_turnos message.
        if(response.getRespuesta().getDatosrespuesta().getEstado().equals("Ok")) {
            showEspecialidades(especialidades);
        } else {
            showMessageDialog(R.string.eror_maximo_turnos, false);
        }
    }

    private void onEspecialidadesLoaded(List<EspecialidadTurnos> response) throws Exception {
        dismissProgress();
        // The specialities are kept here but not shown yet; loadTurnos runs first, and its
        // response decides whether they appear.
        this.especialidades = response;
        loadTurnos();
    }

    /**
     * Second request of the member-loading chain, made with the selected member's prepaga, contra
     * and inte. miembroSeleccionado must already be set.
     */
    public final void loadTurnos() {
        showProgress();
        turnosRepository.getTotalTurnosSummary(prestacion,
                miembroSeleccionado.getPrepaga(),
                miembroSeleccionado.getContra(),
                miembroSeleccionado.getInte())
            .compose(RxUtils.<ResponseTotalTurnos>applySchedulers())
            .subscribe(
                    response -> onTurnosResponse(response),
                    throwable -> onTurnosError(throwable)
            );
    }

    private void onFamiliarError(Throwable throwable) throws Exception {
        dismissProgress();
        showMessageDialog(R.string.error_generico, false);
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public void showFamilySelection() {
        pager.setVisibility(View.GONE);
        // With a single minor, the else branch calls onBackPressed. The pager was just hidden, so
        // that call goes to the base class rather than to a page.
        if (getSwissApplication().hasMultipleMinors()) {
            showingFamilyList = true;
            layoutHeader.setVisibility(View.GONE);
            invalidateOptionsMenu();
            getSupportActionBar().setTitle(getString(R.string.para_quien));
            especialidadTextView.setVisibility(View.GONE);
            listViewGrupoFamiliar.setVisibility(View.VISIBLE);
            // Clearing the member here means any request or header update made before a new member
            // is picked would dereference null.
            miembroSeleccionado = null;
        } else {
            onBackPressed();
        }
    }

    public final void loadMiembro(MiembroGrupoFamiliar paciente) {
        // A member without a document gets an error dialog instead of a request.
        // miembroSeleccionado keeps its previous value in that case.
        if (paciente.getDocumento() == null) {
            dismissProgress();
            showMessageDialog(R.string.turnos_alerta_error_sin_documento, false);
        } else {
            showProgress();
            // Stored before the request, so the response callbacks and later steps use this
            // member.
            miembroSeleccionado = paciente;
            turnosRepository.getEspecialidades(prestacion, paciente)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    response -> onEspecialidadesLoaded(response),
                    throwable -> onFamiliarError(throwable)
                );
        }
    }

    public EspecialidadTurnos getEspecialidad() {
        return especialidad;
    }

    public PracticaTurnos getPractica() {
        return practica;
    }

    public void setSelectedCentros(Set<CentroDisponibleTurno> centrosSeleccionados) {
        this.centrosSeleccionados = new ArrayList<>(centrosSeleccionados);
    }

    public boolean isShowingFamilyList() {
        return showingFamilyList;
    }

    public final void showEspecialidades(List<EspecialidadTurnos> especialidades) {
        showingFamilyList = false;
        layoutHeader.setVisibility(View.VISIBLE);
        // On the first call, this sets up the pager and links the tabs to it. On later calls, such
        // as after switching member, only page 0 is refreshed with the new list.
        if (adapter == null) {
            adapter = new FragmentsTurnosStateAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ((ViewPagerFragment) adapter.getItem(position)).onPageVisible();
                    updateHeaderTexts();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabsTurnos.setupWithViewPager(pager, true);
        } else {
            ElegirEspecialidadFragment fragment = (ElegirEspecialidadFragment) adapter.getItem(0);
            fragment.actualizarEspecialidades(especialidades);

        }

        especialidadTextView.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(getString(R.string.elegir_especialidad));
        // Called after the tabs are built so that it reaches the current tab views. After this,
        // pages change only through setCurrentItem calls in this class.
        disableTabTouch();
        listViewGrupoFamiliar.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);

        updateHeaderTexts();
    }

    public void selectEspecialidad(EspecialidadTurnos especialidad) {
        this.especialidad = especialidad;
        // A null speciality only updates the header. A non-null one moves to page 1 and asks that
        // page to load practices for it.
        if (especialidad != null) {
            pager.setCurrentItem(1);
            ElegirPracticaFragment fragment = (ElegirPracticaFragment) adapter.getItem(1);
            fragment.loadPracticas();
        }
        updateHeaderTexts();
    }

    public List<EspecialidadTurnos> getEspecialidades() {
        return especialidades;
    }

    public void setPracticas(List<PracticaTurnos> practicas){
        this.practicas = practicas;
    }

    public List<PracticaTurnos> getPracticas() {
        if (practicas != null)
            return practicas;
        return  null;
    }

    public void selectPractica(PracticaTurnos practica) {
        this.practica = practica;
        // Choosing a practice starts the centres request; onCentrosLoaded moves the pager to page
        // 2 when it returns.
        if (practica != null) {
            showProgress();
            turnosRepository.getCentrosDisponibles(prestacion, miembroSeleccionado, especialidad, practica)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    response -> onCentrosLoaded(response),
                    throwable -> onCentrosError(throwable)
                );
        }
        updateHeaderTexts();
    }

    private void onCentrosLoaded(List<CentroDisponibleTurno> centros) throws Exception {
        dismissProgress();
        this.centrosDisponibles = centros;
        // Page 2 is filled before it is shown, so it never appears with the previous member's or
        // practice's centres.
        ElegirCentrosFragment fragment = (ElegirCentrosFragment) adapter.getItem(2);
        fragment.mostrarCentros(centros);
        pager.setCurrentItem(2);

    }

    private void onCentrosError(Throwable throwable) throws Exception {
        dismissProgress();
        showMessageDialog(R.string.error_generico, false);
    }

    public Preparacion getPreparacion() {
        return preparacion;
    }

    public void selectTurno(TurnoDisponibles turno){
        this.turnoSeleccionado = turno;
        // A null slot shows the header again. A non-null slot hides it and moves to page 4.
        if (turno == null) {
            layoutHeader.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
            pager.setCurrentItem(4);
        }

    }

    /**
     * Starts slot loading on page 3. The page reads the shared selection, for example through
     * buildCriteria.
     */
    public void showTurnos() {
        ElegirTurnoFragment fragment = (ElegirTurnoFragment) adapter.getItem(3);
        fragment.initialize();

    }

    public void updateHeaderTexts() {

        // All four texts are cleared first, so a step that has been unset, such as a null
        // practice, leaves no stale text behind.
        practicaTextView.setText("");
        especialidadTextView.setText("");
        nombreUserTurnoTextView.setText("");
        centrosTextView.setText("");

        // The member name appears only when there are several members to choose from. With one
        // member the whole header is hidden, unless a speciality is set.
        if (grupoFamiliar.size() > 1) {
            nombreUserTurnoTextView.setVisibility(View.VISIBLE);
            nombreUserTurnoTextView.setText(miembroSeleccionado.getNombre().concat(" | "));
        } else {
            nombreUserTurnoTextView.setVisibility(View.GONE);
            layoutHeader.setVisibility(View.GONE);
        }

        if (especialidad != null) {
            especialidadTextView.setText(especialidad.getAbre());
            layoutHeader.setVisibility(View.VISIBLE);
        }

        if (practica != null)
            practicaTextView.setText(" | ".concat(practica.getAbre()));

        // The centres part shows a count only. For example, three selected centres give " | "
        // followed by the centros_parentesis string formatted with 3.
        if (!centrosSeleccionados.isEmpty())
            centrosTextView.setText(" | ".concat(getString(R.string.centros_parentesis, centrosSeleccionados.size())));
    }

    /**
     * Builds a slot search over the selected centres from today onwards, all day (0000 to 2359) on
     * all seven days, with estado "L" and cantidad 1. It dereferences practica, especialidad and
     * miembroSeleccionado.
     */
    public TurnosDisponiblesConSexoPrestadorCriteria buildCriteria() {

        TurnosDisponiblesConSexoPrestadorCriteria criteria = new TurnosDisponiblesConSexoPrestadorCriteria();
        TurnosDisponiblesConSexoPrestadorRequest request = new TurnosDisponiblesConSexoPrestadorRequest();

        request.setAplicativo(prestacion);

        List<Integer> centros = new ArrayList<>();
        // The centre ids follow the list's order, which is the iteration order of the set passed
        // to setSelectedCentros.
        for(CentroDisponibleTurno c : centrosSeleccionados) {
            centros.add(c.getIdcentro());
        }
        request.setCentros(centros);
        request.setFechaDesde(AndroidUtils.formatCompactDate(new Date()));

        List<Long> idpracticas = new ArrayList<>();
        // A practice with no id leaves the practices list empty rather than adding a null.
        if(practica.getPractica() != null) {
            idpracticas.add(practica.getPractica());
        }
        request.setPracticas(idpracticas);
        request.setIdEspecialidad(especialidad.getEspe());
        request.setHoraDesde("0000");
        request.setHoraHasta("2359");
        request.setPrepaga(miembroSeleccionado.getPrepaga());
        request.setContra(miembroSeleccionado.getContra());
        request.setInte(miembroSeleccionado.getInte());
        request.setSexo(miembroSeleccionado.getSexo());
        // The member's document number is sent as the username; loadMiembro only accepts members
        // that have one.
        request.setUsername(miembroSeleccionado.getDocumento());
        request.setDias(new String[]{"LUN", "MAR", "MIE", "JUE", "VIE", "SAB", "DOM"});
        request.setEstado("L");
        request.setCantidad(1);

        criteria.setCriteria(request);

        return criteria;
    }

    /**
     * Gathers the member's age and sex, the code, the speciality, the practice and the selected
     * centres for a provider query. It has the same preconditions as buildCriteria.
     */
    public DatosConsultaPrestadores buildDatosConsulta() {
        DatosConsultaPrestadores datosConsulta = new DatosConsultaPrestadores();
        datosConsulta.setEdad(miembroSeleccionado.getEdad());
        datosConsulta.setSexo(miembroSeleccionado.getSexo());
        datosConsulta.setIdAplicativo(prestacion);
        datosConsulta.setIdEspecialidad(especialidad.getEspe());
        datosConsulta.setIdPractica(practica.getPractica());
        // The list itself is passed, not a copy, so a later clearCentros also empties the list
        // held by this object.
        datosConsulta.setCentrosSeleccionados(centrosSeleccionados);
        return datosConsulta;
    }

    public void clearCentros() {
        centrosSeleccionados.clear();
        updateHeaderTexts();
    }

    public void disableTabTouch() {
        // The tab views are taken from the TabLayout's first child. Each one gets a touch listener
        // that consumes every event, so tapping a tab never changes the page.
        LinearLayout tabStrip = (LinearLayout) tabsTurnos.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.setTag(i);
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }
}
