/*
 * Stores small app settings and state in one private SharedPreferences file named by COMMON_PREFS:
 * the saved username, a fingerprint flag, notification toggles, password-recovery fields, module
 * lists serialized to JSON with Gson, rating-prompt counters and timestamps, per-member and
 * per-ticket admission values, and a database counter. Every method reopens that file through the
 * given Context, so callers need no setup and no call order. Every writer uses apply(), which
 * updates the in-memory copy at once and writes to disk in the background. When a key is absent,
 * each reader returns a fixed default, and the defaults differ by key: null, true, false, 0, -1 or
 * an empty string.
 */
package com.fenbevo.clientes.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;

public class PreferencesUtil {

    /**
     * File name used by every read and write in this class; the same text is also the NOTIFICACION
     * key inside it, and since file names and keys are separate the two uses do not collide.
     */
    private static final String COMMON_PREFS = "notificaciones";
    private static final String USER = "usuario";
    private static final String AUTHFP = "autenticar_huella";
    private static final String NOTIFICACION = "notificaciones";
    private static final String TURNO = "turnos";
    private static final String CARTILLA = "cartilla";
    private static final String ESTUDIO = "estudio";
    private static final String TRAMITE = "tramite";
    private static final String FACTURA = "factura";
    private static final String RECOVER_EMAIL_USER = "recuperar_password_user";
    private static final String RECOVER_EMAIL = "recuperar_password_email";
    private static final String MODULOS_HABILITADOS = "modulos_habilitados";
    private static final String MODULOS = "modulos";
    private static final String CALIFICAR_OPERACIONES_EXITOSAS = "calificar_operaciones_exitosas";
    private static final String CALIFICAR_FUE_A_CALIFICAR = "calificar_fue_a_calificar";
    private static final String CALIFICAR_AHORA_NO = "calificar_ahora_no";
    /**
     * Prefixes below are joined with an id to make one key per item, e.g. ADMISION_PREFIX with
     * member inte 123 gives the key admision_123.
     */
    private static final String ADMISION_PREFIX = "admision_";
    private static final String ADMISION_TICKET_PREFIX = "admision_ticket_";
    private static final String DATOS_UPDATED_PREFIX = "datos_actualizados_";
    private static final String BIENVENIDA = "bienvenida";
    private static final String GUARDAR_DATOS = "guardar_datos";
    private static final String VACUNAS = "vacunas";
    private static final String ULTIMO_LOGIN_FALLIDO_PREFIX = "ultimo_login_fallido_";
    private static final String NUMERO = "numerodb";

    public static void saveUsername(String username, Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putString(USER, username);
        prefsEditor.apply();
    }

    public static String getUsername(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Returns null when no username has been saved.
        return prefs.getString(USER, null);
    }

    /**
     * Kept as an int; UserRepositoryImpl.saveRefreshedUser compares it with 1 to decide whether a
     * refreshed token is written to the local database.
     */
    public static void saveFingerprintAuth(int autFp, Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putInt(AUTHFP, autFp);
        prefsEditor.apply();
    }

    public static int getFingerprintAuth(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Returns 0 until saveFingerprintAuth has run.
        return prefs.getInt(AUTHFP, 0);
    }

    public static void saveNotificationSettings(Context context, boolean notificacion, boolean turnos, boolean cartilla, boolean estudio, boolean tramite, boolean factura) {
        // All six flags go through one editor and one apply(), so they are stored together.
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putBoolean(NOTIFICACION, notificacion);
        prefsEditor.putBoolean(TURNO, turnos);
        prefsEditor.putBoolean(CARTILLA, cartilla);
        prefsEditor.putBoolean(ESTUDIO, estudio);
        prefsEditor.putBoolean(TRAMITE, tramite);
        prefsEditor.putBoolean(FACTURA, factura);
        prefsEditor.apply();
    }

