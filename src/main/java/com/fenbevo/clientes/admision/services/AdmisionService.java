/*
 * Describes the admission HTTP endpoints for Retrofit. Each method maps to a path relative to the
 * Retrofit base URL, sends its argument as a JSON body, asks for JSON, and yields the parsed reply
 * as an Observable. Ticket queue operations live under v0/guardias/cola, and service and centre
 * lookups live under v0/guardias/especialidades.
 */
package com.fenbevo.clientes.admision.services;

import com.fenbevo.clientes.admision.entities.CancelarTicketRequest;
import com.fenbevo.clientes.admision.entities.CentrosResponse;
import com.fenbevo.clientes.admision.entities.GenerarTicketRequest;
import com.fenbevo.clientes.admision.entities.GetTicketsRequest;
import com.fenbevo.clientes.admision.entities.IntegranteRequest;
import com.fenbevo.clientes.admision.entities.ServiciosGuardiaResponse;
import com.fenbevo.clientes.admision.entities.TicketResponse;
import com.fenbevo.clientes.admision.entities.TicketsResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdmisionService {

    @POST("v0/guardias/cola")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<TicketResponse> generateTicket(@Body GenerarTicketRequest request);

    @HTTP(hasBody = true, method = "DELETE", path = "v0/guardias/cola/{ticket}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Object> cancelTicket(@Path("ticket") long ticket, @Body CancelarTicketRequest request);

    /**
     * The lookup is a POST so the list of members can travel as a body. The reply is a list of
     * TicketsResponse, which the repository walks entry by entry.
     */
    @POST("v0/guardias/cola/consulta")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<List<TicketsResponse>> loadTickets(@Body GetTicketsRequest request);

    @POST("v0/guardias/especialidades")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ServiciosGuardiaResponse> loadServicios(@Body IntegranteRequest request);

    @POST("v0/guardias/especialidades/tem")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ServiciosGuardiaResponse> loadServiciosTem(@Body IntegranteRequest request);

    /**
     * The chosen service id fills the {servicioGuardia} segment of the path.
     */
    @POST("v0/guardias/especialidades/{servicioGuardia}/centros")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<CentrosResponse> loadCentros(@Path("servicioGuardia") int idServicio, @Body IntegranteRequest request);
}
