/*
 * Declares the credential operations the rest of the app uses. Network calls return RxJava
 * Observables, which deliver their result or error through the stream. Local storage calls return
 * their values directly.
 */
package com.fenbevo.clientes.credencial.repository;

import com.fenbevo.clientes.core.entities.Empresa;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialRequest;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalToken;
import com.fenbevo.clientes.credencial.entities.CredencialIntegrante;
import com.fenbevo.clientes.credencial.entities.CredencialResponseConafilmed;
import com.fenbevo.clientes.credencial.entities.EditarSelfieDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarCredencialDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarResponse;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface CredencialRepository {

    /**
     * Emits each family member paired with its provisional credential, when that credential has
     * not expired.
     */
    Observable<List<CredencialIntegrante>> getIntegrantes();

    /**
     * Requests a provisional credential for one member. The implementation supplies prepaga and
     * contra from the application's own personal data.
     */
    Observable<GenerarResponse> generateCredencialDigital(MiembroGrupoFamiliar integrante);

    Observable<ResponseBody> updateSelfieDigital(EditarSelfieDigitalBody body, String prepaga, String contra, String inte);
    Observable<CredencialDigitalResponse> getCredencialDigital(String prepaga, String contra, String inte);
    Observable<CompartirCredencialResponse> shareCredencial(CompartirCredencialRequest request);
    Observable<CredencialResponseConafilmed> generateCredencialConafilmed(GenerarCredencialDigitalBody body, String prepaga, String contra, String inte);
    Observable<MiPlanInformacion> getPlanInformacion(String prepaga, String contra, String inte);
    Observable<ResponseBody> downloadCredencial(CredencialDigitalToken node);

    /**
     * Local storage operations. These return directly rather than through an Observable.
     */
    void clearCredenciales();
    Boolean hasCredenciales();
    LoginOffline getLoginOffline();
    List<MiembroGrupoFamiliar> getFamiliares();
    void saveLoginOffline(String doc, String tipoDoc, String pass);
    void saveFamiliar(MiembroGrupoFamiliar familiar, Empresa empresa);

}
