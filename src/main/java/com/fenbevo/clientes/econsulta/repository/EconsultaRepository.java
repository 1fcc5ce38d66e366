/*
 * Declares the four e-consulta data calls as RxJava Observables: specialties by service id,
 * motives, the member's current credential, and the URL for a chosen member, specialty and motive.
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

public interface EconsultaRepository {
    Observable<List<EconsultaEspecialidad>> fetchEspecialidades(String idServicio);
    /**
     * The motives fragment passes the specialty id here.
     */
    Observable<List<EConsultaMotivo>> fetchMotivos(String idMotivo);
    Observable<CredencialFull> fetchCredencial(String prepaga,String contra,String inte);
    /**
     * The member must already carry a credential id; the motives fragment fetches it first when it
     * is missing.
     */
    Observable<String> fetchUrl(String email, MiembroGrupoFamiliar miembro, EspecialidadesEConsulta especialidad, MotivoEconsulta motivoSeleccionado);
}
