package com.fenbevo.clientes.telefonos.services;

import com.fenbevo.clientes.telefonos.entities.RegistrarWhatsappRequest;
import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;
import com.fenbevo.clientes.telefonos.entities.Whatsapp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Servicio para obtencion de telefonos utiles
 */
public interface TelefonosUtilesService {

    /**
     * Obtiene los telefonos
     */
    @GET("v0/telefonos/utiles/{plan}")
    @Headers({"Accept: application/json", "Content-Type: application/json" })
    Observable<List<TelefonoUtil>> getTelefonosUtiles(@Path(value = "plan") String plan);

    /**
     * Registra el nro de contacto de whatsapp
     */
    @Headers({"Accept: application/json", "Content-Type: application/json" })
    @POST("V0/afiliados/redesSociales")
    Observable<Response<Object>> postRedesSociales(@Body RegistrarWhatsappRequest body);

    /**
     * Trae el nro de teléfono utilizado con whatsapp
     */
    @GET("V0/cuentaEmpresa/whatsApp/telefono")
    @Headers({"Accept: application/json", "Content-Type: application/json" })
    Observable<Whatsapp> fetchWhatsapp();
}
