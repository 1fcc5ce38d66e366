/*
 * Implements the repository by passing each call unchanged to the EconsultaServiceHelper given to
 * the constructor, so the list wrapping, URL mapping and error logging all come from the helper.
 * It holds no state besides that helper, and it adds no caching, threading or error handling of
 * its own.
 */
package com.fenbevo.clientes.econsulta.repository;

import com.fenbevo.clientes.econsulta.entity.CredencialFull;
import com.fenbevo.clientes.econsulta.entity.EConsultaMotivo;
import com.fenbevo.clientes.econsulta.entity.EconsultaEspecialidad;
import com.fenbevo.clientes.econsulta.entity.EspecialidadesEConsulta;
import com.fenbevo.clientes.econsulta.entity.MotivoEconsulta;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;

import java.util.List;

public class EconsultaRepositoryImpl implements EconsultaRepository {

    private final EconsultaServiceHelper helper;

    /**
     * The helper must be non-null for any call to succeed; every method dereferences it.
     */
    public EconsultaRepositoryImpl(EconsultaServiceHelper helper) {
        this.helper = helper;
    }

    @Override
    public Observable<List<EconsultaEspecialidad>> fetchEspecialidades(String idServicio) {
        return helper.fetchEspecialidades(idServicio);
    }

    @Override
    public Observable<CredencialFull> fetchCredencial(String prepaga, String contra, String inte) {
        return helper.fetchCredencial(prepaga, contra, inte);
    }

    @Override
    public Observable<List<EConsultaMotivo>> fetchMotivos(String idMotivo) { return helper.fetchMotivos(idMotivo); }

    @Override
    public Observable<String> fetchUrl (String email, MiembroGrupoFamiliar miembro, EspecialidadesEConsulta especialidad, MotivoEconsulta motivoSeleccionado){
        // The credential id is read from the member inside the helper, so it must be set before
        // this is called.
        return helper.fetchUrl(email, miembro, especialidad, motivoSeleccionado);
    }


}
