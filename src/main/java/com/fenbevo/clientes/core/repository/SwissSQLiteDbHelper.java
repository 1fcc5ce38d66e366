/*
 * Opens, creates and migrates the app's encrypted SQLCipher database, keyed by the password given
 * to the constructor. A fresh database goes through onCreate, which runs createTables to build
 * every feature table from SQL supplied by the feature helpers. An existing one goes through
 * onUpgrade, which applies the stepwise migrations up to schema version 5. readDatabase and
 * writeDatabase open with the stored password, and some migration steps delete the whole database
 * file when a statement fails, using the stored context and databaseName.
 */
package com.fenbevo.clientes.core.repository;

import android.content.Context;
import android.util.Log;

import com.fenbevo.clientes.cartilla.repository.CartillaDbHelper;
import com.fenbevo.clientes.credencial.repository.CredencialDbHelper;
import com.fenbevo.clientes.estudios.repository.EstudiosDbHelper;
import com.fenbevo.clientes.facturas.repository.FacturasDbHelper;
import com.fenbevo.clientes.plan.repository.PlanDbHelper;
import com.fenbevo.clientes.sucursales.repository.SucursalesDbHelper;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesDbHelper;
import com.fenbevo.clientes.turnos.repository.TurnosDbHelper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Helper para crear y actualizar la BD encriptada.
 */
public class SwissSQLiteDbHelper extends SQLiteOpenHelper {
    public final String password;
    public String databaseName;
    public Context context;
    public SwissSQLiteDbHelper(Context context, final String databaseName, final String password) {
        // Schema version 5; raising it runs onUpgrade on existing databases, so each new version
        // needs its own oldVersion check there.
        super(context, databaseName, null, 5);
        this.password = password;
        this.context = context;
        this.databaseName = databaseName;
    }

    public final void createTables(SQLiteDatabase db) {
        // One try covers every statement: the first failure skips all later tables, is only
        // logged, and onCreate still returns normally.
        try {
            // Plan
            db.execSQL(PlanDbHelper.getMiPlanTableSql());
            db.execSQL(PlanDbHelper.getEspecialidadTableSql());
            db.execSQL(PlanDbHelper.getEspecialidadDetalleTableSql());

            // Usuario
            db.execSQL(UserDbHelper.createUsuariosTableSql());
            db.execSQL(UserDbHelper.createGrupoFamiliarTableSql());
            db.execSQL(UserDbHelper.createPlanTableSql());

            db.execSQL(UserDbHelper.createTelefonosTableSql());
            db.execSQL(UserDbHelper.createEmailTableSql());
            db.execSQL(UserDbHelper.createDomiciliosTableSql());

            // Permisos
            db.execSQL(UserDbHelper.createPermisosTableSql());

            // Facturas
            db.execSQL(FacturasDbHelper.createTableSql());

            // TelefonosUtiles
            db.execSQL(TelefonosUtilesDbHelper.createTableSql());

            // Sucursales
            db.execSQL(SucursalesDbHelper.getCreateTableStatement());

            // Cartilla
            db.execSQL(CartillaDbHelper.getCreateFavoritosTableSql());

            // Estudios
            db.execSQL(EstudiosDbHelper.createInformeTableSql());
            db.execSQL(EstudiosDbHelper.createOrdenTableSql());

            // Turno
            db.execSQL(TurnosDbHelper.getCreateTableSql());
        } catch (SQLiteException ex) {
            Log.e("DBHelper", "No se pudieron crear las bases de datos: " + ex);
        }
    }

    public SQLiteDatabase readDatabase() {
        // SQLCipher needs the password on every open; it is kept in a field for this reason.
        return getReadableDatabase(password);
    }

    /**
     * Devuelve la base de datos en modo escritura.
     */
    public SQLiteDatabase writeDatabase() {
        return getWritableDatabase(password);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Migration step for databases older than version 2: creates the four user-related tables that
     * version adds.
     */
    public final void createUserTables(SQLiteDatabase database) {
        database.execSQL(UserDbHelper.createDomiciliosTableSql());
        database.execSQL(UserDbHelper.createTelefonosTableSql());
        database.execSQL(UserDbHelper.createEmailTableSql());
        database.execSQL(UserDbHelper.createPermisosTableSql());
    }

    public final void runUserScripts(SQLiteDatabase database) {
        // Unlike the two steps below, a failing statement here is not caught and propagates out of
        // onUpgrade.
        String[] inserts = UserDbHelper.grupoFamiliarMigrations();
        for (String insert : inserts)
            database.execSQL(insert);
    }

    public final void runCredencialScripts(SQLiteDatabase database) {
        try {
            String[] scripts = CredencialDbHelper.getAlterStatements();
            for (String script : scripts) {
                database.execSQL(script);
            }
        } catch(Exception e) {
            // Any exception from the alter statements makes it delete the file named databaseName;
            // errors from that delete are ignored.
            try {
                context.deleteDatabase(databaseName);
            } catch(Exception ex) { }
        }
    }

    public final void runUserUpgradeScripts(SQLiteDatabase database) {
        try {
            String[] inserts = UserDbHelper.usuariosMigrations();
            for (String insert : inserts)
                database.execSQL(insert);
        } catch(Exception e) {
            try {
                // Same delete-on-failure handling as runCredencialScripts, applied to the usuarios
                // migration statements.
                context.deleteDatabase(databaseName);
            } catch(Exception ex) { }
        }
    }
    /**
     * Each step runs for every starting version older than it, so the later steps are applied in
     * order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Actualizar solo tablas con esquemas que cambiaron.
        if (oldVersion < 2) {
            // Example: a database at version 1 runs all four steps in order; one at version 3 runs
            // only runCredencialScripts and then runUserUpgradeScripts.
            createUserTables(db);
        }
        if (oldVersion < 3) {
            runUserScripts(db);
        }
        if (oldVersion < 4) {
            runCredencialScripts(db);
        }
        if (oldVersion < 5) {
            runUserUpgradeScripts(db);
        }
    }
}
