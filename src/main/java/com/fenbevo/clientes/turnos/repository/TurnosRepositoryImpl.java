/*
 * Answers the repository contract mostly by handing arguments straight to TurnosServiceHelper. It
 * adds three things of its own: it unpacks MiembroGrupoFamiliar, EspecialidadTurnos and
 * PracticaTurnos into the plain codes the helper takes, it fills in the signed-in titular and the
 * minor members from the application object, and it keeps a local copy of the user's appointments.
 * fetchMisTurnosRemote writes each fetched list to the database and to the application, and the
 * calls that book, confirm or cancel clear that table through doOnNext hooks. Both the write and
 * the clear happen only when the application reports isRememberLogin.
 */
package com.fenbevo.clientes.turnos.repository;

import com.google.gson.JsonObject;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.entities.RequestTomarTurno;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDisponibles;
import com.fenbevo.clientes.turnos.entities.AltaTurnoRequest;
import com.fenbevo.clientes.turnos.entities.AnularTurnoRequest;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.entities.DetalleTurno;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.Preparacion;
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

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TurnosRepositoryImpl implements TurnosRepository {

    /**
     * Holds the session data: the titular from getDatosPersonales, the minor members and the
     * in-memory appointment list.
     */
    public final SwissApplication application;
    /**
     * Writes and clears the turnos table; only cacheTurnos and clearLocalCache use it.
     */
    public final TurnosDbHelper turnosDbHelper;
    public final TurnosServiceHelper turnosServiceHelper;

    static {
        new SimpleDateFormat("yyyyMMddhhmm", Locale.US);
    }

    public TurnosRepositoryImpl(SwissApplication application, TurnosDbHelper turnosDbHelper, TurnosServiceHelper turnosServiceHelper) {
        this.application = application;
        this.turnosDbHelper = turnosDbHelper;
        this.turnosServiceHelper = turnosServiceHelper;
    }

    @Override
    public Observable<List<TurnoDisponibles>> getTurnosDisponibles(final String tokenAutenticaValidaUser, TurnosDisponiblesConSexoPrestadorCriteria criteria) {
        return turnosServiceHelper.getTurnosDisponibles(tokenAutenticaValidaUser, criteria);
    }

    @Override
    public Observable<ResponseTotalTurnos> getTotalTurnos(String token, String prepaga, String contra, String inte, long especialidad) {
        return turnosServiceHelper.getTotalTurnos(token, prepaga, contra, inte, especialidad);
    }

    @Override
    public Observable<JsonObject> tomarTurno(String token, RequestTomarTurno turno) {
        // doOnNext clears the cache for each response before downstream observers receive it; an
        // error skips it, so the stored list stays as it was.
        return turnosServiceHelper.tomarTurno(token, turno).doOnNext(this::onTomarTurno);
    }

    /**
     * Throws Exception to match the RxJava Consumer signature that doOnNext expects; the response
     * itself is ignored.
     */
    private void onTomarTurno(JsonObject json) throws Exception {
        clearLocalCache();
    }

    @Override
    public Observable<List<ResponseTurnosDisponibles>> getTurnosDisponiblesDrApp(String usuario, String prestador, String lugarAtencion, String fecha) {
        return turnosServiceHelper.getTurnosDisponiblesDrApp(usuario, prestador, lugarAtencion, fecha);
    }

    @Override
    public Observable<ResponseEbooking> getEbooking(String token, String prepaga, String contra) {
        return turnosServiceHelper.getEbooking(token, prepaga, contra);
    }

    @Override
    public Observable<ResponseTotalTurnos> getTotalTurnosSummary(String token, String prepaga, String contra, String inte) {
        return turnosServiceHelper.getTotalTurnosSummary(token, prepaga, contra, inte);
    }

    @Override
    public Observable<Void> confirmTurnoRequest(String protocoloId, String minorPrepaga, String minorContra, String minorInte, String token) {
        return turnosServiceHelper.confirmTurnoRequest(protocoloId, minorPrepaga, minorContra, minorInte, token)
                .doOnNext(this::onTurnoConfirmed);
    }

    private void onTurnoConfirmed(Void aVoid) throws Exception {
        clearLocalCache();
    }

    @Override
    public Observable<ResponseTurnoGrabar> saveTurno(RequestTurnoGrabar turno) {
        return turnosServiceHelper.saveTurno(turno);
    }

    @Override
    public Observable<ResponseDatosAfiliado> getDatosAfiliado(String token, String prepaga, String contra) {
        return turnosServiceHelper.getDatosAfiliado(token, prepaga, contra);
    }

    @Override
    public Observable<ResponseTurnoLabGuardar> saveTurnoLab(RequestTurnoLabGuardar turno) {
        return turnosServiceHelper.saveTurnoLab(turno);
    }

    @Override
    public Observable<Preparacion> getPreparacion(String tokenAutentica, PracticaTurnos practica) {
        // The practica's prestac code is sent with the fixed type "A", and the wrapper response is
        // mapped down to its Preparacion.
        return turnosServiceHelper.getPreparacion(tokenAutentica, practica.getPrestac(), "A")
                .map(PreparacionResponse::getPreparacion);
    }

    @Override
    public Observable<List<Turno>> getMisTurnos(Date start, Date end) {
        // Uses the caller's range instead of the six-month window, and the result is not cached.
        return turnosServiceHelper.getMisTurnosByDate(application.getDatosPersonales().getInte(), application.getMinorMembers(), start, end);
    }

    @Override
    public Observable<ResponseAltaTurno> createAltaTurno(String tokenAutenticación, AltaTurnoRequest altaTurnoRequest) {
        return turnosServiceHelper.createAltaTurno(tokenAutenticación, altaTurnoRequest)
                .doOnNext(this::onAltaTurnoSaved);
    }

    private void onAltaTurnoSaved(ResponseAltaTurno responseAltaTurno) throws Exception {
        clearLocalCache();
    }

    @Override
    public Observable<List<Turno>> loadMisTurnos(boolean fetchRemote) {
        // Either branch emits exactly one item, the whole list, because fromArray with a single
        // argument emits that argument; it does not emit the turnos one by one.
        if (fetchRemote) {
            return fetchMisTurnosRemote();
        } else {
            List<Turno> list = application.getTurnos();
            if (list != null && list.size() > 0) {
                return Observable.fromArray(list);
            } else {
                // A null and an empty in-memory list both become one empty list, so subscribers
                // never see null.
                return Observable.fromArray(new ArrayList<>());
            }
        }
    }

    @Override
    public Observable<List<EspecialidadTurnos>> getEspecialidades(String token, MiembroGrupoFamiliar familiar) {
        return turnosServiceHelper.getEspecialidades(token, familiar.getEdad(), familiar.getSexo());
    }

    @Override
    public Observable<List<CentroDisponibleTurno>> getCentrosDisponibles(String token, MiembroGrupoFamiliar familiar, EspecialidadTurnos especialidadTurnos, PracticaTurnos practica) {
        // Age comes from the member, the especialidad code from especialidadTurnos and the
        // practice id from the practica, followed by the member's prepaga, contra and inte.
        return turnosServiceHelper.getCentrosDisponibles(token, familiar.getEdad(), especialidadTurnos.getEspe(), practica.getPractica(), familiar.getPrepaga(), familiar.getContra(), familiar.getInte());
    }

    @Override
    public Observable<List<PracticaTurnos>> getPracticas(String tokenAutentica, MiembroGrupoFamiliar afiliado, EspecialidadTurnos especialidadTurnos) {
        return turnosServiceHelper.getPracticas(tokenAutentica, afiliado.getEdad(), afiliado.getSexo(), especialidadTurnos.getEspe(), afiliado.getContra(), afiliado.getInte());
    }

    @Override
    public Observable<DetalleTurno> getDetalleTurno(Turno turno, String token, String prepaga, String contra) {
        return turnosServiceHelper.getDetalleTurno(turno.getTipoTurno(), turno.getIdConsulta(), token, prepaga, contra);
    }

    @Override
    public Observable<List<TurnoDisponibles>> getTurnosDisponiblesFiltrados(String tokenAutenticaValidaUser, TurnosDisponiblesConSexoPrestadorCriteria criteria) {
        // The server query is the same as getTurnosDisponibles; the map step then keeps only the
        // slots dated on the criteria's start day.
        return turnosServiceHelper.getTurnosDisponibles(tokenAutenticaValidaUser, criteria).map(turnoDisponibles -> {
            List<TurnoDisponibles> filtrados = new ArrayList<>();
            for (TurnoDisponibles t : turnoDisponibles) {
                // Equality is exact, through equals, so fechaDesde and the slot's fecha must share
                // type and format. A slot on any later day in the answer is dropped, and no match
                // gives an empty list rather than an error.
                if (criteria.getCriteria().getFechaDesde().equals(t.getFecha())) {
                    filtrados.add(t);
                }
            }
            return filtrados;
        });
    }

    @Override
    public Observable<ResponseAnulacionTurno> anularTurno(Turno turno) {
        // The cancellation is sent in the titular's name, with the titular's documento as username
        // and the titular's contra, whichever member the turno belongs to, plus the turno's tipo
        // and consultation id.
        MiembroGrupoFamiliar familiar = application.getDatosPersonales().getInte();
        AnularTurnoRequest request = new AnularTurnoRequest();
        request.setUsername(familiar.getDocumento());
        return turnosServiceHelper.anularTurno(turno.getTipoTurno(), turno.getIdConsulta(), familiar.getContra(), request)
                .doOnNext(this::onAnulacionTurnoSaved);
    }

    private void onAnulacionTurnoSaved(ResponseAnulacionTurno responseAnulacionTurno) throws Exception {
        clearLocalCache();
    }

    @Override
    public Observable<List<PrestadorListado>> getPrestadores(String prepaga, String contra, String sectorId, int espe, Long edad, String mp) {
        return turnosServiceHelper.getPrestadores(prepaga, contra, sectorId, espe, edad, mp);
    }

    /**
     * Writes to the database first, then to the application. When remember-login is off nothing is
     * stored, so loadMisTurnos(false) keeps returning whatever the application already held.
     */
    private void cacheTurnos(List<Turno> turnos) throws Exception {
        if (application.isRememberLogin()) {
            turnosDbHelper.saveTurnos(turnos);
            application.setTurnos(turnos);
        }
    }

    /**
     * Only the database table is cleared; the list the application holds through setTurnos is left
     * in place.
     */
    public final void clearLocalCache() {

        if (application.isRememberLogin()) {
            turnosDbHelper.clearTurnos();
        }
    }

    /**
     * The helper asks for now to six months ahead. Caching runs in doOnNext, so the stored copy is
     * updated before subscribers get the list, and an exception thrown while caching reaches them
     * as onError.
     */
    public final Observable<List<Turno>> fetchMisTurnosRemote() {
        return turnosServiceHelper.getMisTurnosForGroup(application.getDatosPersonales().getInte(), application.getMinorMembers())
                .doOnNext(this::cacheTurnos);
    }
}
