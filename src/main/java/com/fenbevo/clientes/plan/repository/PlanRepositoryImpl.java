/*
 * Implements PlanRepository by combining the network calls in PlanServiceHelper with the local
 * copy kept by PlanDbHelper, using the signed-in member's data held by SwissApplication. When the
 * login is remembered, plan information is read locally first; otherwise it is fetched remotely. A
 * fresh remote result is saved back only in that same remembered case. The other methods go
 * straight to the network.
 */
package com.fenbevo.clientes.plan.repository;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.plan.entities.CoberturaDescuentos;
import com.fenbevo.clientes.plan.entities.CoberturaExtra;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PlanRepositoryImpl implements PlanRepository {
    public final SwissApplication application;
    public final PlanDbHelper planDbHelper;
    public final PlanServiceHelper serviceHelper;

    public PlanRepositoryImpl(SwissApplication application, PlanDbHelper planDbHelper, PlanServiceHelper serviceHelper) {
        this.application = application;
        this.planDbHelper = planDbHelper;
        this.serviceHelper = serviceHelper;
    }

    private void savePlanLocally(MiPlanInformacion source) throws Exception {
        // Local copies are kept only when the login is remembered, so nothing is written
        // otherwise.
        if(this.application.isRememberLogin()){
            planDbHelper.savePlanInfo(source);
        }
    }

    public final Observable<MiPlanInformacion> fetchPlanInfo() {
        DatosPersonales personales = this.application.getDatosPersonales();
        // doOnNext saves each emitted plan as it passes through. An exception thrown while saving
        // becomes an error on the returned Observable instead of the value.
        return this.serviceHelper.fetchMiPlanInformacion(personales.getInte().getPrepaga(), personales.getInte().getContra(), personales.getPlan().getCodigoPlan())
                .doOnNext(this::savePlanLocally);

    }

    @Override
    public Observable<ResponseBody> getPlanDocument(String type, String id) {
        return this.serviceHelper.fetchPlanDocument(type, id);
    }

    public Call<String> getPlanString(String url) {
        return this.serviceHelper.fetchPlanCall(url);
    }

    @Override
    public Observable<CoberturaDescuentos> getCoberturaDescuentos() {
        DatosPersonales personales = this.application.getDatosPersonales();
        return this.serviceHelper.fetchCoberturaDescuentos(personales.getInte().getPrepaga(), personales.getInte().getContra(), personales.getPlan().getCodigoPlan());
    }

    @Override
    public Observable<MiPlanInformacion> getMiPlanInformacion() {
        MiPlanInformacion miPlanInformacion = null;
        if (this.application.isRememberLogin()) {
         miPlanInformacion = planDbHelper.loadPlanInfo();
        }
        // A loaded object with a null idPlan means the local plan table was empty, so the network
        // is used instead. For example, a remembered login with empty tables falls through to
        // fetchPlanInfo, which then stores the result.
        if (miPlanInformacion != null && miPlanInformacion.getIdPlan() != null) {
            return Observable.just(miPlanInformacion);
        }
        return fetchPlanInfo();
    }

    @Override
    public Observable<CoberturaExtra> getCoberturaExtra() {
        MiembroGrupoFamiliar afiliado = this.application.getDatosPersonales().getInte();
        // Passes the member's own inte value as the third argument, where getCoberturaDescuentos
        // passes the plan code.
        return this.serviceHelper.fetchCoberturaExtra(afiliado.getPrepaga(), afiliado.getContra(), afiliado.getInte());
    }
}
