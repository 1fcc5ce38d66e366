/*
 * Thin wrapper that builds the Retrofit FacturaService from the injected instance and forwards
 * invoice-list and download requests to it unchanged.
 */
package com.fenbevo.clientes.facturas.repository;

import com.fenbevo.clientes.facturas.entities.FacturaItem;
import com.fenbevo.clientes.facturas.services.FacturaService;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class FacturasServiceHelper {
    public final Retrofit retrofit;

    public FacturasServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Creates a new service proxy on each call; both methods share the same Retrofit configuration
     * and base URL.
     */
    public Observable<ResponseBody> downloadFactura(String url) {
        return retrofit.create(FacturaService.class).downloadFactura(url);
    }

    public Observable<List<FacturaItem>> fetchFacturas(String contra, String inte, String desde, String hasta) {
        return retrofit.create(FacturaService.class)
                .fetchFacturas(contra, inte, desde, hasta);
    }
}
