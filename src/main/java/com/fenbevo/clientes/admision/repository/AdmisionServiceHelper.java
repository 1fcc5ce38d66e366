/*
 * Forwards each admission call to a Retrofit-built AdmisionService, passing arguments and
 * Observables through unchanged, so the repository depends on this class rather than on Retrofit
 * directly.
 */
package com.fenbevo.clientes.admision.repository;

import com.fenbevo.clientes.admision.entities.CancelarTicketRequest;
import com.fenbevo.clientes.admision.entities.CentrosResponse;
import com.fenbevo.clientes.admision.entities.GenerarTicketRequest;
import com.fenbevo.clientes.admision.entities.GetTicketsRequest;
import com.fenbevo.clientes.admision.entities.IntegranteRequest;
import com.fenbevo.clientes.admision.entities.ServiciosGuardiaResponse;
import com.fenbevo.clientes.admision.entities.TicketResponse;
import com.fenbevo.clientes.admision.entities.TicketsResponse;
import com.fenbevo.clientes.admision.services.AdmisionService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class AdmisionServiceHelper {

    /**
     * Its base URL and converters decide where the relative paths of AdmisionService point and how
     * the bodies are encoded.
     */
    public final Retrofit retrofit;

    public AdmisionServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<Object> cancelTicket(long ticketId, CancelarTicketRequest request) {
        // Every method calls retrofit.create on each invocation, and nothing here keeps the
        // resulting service proxy, so each call builds a new one.
        return retrofit.create(AdmisionService.class).cancelTicket(ticketId, request);
    }

    public Observable<TicketResponse> generateTicket(GenerarTicketRequest request) {
        return retrofit.create(AdmisionService.class).generateTicket(request);
    }

    /**
     * servicioId fills the path of the centres endpoint, while the request travels as the JSON
     * body.
     */
    public Observable<CentrosResponse> loadCentros(int servicioId, IntegranteRequest request) {
        return retrofit.create(AdmisionService.class).loadCentros(servicioId, request);
    }

    public Observable<ServiciosGuardiaResponse> loadServicios(IntegranteRequest request) {
        return retrofit.create(AdmisionService.class).loadServicios(request);
    }

    public Observable<ServiciosGuardiaResponse> loadServiciosTem(IntegranteRequest request) {
        return retrofit.create(AdmisionService.class).loadServiciosTem(request);
    }

    public Observable<List<TicketsResponse>> loadTickets(GetTicketsRequest request) {
        return retrofit.create(AdmisionService.class).loadTickets(request);
    }
}
