/*
 * Translates repository calls into TurnosService endpoint calls, mostly passing the arguments
 * through in order and returning the service's Observable unchanged. The two mis-turnos methods do
 * more work. They put the inte code of every minor member into the request, along with the
 * titular's prepaga and contra and a formatted date range. They then rewrite each returned Turno
 * in place, replacing a control character in its domicilio and copying the name of the minor
 * member whose inte matches. They differ only in the range: getMisTurnosForGroup uses now to six
 * months ahead, and getMisTurnosByDate uses the dates it is given.
 */
package com.fenbevo.clientes.turnos.repository;

import com.google.gson.JsonObject;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.entities.RequestTomarTurno;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDisponibles;
import com.fenbevo.clientes.turnos.entities.AltaTurnoRequest;
import com.fenbevo.clientes.turnos.entities.AnularTurnoRequest;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.entities.DetalleTurno;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.InteMisTurnos;
import com.fenbevo.clientes.turnos.entities.MisTurnosRequest;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.PreparacionResponse;
import com.fenbevo.clientes.turnos.entities.PrestadorListado;
import com.fenbevo.clientes.turnos.entities.RequestTurnoGrabar;
import com.fenbevo.clientes.turnos.entities.RequestTurnoLabGuardar;
import com.fenbevo.clientes.turnos.entities.ResponseAltaTurno;
import com.fenbevo.clientes.turnos.entities.ResponseAnulacionTurno;
import com.fenbevo.clientes.turnos.entities.ResponseDatosAfiliado;
import com.fenbevo.clientes.turnos.entities.ResponseEbooking;
import com.fenbevo.clientes.turnos.entities.ResponseTotalTurnos;
import com.fenbevo.clientes.turnos.entities.ResponseTurnoGrabar;
import com.fenbevo.clientes.turnos.entities.ResponseTurnoLabGuardar;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.turnos.entities.TurnosDisponiblesConSexoPrestadorCriteria;
import com.fenbevo.clientes.turnos.services.TurnosService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;

/**
 * Thin wrapper over the Retrofit TurnosService; each method builds the service proxy on the spot
 * and does not cache it. The "token" argument of the {id_aplicativo} endpoints is the aplicativo
 * code ("CMA" or "ODO"); the auth token travels in the Authorization header.
 */
public class TurnosServiceHelper {

    /**
     * Client from which every TurnosService proxy in this class is created; it is set once in the
     * constructor.
     */
    public final Retrofit retrofit;

    public TurnosServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    /**
     * Arguments pass through unchanged; TurnosRepositoryImpl hooks a cache clear onto the returned
     * Observable.
     */
    public Observable<ResponseAltaTurno> createAltaTurno(String tokenAutenticación, AltaTurnoRequest altaTurnoRequest) {
        return retrofit.create(TurnosService.class).createAltaTurno(tokenAutenticación, altaTurnoRequest);
    }

    public Observable<ResponseAnulacionTurno> anularTurno(String tipoTurno, String idConsulta, String contra, AnularTurnoRequest request) {
        // tipoTurno and idConsulta identify the appointment, while contra and the request body
        // carrying the username come from TurnosRepositoryImpl.anularTurno.
        return retrofit.create(TurnosService.class).anularTurno(tipoTurno, idConsulta, contra, request);
    }

    public Observable<Void> confirmTurnoRequest(String protocoloId, String minorPrepaga, String minorContra, String minorInte, String token) {
        // Goes to the service's cancelarTurno endpoint, passing the five arguments in the same
        // order.
        return retrofit.create(TurnosService.class).cancelarTurno(protocoloId, minorPrepaga, minorContra, minorInte, token);
    }

    public Observable<JsonObject> tomarTurno(String token, RequestTomarTurno turno) {
        return retrofit.create(TurnosService.class).tomarTurno(token, turno);
    }

