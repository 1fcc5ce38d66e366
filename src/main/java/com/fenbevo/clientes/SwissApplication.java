/*
 * Holds process-wide session state for the app: the logged-in user, their personal data, family
 * group lists, authorized modules and many flags that screens read and set through getters and
 * setters. onCreate builds the dependency graph, injects the session manager and repositories,
 * restores any stored user and connects the Play Services client, so those steps must run in that
 * order. The stored user and personal data are loaded lazily by loadAuthUser and are written back
 * only while rememberLogin is set. The user's token also feeds an OkHttp interceptor that
 * authorizes image downloads made through the shared Picasso instance.
 */
package com.fenbevo.clientes;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.di.components.AppComponent;
import com.fenbevo.clientes.core.di.components.DaggerAppComponent;
import com.fenbevo.clientes.core.di.modules.AppModule;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.repository.LoginProvider;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.session.GoogleApiManager;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.home.entities.AvailableModule;
import com.fenbevo.clientes.home.entities.Novedad;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.turnos.entities.Turno;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Custom application class.
 */
public class SwissApplication extends Application {

    /**
     * Injected fields stay null until appComponent.inject runs in onCreate, so nothing may use
     * them before that point.
     */
    @Inject
    public SessionManager sessionManager;
    @Inject
    public UserRepository userRepository;
    @Inject
    public CredencialRepository credencialRepository;

    /**
     * Null until the first getPicasso call, which creates the instance and keeps it here.
     */
    public Picasso picasso;

    /**
     * Among these boolean flags, only rememberLogin is written to preferences, by
     * setRememberLogin. The rest live only in memory and return to their defaults when the process
     * restarts.
     */
    public boolean loggedIn;
    /**
     * Starts false, but onCreate replaces it with the stored preference. clearSession resets only
     * this in-memory value and leaves the stored preference as it is.
     */
    public boolean rememberLogin = false;
    public boolean pushEnabled;
    public boolean syncEnabled;
    public boolean locationEnabled;
    public boolean offlineMode = false;
    public boolean analyticsEnabled = true;
    public boolean notificationsEnabled;
    public boolean biometricEnabled;
    public boolean turnoConfirmed;
    public boolean forceUpdate;
    public boolean autoRefresh = true;
    public boolean needsPersonalDataRefresh;
    public boolean needsCbuRefresh;
    public boolean disabledModuleShown;
    public boolean estudioAutorizado;
    public boolean permissionsRequested;
    public boolean locationDenied;
    public boolean refreshTurnos;
    public boolean guardiaDisponible = true;
    public String inteNotificacion;
    public boolean ticketChanged;
    public boolean enFila;
    public boolean cancelDialogShown;

    /**
     * Push registration id set through setDeviceId and read back through getPushDeviceId. It is
     * separate from getAndroidId, which reads the system setting on each call.
     */
    public String deviceId;

    public GoogleApiManager googleApiManager;
    public AuthUser authUser;
    public DatosPersonales datosPersonales;
    public ModulosAutorizados modulosAutorizados;
    /**
     * Both lists are created empty in onCreate and filled lazily from datosPersonales by
     * getFamilyGroup and getMinorMembers. clearGroups empties them so the next call rebuilds them.
     */
    public List<MiembroGrupoFamiliar> familyGroup;
    public List<MiembroGrupoFamiliar> minorMembers;
    public List<AvailableModule> availableModules;
    public List<Novedad> novedades;
    public List<Turno> turnos;

    /**
     * Set together by setThreeData: email, affiliate id and id number, in that order.
     */
    public String primaryData;
    public String secondaryData;
    public String tertiaryData;
    public String memberCode;
    public String ticketCode;

