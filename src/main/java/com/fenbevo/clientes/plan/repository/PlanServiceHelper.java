/*
 * Thin layer over Retrofit: each method builds the PlanServices proxy with retrofit.create and
 * returns the matching call, passing its arguments through unchanged. The Observables come from
 * Retrofit's RxJava call adapter, so no request is sent until something subscribes.
 */
package com.fenbevo.clientes.plan.repository;

import com.fenbevo.clientes.plan.entities.CoberturaDescuentos;
import com.fenbevo.clientes.plan.entities.CoberturaExtra;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;
import com.fenbevo.clientes.plan.services.PlanServices;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PlanServiceHelper {
    public final Retrofit retrofit;

    public PlanServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    public Observable<CoberturaDescuentos> fetchCoberturaDescuentos(String preprage, String contra, String plan) {
        return this.retrofit.create(PlanServices.class).getCoberturaDescuentos(preprage, contra, plan);
    }

    public Observable<CoberturaExtra> fetchCoberturaExtra(String preprage, String contra, String inte) {
        return this.retrofit.create(PlanServices.class).getCoberturaExtra(preprage, contra, inte);
    }

    public Observable<ResponseBody> fetchPlanDocument(String type, String id) {
        // Goes through getCoberturaDescuentoPdf and returns the raw response body, leaving the
        // reading of the document to the caller.
        return this.retrofit.create(PlanServices.class).getCoberturaDescuentoPdf(type, id);
    }

    public Call<String> fetchPlanCall(String id) {
        // Returns a Call that has not been executed; the caller decides whether to run it with
        // execute or enqueue.
        return this.retrofit.create(PlanServices.class).getCoberturaPdf(id);
    }

    public Observable<MiPlanInformacion> fetchMiPlanInformacion(String prepaga, String contra, String idPlan) {
        return this.retrofit.create(PlanServices.class).getPlanInformacion(prepaga, contra, idPlan);
    }
}
