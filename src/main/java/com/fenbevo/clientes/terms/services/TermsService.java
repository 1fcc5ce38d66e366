package com.fenbevo.clientes.terms.services;

import com.fenbevo.clientes.terms.entities.AcceptTerms;
import com.fenbevo.clientes.terms.entities.AcceptTermsResponse;
import com.fenbevo.clientes.terms.entities.Term;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Servicio para términos y condiciones
 */
public interface TermsService {

    /**
     * Consigue los términos
     */
    @GET("v0/terminos")
    @Headers({"Accept: application/json", "Content-Type: application/json" })
    Call<List<Term>> getTerms();

    /**
     * Acepto los términos por el usuario
     */
    @Headers({"Accept: application/json", "Content-Type: application/json" })
    @POST("v0/terminos/usuario/{user_id}/aceptar")
    Call<AcceptTermsResponse> acceptTerms(@Body AcceptTerms body, @Path("user_id") String user_id);

}
