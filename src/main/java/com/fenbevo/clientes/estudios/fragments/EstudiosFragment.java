/*
 * Shows the studies of the selected family-group member in a list, with an optional filter applied
 * on the device. onCreate injects the repository, and onCreateView binds the views and starts the
 * first load. Each load lands in onEstudiosLoaded, which stores the full list in estudios and
 * passes it to showEstudios. applyFilter narrows estudios into the adapter without changing
 * estudios, showEstudios reapplies the stored filtro after every reload, and clearFilter or the
 * filter button restores the full list.
 */
package com.fenbevo.clientes.estudios.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.GrupoFamiliarFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.estudios.activities.FilterEstudiosActivity;
import com.fenbevo.clientes.estudios.adapters.EstudiosRecyclerViewAdapter;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.Filtro;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EstudiosFragment extends GrupoFamiliarFragment {

  public LinearLayout sinDatosLayout;

  public RecyclerView recyclerView;

  public SwipeRefreshLayout swipeRefreshLayout;

  public FrameLayout filterLayout;

  public TextView botonDatosFitrados;

  public Button botonBuscarCartilla;

  public EstudiosRepository repository;

  public EstudiosRecyclerViewAdapter adapter;
  public RecyclerView.LayoutManager layoutManager;
  /**
   * Full unfiltered list from the last successful load. Filtering never replaces it, so clearing a
   * filter can show it again without reloading.
   */
  public List<Estudio> estudios = new ArrayList<>();
  /**
   * Current filter, or null when none is applied; showEstudios checks it to decide whether to run
   * applyFilter again.
   */
  public Filtro filtro;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen here, before onCreateView calls loadEstudios, because repository is
    // only set by injection.
    getSwissApplication().getAppComponent().inject(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.estudios_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);

    // With a single member, menu item 0 is hidden; otherwise updateActionBarTitle runs for the
    // selected member.
    if (((BaseActivity) getActivity()).getAppMembers().size() == 1) {
      MenuItem cambiarGrupoFamiliar = menu.getItem(0);
      cambiarGrupoFamiliar.setVisible(false);
    } else {
      updateActionBarTitle();
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.estudios_fragment, container, false);

    // Binding must come first, because every view field used below is null until ButterKnife
    // assigns it.
    ButterKnife.bind(this, view);

    setHasOptionsMenu(true);
    filterLayout.setVisibility(View.GONE);

    final MiembroGrupoFamiliar miembroGrupoFamiliar =
      ((BaseActivity) getActivity()).getAppMembers().get(0);
    selectedMember = miembroGrupoFamiliar;

    adapter = new EstudiosRecyclerViewAdapter(null, miembroGrupoFamiliar, getContext());
    layoutManager = new LinearLayoutManager(getActivity());

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new ListItemDecorator(getActivity()));
    recyclerView.setVisibility(View.GONE);

    botonDatosFitrados.setOnClickListener(this::onFilterButtonClick);

    resetToolbar();

    // reload is true here, but getEstudiosForFamiliar in EstudiosRepositoryImpl ignores the flag
    // and always queries the service.
    loadEstudios(true);

    swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

    GoogleAnalytics.logEvent2(getContext(), "AND_ESTUDIOS_ACCEDEAEST");

    botonBuscarCartilla.setOnClickListener(this::onBuscarCartillaClick);

    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter_estudios) {
      GoogleAnalytics.logEvent2(getContext(), "AND_ESTUDIOS_FILTROS");
      openFilterActivity();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onMemberSelected(MiembroGrupoFamiliar miembroGrupoFamiliar) {
    // A member without a document number is not loaded. The previous selection, filter and list
    // are kept, and only an error message is shown.
    if (miembroGrupoFamiliar.getDocumento() == null) {
      hideProgress();
      showMessageResource(R.string.estudios_alerta_error_sin_documento, false);
    } else {
      selectedMember = miembroGrupoFamiliar;
      updateActionBarTitle();
      // The filter is cleared before the load so that showEstudios displays the new member's full
      // list instead of filtering it.
      clearFilter();
      resetToolbar();
      loadEstudios(false);
    }
  }

  public void applyFilter(Filtro filtro) {
    SimpleDateFormat stringToDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    // Stored before any early return, so a later reload through showEstudios reapplies the same
    // filter.
    this.filtro = filtro;

    // With no date bounds and both study types selected, the filter would keep everything, so it
    // is treated as no filter at all.
    if (filtro.getFechaDesde() == null && filtro.getFechaHasta() == null) {
      if (filtro.isMostrarInformesImagenes() && filtro.isMostrarLaboratorios()) {
        clearFilter();
        return;
      }
    }

    List<Estudio> filteredList = new ArrayList<>();
    for (Estudio estudio : estudios) {
      // A study passes the type check when mostrarTodos is set, or its type is 0 with
      // isMostrarInformesImagenes true, or its type is 1 with isMostrarLaboratorios true. For
      // example, a type 1 study under only isMostrarInformesImagenes is dropped.
      if (filtro.isMostrarTodos()
              || (estudio.getTipoEstudioInt() == 0 && filtro.isMostrarInformesImagenes())
              || (estudio.getTipoEstudioInt() == 1 && filtro.isMostrarLaboratorios())) {
        try {
          // Each end of the date range applies only when it is set; a missing end leaves that
          // side open. Dates compare as yyyyMMdd parsed to midnight, so "20230105" falls inside
          // 20230101 to 20230105.
          if ((filtro.getFechaDesde() == null
                || stringToDateFormat.parse(estudio.getFecha()).getTime() >= filtro.getFechaDesde().getTime())
                && (filtro.getFechaHasta() == null
                || stringToDateFormat.parse(estudio.getFecha()).getTime() <= filtro.getFechaHasta().getTime())) {
            filteredList.add(estudio);
          }
        } catch (ParseException ex) {
          // A study whose date cannot be parsed is left out of the result rather than failing the
          // whole filter.
          Log.e("EstudiosFragment", "No se puede filtrar fecha de estudio: " + estudio.getFecha());
        }
      }
    }
    adapter.actualizarEstudios(filteredList, selectedMember);

    // Si esta vacio muestro el cartel
    if (filteredList.isEmpty()) {
      sinDatosLayout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      sinDatosLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }

    // Muestro el boton de filtrados
    botonDatosFitrados.setText(getString(R.string.string_filtro));
    filterLayout.setVisibility(View.VISIBLE);

    // When the adapter ends up empty, a dialog offers to remove the filter or to edit it in the
    // filter screen.
    if (adapter.getEstudiosList().isEmpty()) {
      ((BaseActivity) getActivity()).styleDialog(
        new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
          .setMessage(getActivity().getString(R.string.sin_resultado_filtro))
          .setPositiveButton(
            getActivity().getString(R.string.quitar_filtro),
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearFilter();
                // clearFilter does not touch the list's visibility, so the list is made visible
                // here after the no-match state hid it.
                recyclerView.setVisibility(View.VISIBLE);
              }
            })
          .setNegativeButton(
            getActivity().getString(R.string.editar_filtro),
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openFilterEditor(EstudiosFragment.this);
              }
            })
          .show());
    }
  }

  public final void loadEstudios(boolean reload) {
    // Exceptions thrown while building the request land in the catch block; errors emitted by the
    // stream go to onLoadError.
    try {
      repository.getEstudiosForFamiliar(selectedMember, reload)
        .compose(RxUtils.applySchedulers())
        .subscribe(this::onEstudiosLoaded, this::onLoadError);
    } catch (Exception e) {
      hideProgress();
      swipeRefreshLayout.setRefreshing(false);
      setProgressVisible(false);
      Log.e(getString(R.string.estudios_fragment), e.toString());
    }
  }

  private void onEstudiosLoaded(List<Estudio> estudios) throws Exception {
    hideProgress();
    swipeRefreshLayout.setRefreshing(false);
    // The stored full list is replaced before it is shown, so a later clearFilter shows this
    // result.
    this.estudios = estudios;
    showEstudios(estudios);
  }

  /**
   * On failure only the progress indicators stop; the list shown before the load stays as it was.
   */
  private void onLoadError(Throwable throwable) throws Exception {
    hideProgress();
    swipeRefreshLayout.setRefreshing(false);
    setProgressVisible(false);
  }

  /**
   * Unlike clearFilter, this also forces the list visible and hides the no-data layout even when
   * estudios is empty.
   */
  private void onFilterButtonClick(View view) {
    filterLayout.setVisibility(View.GONE);
    sinDatosLayout.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    adapter.actualizarEstudios(estudios, selectedMember);
    filtro = null;
  }

  private void onRefresh() {
    loadEstudios(true);
  }

  public final void openFilterActivity() {
    Intent i = new Intent(getActivity(), FilterEstudiosActivity.class);
    if (filtro != null) {
      // The current filter is sent under the key filtroEstudios only when one is set.
      i.putExtra("filtroEstudios", filtro);
    }
    // The result comes back to the activity under FILTER_ESTUDIOS_REQUEST_CODE, not to this fragment.
    getActivity().startActivityForResult(i, BaseActivity.FILTER_ESTUDIOS_REQUEST_CODE);
  }

  public void clearFilter() {
    filterLayout.setVisibility(View.GONE);
    adapter.actualizarEstudios(estudios, selectedMember);
    filtro = null;
    // The no-data layout is hidden only when there is something to show; the list's own visibility
    // is left as it was.
    if (!estudios.isEmpty()) {
      sinDatosLayout.setVisibility(View.GONE);
    }
  }

  public final void showEstudios(List<Estudio> estudios) {
    // Visibility is first chosen from the full list. When a filter is active, applyFilter then
    // resets it from the filtered result.
    if (estudios.isEmpty()) {
      sinDatosLayout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      sinDatosLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }

    if (filtro == null) {
      adapter.actualizarEstudios(estudios, selectedMember);
    } else {
      applyFilter(filtro);
    }
  }

  private void onBuscarCartillaClick(View view) {
    ((SwissSideMenuActivity) getActivity()).navigateToItem(R.id.nav_cartilla);
  }

  public static void openFilterEditor(EstudiosFragment fragment) {
    fragment.openFilterActivity();
  }
}