    public static boolean isNotificationsEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Defaults to true, as do the five per-category getters below, so every notification kind
        // counts as enabled until saveNotificationSettings first runs.
        return prefs.getBoolean(NOTIFICACION, true);
    }

    public static boolean isTurnosEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(TURNO, true);
    }

    public static boolean isCartillaEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(CARTILLA, true);
    }

    public static boolean isEstudioEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(ESTUDIO, true);
    }

    public static boolean isTramiteEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(TRAMITE, true);
    }

    public static boolean isFacturaEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(FACTURA, true);
    }


    public static void saveRecoverPasswordUser(Context context, String user) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putString(RECOVER_EMAIL_USER, user);
        prefsEditor.apply();
    }

    public static String getRecoverPasswordUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Returns an empty string rather than null when nothing was saved, so callers can test
        // isEmpty() directly.
        return prefs.getString(RECOVER_EMAIL_USER, "");
    }

    public static void saveRecoverPasswordEmail(Context context, String email) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putString(RECOVER_EMAIL, email);
        prefsEditor.apply();
    }

    public static String getRecoverPasswordEmail(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getString(RECOVER_EMAIL, "");
    }

    public static void saveEnabledModules(ModulosHabilitados modulosHabilitados, Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        // A null argument is stored as an empty string instead of removing the key;
        // getEnabledModules turns that empty string back into null.
        if (modulosHabilitados == null) {
            prefsEditor.putString(MODULOS_HABILITADOS, "");
        } else {
            final Gson gson = new Gson();
            prefsEditor.putString(MODULOS_HABILITADOS, gson.toJson(modulosHabilitados));
        }
        prefsEditor.apply();
    }

    public static ModulosHabilitados getEnabledModules(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(MODULOS_HABILITADOS, "");
        // An empty value, from saving null or from no entry at all, yields null; otherwise Gson
        // rebuilds the object, and stored text that is not valid JSON makes fromJson throw.
        if (json != null && !json.isEmpty()) {
            final Gson gson = new Gson();
            return gson.fromJson(json, ModulosHabilitados.class);
        }
        return null;
    }
    /**
     * Same null-as-empty-string scheme as saveEnabledModules, but under the separate MODULOS key,
     * so the two module lists never overwrite each other.
     */
    public static void saveAuthorizedModules(ModulosAutorizados autorizados, Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        if (autorizados == null) {
            prefsEditor.putString(MODULOS, "");
        } else {
            final Gson gson = new Gson();
            prefsEditor.putString(MODULOS, gson.toJson(autorizados));
        }
        prefsEditor.apply();
    }

    public static ModulosAutorizados getAuthorizedModules(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(MODULOS, "");
        if (json != null && !json.isEmpty()) {
            final Gson gson = new Gson();
            return gson.fromJson(json, ModulosAutorizados.class);
        }
        return null;
    }

    /**
     * Reads the count, adds one, writes it back and returns the new value: a stored 2 becomes 3
     * and 3 is returned; with no entry the count starts from 0 and 1 is returned.
     */
    public static int saveSuccessfulOperation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        int number = prefs.getInt(CALIFICAR_OPERACIONES_EXITOSAS, 0);

        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        number++;
        prefsEditor.putInt(CALIFICAR_OPERACIONES_EXITOSAS, number);
        prefsEditor.apply();
        return number;
    }

    public static int getSuccessfulOperations(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // contains() is checked first, so the -1 default is never returned; a missing key gives 0.
        if (prefs.contains(CALIFICAR_OPERACIONES_EXITOSAS)){
            return prefs.getInt(CALIFICAR_OPERACIONES_EXITOSAS, -1);
        } else {
            return 0;
        }
    }

    /**
     * Only sets the flag to true; no method here sets it back to false.
     */
    public static void saveRated(Context context){
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putBoolean(CALIFICAR_FUE_A_CALIFICAR, true);
        prefsEditor.apply();
    }

    public static boolean isRated(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // False both when the flag was never written and when it holds false.
        if (prefs.contains(CALIFICAR_FUE_A_CALIFICAR)){
            return prefs.getBoolean(CALIFICAR_FUE_A_CALIFICAR, false);
        } else {
            return false;
        }
    }

    public static void saveRateLaterTime(Context context){
        // Wall-clock time in epoch milliseconds; getRateLaterTime returns 0 if this was never
        // called.
        long now = System.currentTimeMillis();
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putLong(CALIFICAR_AHORA_NO, now);
        prefsEditor.apply();
    }

    public static long getRateLaterTime(Context context){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        long defaultValue = 0L;
        return prefs.getLong(CALIFICAR_AHORA_NO, defaultValue);
    }

    public static void saveAdmision(Context context, MiembroGrupoFamiliar miembro, String nroAdmision){
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        // One entry per family member, keyed by getInte(); miembro must not be null, because
        // getInte() is called on it.
        prefsEditor.putString(ADMISION_PREFIX + miembro.getInte(), nroAdmision);
        prefsEditor.apply();
    }

    public static String getAdmision(Context context, MiembroGrupoFamiliar miembro){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Empty string when this member has no saved admission number.
        return prefs.getString(ADMISION_PREFIX + miembro.getInte(), "");
    }

    public static void saveAdmisionTicket(Context context, Ticket ticket) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        // Maps the ticket's task number to its people-ahead count; a later save for the same task
        // number overwrites the earlier count.
        prefsEditor.putInt(ADMISION_TICKET_PREFIX + ticket.getTaskNum(), ticket.getPeopleAhead());
        prefsEditor.apply();
    }

    public static int getAdmisionTicket(Context context, Ticket ticket) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // -1 marks "nothing stored", which keeps it apart from a stored count of 0 people ahead.
        int defaultValue = -1;
        return prefs.getInt(ADMISION_TICKET_PREFIX + ticket.getTaskNum(), defaultValue);
    }

    public static void saveDatosUpdatedTime(Context context, String inte){
        long now = System.currentTimeMillis();
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        // Timestamp in epoch milliseconds per member id; getDatosUpdatedTime returns -1 until this
        // runs for that id.
        prefsEditor.putLong(DATOS_UPDATED_PREFIX + inte, now);
        prefsEditor.apply();
    }

    public static long getDatosUpdatedTime(Context context, String inte){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        long defaultValue = -1L;
        return prefs.getLong(DATOS_UPDATED_PREFIX + inte, defaultValue);
    }

    public static void setWelcomeShown(Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        // Only ever sets true; isWelcomeShown returns false until the first call.
        prefsEditor.putBoolean(BIENVENIDA, true);
        prefsEditor.apply();
    }

    public static boolean isWelcomeShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(BIENVENIDA, false);
    }

    public static void setSaveDataEnabled(boolean guardarDatos, Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putBoolean(GUARDAR_DATOS, guardarDatos);
        prefsEditor.apply();
    }

    public static boolean isSaveDataEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Off by default until setSaveDataEnabled stores a value.
        return prefs.getBoolean(GUARDAR_DATOS, false);
    }

    /**
     * Writes the VACUNAS key that isVaccinesEnabled reads.
     */
    public static void setVaccinesEnabled(boolean enabled, Context context) {
            SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
            prefsEditor.putBoolean(VACUNAS, enabled);
            prefsEditor.apply();
    }

    /**
     * Chequea si está habilitada la funcionalidad de vacunas. Por default está deshabilitada
     * @param context Un Contexto
     * @return true si está habilitado, false sino
     */
    public static boolean isVaccinesEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(VACUNAS, false);
    }

    public static void saveLastFailedLoginTime(Context context, long idUsuario){
        long now = System.currentTimeMillis();
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        // One timestamp per numeric user id, e.g. id 42 uses the key ultimo_login_fallido_42;
        // getLastFailedLoginTime returns -1 for an id with none.
        prefsEditor.putLong(ULTIMO_LOGIN_FALLIDO_PREFIX + idUsuario, now);
        prefsEditor.apply();
    }

    public static long getLastFailedLoginTime(Context context, long idUsuario){
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        long defaultValue = -1L;
        return prefs.getLong(ULTIMO_LOGIN_FALLIDO_PREFIX + idUsuario, defaultValue);
    }

    public static int getDbNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Returns 0 until incrementDbNumber has run.
        return prefs.getInt(NUMERO, 0);
    }

    public static void incrementDbNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE);
        // Read, add one, write back: with no entry the stored value becomes 1, and getDbNumber
        // then returns 1.
        int number = prefs.getInt(NUMERO, 0);
        number++;

        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(COMMON_PREFS, Context.MODE_PRIVATE).edit();
        prefsEditor.putInt(NUMERO, number);
        prefsEditor.apply();
    }
}
