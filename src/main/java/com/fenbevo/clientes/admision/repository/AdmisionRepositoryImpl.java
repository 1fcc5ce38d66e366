/*
 * Builds request bodies for the admission backend, sends them through AdmisionServiceHelper, and
 * turns the Observable replies into Ticket, Centro and ServicioGuardia values. Each member has a
 * token kept in preferences. Replies carry a token that is saved for that member, and later
 * requests for the member send the saved value back, so one call's token feeds the next. Returned
 * tickets are stamped with their member and fetch time and stored in ticketCache by id, which
 * getTicket reads for short-lived reuse and hasTicketFor scans. Reply handling runs inside map, so
 * tokens and cache change only when a returned Observable is subscribed and emits, not when the
 * method is called.
 */
package com.fenbevo.clientes.admision.repository;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.admision.entities.CancelarTicketRequest;
import com.fenbevo.clientes.admision.entities.Centro;
import com.fenbevo.clientes.admision.entities.CentrosResponse;
import com.fenbevo.clientes.admision.entities.GenerarTicketRequest;
import com.fenbevo.clientes.admision.entities.GetTicketsRequest;
import com.fenbevo.clientes.admision.entities.IntegranteRequest;
import com.fenbevo.clientes.admision.entities.ServicioGuardia;
import com.fenbevo.clientes.admision.entities.ServiciosGuardiaResponse;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.entities.TicketResponse;
import com.fenbevo.clientes.admision.entities.TicketsResponse;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdmisionRepositoryImpl implements AdmisionRepository {

    /**
     * Tickets keyed by id, shared by every method of this instance. loadTickets replaces the whole
     * contents, while getTicket and generateTicket put single entries; cancelTicket does not touch
     * it.
     */
    public Map<Long, Ticket> ticketCache = new HashMap<Long, Ticket>();

    public final SwissApplication application;

    public final AdmisionServiceHelper serviceHelper;

    public AdmisionRepositoryImpl(SwissApplication application, AdmisionServiceHelper serviceHelper) {
        this.application = application;
        this.serviceHelper = serviceHelper;
    }

    /**
     * Parsear y combinar respuesta
     */
    private Ticket updateTicket(Ticket ticket, List<TicketsResponse> response) throws Exception {
        // Only the ticket whose id matches the requested one is taken. The server's copy becomes
        // the new value, gets the member from the old ticket and replaces the cached entry.
        for (TicketsResponse current : response) {
            for (Ticket response1 : current.getTickets()) {
                if (response1.getId() == ticket.getId()) {
                    response1.setIntegrante(ticket.getIntegrante());
                    response1.setActualizado(System.currentTimeMillis());
                    ticketCache.put(response1.getId(), response1);
                    return response1;
                }
            }
        }
        // When no reply entry has that id, a Ticket from the no-argument constructor is emitted
        // instead of an error, and the cache keeps its previous entry.
        return new Ticket();
    }

    /**
     * Parsear respuesta para obtener el ticket final
     */
    private Ticket buildTicket(MiembroGrupoFamiliar integrante, TicketResponse ticketResponse) throws Exception {
        // The member comes from the caller's argument. Stamping the current time lets a later
        // getTicket with withProgress false serve this ticket from the cache for the next 40
        // seconds.
        Ticket ticket = ticketResponse.getTicket();
        ticket.setIntegrante(integrante);
        ticket.setActualizado(System.currentTimeMillis());
        ticketCache.put(ticket.getId(), ticket);
        return ticket;
    }

    /**
     * Guardar el token y devolver los centros
     */
    private List<Centro> extractCentros(MiembroGrupoFamiliar integrante, CentrosResponse centros) throws Exception {
        // The token is saved before returning, so the next request for this member, such as
        // generateTicket, sends the token that came with the centre list.
        savePreference(integrante, centros.getToken());
        return centros.getResultado();
    }

    /**
     * Guardar el token y devolver los servicios
     */
    private List<ServicioGuardia> extractServiciosTem(MiembroGrupoFamiliar integrante, ServiciosGuardiaResponse servicios) throws Exception {
        // Token handling is the same as in extractServicios; the two differ only in which endpoint
        // produced the reply.
        savePreference(integrante, servicios.getToken());
        return servicios.getResultado();
    }

    /**
     * Guardar el token y devolver los servicios
     */
    private List<ServicioGuardia> extractServicios(MiembroGrupoFamiliar integrante, ServiciosGuardiaResponse servicios) throws Exception {
        savePreference(integrante, servicios.getToken());
        return servicios.getResultado();
    }

    /**
     * Guardar el token de cada integrante y devolver sus tickets
     */
    private List<Ticket> parseTickets(List<TicketsResponse> response) throws Exception {
        // Clearing first makes the cache mirror only this reply, so tickets of members absent from
        // it no longer count for hasTicketFor.
        ticketCache.clear();
        List<Ticket> tickets = new ArrayList<>();
        for (TicketsResponse responseItem : response) {
            MiembroGrupoFamiliar miembro = null;
            // Reply entries are matched to members by comparing getInte with the entry's
            // integrante. The first match wins, and its token is saved.
            for (MiembroGrupoFamiliar grupoFamiliarItem : application.getFamilyGroup()) {
                if (grupoFamiliarItem.getInte().equals(responseItem.getIntegrante())) {
                    savePreference(grupoFamiliarItem, responseItem.getToken());
                    miembro = grupoFamiliarItem;
                    break;
                }
            }
            // An entry whose integrante matches no family member is skipped entirely: its tickets
            // are neither returned nor cached, and its token is not saved.
            if (miembro != null) {
                for (Ticket ticketItem : responseItem.getTickets()) {
                    ticketItem.setIntegrante(miembro);
                    ticketItem.setActualizado(System.currentTimeMillis());
                    ticketCache.put(ticketItem.getId(), ticketItem);
                    tickets.add(ticketItem);
                }
            }
        }
        return tickets;
    }

    @Override
    public Observable<List<Ticket>> loadTickets() {
        GetTicketsRequest request = new GetTicketsRequest();
        List<IntegranteRequest> integrantesRequests = new ArrayList<>();
        // Only the minor members are queried, and no token is set here with setToken, unlike
        // getTicket. Their tokens arrive back through parseTickets.
        for (MiembroGrupoFamiliar miembro : application.getMinorMembers()) {
            integrantesRequests.add(new IntegranteRequest(miembro));
        }
        request.setIntegrantes(integrantesRequests);
        return serviceHelper.loadTickets(request).map(tr -> parseTickets(tr));
    }

    /**
     * Obtener el ticket con todos los campos seteados
     */
    @Override
    public Observable<Ticket> getTicket(Ticket ticket, boolean withProgress) {
        // This throws as soon as the method is called, before any Observable exists, so the caller
        // must catch it instead of handling onError.
        if (ticket.getIntegrante() == null) {
            throw new IllegalArgumentException("Ticket sin miembro familiar asignado");
        } else if (!withProgress && ticketCache.containsKey(ticket.getId()) && System.currentTimeMillis() - ticketCache.get(ticket.getId()).getActualizado() < 40000) {
            // The cached copy is reused only when withProgress is false and it was stamped less
            // than 40000 ms ago. For example, a ticket stamped at 10000 and asked for at 45000 is
            // 35000 old, a hit; at 52000 it is 42000 old, so the server is queried. withProgress
            // true always goes to the server.
            return Observable.just(ticketCache.get(ticket.getId()));
        }

        GetTicketsRequest request = new GetTicketsRequest();
        List<IntegranteRequest> integrantesRequests = new ArrayList<>();
        IntegranteRequest requestItem = new IntegranteRequest(ticket.getIntegrante());
        // The single-member request sends the member's saved token. The reply goes through
        // updateTicket, not parseTickets, so the rest of the cache is kept.
        requestItem.setToken(getPreference(ticket.getIntegrante()));
        integrantesRequests.add(requestItem);
        request.setIntegrantes(integrantesRequests);
        return serviceHelper.loadTickets(request).map(tr -> updateTicket(ticket, tr));
    }

    @Override
    public boolean hasTicketFor(MiembroGrupoFamiliar integrante) {
        if (ticketCache != null) {
            for (Ticket ticket : ticketCache.values()) {
                // Members are compared by getInte, and cached tickets with no member are skipped.
                // With an empty cache, for example before loadTickets has emitted, the answer is
                // false.
                if (ticket.getIntegrante() != null && integrante.getInte().equals(ticket.getIntegrante().getInte())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Observable<Ticket> generateTicket(MiembroGrupoFamiliar integrante, ServicioGuardia servicio, Centro centro) {
        GenerarTicketRequest request = new GenerarTicketRequest();
        // The Firebase Instance ID token of this app instance is sent as the messaging id.
        request.setMessagingId(FirebaseInstanceId.getInstance().getToken());
        request.setTipoDoc(integrante.getTipoDocumento().getCodigo());
        request.setDocumento(integrante.getDocumento());
        // Only the first service listed by the centre is used, converted to text, so the centre
        // must list at least one service.
        request.setServiceId(String.valueOf(centro.getServices().get(0).getId()));
        request.setSucursalId(centro.getId());
        // Sends the token last saved for this member, for example by loadCentros.
        request.setToken(getPreference(integrante));
        return serviceHelper.generateTicket(request).map(ticketResponse -> buildTicket(integrante, ticketResponse));
    }

    @Override
    public Observable<List<ServicioGuardia>> loadGuardiaServices(MiembroGrupoFamiliar integrante) {
        IntegranteRequest request = new IntegranteRequest(integrante);
        // The token goes out with either endpoint, and each branch's extract method saves the new
        // token from the reply.
        request.setToken(getPreference(integrante));
        // El código "33" usa el listado de especialidades TEM
        if (this.application.getDatosPersonales().getPlan() != null
                && this.application.getDatosPersonales().getPlan().getTipo() != null
                && "33".equals(this.application.getDatosPersonales().getPlan().getTipo().getId())) {
            return serviceHelper.loadServiciosTem(request).map(servicios -> extractServiciosTem(integrante, servicios));
        } else {
            return serviceHelper.loadServicios(request).map(servicios -> extractServicios(integrante, servicios));
        }
    }

    @Override
    public Observable<Object> cancelTicket(Ticket ticket) {
        if (ticket.getIntegrante() == null) {
            throw new IllegalArgumentException("Ticket sin miembro familiar asignado");
        }

        CancelarTicketRequest request = new CancelarTicketRequest();
        request.setTipoDoc(ticket.getIntegrante().getTipoDocumento().getCodigo());
        request.setDocumento(ticket.getIntegrante().getDocumento());
        request.setMessagingId(FirebaseInstanceId.getInstance().getToken());
        request.setToken(getPreference(ticket.getIntegrante()));
        // The server's reply is passed on unchanged. The ticket stays in ticketCache, so
        // hasTicketFor keeps returning true for this member until loadTickets rebuilds the cache.
        return serviceHelper.cancelTicket(ticket.getId(), request);
    }

    @Override
    public Observable<List<Centro>> loadCentros(MiembroGrupoFamiliar integrante, ServicioGuardia servicio) {
        IntegranteRequest request = new IntegranteRequest(integrante);
        request.setToken(getPreference(integrante));
        // This is the only method here that composes RxUtils.applySchedulers, and its map step
        // comes after it; the other methods leave scheduling to the subscriber.
        return serviceHelper.loadCentros(servicio.getId(), request).compose(RxUtils.applySchedulers())
                .map(centros -> extractCentros(integrante, centros));
    }

    /**
     * Obtener el token para este miembro del grupo familiar
     */
    public final String getPreference(MiembroGrupoFamiliar minor) {
        // Reads the token stored for this member through PreferencesUtil, using the application as
        // context.
        return PreferencesUtil.getAdmision(application, minor);
    }

    /**
     * Guardar el token en las preferencias
     */
    public final void savePreference(MiembroGrupoFamiliar minor, String token) {
        // Overwrites the member's stored token. Every reply handler calls this, so the newest
        // token wins.
        PreferencesUtil.saveAdmision(application, minor, token);
    }
}
