/*
 * Declares the admission operations for family-group members: listing guard services and centres,
 * and issuing, fetching, listing and cancelling tickets. Each one returns an RxJava Observable,
 * except for a single synchronous ticket check.
 */
package com.fenbevo.clientes.admision.repository;

import com.fenbevo.clientes.admision.entities.Centro;
import com.fenbevo.clientes.admision.entities.ServicioGuardia;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;

import java.util.List;

public interface AdmisionRepository {

    Observable<Object> cancelTicket(Ticket ticket);

    Observable<Ticket> generateTicket(MiembroGrupoFamiliar integrante, ServicioGuardia servicio, Centro centro);

    Observable<List<Centro>> loadCentros(MiembroGrupoFamiliar integrante, ServicioGuardia servicioGuardia);

    Observable<List<ServicioGuardia>> loadGuardiaServices(MiembroGrupoFamiliar integrante);

    Observable<Ticket> getTicket(Ticket ticket, boolean withProgress);

    Observable<List<Ticket>> loadTickets();

    /**
     * Unlike the other operations this one returns a plain boolean, so it answers on the calling
     * thread rather than through an Observable.
     */
    boolean hasTicketFor(MiembroGrupoFamiliar integrante);
}
