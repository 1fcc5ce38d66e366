/*
 * Declares the Retrofit endpoints used by login, all returning RxJava Observables. Both
 * authenticate methods post to the same v0/auth-login path and differ only in body type: plain
 * user credentials or a captcha-backed login with device data. Methods returning Result report
 * HTTP and network failures as values, and the others deliver them as stream errors. Path segments
 * mix casing and versions (v0, V0, V1, V1.0, V1.6), and Retrofit sends them exactly as written.
 */
package com.fenbevo.clientes.login.services;

import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.login.entities.AppVersion;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.LoginCaptcha;
import com.fenbevo.clientes.login.entities.LoginInfo;
import com.fenbevo.clientes.login.entities.LoginUser;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.entities.VincularCredencialResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginService {

    /**
     * Called by LoginServiceHelper.login through the separate auth Retrofit instance.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v0/auth-login")
    Observable<Result<AuthUser>> authenticate(@Body LoginUser loginUser);

    /**
     * Same path as authenticate; PasswordServiceHelper uses it to obtain the bearer token for the
     * password recovery calls.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v0/auth-login")
    Observable<Result<AuthUser>> authenticateWithCaptcha(@Body LoginCaptcha loginCaptcha);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v0/log/login/usuario")
    Observable<Result<Void>> logLogin(@Body LoginInfo loginInfo);

    /**
     * Retorna los datos del afiliado en base a la key del usuario
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.6/afiliados/afiliado/{contrato}/{integrante}")
    Observable<DatosPersonales> getAfiliado(@Path("contrato") String contrato, @Path("integrante") String integrante, @Query("user_id") String userId);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("V0/uploadProductos?")
    Observable<Result<Void>> uploadProductos(@Query("tipo2")String tipo2, @Query("apellido")String apellido,@Query("docu_tipo")String docu_tipo,
                                             @Query("docu_nro")String docu_nro,@Query("id_user")String id_user,@Query("contra")String contra,@Query("inte")String inte,
                                             @Query("naci_fecha")String naci_fecha);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.0/mobile-clientes/mobile-app-version")
    Observable<List<AppVersion>> getAppVersions();

    /**
     * The plan id fills the {plan} path segment, and Retrofit URL-encodes it.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1/auth/app/mobile-clientes/planes/{plan}")
    Observable<ModulosAutorizados> getModulosAutorizados(@Path("plan") String plan_id);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.0/mobile-clientes/modulos")
    Observable<ModulosHabilitados> getModulosHabilitados();

    /**
     * The path uses the short names contra and inte, filled from the contract and member values
     * that LoginServiceHelper passes.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v1/afiliado/credencial/validacion/{contra}/{inte}")
    Observable<VincularCredencialResponse> validateCredential(@Path("contra") String contrato, @Path("inte") String integrante);

}
