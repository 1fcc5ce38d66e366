/*
 * Shows the specialties for the family member passed in the "miembro" argument and opens the
 * reason screen for the one tapped. onCreate injects the repository and starts an Rx fetch;
 * onEspecialidadesLoaded takes the first response, filters its specialties by the member's age and
 * binds them. A tap passes the member and the tapped item on to EConsultaMotivoActivity, and
 * onDestroy disposes the fetch.
 */
package com.fenbevo.clientes.econsulta.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.econsulta.activities.EConsultaMotivoActivity;
import com.fenbevo.clientes.econsulta.adapters.EspecialidadAdapter;
import com.fenbevo.clientes.econsulta.entity.EconsultaEspecialidad;
import com.fenbevo.clientes.econsulta.entity.EspecialidadesEConsulta;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EConsultaEspecialidadFragment extends BaseFragment {

    public View v;
    public BaseActivity mainActivity;
    public ListView listView;
    public List<EspecialidadesEConsulta> dataEspecialidades;
    public List<EspecialidadesEConsulta> dataEspecialidades_filtro;
    public EspecialidadAdapter adapter;
    public MiembroGrupoFamiliar miembro;
    /**
     * Sent as the consultation type to fetchEspecialidades; it is static, so all instances share
     * it.
     */
    public static String tipoConsulta = "E";
    public static Integer ID_DESNUTRICION_SAM=3,ID_SOPORTE_NUTRICIONAL_ADULTO_SAM=4;
    public EconsultaRepository repository;
    private Disposable especialidadesDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before loadEspecialidades, which uses the injected repository.
        getSwissApplication().getAppComponent().inject(this);
        mainActivity = (BaseActivity) getActivity();
        mainActivity.getSupportActionBar()
                .setTitle(R.string.especialidad);

        loadEspecialidades();
        // filtrarPorEdad reads this member's age when the results arrive.
        miembro = (MiembroGrupoFamiliar) getArguments().getSerializable("miembro");


    }
    @Override
    public void onDestroy() {
        if (especialidadesDisposable != null) {
            // Disposing keeps onEspecialidadesLoaded and onError from running on a destroyed
            // fragment.
            especialidadesDisposable.dispose();
        }
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Obtenemos una referencia al inflador
        View v = inflater.inflate(R.layout.econsulta_especialidad_fragment, container, false);
        //inicializo vista
        this.v = v;
        ButterKnife.bind(this, v);
        return v;
    }
    public void loadEspecialidades() {
        getBaseActivity().showProgress();
        especialidadesDisposable = repository.fetchEspecialidades(tipoConsulta)
                .compose(RxUtils.applySchedulers())
                .subscribe(e -> onEspecialidadesLoaded(e),
                        e -> onError(e));

    }
    public void setupList() {

        // The adapter and the click listener both index this filtered list, so a row's position
        // maps to the same item in each.
        dataEspecialidades_filtro = filtrarPorEdad(dataEspecialidades);
        // v is the root saved in onCreateView, so the view must exist when the results arrive.
        listView = (ListView) v.findViewById(R.id.listViewEspecialidad);
        adapter = new EspecialidadAdapter(mainActivity, dataEspecialidades_filtro);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mItemClickListener());

    }
    /**
     * Returns a new list in the original order and leaves originalList unchanged. For edad 15 the
     * under-16 branch tests each id against ID_SOPORTE_NUTRICIONAL_ADULTO_SAM; for edad 16 the
     * other branch tests it against ID_DESNUTRICION_SAM.
     */
    public final List<EspecialidadesEConsulta> filtrarPorEdad(List<EspecialidadesEConsulta> originalList) {
        // getEdad must hold a decimal integer, or parseInt throws NumberFormatException.
        Integer edad = Integer.parseInt(miembro.getEdad());

        List<EspecialidadesEConsulta> filteredList = new ArrayList<>();

        for (EspecialidadesEConsulta itemOriginal : originalList) {
            if (edad < 16) {

                    if (itemOriginal.id_especialidad != ID_SOPORTE_NUTRICIONAL_ADULTO_SAM) {
                        filteredList.add(itemOriginal);
                    }
            } else {
                if (itemOriginal.id_especialidad != ID_DESNUTRICION_SAM) {
                    filteredList.add(itemOriginal);
                }
            }

        }

        return filteredList;
    }

    public final AdapterView.OnItemClickListener mItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(mainActivity.getBaseContext(), EConsultaMotivoActivity.class);
                i.putExtra("miembro", miembro);
                // Indexes the filtered list, not dataEspecialidades, to match the adapter's rows.
                i.putExtra("especialidad",(Serializable) dataEspecialidades_filtro.get(position));
                startActivity(i);
            }
        };
    }
    private void onError(Throwable error) throws Exception {
        // Only clears the progress state; the list stays without an adapter, so no row can be
        // tapped.
        hideProgress();

        setProgressVisible(false);
    }
    private void onEspecialidadesLoaded(List<EconsultaEspecialidad> especialidadesList) throws Exception {

        // Only the first response is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        EconsultaEspecialidad especialidades = especialidadesList.get(0);
        dataEspecialidades = especialidades.getData().getEspecialidades();
        setupList();
        hideProgress();
    }

}
