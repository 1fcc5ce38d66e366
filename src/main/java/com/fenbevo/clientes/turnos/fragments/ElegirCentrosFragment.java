/*
 * Lists the centres held by the host ConfeccionTurnoActivity in an expandable list, grouped by the
 * last hyphen-separated part of each address, and moves the activity's pager forward once the next
 * menu item is enabled. On each visit the list is rebuilt and the preparation for the current
 * practice loads asynchronously into a panel, together with the observation of the activity's
 * especialidad. Selections are kept on the activity rather than here: the next item hands over the
 * adapter's selected centres, and the back arrow clears centres, practice and preparation before
 * stepping back a page.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.views.NonScrollExpandableListView;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.adapters.TurnosCentroExpandableListAdapter;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.entities.Preparacion;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ElegirCentrosFragment extends ViewPagerFragment {

  /**
   * Only read in this class, in onPageVisible; it must be assigned before that call or the
   * preparation request throws a NullPointerException.
   */
  public TurnosRepository turnosRepository;
  public MenuItem menuItemSiguiente;
  public View rootView;
  public TurnosCentroExpandableListAdapter centrosAdapter;
  /**
   * Replaced by a new map on every cargarCentros call. Keys are address suffixes, and each list
   * keeps its centres in input order.
   */
  public Map<String, List<CentroDisponibleTurno>> centrosAgrupados;

  public Button botonVerMas;

  public TextView irCartilla;

  public LinearLayout layoutPreparacion;

  public TextView preparacionTextView;

  public NonScrollExpandableListView centrosExpandableList;

  private Disposable preparacionDisposable;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSwissApplication().getAppComponent().inject(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    // Clearing first removes any items already in the menu. The next item starts disabled until
    // habilitarSiguiente enables it, and both toggles need this method to have run first.
    menu.clear();
    menuInflater.inflate(R.menu.menu_siguiente, menu);
    menuItemSiguiente = menu.findItem(R.id.action_siguiente);
    menuItemSiguiente.setEnabled(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.turnos_elegir_centros_fragment, container, false);
    ButterKnife.bind(this, rootView);
    setHasOptionsMenu(true);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    irCartilla.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The resource id is used as the result code, with no data Intent, and finishing closes
        // the host activity.
        getActivity().setResult(R.id.nav_cartilla);
        getActivity().finish();
      }
    });

    int width = displayMetrics.widthPixels;
    // The group indicator is placed between 50 and 10 dp in from the right edge of the full
    // display width, converted to pixels by dpToPx, so it sits at the right whatever the screen
    // size.
    centrosExpandableList.setIndicatorBounds(width - (int) AndroidUtils.dpToPx(50, getActivity()), width - (int) AndroidUtils.dpToPx(10, getActivity()));

    return rootView;
  }

  @Override
  public void onDestroyView() {
    if (preparacionDisposable != null) {
      preparacionDisposable.dispose();
    }
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Fetched before the switch, so this cast also runs for unhandled items; a host other than
    // ConfeccionTurnoActivity throws ClassCastException here.
    ViewPager viewPager = ((ConfeccionTurnoActivity) getActivity()).getPager();

    switch (id) {
      // Flecha de back.
      case android.R.id.home:
        ElegirCentrosFragment.this.updateContent();
        return true;

      // Botón siguiente.
      case R.id.action_siguiente:
        ((ConfeccionTurnoActivity) getActivity()).setSelectedCentros(centrosAdapter.getSeleccionados());
        ((ConfeccionTurnoActivity) getActivity()).showTurnos();
        viewPager.setCurrentItem(3);
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void updateContent() {
    // Clears the centres, practice and preparation held by the activity and hides the panel before
    // stepping back, so the next visit starts from an empty selection. On the first page,
    // ViewPager clamps the negative index to 0.
    ViewPager viewPager = ((ConfeccionTurnoActivity) getActivity()).getPager();
    ((ConfeccionTurnoActivity) getActivity()).clearCentros();
    ((ConfeccionTurnoActivity) getActivity()).selectPractica(null);
    ((ConfeccionTurnoActivity) getActivity()).setPreparacion(null);
    layoutPreparacion.setVisibility(View.GONE);
    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
  }

  @Override
  public void onPageVisible() {
    rootView.invalidate();
    ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_elegir_centro);
    ((ConfeccionTurnoActivity) getActivity()).clearCentros();
    ((ConfeccionTurnoActivity) getActivity()).dismissProgress();
    // The list is rebuilt on every visit, which discards the previous adapter and any selection
    // made in it.
    cargarCentros(((ConfeccionTurnoActivity) getActivity()).getCentros());

    ConfeccionTurnoActivity activity = (ConfeccionTurnoActivity) getActivity();
    // The preparation loads asynchronously after the list is built; on error it is only logged and
    // the preparation panel keeps its previous visibility. A load still pending from an earlier
    // visit is dropped, and the pending one is dropped with the view.
    if (preparacionDisposable != null) {
      preparacionDisposable.dispose();
    }
    preparacionDisposable = turnosRepository.getPreparacion(activity.getPrestacion(), activity.getPractica())
      .compose(RxUtils.applySchedulers())
      .subscribe(preparacion -> onPreparacionCargada(preparacion), error -> Log.e("ConfeccionTurno", "No se pudo preparar el turno: " + error));
  }

  public void mostrarCentros(List<CentroDisponibleTurno> centros) {
    cargarCentros(centros);
  }

  /**
   * Declared to throw Exception so it fits the RxJava Consumer used in the subscribe lambda.
   */
  private void onPreparacionCargada(Preparacion preparacion) throws Exception {
    mostrarPreparacion(preparacion);
  }

  public void habilitarSiguiente() {
    menuItemSiguiente.setEnabled(true);
  }

  public void deshabilitarSiguiente() {
    menuItemSiguiente.setEnabled(false);
  }

  /**
   * Splits on every hyphen and keeps the last part without trimming. For example, "Calle 1 - Zona
   * Norte" yields " Zona Norte", a string with no hyphen is returned whole, and trailing hyphens
   * are dropped by split, so "A-B-" yields "B".
   */
  public final String extraerUltimoSegmento(String string) {
    String[] partes = string.split("-");
    return partes[partes.length - 1];
  }

  public final void cargarCentros(List<CentroDisponibleTurno> centros) {
    centrosAgrupados = new HashMap<>();

    // Example: addresses "X - Norte", "Y - Norte" and "Z - Sur" give two groups, " Norte" holding
    // X and Y and " Sur" holding Z.
    for (CentroDisponibleTurno centro : centros) {
      if (centrosAgrupados.containsKey(extraerUltimoSegmento(centro.getDomicilio()))) {
        centrosAgrupados.get(extraerUltimoSegmento(centro.getDomicilio())).add(centro);
      } else {
        List<CentroDisponibleTurno> centrosLista = new ArrayList<>();
        centrosLista.add(centro);
        centrosAgrupados.put(extraerUltimoSegmento(centro.getDomicilio()), centrosLista);
      }
    }

    // Group headers follow HashMap key order, which is unspecified, not the input order.
    centrosAdapter = new TurnosCentroExpandableListAdapter(centrosAgrupados, new ArrayList<>(centrosAgrupados.keySet()), (ConfeccionTurnoActivity) getActivity(), ElegirCentrosFragment.this);
    centrosExpandableList.setAdapter(centrosAdapter);
    ((ConfeccionTurnoActivity) getActivity()).dismissProgress();
  }

  /**
   * Shows the preparation description when the preparation has a non-empty id, with the
   * observations appended after a blank line; otherwise it shows the observations alone. With
   * neither, the panel keeps its current visibility. Text passes through Html.fromHtml, so markup
   * in descriptions or observations is rendered.
   */
  public final void mostrarPreparacion(Preparacion preparacion) {
    String separadorObservaciones = "";

    // A null or empty observation adds no observations heading.
    if (!TextUtils.isEmpty(((ConfeccionTurnoActivity)getActivity()).getEspecialidad().getObservacion())) {
      separadorObservaciones = getActivity().getString(R.string.observaciones) + ((ConfeccionTurnoActivity)getActivity()).getEspecialidad().getObservacion();
    }
    if (preparacion != null && !preparacion.getId().isEmpty()) {
      ((ConfeccionTurnoActivity) getActivity()).setPreparacion(preparacion);
      String mensaje = getActivity().getString(R.string.preparacion_completa, preparacion.getDescripcion())
          + (separadorObservaciones != "" ? "<br><br>" + separadorObservaciones : separadorObservaciones) + "<br>";

      layoutPreparacion.setVisibility(View.VISIBLE);
      preparacionTextView.setText(Html.fromHtml(mensaje));
    }else if ( separadorObservaciones != ""){
      layoutPreparacion.setVisibility(View.VISIBLE);
      preparacionTextView.setText(Html.fromHtml(separadorObservaciones + "<br>"));
    }
  }
}
