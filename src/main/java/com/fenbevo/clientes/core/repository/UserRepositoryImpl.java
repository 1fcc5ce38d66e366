package com.fenbevo.clientes.core.repository;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.entities.AuthUserRefreshResponse;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.RenovarToken;
import com.fenbevo.clientes.core.entities.SwissEmail;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.service.TokenService;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.AuthUser;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

/**
 * Local writes happen only in offline mode. Otherwise most save methods return a fixed result
 * without touching the database.
 */
public class UserRepositoryImpl implements UserRepository {
    public final SwissApplication application;
    public final UserDbHelper dbHelper;
    public final Retrofit retrofit;
    public AsyncSubject<Boolean> refreshSubject;

    public UserRepositoryImpl(final SwissApplication application, final UserDbHelper dbHelper, final Retrofit retrofit) {
        this.application = application;
        this.dbHelper = dbHelper;
        this.retrofit = retrofit;
    }

    @Override
    public Boolean saveUser(AuthUser u) {
        return this.dbHelper.saveUser(u);
    }

    @Override
    public Observable<Boolean> saveUserAsync(AuthUser u) {
        if (application.isOfflineMode()) {
            // Outside offline mode nothing is written and false is emitted.
            return Observable.just(this.dbHelper.updateUser(u));
        }
        return Observable.just(false);
    }

    @Override
    public Boolean saveEmails(List<SwissEmail> emails) {
        if (application.isOfflineMode()) {
            return this.dbHelper.updateEmails(emails);
        } else {
            // Outside offline mode no emails are stored, yet success is reported.
            return true;
        }
    }

    @Override
    public Observable<Boolean> saveDatosPersonales(DatosPersonales d) {
        if (application.isOfflineMode()) {
            return Observable.just(this.dbHelper.saveDatosPersonales(d));
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Trata de renovar el token. <br/>
     * Requiere que el contexto tenga un flag isOfflineMode(), isDeviceSecure(), un ANDROID_ID
     * y un usuario guardado. <br/>
     * <p>
     * Si el dispositivo no es seguro, emite directamente un Observable.just(false)
     *
     * @return Emite un true o false de acuerdo a si se pudo renovar el token o no. Emite un unico
     * valor y además siempre devuelve el mismo objeto siempre que aún no se haya emitido el resultado.
     */
    @Override
    public synchronized Observable<Boolean> refreshToken() {
        // Si tenemos el dispositivo inseguro no llamamos a este endpoint.
        if (!application.isDeviceSecure()) {
            return Observable.just(false);
        }
        // Reuses the pending AsyncSubject so parallel callers do not fire duplicate refresh
        // requests. AsyncSubject emits only the last value, on completion.
        if (refreshSubject == null) {
            this.refreshSubject = AsyncSubject.create();
            final TokenService svc = this.retrofit.create(TokenService.class);
            svc.refreshToken(this.buildRenovarToken(application))
                    .compose(RxUtils.applySchedulers())
                    .map((result) -> this.handleRefreshResult(result))
                    .onErrorReturn(this::handleRefreshError)
                    .doOnNext(this::onRefreshDone)
                    .subscribe(this.refreshSubject);
        }
        return refreshSubject;
    }

    @Override
    public DatosPersonales getDatosPersonales(String id) {
        return dbHelper.loadDatosPersonales(id);
    }

    @Override
    public AuthUser getAuthUser() {
        return dbHelper.loadUser();
    }

    public final RenovarToken buildRenovarToken(final SwissApplication app) {
        final RenovarToken renovarToken = new RenovarToken();
        // The bloqueado flag reflects isDeviceSecure(), so it is always true here, since
        // refreshToken returns early otherwise.
        renovarToken.getDevice().setBloqueado(app.isDeviceSecure());
        renovarToken.getDevice().setRecordar(true);
        renovarToken.getDevice().setDeviceid(app.getAndroidId());
        renovarToken.getDevice().setMessagingid(FirebaseInstanceId.getInstance().getToken());
        renovarToken.getDevice().setNombre(Build.MODEL);
        return renovarToken;
    }

    /**
     * Guarda el usuario con el token renovado si el request fue exitoso.
     *
     * @param result El result
     * @return True si el request fue exitoso.
     */
    private Boolean handleRefreshResult(final Result<AuthUserRefreshResponse> result) throws Exception {
        // Counts as success only when there is no transport error and the HTTP status is 2xx.
        // Otherwise nothing is saved.
        if (!result.isError() && result.response() != null && result.response().isSuccessful()) {
            this.saveRefreshedUser(result.response().body());
            return true;
        }
        return false;
    }

    /**
     * On error the subject is also cleared, so a failed refresh can be retried.
     */
    private synchronized Boolean handleRefreshError(final Throwable t) throws Exception {
        this.refreshSubject = null;
        return false;
    }

    private synchronized void onRefreshDone(final Boolean success) throws Exception {
        this.refreshSubject = null;
    }

    public final void saveRefreshedUser(final AuthUserRefreshResponse authUser) {
        // Obtengo el usuario logueado para renovar el token.
        final AuthUser user = application.loadAuthUser();
        user.setToken(authUser.getToken());
        user.setExp(authUser.getExp());
        // Actualizamos el token.
        if (application.isOfflineMode() || PreferencesUtil.getFingerprintAuth(application) == 1) {
            this.dbHelper.saveToken(user);
        }
    }
}
