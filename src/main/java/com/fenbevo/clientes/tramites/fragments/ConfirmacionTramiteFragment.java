/*
 * Shows a read-only summary of a tramite before it is sent: the member, the tramite title, the
 * specialty, an optional specialty type, a surgery date, a comment and the attachments. The
 * summary is filled by showConfirmation or by showConfirmationWithResponse. The submit action in
 * the menu hands off to the hosting NuevoTramiteActivity, which receives submitRudiResponse when
 * an AltaRudiResponse was stored and submitTramite otherwise. editMode hides that menu and makes
 * updateContent close the activity with RESULT_OK instead of moving the pager. Several methods
 * cast getActivity() to NuevoTramiteActivity, so the host must be one.
 */
package com.fenbevo.clientes.tramites.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.tramites.activities.NuevoTramiteActivity;
import com.fenbevo.clientes.tramites.adapters.ConfirmacionAdjuntosAdapter;
import com.fenbevo.clientes.tramites.entities.AltaRudiResponse;
import com.fenbevo.clientes.tramites.entities.CustomFile;
import com.fenbevo.clientes.tramites.entities.Especialidad;
import com.fenbevo.clientes.tramites.entities.TipoEspecialidad;
import com.fenbevo.clientes.turnos.fragments.ViewPagerFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ConfirmacionTramiteFragment extends ViewPagerFragment{

    @BindView(R.id.datos_adicionales_layout)
    public LinearLayout datosAdicionalesLayout;
    @BindView(R.id.tipo_especialidad_layout)
    public LinearLayout tipoEspecialidadLayout;
    @BindView(R.id.nombre_user_tramite_textview)
    public TextView nombreTextView;
    @BindView(R.id.tipo_tramite_text_view)
    public TextView tipoTramiteTextView;
    @BindView(R.id.especialidad_text_view)
    public TextView especialidadTextView;
    @BindView(R.id.tipo_especialidad_text_view)
    public TextView tipoEspecialidadTextView;
    @BindView(R.id.datos_cirugia_layout)
    public LinearLayout datosCirugiaLayout;
    @BindView(R.id.datos_adicionales_textview)
    public TextView datosAdicionalesTextView;
    @BindView(R.id.fecha_cirugia_textview)
    public TextView fechaCirugiaTextView;
    @BindView(R.id.adjuntos_recyclerview)
    public RecyclerView adjuntosRecyclerView;

    /**
     * When this is non-null, the submit action sends it through submitRudiResponse. It is set only
     * by showConfirmationWithResponse and is never cleared in this class.
     */
    public AltaRudiResponse altaRudiResponse;
    /**
     * Read when the menu is built, so setEditMode has to be called before onCreateOptionsMenu runs
     * for the menu to match the mode.
     */
    public boolean editMode = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so items added earlier by the activity or by other pages do
        // not show here. In edit mode it stays empty and the title is left unchanged.
        menu.clear();

        if(!editMode) {
            inflater.inflate(R.menu.menu_nuevo_tramite, menu);

            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.confirmacion);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tramite_confirmacion_fragment, container, false);
        ButterKnife.bind(this, v);

        setHasOptionsMenu(true);

        // A GridLayoutManager with a span count of 1 and horizontal orientation lays the
        // attachments out as one scrolling row. No adapter is set until showConfirmation runs.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setReverseLayout(false);
        adjuntosRecyclerView.setLayoutManager(mLayoutManager);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_nuevo_tramite) {
            //boton clickeado
            item.setEnabled(false);

            // Disabling the item first stops a second tap from sending again. The same item is
            // passed on to whichever activity method handles the send.
            if(altaRudiResponse == null)
                ((NuevoTramiteActivity) getActivity()).submitTramite(item);
            else
                ((NuevoTramiteActivity) getActivity()).submitRudiResponse(item, altaRudiResponse);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void updateContent() {
        // Outside edit mode, the pager moves to page index 1. In edit mode, the activity returns
        // RESULT_OK to its caller and closes.
        if(!editMode) {
            ((NuevoTramiteActivity) getActivity()).getPager().setCurrentItem(1);
        }else{
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Fills the summary. miembro, especialidad and adjuntos must not be null, and fechaCirugia
     * must not be null whenever a date is required. Sections with nothing to show are hidden,
     * never cleared, and are shown again when a later call has data for them.
     */
    public void showConfirmation(MiembroGrupoFamiliar miembro, Especialidad especialidad, TipoEspecialidad tipoEspecialidad, List<CustomFile> adjuntos,
                                 String comentario, Calendar fechaCirugia) {
        // Only the File of each CustomFile reaches the adapter. Each call builds a new adapter
        // that replaces the previous one.
        List<File> adjuntosIds = new ArrayList<>();

        for (CustomFile custom :
                adjuntos) {
            adjuntosIds.add(custom.getFile());
        }

        ConfirmacionAdjuntosAdapter adapter = new ConfirmacionAdjuntosAdapter(adjuntosIds);
        adjuntosRecyclerView.setAdapter(adapter);

        nombreTextView.setText(miembro.getNombre());
        especialidadTextView.setText(especialidad.getDescripcion());
        // The tramite title comes from the host activity's getTramiteDisponible, not from the
        // arguments.
        tipoTramiteTextView.setText(((NuevoTramiteActivity) getActivity()).getTramiteDisponible().getTitulo());
        tipoEspecialidadLayout.setVisibility(View.VISIBLE);
        if(tipoEspecialidad != null)
            tipoEspecialidadTextView.setText(tipoEspecialidad.getTitulo());
        else
            tipoEspecialidadLayout.setVisibility(View.GONE);

        datosCirugiaLayout.setVisibility(View.VISIBLE);
        // A date is shown when the specialty has a path and isRequiereFecha is true, or when a
        // specialty type is given and it requires a date. For example, a specialty with a null
        // path and no type hides the date row even if the specialty requires a date.
        if((especialidad.getPath() != null && especialidad.isRequiereFecha()) || (tipoEspecialidad != null && tipoEspecialidad.isRequiereFecha())) {
            // The pattern dd/MM shows only the day and month, so 7 March appears as 07/03 and the
            // year is dropped.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM", Locale.getDefault());
            fechaCirugiaTextView.setText(sdf.format(fechaCirugia.getTime()));
        }
        else
            datosCirugiaLayout.setVisibility(View.GONE);



        datosAdicionalesLayout.setVisibility(View.VISIBLE);
        // equalsIgnoreCase("") matches only the empty string, so a comment made only of spaces is
        // still shown.
        if(comentario == null || comentario.equalsIgnoreCase(""))
            datosAdicionalesLayout.setVisibility(View.GONE);
        else
            datosAdicionalesTextView.setText(comentario);
    }

    /**
     * The response is stored before the summary is filled, so any later tap on submit goes through
     * submitRudiResponse with it.
     */
    public void showConfirmationWithResponse(MiembroGrupoFamiliar miembro, Especialidad especialidad, TipoEspecialidad tipoEspecialidad, List<CustomFile> adjuntos,
                                             String comentario, Calendar fechaCirugia, AltaRudiResponse altaResponse){

        this.altaRudiResponse = altaResponse;
        showConfirmation(miembro, especialidad, tipoEspecialidad, adjuntos, comentario, fechaCirugia);

    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }
}