    /**
     * Assigned in onCreate, so getAppComponent returns null if it is called before then.
     */
    public AppComponent appComponent;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /*
     * Called when the application is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Created first so that clearGroups and the lazy group getters never meet a null list.
        familyGroup = new ArrayList<>();
        minorMembers = new ArrayList<>();

        SwissServiceBuilder.initialize(this);

        // Restores the saved choice, so setters such as setDatosPersonales and
        // setModulosAutorizados know whether to persist what they receive.
        rememberLogin = PreferencesUtil.isSaveDataEnabled(this);
        // Injection must finish before the next two lines, because sessionManager and
        // userRepository stay null until inject(this) runs.
        appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();
        appComponent.inject(this);
        // Requested right after injection and before loadAuthUser reads the stored user through
        // userRepository.
        sessionManager.getReadableDatabase();
        // Restores a stored user, if there is one, so authUser, datosPersonales and
        // modulosAutorizados are ready before the first screen asks for them.
        loadAuthUser();
        // Connects the Play Services client now, so it is connected before a screen reads the location.
        getGoogleApiManager().connect(null);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Writes the token to the login content provider. It updates the existing row when the query
     * finds any row, and otherwise inserts a new one. If the query returns a null cursor, nothing
     * is written.
     */
    public void saveToken(String token) {
        //Verificar si existe tabla en la bbdd de android y actualizarla si existe o insertarla en caso contrario
        Cursor c = getContentResolver().query(Uri.parse("content://com.fenbevo.loginprovider/login"), null, null, null, null);
        if(c != null) {
            if (c.moveToFirst()) {
                ContentValues cv = new ContentValues();
                cv.put("token", token);                                                             //Nuevo valor
                getContentResolver().update(LoginProvider.contentUri, cv, "id", new String[]{"1"});
            } else {
                ContentValues cv = new ContentValues();
                cv.put("token", token);
                getContentResolver().insert(Uri.parse("content://com.fenbevo.loginprovider/login"), cv);
            }
            // Closed on both branches. A null cursor needs no closing.
            c.close();
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void setEstudioAutorizado(boolean estudioAutorizado) {
        this.estudioAutorizado = estudioAutorizado;
    }

    public boolean isPermissionsRequested() {
        return permissionsRequested;
    }

    public void setPermissionsRequested(boolean permissionsRequested) {
        this.permissionsRequested = permissionsRequested;
    }

    public boolean isLocationDenied() {
        return locationDenied;
    }

    public void setLocationDenied(boolean locationDenied) {
        this.locationDenied = locationDenied;
    }

    public boolean isRefreshTurnos() {
        return refreshTurnos;
    }

    public void setRefreshTurnos(boolean refreshTurnos) {
        this.refreshTurnos = refreshTurnos;
    }

    public boolean isGuardiaDisponible() {
        return guardiaDisponible;
    }

    public void setGuardiaDisponible(boolean guardiaDisponible) {
        this.guardiaDisponible = guardiaDisponible;
    }

    /*
     * Inte of the member whose credential changed; the credential list clears it once shown.
     */
    public String getInteNotificacion() {
        return inteNotificacion;
    }

    public void setInteNotificacion(String inteNotificacion) {
        this.inteNotificacion = inteNotificacion;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isRememberLogin() {
        return rememberLogin;
    }

    public void setRememberLogin(boolean rememberLogin) {
        this.rememberLogin = rememberLogin;

        // Persisted at once so that onCreate restores the same choice on the next launch.
        PreferencesUtil.setSaveDataEnabled(rememberLogin, this);
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    public void setBiometricEnabled(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
    }

    public boolean isTurnoConfirmed() {
        return turnoConfirmed;
    }

    public void setTurnoConfirmed(boolean turnoConfirmed, Ticket ticket) {
        this.turnoConfirmed = turnoConfirmed;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /*
     * Whether the device has a PIN or pattern set
     */
    public boolean isDeviceSecure() {
        return ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).isKeyguardSecure();
    }

    public String getPushDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAndroidId() {
        // Read from the system settings on every call and never cached here.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getPrimaryData() {
        return primaryData;
    }

    public String getSecondaryData() {
        return secondaryData;
    }

    public String getTertiaryData() {
        return tertiaryData;
    }

    public void setThreeData(String email, String affiliateId, String idNumber) {
        this.primaryData = email;
        this.secondaryData = affiliateId;
        this.tertiaryData = idNumber;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setTicketChanged(boolean ticketChanged) {
        this.ticketChanged = ticketChanged;
    }

    public void setEnFila(boolean enFila) {
        this.enFila = enFila;
    }

    public void setCancelDialogShown(boolean cancelDialogShown) {
        this.cancelDialogShown = cancelDialogShown;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    /*
     * Logged in user, loaded from the repository on first access
     */
    public AuthUser loadAuthUser() {
        // The repository lookup runs only while authUser is null. Once a user has loaded, later
        // calls just return the cached user.
        if (authUser == null) {
            authUser = userRepository.getAuthUser();
            if (authUser != null) {
                try {
                    // Personal data are looked up by the user's document number.
                    datosPersonales = userRepository.getDatosPersonales(authUser.getUser().getDocu_nro());
                } catch (SQLiteException e) {
                    Log.e(SwissApplication.class.getSimpleName(), "Error al recuperar los datos personales: " + e);
                    // A failed personal-data read discards the user as well, so callers see null
                    // as if nobody were logged in. Because authUser stays null, the next call
                    // tries again.
                    authUser = null;
                }
            }
            // Authorized modules are re-read from preferences on every load attempt, even when no
            // stored user was found.
            modulosAutorizados = PreferencesUtil.getAuthorizedModules(this);
        }
        return authUser;
    }

    public void setAuthUser(AuthUser authUser) {
        this.authUser = authUser;
    }

    /*
     * Authorization token. Could be null, if the user is not logged in.
     */
    public String getAuthToken() {
        // Returns null when no user is loaded, in which case addAuthHeader sends no
        // Authorization header.
        if (authUser == null) {
            return null;
        }
        return authUser.getToken();
    }

    /**
     * Resets only the in-memory user, personal data and remember flag. Stored repository data,
     * modulosAutorizados and the group lists are left untouched.
     */
    public void clearSession() {
        authUser = null;
        datosPersonales = null;
        rememberLogin = false;
    }

    public void clearGroups() {
        // Empties both lists in place, so the lazy getters rebuild them from the current
        // datosPersonales on their next call.
        minorMembers.removeAll(minorMembers);
        familyGroup.removeAll(familyGroup);
    }

    public void persistAuthUser() {
        // Fails fast when no user is loaded, instead of handing null to the repository.
        if (authUser == null) {
            throw new IllegalStateException("No hay datos para guardar");
        }
        userRepository.saveUser(authUser);
    }

    public DatosPersonales getDatosPersonales() {
        // A null value triggers loadAuthUser, but the result can still be null when no user is
        // stored or the read failed.
        if (datosPersonales == null)
            loadAuthUser();

        return datosPersonales;
    }

    public void setDatosPersonales(DatosPersonales datosPersonales) {
        this.datosPersonales = datosPersonales;
        // Written to the repository only when rememberLogin is set. Otherwise the data live only
        // in memory.
        if (rememberLogin) {
            userRepository.saveDatosPersonales(datosPersonales);
        }
    }

    public List<MiembroGrupoFamiliar> getFamilyGroup() {
        // Built only while the list is empty: the holder from getInte goes first, then each group
        // member, so index 0 is the holder. For example, a holder with two members gives a size of
        // 3.
        if (familyGroup.size() == 0) {
            familyGroup.add(datosPersonales.getInte());
            for (MiembroGrupoFamiliar miembroGrupoFamiliar : datosPersonales.getGrupo()) {
                familyGroup.add(miembroGrupoFamiliar);
            }
        }
        return familyGroup;
    }

    public List<MiembroGrupoFamiliar> getMinorMembers() {
        // Built only while the list is empty. The holder is added whenever present, whatever their
        // age, and other members only if their age is under 18. For example, a holder plus members
        // aged 10 and 20 gives two entries.
        if (minorMembers.size() == 0) {
            if (this.datosPersonales != null) {
                if (this.datosPersonales.getInte() != null) {
                    minorMembers.add(this.datosPersonales.getInte());
                }
                if (this.datosPersonales.getGrupo() != null) {
                    for (MiembroGrupoFamiliar miembroGrupoFamiliar : this.datosPersonales.getGrupo()) {
                        if (Integer.valueOf(miembroGrupoFamiliar.getEdad()) < 18)
                            minorMembers.add(miembroGrupoFamiliar);
                    }
                }
            }
        }
        return minorMembers;
    }

    public boolean hasGrupoFamiliar() {
        // True only when there is at least one member besides the holder.
        return getFamilyGroup().size() > 1;
    }

    public boolean hasMultipleMinors() {
        // The holder is counted too, so a holder plus one minor member already returns true.
        return getMinorMembers().size() > 1;
    }

    public ModulosAutorizados getModulosAutorizados() {
        return modulosAutorizados;
    }

    public void setModulosAutorizados(ModulosAutorizados modulosAutorizados) {
        this.modulosAutorizados = modulosAutorizados;
        // Persisted to preferences only while rememberLogin is set.
        if (isRememberLogin()) {
            PreferencesUtil.saveAuthorizedModules(modulosAutorizados, this);
        }
    }

    public void saveModulosHabilitados(ModulosHabilitados modulosHabilitados) {
        // Saved to preferences unconditionally, unlike setModulosAutorizados, which depends on
        // rememberLogin.
        PreferencesUtil.saveEnabledModules(modulosHabilitados, this);
    }

    public boolean needsPersonalDataRefresh() {
        return needsPersonalDataRefresh;
    }

    public void setNeedsPersonalDataRefresh(boolean needsPersonalDataRefresh) {
        this.needsPersonalDataRefresh = needsPersonalDataRefresh;
    }

    public boolean needsCbuRefresh() {
        return needsCbuRefresh;
    }

    public void setNeedsCbuRefresh(boolean needsCbuRefresh) {
        this.needsCbuRefresh = needsCbuRefresh;
    }

    public void showDisabledModuleFragment(boolean disabledModuleShown) {
        this.disabledModuleShown = disabledModuleShown;
    }

    public List<AvailableModule> getAvailableModules() {
        return availableModules;
    }

    public void setAvailableModules(List<AvailableModule> availableModules) {
        this.availableModules = availableModules;
    }

    public void setNovedades(List<Novedad> novedades) {
        this.novedades = novedades;
    }

    public List<Turno> getTurnos() {
        return turnos;
    }

    public void setTurnos(List<Turno> turnos) {
        this.turnos = turnos;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public CredencialRepository getCredencialRepository() {
        return credencialRepository;
    }

    public void updateSessionData(String token, DatosPersonales datosPersonales) {
        // Copies the holder's prepaga onto every group member before the data are stored, so each
        // member carries the holder's value.
        for (MiembroGrupoFamiliar miembroGrupoFamiliar : datosPersonales.getGrupo()) {
            miembroGrupoFamiliar.setPrepaga(datosPersonales.getInte().getPrepaga());
        }
        this.datosPersonales = datosPersonales;
        // Starts the session with the new token. When rememberLogin is set, the current authUser,
        // which this method does not change, is saved asynchronously along with the new personal
        // data.
        this.sessionManager.startSession(token);
        if (rememberLogin) {
            userRepository.saveUserAsync(authUser);
            userRepository.saveDatosPersonales(datosPersonales);
        }
    }

    /**
     * Adds an Authorization header with the user's token to the passed chain request
     *
     * @param chain the chain request to add the header to
     * @return the response to the request with the header
     * @throws IOException
     */
    private Response addAuthHeader(Interceptor.Chain chain) throws IOException {
        // The token is read at request time, so a login or logout after Picasso is built affects
        // later downloads.
        String token = getAuthToken();
        if (token == null) {
            // With no token, the request goes out unchanged.
            return chain.proceed(chain.request());
        }
        // The header value is the word Bearer, a space, then the token.
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer " + token).build());
    }

    /**
     * Returns a Picasso instance with disk cache that sends the user's token as Authorization
     * header. This method is synchronized to prevent multiple instances of Picasso.
     *
     * @return a Picasso client with disk cache.
     */
    public synchronized Picasso getPicasso() {
        // Created once while holding the method's lock. Later calls return the same instance.
        if (picasso == null) {
            // setup okhttp with disk cache
            File cacheFolder = new File(getExternalCacheDir(), ""); // places cache in /Android/data/package/cache
            int cacheSize = 5 * 1024 * 1024; // 5MB cap.
            Cache cache = new Cache(cacheFolder, cacheSize);

            // As an application interceptor, addAuthHeader adds the header to each image request
            // before it reaches the cache or the network.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cache)
                    .addInterceptor(this::addAuthHeader)
                    .build();

            // pass OkHttp client to Picasso
            Picasso.Builder builder = new Picasso.Builder(this);
            builder.downloader(new OkHttp3Downloader(client));
            picasso = builder.build();
        }

        return picasso;
    }

    public synchronized GoogleApiManager getGoogleApiManager() {
        // Created lazily under the lock. The call in onCreate normally triggers the first
        // creation.
        if (googleApiManager == null) {
            this.googleApiManager = new GoogleApiManager(this);
        }

        return googleApiManager;
    }

    public void goToSplash() {
        // Pending service requests are cancelled before the splash screen is opened.
        SwissServiceBuilder.cancelAllRequests();
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK removes
        // the existing activities, so the splash becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
