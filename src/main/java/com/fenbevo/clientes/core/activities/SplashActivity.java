/*
 * Chooses where the app goes on launch: the side menu home, login, the fingerprint screen or the
 * welcome screen. It first copies flags from the launching intent onto the application. With no
 * stored session it renews a token read from a content provider. Otherwise it loads the stored
 * user and either fetches personal data, opens fingerprint login or asks the user repository to
 * refresh the token. Each normal outcome starts one activity and finishes this one, most often
 * through goToLoginOrWelcome, and the three injected fields must be set before any routing runs.
 */
package com.fenbevo.clientes.core.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.bienvenida.activities.BienvenidaActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaResponse;
import com.fenbevo.clientes.core.deserializers.CartillaResponseDeserializer;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.RenovarToken;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.service.TokenService;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.activities.HuellaActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.repository.LoginRepository;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Pantalla inicial: decide si ir al inicio, al login, a la huella o a la bienvenida según la sesión guardada.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Null until the app component's inject call in onCreate fills it, so none of these fields may
     * be used earlier.
     */
    @Inject
    public UserRepository userRepository;
    @Inject
    public LoginRepository loginRepository;
    @Inject
    public SessionManager sessionManager;

    /**
     * The Disposables returned by the subscribe calls in this method are not kept, which this
     * suppression permits.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the first sessionManager call below, or that call would hit a null
        // field.
        getSwissApplication().getAppComponent().inject(this);

        // The tipo extra only sets state on the application before routing; the INTEGRACION value
        // changes nothing here.
        if (getIntent() != null && getIntent().hasExtra("tipo")) {
            if ("CONSUMOS".equals(getIntent().getStringExtra("tipo"))) {
                getSwissApplication().setBiometricEnabled(true);

            } else if ("TICKET".equals(getIntent().getStringExtra("tipo"))) {
                // If the ticket extra is absent this passes null along with the confirmed flag.
                Ticket ticket = (Ticket) getIntent().getSerializableExtra("ticket");
                getSwissApplication().setTurnoConfirmed(true, ticket);

            } else if ("INTEGRACION".equals(getIntent().getStringExtra("tipo"))) {

            }
        }

        // Without a session, routing is decided asynchronously by the provider-based renewal, so
        // onCreate stops here.
        if (!sessionManager.hasSession()) {
            renewTokenFromProvider();

            return;
        }

        // On a device that is not secure the stored user is never read and the app falls back to
        // login or welcome.
        if (!getSwissApplication().isDeviceSecure()) {
            Log.e("Splash", "No está habilitado para guardar datos");

            goToLoginOrWelcome();

            return;
        }

        if (!sessionManager.hasSession()) {
            Log.e("Splash", "Not logged in");

            goToLoginOrWelcome();

            return;
        }

        AuthUser authUser;
        try {
            // Any failure while loading the stored user, including an Error, is treated like
            // having no usable session.
            authUser = getSwissApplication().loadAuthUser();

        } catch (Throwable t) {
            Log.e("Splash", "Excepcion: " + t);

            goToLoginOrWelcome();

            return;
        }

        // A valid stored user skips renewal; the home screen opens only after personal data loads.
        if (authUser != null && authUser.isValido()) {
            String getString = getString(R.string.usuario_sesion_valida);
            loadPersonalData();

        } else {
            // An expired user that is still stored can re-authenticate; fingerprint mode is the
            // preference value 1, and any other value triggers a silent token refresh.
            if (authUser != null && authUser.getUser() != null) {
                String getString = getString(R.string.usuario_expirado) + ": " + authUser.getExp();
                // 1 = ingreso con huella
                if (PreferencesUtil.getFingerprintAuth(this) == 1) {
                    goToFingerprint();

                } else {
                    userRepository.refreshToken()
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean renewed) throws Exception {
                                    onTokenRenewalChecked(renewed);
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    onTokenRenewalCheckError(throwable);
                                }

                            });
                }

            } else {
                // Nothing usable is stored, so the user must sign in again.
                String getString = getString(R.string.usuario_no_guardado);
                goToLoginOrWelcome();

            }
        }

    }

    /**
     * Reads id and token from the first row of a login content provider, calls the token refresh
     * endpoint with that token, and routes on the result; a null or empty cursor goes to login or
     * welcome.
     */
    public final void renewTokenFromProvider() {
        String path = "content://com.swissmedicalseguros.loginprovider/login";
        Uri uri = Uri.parse(path);

        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        Log.e("Integracion", "Cursor: " + cursor);
        // Only the first row is used. The cursor is closed once that row has been read.
        if (cursor != null && cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String token = cursor.getString(cursor.getColumnIndex("token"));
            cursor.close();

            String tokenStr = "Token: " + token;

            GsonBuilder gsonBuilder = new GsonBuilder();

            // CartillaResponse needs its own deserializer, and lenient mode lets Gson accept JSON
            // that strict parsing would reject.
            gsonBuilder.registerTypeAdapter(CartillaResponse.class, new CartillaResponseDeserializer());
            gsonBuilder.setLenient();
            Gson es = gsonBuilder.create();

            // The base URL can be overridden by a JVM system property; Retrofit requires it to end
            // with a slash.
            String baseUrl = System.getProperty("fenbevo.api.url", "https://mobile.health.example/cl/api/");
            // Converters are tried in the order added, so scalar types such as String are handled
            // before Gson gets the body.
            TokenService tokenService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(es))
                    .build().create(TokenService.class);

            RenovarToken renovarToken = createRenewTokenRequest(getSwissApplication());
            // The provider token becomes the Authorization value, for example token abc gives
            // "Bearer abc", while the body describes this device.
            tokenService.refreshTokenWithHeader("Bearer "+token, renovarToken)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new Consumer<Result<AuthUser>>() {
                        @Override
                        public void accept(Result<AuthUser> response) throws Exception {
                            onRenewTokenResponse(response);
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onRenewTokenError(throwable);
                        }
                    });
        } else {
            if (cursor != null) {
                cursor.close();
            }
            goToLoginOrWelcome();
        }
    }

    /**
     * A non-null body means renewal worked and login opens with that user; an unsuccessful HTTP
     * response has a null body and sends the user to login or welcome.
     */
    private void onRenewTokenResponse(Result<AuthUser> response) throws Exception {

        if (response.response().body() != null) {
            AuthUser authUser = response.response().body();
            goToLoginWithUser(authUser);

        } else {
            String getString = getString(R.string.usuario_no_renovado_a_login);
            goToLoginOrWelcome();

        }
    }

    private void onRenewTokenError(Throwable throwable) throws Exception {
        String getString = getString(R.string.error_renovar_token) + ": " + throwable;
        Log.e("Splash", getString);

        goToLoginOrWelcome();
    }

    /**
     * Builds the device part of the renewal request: bloqueado mirrors device security, recordar
     * is always true, and the messaging id is the Firebase token, which can be null before one has
     * been generated.
     */
    public final RenovarToken createRenewTokenRequest(SwissApplication application) {
        RenovarToken renewTokenRequest = new RenovarToken();

        renewTokenRequest.getDevice().setBloqueado(application.isDeviceSecure());
        renewTokenRequest.getDevice().setRecordar(true);
        renewTokenRequest.getDevice().setDeviceid(application.getAndroidId());
        renewTokenRequest.getDevice().setMessagingid(FirebaseInstanceId.getInstance().getToken());
        renewTokenRequest.getDevice().setNombre(Build.MODEL);

        return renewTokenRequest;
    }

    /**
     * Finishing the splash keeps it out of the back stack, so Back from the fingerprint screen
     * does not return here.
     */
    public final void goToFingerprint() {
        Intent intent = new Intent(this, HuellaActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * On failure this logs and falls back to login or welcome.
     */
    public final void loadPersonalData() {
        // Success leads to the home screen; any error, including one thrown while handling
        // success, leads to login or welcome.
        loginRepository.getDatosPersonales()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<DatosPersonales>() {
                    @Override
                    public void accept(DatosPersonales persona) throws Exception {
                        goToHomeWithPersonalData(persona);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("Splash", "Error consultar datos personales");
                        goToLoginOrWelcome();
                    }
                });
    }

    /**
     * True means the refresh succeeded and personal data is loaded next; false sends the user to
     * login or welcome.
     */
    private void onTokenRenewalChecked(Boolean renewed) throws Exception {
        if (renewed) {
            String getString = getString(R.string.usuario_renovado_a_home);
            loadPersonalData();

        } else {
            String getString = getString(R.string.usuario_no_renovado_a_login);
            goToLoginOrWelcome();

        }
    }

    private void onTokenRenewalCheckError(Throwable throwable) throws Exception {
        String getString = getString(R.string.error_renovar_token) + ": " + throwable;
        Log.e("Splash", getString);

        goToLoginOrWelcome();
    }

    /**
     * Stores the terms flag, personal data and auth user on the application before updating
     * session data keyed by the stored user's login document number, then enables analytics and
     * opens the side menu.
     */
    private void goToHomeWithPersonalData(DatosPersonales personal) throws Exception {
        storeTermsAccepted(personal.getPermisos().isTerminosAceptados());
        getSwissApplication().setDatosPersonales(personal);
        getSwissApplication().persistAuthUser();
        getSwissApplication().updateSessionData(getSwissApplication().loadAuthUser().getUser().getLoginNumeroDoc(), personal);
        getSwissApplication().setAnalyticsEnabled(true);

        Intent intent = new Intent(this, SwissSideMenuActivity.class);
        intent
                .putExtra("refresh_user_data", true);

        startActivity(intent);

        finish();
    }

    /**
     * Hands the renewed user to LoginActivity as an extra, so AuthUser must be serializable or
     * parcelable for putExtra to accept it.
     */
    public final void goToLoginWithUser(AuthUser authUser) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent
                .putExtra("user", authUser);

        startActivity(intent);

        finish();
    }

    /**
     * Always clears remember-login first; a first run without the welcome flag shows
     * BienvenidaActivity, and later runs go straight to LoginActivity.
     */
    public final void goToLoginOrWelcome() {
        getSwissApplication().setRememberLogin(false);

        if (PreferencesUtil.isWelcomeShown(this)) {
            Intent welcome = new Intent(this, LoginActivity.class);
            startActivity(welcome);
            finish();

        } else {
            Intent welcome = new Intent(this, BienvenidaActivity.class);
            startActivity(welcome);
            finish();
        }
    }

}
