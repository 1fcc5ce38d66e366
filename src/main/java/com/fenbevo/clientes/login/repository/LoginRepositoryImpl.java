/*
 * Implements the login repository over two service helpers and the application object. Most
 * methods build a request and delegate, while login adds a client-side lockout and turns each HTTP
 * outcome into a typed exception. login first refuses any server call for five minutes after a
 * saved failure time, resets the failure counter when the document changes, fills a LoginUser with
 * device data, and maps the response through handleAuthResult. handleAuthResult updates the shared
 * counters, stores successful users in the application and parses error bodies with
 * parseServerError. Many branches pick an offline variant of the exception when the credential
 * repository holds an offline login.
 */
package com.fenbevo.clientes.login.repository;

import android.os.Build;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.login.entities.ActualizarPassRequest;
import com.fenbevo.clientes.login.entities.ActualizarPassResponse;
import com.fenbevo.clientes.login.entities.AltaFuturaException;
import com.fenbevo.clientes.login.entities.AppVersion;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.BajaException;
import com.fenbevo.clientes.login.entities.Contraseuf1aDeprecadaException;
import com.fenbevo.clientes.login.entities.CredencialesIncorrectasConLoginOfflineException;
import com.fenbevo.clientes.login.entities.CredencialesIncorrectasException;
import com.fenbevo.clientes.login.entities.EnviarPinRequest;
import com.fenbevo.clientes.login.entities.EnviarPinResponse;
import com.fenbevo.clientes.login.entities.ErrorServidorConLoginOfflineException;
import com.fenbevo.clientes.login.entities.ErrorServidorException;
import com.fenbevo.clientes.login.entities.IntentosFallidosConLoginOfflineException;
import com.fenbevo.clientes.login.entities.IntentosFallidosException;
import com.fenbevo.clientes.login.entities.LoginInfo;
import com.fenbevo.clientes.login.entities.LoginServerError;
import com.fenbevo.clientes.login.entities.LoginUser;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.entities.NoDisponibleException;
import com.fenbevo.clientes.login.entities.RecuperarPassResponse;
import com.fenbevo.clientes.login.entities.SinPrepagaException;
import com.fenbevo.clientes.login.entities.TimeOutConLoginOfflineException;
import com.fenbevo.clientes.login.entities.TimeoutException;
import com.fenbevo.clientes.login.entities.ValidarPinRequest;
import com.fenbevo.clientes.login.entities.VersionObsoletaException;
import com.fenbevo.clientes.login.entities.VincularCredencialException;
import com.fenbevo.clientes.login.entities.VincularCredencialResponse;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public class LoginRepositoryImpl implements LoginRepository {

    public Gson gson;
    public final SwissApplication application;
    public final LoginServiceHelper loginService;
    public final PasswordServiceHelper passwordService;
    /**
     * Document of the last login attempt; intentosFallidos counts consecutive 401 failures for it,
     * and both persist across login calls on this instance.
     */
    public long lastDocumento;
    public int intentosFallidos;

    /**
     * After this many counted 401s in a row, the failure time is saved and login refuses new
     * attempts for five minutes.
     */
    public static final int INTENTOS_FALLIDOS_CONSECUTIVOS = 3;

    public LoginRepositoryImpl(SwissApplication application, LoginServiceHelper loginService, PasswordServiceHelper passwordService) {
        this.application = application;
        this.loginService = loginService;
        this.passwordService = passwordService;
    }

    /**
     * Builds a LoginInfo holding only the stored user's id and sends it via logLogin; this needs a
     * stored AuthUser with a user, or the chain of getters fails.
     */
    @Override
    public Observable<Result<Void>> unlinkDevice(String prepagaId) {

        LoginInfo unlickDeviceInfo = new LoginInfo();
        unlickDeviceInfo.setId_user(application.loadAuthUser().getUser().getId_user());
        return loginService.logLogin(unlickDeviceInfo);

    }

    @Override
    public Observable<DatosPersonales> getDatosPersonales() {
        return loginService.fetchDatosPersonales(this.application.loadAuthUser());
    }

    /**
     * entidadUser is not part of the request body; sendPin receives it as a separate argument.
     */
    @Override
    public Observable<EnviarPinResponse> enviarPin(String tipoDoc, String nroDoc, String credencial, String entidadUser) {
        EnviarPinRequest request = new EnviarPinRequest();
        request.setTipoDoc(tipoDoc);
        request.setNumDoc(nroDoc);
        request.setNumCredencial(credencial);

        return passwordService.sendPin(entidadUser, request);
    }

    public Observable<Result<Void>> registrarUsuario(String prepaga, String documento, String numeroDocumento, String numeroAfiliado, String email, String emailVerification, String telefonoMovil) {
        return loginService.registerPrepaga(prepaga, documento, numeroDocumento, numeroAfiliado, email, emailVerification, telefonoMovil);
    }

    public Observable<RecuperarPassResponse> recuperarPass(String entidadUser, String pin) {
        // Constructor order is token, action, entidad_id, entidad_user, so entidadUser lands in
        // token, the literals "3" and "1" in action and entidad_id, and pin in entidad_user.
        ValidarPinRequest request = new ValidarPinRequest(entidadUser, "3", "1", pin);
        return passwordService.validatePin(request);
    }

    public Observable<ActualizarPassResponse> actualizarPass(String token, String pass1, String pass2) {
        ActualizarPassRequest request = new ActualizarPassRequest(token, pass1, pass2, "2");
        return passwordService.updatePassword(request);
    }

    public Observable<ActualizarPassResponse> actualizarPassCompleta(String token, String pass1, String pass2, String tipoDoc, String nroDoc) {
        // Same request as actualizarPass plus document type and number, sent to updatePasswordV2
        // instead of updatePassword.
        ActualizarPassRequest request = new ActualizarPassRequest(token, pass1, pass2, "2", tipoDoc, nroDoc);
        return passwordService.updatePasswordV2(request);
    }

    @Override
    public Observable<ModulosAutorizados> getModulosAutorizados() {

        // Minors always get the "Menores" module set; anyone else is looked up by plan name, which
        // requires loaded personal data with a plan.
        if (application.getDatosPersonales().isInteMenor()) {
            return loginService.getModulosAutorizados("Menores");
        } else {
            return loginService.getModulosAutorizados(application.getDatosPersonales().getPlan().getNombre());
        }
    }

    @Override
    public Observable<List<AppVersion>> getAppVersions() {
        return loginService.getAppVersions();
    }

    @Override
    public Observable<VincularCredencialResponse> getVincularCredencial(String tipoDoc, String nroDoc) {
        return loginService.validateCredential(tipoDoc,nroDoc);
    }

    @Override
    public void clearPasswordCache(String key) {
        passwordService.setRecaptchaResponse(key);
    }


    public Observable<AuthUser> login(String tipoDoc, long documento, String password, boolean recordar, boolean biometrico) {

        // The lockout check runs before any network call: a failure time saved under this document
        // less than 300000 ms (five minutes) ago ends the call at once. A time saved 240000 ms ago
        // is refused; one saved 360000 ms ago is not.
        long lastFailedLoginTime = PreferencesUtil.getLastFailedLoginTime(application, documento);
        if (System.currentTimeMillis() - lastFailedLoginTime < 5 * 60 * 1000) {
            // Whether an offline login is stored decides which exception variant is raised, here
            // and in the branches of handleAuthResult.
            if (application.getCredencialRepository().getLoginOffline() == null) {
                return Observable.error(new IntentosFallidosException());
            }else{
                return Observable.error(new IntentosFallidosConLoginOfflineException());
            }
        }

        // Counting restarts when the document changes: two failures with one document, then one
        // with another, leaves the counter at 1.
        if (documento != lastDocumento) {
            lastDocumento = documento;
            intentosFallidos = 0;
        }

        LoginUser loginUser = new LoginUser();
        loginUser.setApiKey("YOUR_API_KEY");
        loginUser.setTipodoc(tipoDoc);
        loginUser.setDocumento(documento);
        loginUser.setPassword(password);

        loginUser.getDevice().setRecordar(recordar);
        // Device fields sent with the login are ANDROID_ID, the model name, the messaging token
        // and the biometric flag stored through setBloqueado.
        loginUser.getDevice().setDeviceid(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
        loginUser.getDevice().setNombre(Build.MODEL);


        loginUser.getDevice().setMessagingid(FirebaseInstanceId.getInstance().getToken());

        loginUser.getDevice().setBloqueado(biometrico);

        // Exceptions thrown by handleAuthResult inside map reach subscribers as onError.
        return loginService.login(loginUser).map(result -> handleAuthResult(tipoDoc, documento, result));

    }

    /**
     * With the Retrofit Result wrapper, isError means no HTTP response arrived; otherwise
     * response() holds the status code, success or not.
     */
    private AuthUser handleAuthResult(String tipoDoc, long documento, Result<AuthUser> result) throws Exception {
        if (result.isError()) {
            // Only timeouts and unknown hosts become timeout exceptions; any other transport
            // failure is wrapped in a generic Exception that keeps the cause.
            if (result.error() instanceof SocketTimeoutException || result.error() instanceof UnknownHostException) {
                if (application.getCredencialRepository().getLoginOffline() == null) {
                    throw new TimeoutException();
                }else{


                    throw new TimeOutConLoginOfflineException();
                }
            }
            throw new Exception("Error de login no codificado", result.error());
        } else {

            if (result.response().isSuccessful()) {
                AuthUser authUser = result.response().body();
                // A success clears the failure count, and the user is stamped with the document
                // type and number used to log in.
                intentosFallidos = 0;

                if(authUser.getUser() != null) {
                    authUser.getUser().setLoginTipoDoc(tipoDoc);
                    authUser.getUser().setLoginNumeroDoc(String.valueOf(documento));
                }

                // The user is stored before the link check, so it stays saved even when
                // VincularCredencialException follows.
                application.setAuthUser(authUser);


                // A null seguridad counts as linked and returns the user.
                if (authUser.getSeguridad() != null && !authUser.getSeguridad().isPrepagaAsociada()) {

                    throw new VincularCredencialException();

                } else {

                    return authUser;
                }

            } else {

                int errorCode = result.response().code();

                if (errorCode == 401) {
                    LoginServerError loginError = null;
                    // Parsing failures are swallowed here, leaving loginError null and falling
                    // through to the ordinary bad-credentials path.
                    try {
                        loginError = parseServerError(result.response().errorBody().string());
                    } catch (Throwable ignored) {

                    }
                    // Error 1005 raises the lockout exception without touching the counter.
                    if (loginError != null && loginError.getData() != null && "1005".equals(loginError.getData().getErrNumber())) {
                        if (application.getCredencialRepository().getLoginOffline() == null) {
                            throw new IntentosFallidosException();
                        }else{
                            throw new IntentosFallidosConLoginOfflineException();
                        }


                    }

                    // The third straight 401 for one document saves the failure time for
                    // lastDocumento and zeroes the counter, yet still throws the bad-credentials
                    // exception; the next login within five minutes is stopped by the check in
                    // login.
                    intentosFallidos++;
                    if (intentosFallidos >= INTENTOS_FALLIDOS_CONSECUTIVOS) {
                        PreferencesUtil.saveLastFailedLoginTime(application, lastDocumento);
                        intentosFallidos = 0;
                    }

                    if (application.getCredencialRepository().getLoginOffline() == null) {
                        throw new CredencialesIncorrectasException();
                    }else{
                        throw new CredencialesIncorrectasConLoginOfflineException();
                    }

                } else if (errorCode == 403) {

                    // Unlike the 401 and 5xx paths, this parse is not guarded, so an unreadable
                    // body or malformed JSON propagates as its own exception; a 403 with any other
                    // error number falls through to the generic exception at the end.
                    LoginServerError loginError = parseServerError(result.response().errorBody().string());
                    if (loginError != null && loginError.getData() != null && "1003".equals(loginError.getData().getErrNumber())) {
                        throw new Contraseuf1aDeprecadaException();
                    } else if (loginError != null && loginError.getData() != null && "1004".equals(loginError.getData().getErrNumber())) {
                        throw new VersionObsoletaException();
                    }
                } else if (errorCode == 412) {
                    LoginServerError loginError = parseServerError(result.response().errorBody().string());
                    // Error numbers 1000, 1001 and 1002 map to their own exceptions; for 1002 the
                    // fechaAlta from errInfo is attached when errInfo is present, and other
                    // numbers fall through.
                    if (loginError != null && loginError.getData() != null && "1000".equals(loginError.getData().getErrNumber())) {
                        throw new SinPrepagaException();
                    } else if (loginError != null && loginError.getData() != null && "1001".equals(loginError.getData().getErrNumber())) {
                        throw new BajaException();
                    } else if (loginError != null && loginError.getData() != null && "1002".equals(loginError.getData().getErrNumber())) {
                        AltaFuturaException exception = new AltaFuturaException();
                        if (loginError.getData().getErrInfo() != null) {
                            exception.setFechaAlta(loginError.getData().getErrInfo().getFechaAlta());
                        }
                        throw exception;
                    }
                } else if (errorCode >= 500) {

                    LoginServerError loginError = null;
                    try {
                        loginError = parseServerError(result.response().errorBody().string());
                    } catch (Throwable ignored) {

                    }
                    if (loginError != null && loginError.getData() != null && "100".equals(loginError.getData().getErrNumber())) {
                        throw new NoDisponibleException();
                    }

                    if (application.getCredencialRepository().getLoginOffline() == null) {
                        throw new ErrorServidorException();
                    }else{

                        throw new ErrorServidorConLoginOfflineException();
                    }


                }
            }
        }

        // Reached for unmatched 403 and 412 error numbers and for any other non-success status,
        // such as 404 or 400.
        throw new Exception("Error de login no codificado");
    }

    /**
     * Gson is created on first use and reused; malformed JSON makes fromJson throw
     * JsonSyntaxException.
     */
    public final LoginServerError parseServerError(String errorBody) {

        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(errorBody, LoginServerError.class);
    }

    public Observable<ModulosHabilitados> getModulosHabilitados(){

        return loginService.getModulosHabilitados();

    }

}
