/*
 * Wraps the Retrofit TelefonosUtilesService, creating a service proxy on each call and returning
 * its Observable unchanged. registerWhatsapp first builds the request body from the user's
 * personal data.
 */
package com.fenbevo.clientes.telefonos.repository;

import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.telefonos.entities.RegistrarWhatsappRequest;
import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;
import com.fenbevo.clientes.telefonos.entities.Whatsapp;
import com.fenbevo.clientes.telefonos.services.TelefonosUtilesService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acceso a los servicios de telefonos utiles
 */
public class TelefonosUtilesServiceHelper {

    public final Retrofit retrofit;

    public TelefonosUtilesServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<List<TelefonoUtil>> getTelefonosUtiles(String plan) {
        TelefonosUtilesService telefonosUtilesService = retrofit.create(TelefonosUtilesService.class);
        return telefonosUtilesService.getTelefonosUtiles(plan);
    }

    public Observable<Whatsapp> getWhatsappTelefono() {
        TelefonosUtilesService telefonosUtilesService = retrofit.create(TelefonosUtilesService.class);
        return telefonosUtilesService.fetchWhatsapp();
    }

    public Observable<Response<Object>> registerWhatsapp(DatosPersonales datos, String phone) {
        TelefonosUtilesService telefonosUtilesService = retrofit.create(TelefonosUtilesService.class);
        RegistrarWhatsappRequest request = new RegistrarWhatsappRequest();
        // Integer.parseInt throws NumberFormatException here, before any request is made, if the
        // prepaga value is not a decimal integer.
        request.setPrepaga(Integer.parseInt(datos.getInte().getPrepaga()));
        request.setContra(datos.getInte().getContra());
        request.setInte(datos.getInte().getInte());
        // The value 4 is the fixed redSocial sent for this request.
        request.setRedSocial(4);
        // The phone is sent exactly as given, with no formatting or validation.
        request.setUsuarioRedSocial(phone);

        // The raw Response is returned so callers can read the status code; the repository treats
        // success and 409 as registered.
        return telefonosUtilesService.postRedesSociales(request);
    }
}
