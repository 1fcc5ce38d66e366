/*
 * Declares the Retrofit endpoints for plan and coverage data. Each method's arguments fill the {…}
 * segments of its path. All but one return RxJava Observables that emit the parsed body.
 * getCoberturaPdf returns a Call instead.
 */
package com.fenbevo.clientes.plan.services;

import com.fenbevo.clientes.plan.entities.CoberturaDescuentos;
import com.fenbevo.clientes.plan.entities.CoberturaExtra;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface PlanServices {
    @GET("v0/afiliados/prepaga/{prepaga}/contrato/{contrato}/cobertura/{cobertura}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MiPlanInformacion> getPlanInformacion(@Path("prepaga") String prepaga, @Path("contrato") String contrato, @Path("cobertura") String cobertura);

    /**
     * Returns the raw ResponseBody, so the caller reads the PDF bytes itself rather than receiving
     * a converted entity.
     */
    @GET("V0/cobertura/plan/{plan}/descuento/{descuento}/pdf")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ResponseBody> getCoberturaDescuentoPdf(@Path("plan") String plan, @Path("descuento") String descuento);

    /**
     * Nothing is sent until execute or enqueue is called on the returned Call.
     */
    @GET("V0/coberturas/{nombrePdf}/pdf")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<String> getCoberturaPdf(@Path("nombrePdf") String nombrePdf);

    /**
     * The contra and inte arguments are placed verbatim into their path segments, so they must
     * already be URL-ready strings.
     */
    @GET("V0/afiliados/webclientes/coberturas/prepaga/{prepaga}/contra/{contra}/inte/{inte}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<CoberturaExtra> getCoberturaExtra(@Path("prepaga") String prepaga, @Path("contra") String contra, @Path("inte") String inte);

    @GET("V0/afiliados/prepaga/{prepaga}/contrato/{contra}/cobertura/{plan}/descuento")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<CoberturaDescuentos> getCoberturaDescuentos(@Path("prepaga") String prepaga, @Path("contra") String contra, @Path("plan") String plan);
}
