/*
 * Lets the user pick an especialidad from a searchable list supplied by the host
 * ConfeccionTurnoActivity, or shows a telephone panel in place of the list when mostrarTelefonico
 * is called. Picking one chains two asynchronous requests: the practices for the member and
 * especialidad, then the total turns, and only an "Ok" state makes the activity advance with the
 * selection. An especialidad with an observation first shows a notice dialog, and accepting or
 * cancelling it starts that chain. The back arrow either closes the telephone panel or returns to
 * family selection, and the options menu is rebuilt whenever the panel is toggled.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.adapters.EspecialidadesTurnosAdapter;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.ResponseTotalTurnos;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import java.lang.reflect.Field;
import java.util.List;

public class ElegirEspecialidadFragment extends ViewPagerFragment implements SearchView.OnQueryTextListener {

  /**
   * Read from the launching intent's "param_turno" extra in onCreateView and passed to
   * getTotalTurnos; it is null when the extra is absent.
   */
  public String tipoTurno;
  public EspecialidadesTurnosAdapter adaptador;
  public MenuItem menuBuscar;
  public TurnosRepository turnosRepository;
  /**
   * Dialled through ACTION_DIAL once the call is confirmed.
   */
  public String telefonoTurnos = "08105550100";
  /**
   * Holds the latest choice. The notice dialog and procesarRespuestaTurnos read this field rather
   * than a parameter.
   */
  public EspecialidadTurnos especialidadSeleccionada;

  public RecyclerView especialidadRecyclerView;

  public Button volverTurnos;

  public Button botonLlamarTurnos;

  public LinearLayout especialidadTelefonicaLayout;

  public TextView textViewTurnoTelefono;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSwissApplication().getAppComponent().inject(ElegirEspecialidadFragment.this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menu.clear();
    // While the telephone panel is visible the menu stays empty. isShown also requires every
    // ancestor view to be visible.
    if(especialidadTelefonicaLayout.isShown()) return;

    // Telephone mode gets no search action; otherwise typing in the SearchView filters the adapter
    // through onQueryTextChange.
    if (!((ConfeccionTurnoActivity) getActivity()).isTelefonicoMode()) {
      menuInflater.inflate(R.menu.menu_search, menu);

      menuBuscar = menu.findItem(R.id.action_search);
      SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuBuscar);
      searchView.setIconifiedByDefault(true);
      searchView.setSubmitButtonEnabled(false);
      searchView.setOnQueryTextListener(this);

      EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
      // Cursor blanco en el campo de búsqueda (campo privado de TextView).
      try {
        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
        mCursorDrawableRes.setAccessible(true);
        mCursorDrawableRes.set(searchEditText, R.drawable.cursor_white);
      } catch (Exception e) {
      }
      searchEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.turnos_elegir_especialidad_fragment, container, false);
    ButterKnife.bind(this, rootView);
    setHasOptionsMenu(true);

    tipoTurno = getActivity().getIntent().getStringExtra("param_turno");

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    List<EspecialidadTurnos> especialidades = ((ConfeccionTurnoActivity) getActivity()).getEspecialidades();
    adaptador = new EspecialidadesTurnosAdapter(ElegirEspecialidadFragment.this, especialidades);
    especialidadRecyclerView.setLayoutManager(mLayoutManager);

    // With exactly one especialidad and a "CARTILLA" extra, that especialidad is selected at once,
    // before the adapter is attached, so the practices request or the notice dialog starts during
    // view creation.
    if(((ConfeccionTurnoActivity) getActivity()).getEspecialidades().size() == 1 && getActivity().getIntent().getExtras().getSerializable("CARTILLA")!= null){
      seleccionarEspecialidad((EspecialidadTurnos) ((ConfeccionTurnoActivity) getActivity()).getEspecialidades().get(0));
    }
    especialidadRecyclerView.setAdapter(adaptador);

    volverTurnos.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });

    botonLlamarTurnos.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((BaseActivity) getActivity()).styleDialog(new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
          .setMessage(getActivity().getString(R.string.deseas_realizar_llamada))
          .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
              Intent intent = new Intent(Intent.ACTION_DIAL);
              intent.setData(Uri.parse("tel:".concat(telefonoTurnos)));
              getActivity().startActivity(intent);
              arg0.dismiss();
            }
          })
          .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
              arg0.dismiss();
            }
          })
          .show());
      }
    });

    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // Flecha de back.
      case android.R.id.home:
        updateContent();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void updateContent() {
    // Closing the panel restores the list and tabs. Invalidating the menu brings the search action
    // back, and onPageVisible resets the title.
    if(especialidadTelefonicaLayout.isShown()){
      especialidadTelefonicaLayout.setVisibility(View.GONE);
      especialidadRecyclerView.setVisibility(View.VISIBLE);
      getActivity().invalidateOptionsMenu();

      ((ConfeccionTurnoActivity) getActivity()).getPager().findViewById(R.id.tabs_turnos).setVisibility(View.VISIBLE);
      onPageVisible();
    } else {
      // Otherwise the adapter is cleared and the activity returns to family-member selection.
      adaptador.clear2();
      ((ConfeccionTurnoActivity) getActivity()).showFamilySelection();
    }
  }

  /**
   * Runs on each visit and when the panel closes, so returning to the list clears any telephone
   * especialidad stored on the activity.
   */
  @Override
  public void onPageVisible() {
    ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.elegir_especialidad);
    ((ConfeccionTurnoActivity) getActivity()).setEspecialidadTelefonica(null);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submission to the SearchView's default handling, since filtering
    // already happens on each keystroke.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String query) {
    // Filter runs asynchronously, and an empty query is passed through like any other.
    adaptador.getFilter().filter(query);
    return false;
  }

  /**
   * Stores the especialidad on the activity, swaps the list for the panel showing its message, and
   * hides the pager tabs. Visibility changes before invalidateOptionsMenu, so the rebuilt menu
   * sees the panel shown and stays empty.
   */
  public void mostrarTelefonico(EspecialidadTurnos especialidad) {
    ((ConfeccionTurnoActivity) getActivity()).setEspecialidadTelefonica(especialidad);

    especialidadRecyclerView.setVisibility(View.GONE);
    especialidadTelefonicaLayout.setVisibility(View.VISIBLE);
    textViewTurnoTelefono.setText(especialidad.getMensaje());

    getActivity().invalidateOptionsMenu();
    ((ConfeccionTurnoActivity) getActivity()).getPager().findViewById(R.id.tabs_turnos).setVisibility(View.GONE);
    ((ConfeccionTurnoActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.turnos_telefonico));
  }

  @SuppressLint("CheckResult")
  public void seleccionarEspecialidad(EspecialidadTurnos especialidad) {
    especialidadSeleccionada = especialidad;
    ((BaseActivity) getActivity()).showProgress();
    MiembroGrupoFamiliar miembroSeleccionado = ((ConfeccionTurnoActivity) getActivity()).getMiembro();

    // Any non-empty observation shows the branches notice before the practices are loaded.
    if(especialidadSeleccionada.getObservacion() != null && !especialidadSeleccionada.getObservacion().isEmpty()){
      mostrarAvisoSucursales(miembroSeleccionado);
    }else{
      cargarPracticas(miembroSeleccionado, especialidadSeleccionada);
    }
  }

  public final void cargarPracticas(MiembroGrupoFamiliar miembroSeleccionado, EspecialidadTurnos especialidadSeleccionada) {
    // On success, onPracticasCargadas stores the practices and requests the turn totals. On
    // failure, manejarErrorPracticas hides progress and the chain stops.
    turnosRepository.getPracticas(((ConfeccionTurnoActivity)getActivity()).getPrestacion(), miembroSeleccionado, especialidadSeleccionada)
        .compose(RxUtils.applySchedulers())
        .subscribe(practicas -> onPracticasCargadas(miembroSeleccionado, especialidadSeleccionada, practicas), error -> manejarErrorPracticas(error));
  }

  public void actualizarEspecialidades(List<EspecialidadTurnos> especialidades) {
    // Replaces the list shown by the adapter; the activity's own list is not changed here.
    adaptador.setEspecialidades(especialidades);
  }

  private void onPracticasCargadas(MiembroGrupoFamiliar miembro, EspecialidadTurnos especialidad, List practicas) throws Exception {
    // The practices are stored on the activity before the turns request, so they are in place when
    // selectEspecialidad runs.
    hideProgress();
    ((ConfeccionTurnoActivity) getActivity()).setPracticas(practicas);

    solicitarTurnos(miembro, especialidad);
  }

  public final void solicitarTurnos(MiembroGrupoFamiliar miembro, EspecialidadTurnos especialidad) {
    // Success goes to procesarRespuestaTurnos and any error to manejarErrorTurnos.
    turnosRepository.getTotalTurnos(tipoTurno, miembro.getPrepaga(), miembro.getContra(), miembro.getInte(), especialidad.getEspe())
      .compose(RxUtils.applySchedulers())
      .subscribe(resp -> procesarRespuestaTurnos(resp), error -> manejarErrorTurnos(error));
  }

  private void procesarRespuestaTurnos(ResponseTotalTurnos turnos) throws Exception {
    hideProgress();

    // The state must equal "Ok" exactly, including case. Any other state shows the maximum-turns
    // message, and the selection is not passed on.
    if (turnos.getRespuesta().getDatosrespuesta().getEstado().equals("Ok")) {
      ((ConfeccionTurnoActivity) getActivity()).selectEspecialidad(especialidadSeleccionada);
    } else {
      showMessageResource(R.string.eror_maximo_turnos, false);
    }
  }

  public final void mostrarAvisoSucursales(MiembroGrupoFamiliar miembroSeleccionado){
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Reuses a disclaimer layout: its title, text and accept views are filled here with the
    // branches notice and the especialidad's observation.
    View view = inflater.inflate(R.layout.vacunas_disclaimer_dialog, null);
    final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Theme_Holo_Light_Dialog_Alert).create();
    dialog.setView(view);

    TextView titulo = (TextView) view.findViewById(R.id.login_altafutura_titulo);
    TextView texto = (TextView) view.findViewById(R.id.vacunas_disclaimer_texto);
    TextView textoAceptar = (TextView) view.findViewById(R.id.vacunas_disclaimer_aceptar);
    titulo.setText(R.string.mensaje_sucursales_titulo);
    titulo.setTextColor(getResources().getColor(R.color.colorPrimary));

    texto.setText(especialidadSeleccionada.getObservacion());
    textoAceptar.setText(R.string.txt_lo_entiendo);
    textoAceptar.setTextColor(getResources().getColor(R.color.colorPrimary));
    textoAceptar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // The practices load once the user accepts or cancels the notice.
        cargarPracticas(miembroSeleccionado, especialidadSeleccionada);
      }
    });
    // dismiss() does not fire the cancel listener, so accepting loads the practices once. Back or
    // an outside tap cancels the dialog and loads them here.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        cargarPracticas(miembroSeleccionado, especialidadSeleccionada);
      }
    });
    dialog.show();
  }

  private void manejarErrorTurnos(Throwable error) throws Exception {
    // Progress is hidden and a generic error is shown, and the especialidad is not selected.
    hideProgress();
    showMessageResource(R.string.error_generico, false);
  }

  private void manejarErrorPracticas(Throwable error) throws Exception {
    // The error is only logged, so the user sees no message, and both progress indicators are
    // turned off.
    Log.e("ConfeccionTurno", "Error al obtener prácticas: " + error);
    hideProgress();
    setProgressVisible(false);
  }

}
