/*
 * Declares the appointment operations the rest of the app uses: searching free slots, reading
 * totals and details, booking, confirming, cancelling and listing the user's own appointments.
 * Every method hands its result back as an RxJava Observable. Most calls take the member's
 * prepaga, contra and inte codes or a MiembroGrupoFamiliar to say who the request is for. A few,
 * such as anularTurno and the mis-turnos methods, take no identity and leave it to the
 * implementation.
 */
package com.fenbevo.clientes.turnos.repository;

import com.google.gson.JsonObject;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.entities.RequestTomarTurno;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDisponibles;
import com.fenbevo.clientes.turnos.entities.AltaTurnoRequest;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.entities.DetalleTurno;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.Preparacion;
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

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface TurnosRepository {

    /**
     * Interface fields are implicitly public static final; TurnosServiceHelper adds this many
     * months to the current date to end the default mis-turnos query window, so the window runs
     * six months from now.
     */
    int MESES_DE_TURNOS_DISPONIBLES = 6;


    Observable<List<TurnoDisponibles>> getTurnosDisponibles(String tokenAutenticaValidaUser, TurnosDisponiblesConSexoPrestadorCriteria criteria);

    Observable<ResponseTotalTurnos> getTotalTurnos(String token, String prepaga, String contra, String inte, long especialidad);

    /**
     * tomarTurno, confirmTurnoRequest, createAltaTurno and anularTurno change bookings on the
     * server, and TurnosRepositoryImpl attaches a clear of the stored appointment table to each of
     * their Observables.
     */
    Observable<JsonObject> tomarTurno(String token, RequestTomarTurno turno);

    Observable<List<ResponseTurnosDisponibles>> getTurnosDisponiblesDrApp(String usuario, String prestador, String lugarAtencion, String fecha);

    Observable<ResponseEbooking> getEbooking(String token, String prepaga, String contra);

    Observable<ResponseTotalTurnos> getTotalTurnosSummary(String token, String prepaga, String contra, String inte);

    Observable<Void> confirmTurnoRequest(String protocoloId, String prepaga, String contra, String inte, String token);

    Observable<ResponseTurnoGrabar> saveTurno(RequestTurnoGrabar turno);

    Observable<ResponseDatosAfiliado> getDatosAfiliado(String tokenAutenticaValidaUser, String prepaga, String contra);

    Observable<ResponseTurnoLabGuardar> saveTurnoLab(RequestTurnoLabGuardar turno);

    Observable<Preparacion> getPreparacion(String token, PracticaTurnos practica);

    /**
     * Queries an explicit date range, unlike loadMisTurnos, which uses the fixed window and may
     * answer from memory.
     */
    Observable<List<Turno>> getMisTurnos(Date start, Date end);

    Observable<ResponseAltaTurno> createAltaTurno(String tokenAutenticación, AltaTurnoRequest altaTurnoRequest);

    /**
     * true goes to the server and may refresh the local copy; false emits the list the application
     * holds, or an empty list.
     */
    Observable<List<Turno>> loadMisTurnos(boolean fetchRemote);

    Observable<List<EspecialidadTurnos>> getEspecialidades(String token, MiembroGrupoFamiliar familiar);

    Observable<List<CentroDisponibleTurno>> getCentrosDisponibles(String token, MiembroGrupoFamiliar familiar, EspecialidadTurnos especialidadTurnos, PracticaTurnos practica);

    Observable<List<PracticaTurnos>> getPracticas(String tokenAutentica, MiembroGrupoFamiliar afiliado, EspecialidadTurnos especialidadTurnos);

    Observable<DetalleTurno> getDetalleTurno(Turno turno, String token, String prepaga, String contra);

    /**
     * Same search as getTurnosDisponibles, narrowed to the slots whose fecha equals the criteria's
     * fechaDesde.
     */
    Observable<List<TurnoDisponibles>> getTurnosDisponiblesFiltrados(String userToken, TurnosDisponiblesConSexoPrestadorCriteria criteria);

    Observable<ResponseAnulacionTurno> anularTurno(Turno selectedTurno);

    Observable<List<PrestadorListado>> getPrestadores(String prepaga, String contra, String sector, int espe, Long edad, String mp);
}