    public Observable<List<ResponseTurnosDisponibles>> getTurnosDisponiblesDrApp(String usuario, String prestador, String lugarAtencion, String fecha) {
        return retrofit.create(TurnosService.class).getTurnosDisponiblesDrApp(usuario, prestador, lugarAtencion, fecha);
    }

    public Observable<List<CentroDisponibleTurno>> getCentrosDisponibles(String token, String afiliadoEdad, int espe, Long idPractica, String prepaga, String contra, String inte) {
        return retrofit.create(TurnosService.class).getCentros(token, afiliadoEdad, espe, idPractica, prepaga, contra, inte);
    }

    public Observable<ResponseDatosAfiliado> getDatosAfiliado(String token, String prepaga, String contra) {
        return retrofit.create(TurnosService.class).getDatosAfiliado(token, prepaga, contra);
    }

    public Observable<DetalleTurno> getDetalleTurno(String tipoTurno, String idConsulta, String token, String prepaga, String contra) {
        return retrofit.create(TurnosService.class).getDetalleTurno("CMA", idConsulta, contra);
    }

    public Observable<ResponseEbooking> getEbooking(String token, String prepaga, String contra) {
        return retrofit.create(TurnosService.class).getEbooking(token, prepaga, contra);
    }

    public Observable<List<EspecialidadTurnos>> getEspecialidades(String token, String edad, String sexo) {
        return retrofit.create(TurnosService.class).getEspecialidades(token, edad, sexo);
    }

    public Observable<List<PracticaTurnos>> getPracticas(String token, String afiliadoEdad, String afiliadoSexo, int espe, String autorizpre, String contra) {
        return retrofit.create(TurnosService.class).getPracticas(token, afiliadoEdad, afiliadoSexo, espe, autorizpre, contra);
    }

    public Observable<PreparacionResponse> getPreparacion(String token, String idPrestacion, String tipoPreparacion) {
        return retrofit.create(TurnosService.class).getPreparaciones(token, idPrestacion, tipoPreparacion);

    }

    public Observable<List<PrestadorListado>> getPrestadores(String prepaga, String contra, String sectorId, int espe, Long practica, String mp) {
        return retrofit.create(TurnosService.class).getPrestadores(prepaga, contra, sectorId, espe, practica, mp);
    }

    public Observable<ResponseTotalTurnos> getTotalTurnosSummary(String token, String prepaga, String contra, String inte) {
        // The summary total calls getTotalTurnos without an especialidad, while getTotalTurnos
        // below calls the by-especialidad endpoint with one.
        return retrofit.create(TurnosService.class).getTotalTurnos(token, prepaga, contra, inte);
    }

    public Observable<ResponseTotalTurnos> getTotalTurnos(String token, String prepaga, String contra, String inte, long especialidad) {
        return retrofit.create(TurnosService.class).getTotalTurnosByEspecialidad(token, prepaga, contra, inte, especialidad);
    }

