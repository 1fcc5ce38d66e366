/*
 * Calls the remote branch lookup with a latitude and longitude through a Retrofit-built service
 * interface.
 */
package com.fenbevo.clientes.sucursales.repository;

import com.fenbevo.clientes.sucursales.entities.Sucursal;
import com.fenbevo.clientes.sucursales.services.SucursalesService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

/**
 * Helper que abstrae la invocación al servicio de sucursales
 */
public class SucursalesServiceHelper {

    public final Retrofit retrofit;

    public SucursalesServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<List<Sucursal>> fetchSucursales(double latitude, double longitude) {
        // retrofit.create builds a new service proxy on every call, and the returned Observable
        // does no network work until it is subscribed.
        return retrofit.create(SucursalesService.class).findByGeolocation(latitude, longitude);
    }

}
