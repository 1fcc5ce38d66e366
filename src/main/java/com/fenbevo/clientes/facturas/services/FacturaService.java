/*
 * Retrofit declarations for the two invoice endpoints. Each returns an RxJava Observable that
 * performs its request when subscribed.
 */
package com.fenbevo.clientes.facturas.services;

import com.fenbevo.clientes.facturas.entities.FacturaItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * contra and inte fill the path segments, while desde and hasta become query parameters. An empty
 * string is still sent as an empty value, whereas a null would be left out.
 */
public interface FacturaService {
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET("v1/webclientes/{contra}/integrantes/{inte}/facturas")
    Observable<List<FacturaItem>> fetchFacturas(@Path("contra") String contra,
                                                @Path("inte") String inte,
                                                @Query("desde") String desde,
                                                @Query("hasta") String hasta);

    /**
     * The url argument goes into the urlb64 query parameter as given. Retrofit URL-encodes it but
     * does no other encoding, so the caller must produce any base64 form.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @GET("v0/facturas/download")
    Observable<ResponseBody> downloadFactura(@Query("urlb64") String url);

}