    public Observable<List<Turno>> getMisTurnosForGroup(MiembroGrupoFamiliar familiar, List<MiembroGrupoFamiliar> minorMembers) {
        TurnosService turnosService = retrofit.create(TurnosService.class);
        Calendar futureDate = Calendar.getInstance();
        // getInstance starts from the device's current time in the default time zone. Calendar.add
        // rolls the month forward and clamps the day, so the 31st plus six months lands on the
        // last day of a shorter month instead of overflowing into the next one.
        futureDate.add(Calendar.MONTH, TurnosRepository.MESES_DE_TURNOS_DISPONIBLES);

        // Only minor members are listed here, and the titular contributes only prepaga and contra.
        // An empty minor list sends an empty intes list.
        List<InteMisTurnos> intes = new ArrayList<>();
        for (MiembroGrupoFamiliar m : minorMembers) {
            InteMisTurnos ints = new InteMisTurnos();
            ints.setInte(m.getInte());
            intes.add(ints);
        }

        // Argument order matters: start date, end date, prepaga, contra, then the inte list, with
        // both dates formatted by AndroidUtils.formatCompactDate.
        MisTurnosRequest request = new MisTurnosRequest(
                AndroidUtils.formatCompactDate(new Date()),
                AndroidUtils.formatCompactDate(futureDate.getTime()),
                familiar.getPrepaga(),
                familiar.getContra(),
                intes
        );

        // doOnNext edits the Turno objects themselves before any subscriber, including the
        // repository's cacheTurnos, receives the list, so the cached rows already carry the
        // corrected address and names.
        return turnosService.getMisTurnos(request)
                .doOnNext(turnos -> {
                    for (Turno t : turnos) {
                        // Replace the U+0096 character in the address with a dash
                        t.setDomicilio(t.getDomicilio().replaceAll("\\u0096", "-"));

                        // The first minor member whose inte matches overwrites the turno's nombre
                        // and ape; a turno with no matching minor, such as the titular's own,
                        // keeps the names the server sent.
                        for (MiembroGrupoFamiliar miembro : minorMembers) {
                            // The member's inte is a string parsed by Integer.valueOf and compared
                            // with the turno's inte boxed from intValue, so "7" matches 7. A
                            // non-numeric string throws NumberFormatException and the stream ends
                            // with onError.
                            if (Integer.valueOf(miembro.getInte()).equals(t.getInte().intValue())) {
                                t.setNombre(miembro.getNombre());
                                t.setApe(miembro.getApellido());
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Same request and post-processing as getMisTurnosForGroup but over the given start and end;
     * the two bodies are copies, so a change to one leaves the other untouched.
     */
    public Observable<List<Turno>> getMisTurnosByDate(MiembroGrupoFamiliar familiar, List<MiembroGrupoFamiliar> minorMembers, Date start, Date end) {
        TurnosService turnosService = retrofit.create(TurnosService.class);
        List<InteMisTurnos> intes = new ArrayList<>();
        for (MiembroGrupoFamiliar m : minorMembers) {
            InteMisTurnos ints = new InteMisTurnos();
            ints.setInte(m.getInte());
            intes.add(ints);
        }

        MisTurnosRequest request = new MisTurnosRequest(
                AndroidUtils.formatCompactDate(start),
                AndroidUtils.formatCompactDate(end),
                familiar.getPrepaga(),
                familiar.getContra(),
                intes
        );

        return turnosService.getMisTurnos(request)
                .doOnNext(turnos -> {
                    for (Turno t : turnos) {
                        // Replace the U+0096 character in the address with a dash
                        t.setDomicilio(t.getDomicilio().replaceAll("\\u0096", "-"));

                        for (MiembroGrupoFamiliar miembro : minorMembers) {
                            if (Integer.valueOf(miembro.getInte()).equals(t.getInte().intValue())) {
                                t.setNombre(miembro.getNombre());
                                t.setApe(miembro.getApellido());
                                break;
                            }
                        }
                    }
                });
    }

    public Observable<List<TurnoDisponibles>> getTurnosDisponibles(final String tokenAutenticaValidaUser, TurnosDisponiblesConSexoPrestadorCriteria criteria) {
        // The criteria object is passed whole to the fetchPrimerosDisponibles endpoint.
        return retrofit.create(TurnosService.class).fetchPrimerosDisponibles(tokenAutenticaValidaUser, criteria);
    }


    public Observable<ResponseTurnoGrabar> saveTurno(@Body RequestTurnoGrabar turno) {
        // Posts through grabarOrdenTurno; saveTurnoLab below uses guardarTurnoLab in the same way.
        return retrofit.create(TurnosService.class).grabarOrdenTurno(turno);
    }

    public Observable<ResponseTurnoLabGuardar> saveTurnoLab(RequestTurnoLabGuardar turno) {
        return retrofit.create(TurnosService.class).guardarTurnoLab(turno);
    }
}
