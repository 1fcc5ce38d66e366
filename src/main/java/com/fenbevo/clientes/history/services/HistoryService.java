/*
 * Declares the Retrofit endpoints for survey and consumption history data. Retrofit builds an
 * implementation in which each method returns a Call that runs only when the caller invokes
 * execute or enqueue. Relative paths resolve against the base URL of the Retrofit instance, and
 * every request sends JSON Accept and Content-Type headers.
 */
package com.fenbevo.clientes.history.services;

import com.fenbevo.clientes.history.entities.Consumos;
import com.fenbevo.clientes.history.entities.HistorySummary;
import com.fenbevo.clientes.history.entities.Poll;
import com.fenbevo.clientes.history.entities.PollPost;
import com.fenbevo.clientes.history.entities.UnknownReason;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryService {
    /**
     * The channel filter is fixed inside the path string, so callers pass no arguments. The
     * TRANSREM and CONSFARMA reason lists differ only in that path segment.
     */
    @GET("v0/smmp-encuestas/TRANSREM/motivos-desconocimiento?canal=MOBILE")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<List<UnknownReason>> getTransremUnknownReasons();

    @GET("v1.0/smmp-encuestas/CONSFARMA/items?canal=MOBILE")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<List<Poll>> getPollItems();

    @GET("v0/smmp-encuestas/CONSFARMA/motivos-desconocimiento?canal=MOBILE")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<List<UnknownReason>> getConsfarmaUnknownReasons();

    /**
     * Each argument becomes a query parameter named by its annotation. Retrofit leaves out a
     * parameter whose value is null instead of sending it.
     */
    @GET("v1.0/smmp-consumos")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Consumos> getConsumos(@Query("prepaga") String prepaga,
                               @Query("contra") String contra,
                               @Query("inte") String inte,
                               @Query("fecha") String fecha
    );
    /**
     * The list is serialized as the JSON body. Call<Void> means only the HTTP status reaches the
     * caller.
     */
    @POST("v0/smmp-encuestas")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Void> postPolls(@Body List<PollPost> pollPosts);

    /**
     * Uses the same four query keys as getConsumos but returns a list of summaries.
     */
    @GET("v1.0/smmp-consumos/reportes/ultimos")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<List<HistorySummary>> getLatestSummaries(@Query("prepaga") String prepaga,
                                                  @Query("contra") String nroContrato,
                                                  @Query("inte") String integrante,
                                                  @Query("fecha") String fecha);
}
