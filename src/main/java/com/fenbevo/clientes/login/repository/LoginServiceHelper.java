/*
 * Wraps the login-related REST calls as RxJava streams. Two Retrofit instances are held:
 * authRetrofit serves only the credential login, and retrofit serves every other call, from
 * affiliate data, app versions and module lists to product registration, login logging and card
 * validation. Each method creates a LoginService proxy on the chosen instance and returns its
 * Observable unchanged, so no request is sent until a caller subscribes.
 */
package com.fenbevo.clientes.login.repository;

import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.login.entities.AppVersion;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.LoginInfo;
import com.fenbevo.clientes.login.entities.LoginUser;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.entities.VincularCredencialResponse;
import com.fenbevo.clientes.login.services.LoginService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

public class LoginServiceHelper {
    public final Retrofit authRetrofit;
    public final Retrofit retrofit;

    public LoginServiceHelper(Retrofit authRetrofit, Retrofit retrofit) {
        this.authRetrofit = authRetrofit;
        this.retrofit = retrofit;
    }

    /**
     * Takes the contract, member and user id from the authenticated user's nested user object; a
     * null getUser() throws NullPointerException before any request is built.
     */
    public Observable<DatosPersonales> fetchDatosPersonales(AuthUser response) {
        return retrofit.create(LoginService.class).getAfiliado(response.getUser().getContra(), response.getUser().getInte(), response.getUser().getId_user());
    }

    public Observable<List<AppVersion>> getAppVersions() {
        return retrofit.create(LoginService.class).getAppVersions();
    }

    public Observable<ModulosAutorizados> getModulosAutorizados(String PlanId) { return retrofit.create(LoginService.class).getModulosAutorizados(PlanId); }

    public Observable<ModulosHabilitados> getModulosHabilitados() { return retrofit.create(LoginService.class).getModulosHabilitados(); }

    /**
     * Uses authRetrofit, not retrofit, and returns a Result, so HTTP and network failures arrive
     * as values rather than as stream errors.
     */
    public Observable<Result<AuthUser>> login(LoginUser user) {
        return authRetrofit.create(LoginService.class).authenticate(user);
    }

    /**
     * Always sends the fixed product type PREPAGA as the first query parameter; the other
     * arguments pass straight through in the order the endpoint declares them.
     */
    public Observable<Result<Void>> registerPrepaga(String apellido, String tipoDoc, String docId, String idUser, String contrato, String integrante, String fechaNacimiento){
        return retrofit.create(LoginService.class).uploadProductos("PREPAGA",apellido,tipoDoc,docId,idUser,contrato,integrante,fechaNacimiento);
    }

    public Observable<Result<Void>> logLogin(LoginInfo info) {
        return retrofit.create(LoginService.class).logLogin(info);
    }

    public Observable<VincularCredencialResponse> validateCredential(String contrato, String integrante) {
        return retrofit.create(LoginService.class).validateCredential(contrato, integrante);
    }
}
