/*
 * Owns the SQLCipher-backed local database and the signed-in username. The constructor opens the
 * database at once. startSession records the user and reopens the database, and logout deletes the
 * database file, clears the stored user settings and resets application state. hasSession reads
 * the username from preferences only while none is cached in memory.
 */
package com.fenbevo.clientes.core.session;

import android.provider.Settings;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.repository.SwissSQLiteDbHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class SessionManager {

    public String sessionKey;
    public SwissSQLiteDbHelper dbHelper;
    public final SwissApplication application;

    public SessionManager(SwissApplication application) {

        this.application = application;
        reopenDatabase();
    }

    /**
     * loadLibs loads SQLCipher's native libraries and must precede creating the helper. The
     * device's ANDROID_ID setting is passed to the helper along with the fixed database name.
     */
    public final void openDatabase() {
        SQLiteDatabase.loadLibs(application);
        dbHelper = new SwissSQLiteDbHelper(application, getDatabaseName(), Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public SQLiteDatabase getWritableDatabase() {

        return dbHelper.readDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {

        return dbHelper.writeDatabase();
    }

    /**
     * Caches the stored username on the first call. If the stored username is null, the cache
     * stays null, so later calls read preferences again.
     */
    public boolean hasSession() {

        if (sessionKey == null) {
            sessionKey = PreferencesUtil.getUsername(application);
            PreferencesUtil.getDbNumber(application);
        }

        return sessionKey != null;
    }

    /**
     * Closes any existing helper before creating a new one, so only one helper is open on the file
     * at a time.
     */
    public void reopenDatabase() {
        PreferencesUtil.getDbNumber(application);
        if (dbHelper != null) {
            dbHelper.close();
        }
        openDatabase();
    }

    /**
     * The username is saved to preferences before the database is reopened.
     */
    public void startSession(String clientKey) {
        sessionKey = clientKey;

        PreferencesUtil.saveUsername(clientKey, application);

        PreferencesUtil.getDbNumber(application);
        if (dbHelper != null) {
            dbHelper.close();
        }
        openDatabase();
    }

    /**
     * Deleting the database, username and modules runs only when a session exists. Offline mode,
     * auto-refresh, setting the fingerprint value to 0 and clearSession run on every call.
     */
    public void logout() {
        if (hasSession()) {
            application.deleteDatabase(getDatabaseName());
            PreferencesUtil.saveUsername(null, application);
            PreferencesUtil.incrementDbNumber(application);
            PreferencesUtil.setSaveDataEnabled(false, application);
            PreferencesUtil.setVaccinesEnabled(false, application);
            PreferencesUtil.saveAuthorizedModules(null, application);

            sessionKey = null;

            application.clearGroups();
        }

        application.setOfflineMode(true);
        application.setAutoRefresh(true);
        PreferencesUtil.saveFingerprintAuth(0, application);

        application.clearSession();

    }

    /**
     * The name is fixed, so every session opens the same file, and logout deletes that file by
     * this name.
     */
    public final String getDatabaseName() {
        return "Swiss_BD";
    }
}
