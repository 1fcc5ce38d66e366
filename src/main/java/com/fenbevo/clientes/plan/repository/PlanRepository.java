/*
 * Declares the plan data operations the app uses: coverage discounts, extra coverage, plan
 * documents and plan information. Most return RxJava Observables; the plan text comes back as a
 * Retrofit Call.
 */
package com.fenbevo.clientes.plan.repository;

import com.fenbevo.clientes.plan.entities.CoberturaDescuentos;
import com.fenbevo.clientes.plan.entities.CoberturaExtra;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface PlanRepository {

    Observable<CoberturaDescuentos> getCoberturaDescuentos();

    Observable<CoberturaExtra> getCoberturaExtra();

    Observable<ResponseBody> getPlanDocument(String prepaga, String contra);

    Call<String> getPlanString(String url);

    Observable<MiPlanInformacion> getMiPlanInformacion();
}
