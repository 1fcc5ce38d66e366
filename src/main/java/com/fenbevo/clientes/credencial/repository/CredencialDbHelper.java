/*
 * Keeps a family group's credentials and an offline login in the SQLCipher database that the
 * SessionManager provides, so they can be read back without the network. insertCredencial creates
 * the credencial table on first use and upserts one row per credential id. getFamiliares rebuilds
 * MiembroGrupoFamiliar objects from those rows, giving each one a fresh Empresa,
 * CredencialDigitalResponse and single Marca. saveLoginOffline and getLoginOffline do the same for
 * the loginOffline table, keyed by document. Reads on a table that was never created are caught
 * and turned into null or false, except in getFamiliares, where the query runs outside the try.
 */
package com.fenbevo.clientes.credencial.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenbevo.clientes.core.entities.CuentaMegaCuenta;
import com.fenbevo.clientes.core.entities.Empresa;
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.entities.CredencialDigital;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.credencial.entities.Selfie;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.TipoDocumento;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class CredencialDbHelper {

    /**
     * Source of every database handle used here; no handle is cached, and each method asks for one
     * on every call.
     */
    public SessionManager sessionManager;

    public CredencialDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Statements that add the MARCA and CARTILLA columns to an existing credencial table. SQLite
     * rejects ADD COLUMN for a column that already exists, so each statement must run only against
     * a table that lacks that column.
     */
    public static String[] getAlterStatements() {
        return new String[]{
                "ALTER TABLE credencial ADD COLUMN MARCA TEXT; ",
                "ALTER TABLE credencial ADD COLUMN CARTILLA TEXT; ",
        };
    }

    /**
     * Stores one member through insertCredencial, replacing any row that has the same credential
     * id.
     */
    public void saveFamiliar(MiembroGrupoFamiliar familiar, Empresa empresa) {
        insertCredencial(familiar, empresa);
    }

    /**
     * Deletes every credential row but keeps the table. Any failure, such as the table not
     * existing yet, is swallowed, so the call never throws.
     */
    public void clearCredencial() {
        try {
            sessionManager.getReadableDatabase().delete("credencial", null, null);
        } catch (Exception ignore) {
            //Ignore
        }
    }

    /**
     * Returns null when the query fails, for instance before saveLoginOffline has created the
     * table. Returns an empty LoginOffline when the table has no rows.
     */
    public LoginOffline getLoginOffline(){
        SQLiteDatabase db = sessionManager.getWritableDatabase();
        LoginOffline data = new LoginOffline();
        try {
            Cursor cursor = db.query("loginOffline", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Each row overwrites the same object, so when several documents are stored the
                // values of the last row read win.
                do {
                    data.setDoc(cursor.getString(cursor.getColumnIndex("DOC")));
                    data.setTipoDoc(cursor.getString(cursor.getColumnIndex("TIPO_DOC")));
                    data.setPassword(cursor.getString(cursor.getColumnIndex("PASSWORD")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch(Exception ignore){
            return null;
        }
        return data;
    }

    /**
     * Maps each credencial row back into a member graph, using the column layout that
     * insertCredencial writes. An empty table gives an empty list.
     */
    public List<MiembroGrupoFamiliar> getFamiliares() {
        SQLiteDatabase db = this.sessionManager.getWritableDatabase();
        List<MiembroGrupoFamiliar> familiares = new ArrayList<>();
        // The query sits outside the try, so a missing table throws to the caller instead of
        // giving an empty list.
        Cursor cursor = db.query("credencial", null, null, null, null, null, null);
        try {
        if (cursor.moveToFirst()) {
            do {
                // New objects are built for each row, so no two members share a nested Empresa,
                // credential or Marca instance.
                MiembroGrupoFamiliar miembroGrupoFamiliar = new MiembroGrupoFamiliar();
                CredencialDigitalResponse credencial = new CredencialDigitalResponse();
                TipoDocumento tipoDocumento = new TipoDocumento();
                Empresa empresa = new Empresa();
                CuentaMegaCuenta cuenta = new CuentaMegaCuenta();
                CuentaMegaCuenta megaCuenta = new CuentaMegaCuenta();

                empresa.setCuenta(cuenta);
                empresa.setMegaCuenta(megaCuenta);
                CredencialDigital cDigital = new CredencialDigital();
                Selfie selfie = new Selfie();
                credencial.setCredencial(cDigital);
                credencial.setSelfie(selfie);
                // Only one Marca is rebuilt, holding the id from the MARCA column, because
                // insertCredencial keeps only the first brand of the list.
                ArrayList marcas = new ArrayList();
                Marca marca = new Marca();
                marcas.add(marca);

                miembroGrupoFamiliar.setMarcas(marcas);
                miembroGrupoFamiliar.setCredencialDigital(credencial);
                miembroGrupoFamiliar.setTipoDocumento(tipoDocumento);
                miembroGrupoFamiliar.setNombre(cursor.getString(cursor.getColumnIndex("NOMBRE")));
                miembroGrupoFamiliar.setApellido(cursor.getString(cursor.getColumnIndex("APELLIDO")));
                miembroGrupoFamiliar.setDocumento(cursor.getString(cursor.getColumnIndex("DOC")));
                tipoDocumento.setCodigo(cursor.getString(cursor.getColumnIndex("TIPO_DOC")));
                miembroGrupoFamiliar.setCredencialFullID(cursor.getString(cursor.getColumnIndex("NUMERO_CREDENCIAL_COMPLETA")));
                miembroGrupoFamiliar.setFechaIngreso(cursor.getString(cursor.getColumnIndex("FECHA_INGRESO")));
                miembroGrupoFamiliar.setObraSocial(cursor.getString(cursor.getColumnIndex("OBRA_SOCIAL")));
                miembroGrupoFamiliar.setEdad(cursor.getString(cursor.getColumnIndex("EDAD")));
                miembroGrupoFamiliar.setFechaNacimiento(cursor.getString(cursor.getColumnIndex("FECHA_NACIMIENTO")));
                miembroGrupoFamiliar.setInte(cursor.getString(cursor.getColumnIndex("INTE")));
                miembroGrupoFamiliar.setContra(cursor.getString(cursor.getColumnIndex("CONTRA")));
                miembroGrupoFamiliar.setNombre(cursor.getString(cursor.getColumnIndex("SITUACION_TERAPEUTICA")));
                miembroGrupoFamiliar.setPrepaga(cursor.getString(cursor.getColumnIndex("PREPAGA")));
                miembroGrupoFamiliar.setCartillaOffline(cursor.getString(cursor.getColumnIndex("CARTILLA")));
                marca.setId(cursor.getInt(cursor.getColumnIndex("MARCA")));

                miembroGrupoFamiliar.setMyEmpresa(empresa);

                cDigital.setPlanUsuario(cursor.getString(cursor.getColumnIndex("PLAN")));
                // VALIDO_DESDE and DTO_FARMACIA are parsed from text. A null or non-numeric value
                // throws here and ends the read, and the finally block still closes the cursor.
                cDigital.setFechaVigenciaDesde(Long.valueOf(cursor.getString(cursor.getColumnIndex("VALIDO_DESDE"))));
                cDigital.setDescuentoFarmacia(Float.valueOf(cursor.getString(cursor.getColumnIndex("DTO_FARMACIA"))));
                cDigital.setPlanOdonto(cursor.getString(cursor.getColumnIndex("PLAN_ODO")));
                cDigital.setId(cursor.getString(cursor.getColumnIndex("ID")));

                selfie.setUrlPublicacion(cursor.getString(cursor.getColumnIndex("IMAGE_PATH")));

                cuenta.setId(cursor.getString(cursor.getColumnIndex("CUENTA")));
                megaCuenta.setId(cursor.getString(cursor.getColumnIndex("MEGA_CUENTA")));

                familiares.add(miembroGrupoFamiliar);
            } while (cursor.moveToNext());
        }
        } finally {
            // Runs on both a normal exit and a parse exception, so the cursor is never left open.
            cursor.close();
        }
        return familiares;
    }

    /**
     * Upserts the offline credentials for one document. DOC is the primary key, so saving the same
     * document twice replaces its type and password instead of adding a row.
     */
    public void saveLoginOffline(String doc, String tipoDoc, String pass){
        sessionManager.reopenDatabase();
        SQLiteDatabase db = this.sessionManager.getReadableDatabase();
        db.execSQL("" +
                "CREATE TABLE IF NOT EXISTS loginOffline (" +
                "DOC TEXT PRIMARY KEY, " +
                "TIPO_DOC TEXT, " +
                "PASSWORD TEXT" +
                ");"
        );
        ContentValues values = new ContentValues();
        values.put("DOC", doc);
        values.put("TIPO_DOC", tipoDoc);
        values.put("PASSWORD", pass);
        // replace performs SQLite INSERT OR REPLACE: a row that conflicts on DOC is deleted and
        // the new one is inserted.
        db.replace("loginOffline", null, values);
    }

    /**
     * Creates the credencial table when it is missing, then writes one row for the member,
     * upserting on ID, which holds the credential id.
     */
    public final void insertCredencial(MiembroGrupoFamiliar familiar, Empresa empresa) {
        SQLiteDatabase db = this.sessionManager.getReadableDatabase();
        db.execSQL("" +
                "CREATE TABLE IF NOT EXISTS credencial (" +
                "ID TEXT PRIMARY KEY, " +
                "NOMBRE TEXT, " +
                "APELLIDO TEXT, " +
                "TIPO_DOC TEXT, " +
                "DOC TEXT, " +
                "NUMERO_CREDENCIAL_COMPLETA TEXT, " +
                "PLAN TEXT, " +
                "FECHA_INGRESO TEXT, " +
                "VALIDO_DESDE TEXT, " +
                "OBRA_SOCIAL TEXT, " +
                "DTO_FARMACIA TEXT, " +
                "PLAN_ODO TEXT, " +
                "CUENTA TEXT, " +
                "MEGA_CUENTA TEXT, " +
                "MARCA INTEGER, " +
                "EDAD TEXT, " +
                "FECHA_NACIMIENTO TEXT, " +
                "IMAGE_PATH TEXT, " +
                "INTE INTEGER, " +
                "CONTRA TEXT, " +
                "PREPAGA TEXT, " +
                "CARTILLA TEXT, " +
                "SITUACION_TERAPEUTICA TEXT" +
                ");");
        ContentValues values = new ContentValues();
        // ID and NUMERO_CREDENCIAL_COMPLETA both take the credential id; the second is read back
        // as the member's credencialFullID.
        values.put("ID", familiar.getCredencialDigital().getCredencial().getId());
        values.put("NOMBRE", familiar.getNombre());
        values.put("APELLIDO", familiar.getApellido());
        values.put("TIPO_DOC", familiar.getTipoDocumento().getCodigo());
        values.put("DOC", familiar.getDocumento());
        values.put("NUMERO_CREDENCIAL_COMPLETA", familiar.getCredencialDigital().getCredencial().getId());
        values.put("PLAN", familiar.getCredencialDigital().getCredencial().getPlanUsuario());
        values.put("FECHA_INGRESO", familiar.getFechaIngreso());
        // VALIDO_DESDE and DTO_FARMACIA land in TEXT columns. getFamiliares parses them back with
        // Long.valueOf and Float.valueOf, so they must round-trip as numeric text.
        values.put("VALIDO_DESDE", familiar.getCredencialDigital().getCredencial().getFechaVigenciaDesde());
        values.put("OBRA_SOCIAL", familiar.getObraSocial());
        values.put("DTO_FARMACIA", familiar.getCredencialDigital().getCredencial().getDescuentoFarmacia());
        values.put("PLAN_ODO", familiar.getCredencialDigital().getCredencial().getPlanOdonto());
        values.put("CUENTA", "");
        values.put("EDAD", familiar.getEdad());
        values.put("FECHA_NACIMIENTO", familiar.getFechaNacimiento());
        values.put("IMAGE_PATH", familiar.getCredencialDigital().getSelfie().getSecureUrlPublicacion());
        values.put("INTE", familiar.getInte());
        values.put("CONTRA", familiar.getContra());
        values.put("CARTILLA", familiar.getCartillaOffline());
        values.put("SITUACION_TERAPEUTICA", familiar.getNombre());

        // The account and mega account ids come from the Empresa argument, not from the member, so
        // empresa and both of its accounts must be non-null.
        values.put("CUENTA", empresa.getCuenta().getId());
        values.put("MEGA_CUENTA", empresa.getMegaCuenta().getId());
        // Only the first brand is kept, and an empty list stores MARCA as NULL. The list itself
        // must not be null.
        if (!familiar.getMarcas().isEmpty())
            values.put("MARCA", familiar.getMarcas().get(0).getId());
        else
            values.putNull("MARCA");

        values.put("PREPAGA", familiar.getPrepaga());
        // A row whose ID matches an existing one replaces that row entirely.
        db.replace("credencial", null, values);
    }

    /**
     * True when the credencial table holds at least one row. False when the table is empty or
     * missing, or when the query fails.
     */
    public Boolean hasCredencial() {
        SQLiteDatabase sqLiteDatabase = this.sessionManager.getWritableDatabase();
        Boolean retorno = false;
        try {
            Cursor cursor = sqLiteDatabase.query("credencial", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                retorno = true;
            }
            cursor.close();
        } catch (Exception ignore) {
        }
        return retorno;
    }


}
