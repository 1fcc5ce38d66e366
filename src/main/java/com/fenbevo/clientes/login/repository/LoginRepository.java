/*
 * Declares the login operations as RxJava Observables: authentication, module and version lookups,
 * device unlinking, personal data, PIN and password recovery, user registration and credential
 * linking. LoginRepositoryImpl supplies the behaviour, and its login reports failures as typed
 * exceptions through the Observable's error channel.
 */
package com.fenbevo.clientes.login.repository;

import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.login.entities.ActualizarPassResponse;
import com.fenbevo.clientes.login.entities.AppVersion;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.EnviarPinResponse;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.entities.RecuperarPassResponse;
import com.fenbevo.clientes.login.entities.VincularCredencialResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public interface LoginRepository {

    /**
     * doc_number is numeric, so leading zeros in a typed document are not kept.
     */
    Observable<AuthUser> login(String tipo_doc, long doc_number, String password, boolean recordar, boolean biometrico);

    Observable<ModulosHabilitados> getModulosHabilitados();

    /**
     * Result<Void> carries only success or failure, with no body.
     */
    Observable<Result<Void>> unlinkDevice(String android_id);

    Observable<DatosPersonales> getDatosPersonales();

    Observable<EnviarPinResponse> enviarPin(String tipoDoc, String nroDoc, String credencial, String entidadUser);

    Observable<Result<Void>> registrarUsuario(String prepaga, String tipoDocumento, String documento, String email, String userId, String telefono, String fechaAlta);

    Observable<RecuperarPassResponse> recuperarPass(String token, String entidadId);

    Observable<ActualizarPassResponse> actualizarPass(String token, String pass1, String pass2);

    Observable<ModulosAutorizados> getModulosAutorizados();
    Observable<List<AppVersion>> getAppVersions();

    /**
     * The implementation passes the string to passwordService.setRecaptchaResponse.
     */
    void clearPasswordCache(String clearPasswordCache);

    Observable<ActualizarPassResponse> actualizarPassCompleta(String token, String pass1, String pass2, String
            tipoDoc, String nroDoc);

    /**
     * Implemented as a direct call to loginService.validateCredential with both arguments.
     */
    Observable<VincularCredencialResponse>  getVincularCredencial(String tipoDoc, String nroDoc);
}
