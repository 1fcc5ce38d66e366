/*
 * Makes the e-consulta network calls through Retrofit, creating a new EconsultaService proxy on
 * each call, and shapes the replies for the repository. The motives and specialties calls wrap
 * their single response object in a one-element list. fetchUrl builds an EconsultaRequest from the
 * member, specialty, motive and email, posts it and maps the reply to its URL. Every chain except
 * fetchCredencial logs failures under the tag "EConsultaHelper" with doOnError, which only
 * observes the error, so it still reaches the subscriber.
 */
package com.fenbevo.clientes.econsulta.repository;

import android.util.Log;

import com.fenbevo.clientes.econsulta.entity.CredencialFull;
import com.fenbevo.clientes.econsulta.entity.EConsultaMotivo;
import com.fenbevo.clientes.econsulta.entity.EconsultaEspecialidad;
import com.fenbevo.clientes.econsulta.entity.EconsultaRequest;
import com.fenbevo.clientes.econsulta.entity.EspecialidadesEConsulta;
import com.fenbevo.clientes.econsulta.entity.InvitacionEConsulta;
import com.fenbevo.clientes.econsulta.entity.MotivoEconsulta;
import com.fenbevo.clientes.econsulta.service.EconsultaService;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class EconsultaServiceHelper {

    private final Retrofit retrofit;

    public EconsultaServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<CredencialFull> fetchCredencial(String prepaga, String contra, String inte) {

        // Returns the service Observable as is: no mapping and no logging on failure.
        return retrofit.create(EconsultaService.class)
                .fetchCredencialVigente(prepaga,contra,inte);

    }

    public Observable<String> fetchUrl(String email, MiembroGrupoFamiliar miembro, EspecialidadesEConsulta especialidad, MotivoEconsulta motivoSeleccionado){
        EconsultaService service = retrofit.create(EconsultaService.class);
        EconsultaRequest request = new EconsultaRequest();
        // Every request field comes from the arguments, so all four must be non-null or this
        // throws before any request is made.
        request.setInte(miembro.getInte());
        request.setIdMotivoConsulta(String.valueOf(motivoSeleccionado.getIdMotivoConsulta()));
        request.setIdEspecialidad(String.valueOf(especialidad.getIdEspecialidad()));
        request.setEmail(email);
        request.setIdTipoDeIdentificacion(999);
        // The member's cached credential id is sent as the identification value; callers fetch the
        // credential first when it is missing.
        request.setValorIdentificacion(miembro.getCredencialFullID());

        return service.postInvitacion(request)
                .map(new Function<InvitacionEConsulta, String>() {
                    @Override
                    public String apply(InvitacionEConsulta response) throws Exception {
                        return response.getData().getUrlEmail();
                    }
                })
                .doOnError(e -> {
                    Log.e("EConsultaHelper","Error en el servicio de Estudios: " + e);
                });
    }

    public Observable<List<EconsultaEspecialidad>> fetchEspecialidades(String idServicio) {
        return retrofit.create(EconsultaService.class)
                .fetchEspecialidades(idServicio)
                .map(new Function<EconsultaEspecialidad, List<EconsultaEspecialidad>>() {
                    @Override
                    public List<EconsultaEspecialidad> apply(EconsultaEspecialidad response) throws Exception {
                        // The single reply becomes a one-element list, the type the repository
                        // interface declares.
                        List<EconsultaEspecialidad> especialidadList = new ArrayList<>();
                        especialidadList.add(response);
                        return especialidadList;
                    }
                })
                .doOnError(e -> {
                    Log.e("EConsultaHelper","Error en el servicio de Estudios: " + e);
                });
    }


    public Observable<List<EConsultaMotivo>> fetchMotivos(String idEspecialidad) {
        return retrofit.create(EconsultaService.class)
                .fetchMotivos(idEspecialidad)
                .map(new Function<EConsultaMotivo, List<EConsultaMotivo>>() {
                    @Override
                    public List<EConsultaMotivo> apply(EConsultaMotivo response) throws Exception {
                        // The motives fragment reads element 0 of this list, which this wrapping
                        // always provides.
                        List<EConsultaMotivo> motivosList = new ArrayList<>();
                        motivosList.add(response);
                        return motivosList;
                    }
                })
                .doOnError(e -> {
                    Log.e("EConsultaHelper","Error en el servicio de Estudios: " + e);
                });
    }
}
