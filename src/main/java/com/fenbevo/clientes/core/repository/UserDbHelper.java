/*
 * Stores the logged-in user and their personal data in the SQLCipher-encrypted SQLite database
 * that SessionManager supplies, and rebuilds the same objects from it. The static methods only
 * return CREATE TABLE and ALTER TABLE text. The instance methods either fetch a database handle
 * from sessionManager or receive one from the caller, and each helper reads or writes one table.
 * saveDatosPersonales and loadDatosPersonales are the entry points that fan out to those helpers,
 * passing one handle along. Within saveDatosPersonales every table is emptied before it is
 * refilled, so each save replaces the whole stored snapshot. The user record lives apart in
 * usuarios, where updateUser and saveToken address row 1.
 */
package com.fenbevo.clientes.core.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.fenbevo.clientes.core.entities.CuentaMegaCuenta;
import com.fenbevo.clientes.core.entities.DatoAfiliado;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.Domicilio;
import com.fenbevo.clientes.core.entities.DomicilioUser;
import com.fenbevo.clientes.core.entities.Empresa;
import com.fenbevo.clientes.core.entities.Permiso;
import com.fenbevo.clientes.core.entities.Permisos;
import com.fenbevo.clientes.core.entities.PlanAfiliado;
import com.fenbevo.clientes.core.entities.SwissEmail;
import com.fenbevo.clientes.core.entities.SwissTelefono;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.TipoDocumento;
import com.fenbevo.clientes.login.entities.User;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/**
 * Holds no state beyond sessionManager, so instances are cheap. Every public method fetches its
 * handle anew or works on the one passed in, and nothing here closes a database.
 */
public class UserDbHelper {

    // The value is also the row _id of the address in the dclios table.
    public enum TipoDomicilio {
        /**
         * PARTICULAR is keyed to row 1 and FACTURACION to row 2 by both insertDomicilio and
         * loadDomicilio. Renumbering either one would leave rows saved under the old number
         * unreadable.
         */
        PARTICULAR(1), FACTURACION(2);

        public int value;
        TipoDomicilio(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Supplies every database handle this class opens. The helpers that take an SQLiteDatabase
     * parameter reuse the caller's handle instead, so one save or load works on a single handle.
     */
    public final SessionManager sessionManager;

    public UserDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Column names here must match the keys used by loadUser, saveUser and updateUser. Because _id
     * INTEGER PRIMARY KEY aliases the rowid, a row written without _id receives a fresh id.
     */
    public static String createUsuariosTableSql(){
        return "CREATE TABLE IF NOT EXISTS usuarios (_id INTEGER PRIMARY KEY, apellido TEXT, nombre TEXT, id_user TEXT, tipo_doc TEXT, email TEXT, sexo TEXT, numero_doc TEXT, login_tipo_doc TEXT, login_numero_doc TEXT, estado TEXT, nacimiento TEXT, pass_new TEXT, contra TEXT, inte TEXT, poliza_life TEXT, poliza_seguros TEXT, exp_date TEXT, pregapa TEXT, token TEXT);";
    }

    /**
     * The opera column is TEXT even though a boolean is written into it. loadDatosPersonales
     * relies on reading that flag back as the text "1".
     */
    public static String createGrupoFamiliarTableSql(){
        return "CREATE TABLE IF NOT EXISTS grupo_familiar (_id INTEGER PRIMARY KEY, apellido TEXT, nombre TEXT, sexo TEXT, estado TEXT, contra TEXT, inte TEXT, tipo_doc TEXT, opera TEXT, docu TEXT, nombre_completo TEXT, edad TEXT, estado_desc TEXT, credencial TEXT, parentezco TEXT, prepaga TEXT, fecha_nacimiento TEXT, fecha_ingreso TEXT, obra_social TEXT);";
    }

    public static String createPlanTableSql(){
        return "CREATE TABLE IF NOT EXISTS plan (_id INTEGER PRIMARY KEY, nombre TEXT, codigo_plan TEXT, tarifa TEXT, plan_codi_odo TEXT, cartilla_id TEXT, cartilla_descripcion TEXT, linea_id TEXT, linea_descripcion TEXT, gama_id TEXT, gama_descripcion TEXT, carencia_id TEXT, carencia_descripcion TEXT);";
    }

    public static String createTelefonosTableSql(){
        return "CREATE TABLE IF NOT EXISTS telefonos (_id INTEGER PRIMARY KEY, tipo_dec TEXT, tipo TEXT, cod_pais TEXT, ddn TEXT, caracteristica TEXT, numero TEXT, interno TEXT);";
    }

    public static String createPermisosTableSql(){
        return "CREATE TABLE IF NOT EXISTS permisos (_id INTEGER PRIMARY KEY, permiso TEXT, value INTEGER);";
    }

    /**
     * Rows in this table are keyed by TipoDomicilio values rather than by autoincrement, so it
     * holds at most one row per address kind.
     */
    public static String createDomiciliosTableSql(){
        return "CREATE TABLE IF NOT EXISTS dclios (_id INTEGER PRIMARY KEY, calle TEXT, numero TEXT, piso TEXT, depto TEXT, postal_cpa TEXT, localidad TEXT, partido TEXT, provincia TEXT, pais TEXT, cp TEXT);";
    }

    public static String createEmailTableSql(){
        return "CREATE TABLE IF NOT EXISTS email (_id INTEGER PRIMARY KEY, dir_email TEXT, tipo_mail_desc TEXT, tipo_mail_id TEXT);";
    }

    /**
     * These add columns that the create SQL above already declares, so they only apply to tables
     * created without them. SQLite rejects ADD COLUMN for a column that already exists, so each
     * command must run only against a table lacking that column.
     */
    public static String[] grupoFamiliarMigrations(){
        String[] commands = {
                "ALTER TABLE grupo_familiar ADD COLUMN fecha_ingreso TEXT; ",
                "ALTER TABLE grupo_familiar ADD COLUMN obra_social TEXT; "
        };
        return commands;
    }

    /**
     * Adds the pregapa column that loadUser and updateUser read and write. The same
     * duplicate-column rule applies here as for the grupo_familiar migrations.
     */
    public static String[] usuariosMigrations(){
        String[] commands = {
                "ALTER TABLE usuarios ADD COLUMN pregapa TEXT; "
        };
        return commands;
    }

    /**
     * Rebuilds an AuthUser from the first row of usuarios: the token and expiry go on the
     * AuthUser, and every other column goes on a new nested User. Returns null both when the table
     * is empty and on any exception, so callers cannot tell those two cases apart.
     */
    public AuthUser loadUser(){
        AuthUser mUser = null;

        try {

            SQLiteDatabase db = sessionManager.getWritableDatabase();

            Cursor c = db.query("usuarios", null, null, null, null, null, null);
            if (c.getCount() > 0) {
                mUser = new AuthUser();
                mUser.setUser(new User());

                // Only the first row in query order is read. Any further rows, such as ones added
                // by saveUser, are ignored.
                c.moveToFirst();

                mUser.setExp(c.getString(c.getColumnIndex("exp_date")));
                mUser.setToken(c.getString(c.getColumnIndex("token")));

                mUser.getUser().setApellido(c.getString(c.getColumnIndex("apellido")));
                mUser.getUser().setContra(c.getString(c.getColumnIndex("contra")));
                mUser.getUser().setDocu_nro(c.getString(c.getColumnIndex("numero_doc")));
                mUser.getUser().setEmail(c.getString(c.getColumnIndex("email")));
                mUser.getUser().setEstado(c.getString(c.getColumnIndex("estado")));
                mUser.getUser().setId_user(c.getString(c.getColumnIndex("id_user")));
                mUser.getUser().setNombre(c.getString(c.getColumnIndex("nombre")));
                mUser.getUser().setInte(c.getString(c.getColumnIndex("inte")));
                mUser.getUser().setNacimiento(c.getString(c.getColumnIndex("nacimiento")));
                mUser.getUser().setPassNew(c.getString(c.getColumnIndex("pass_new")));
                mUser.getUser().setPolizaLife(c.getString(c.getColumnIndex("poliza_life")));
                mUser.getUser().setPolizaSeguros(c.getString(c.getColumnIndex("poliza_seguros")));
                mUser.getUser().setDocu_tipo(c.getString(c.getColumnIndex("tipo_doc")));
                mUser.getUser().setLoginTipoDoc(c.getString(c.getColumnIndex("login_tipo_doc")));
                mUser.getUser().setLoginNumeroDoc(c.getString(c.getColumnIndex("login_numero_doc")));
                mUser.getUser().setSexo(c.getString(c.getColumnIndex("sexo")));
                // The column is named pregapa but feeds setPrepaga. updateUser writes it under the
                // same column name, so the two must change together.
                mUser.getUser().setPrepaga(c.getString(c.getColumnIndex("pregapa")));
            }

            c.close();
        }catch (Exception ex){
            Log.e("UserDbHelper", "Error al recuperar usuario: " + ex);
            return null;
        }
        return mUser;
    }

    /**
     * Writes only the login subset: token, nombre, login document, contra, id_user, sexo and inte.
     * No _id is put, so replace meets no conflicting key and adds a new row instead of overwriting
     * row 1; every other column of that row stays NULL. Returns false only on SQLiteException, so
     * a null user or getUser() still throws to the caller.
     */
    public boolean saveUser(AuthUser user) {
        try {
            SQLiteDatabase db = sessionManager.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("token", user.getToken());

            contentValues.put("nombre", user.getUser().getNombre());
            contentValues.put("login_tipo_doc", user.getUser().getLoginTipoDoc());
            contentValues.put("login_numero_doc", user.getUser().getLoginNumeroDoc());
            contentValues.put("contra", user.getUser().getContra());
            contentValues.put("id_user", user.getUser().getId_user());
            contentValues.put("sexo", user.getUser().getSexo());
            contentValues.put("inte", user.getUser().getInte());

            db.replace("usuarios", null, contentValues);
            return true;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper","No se pudo salvar el usuario: " + ex);
            return false;
        }
    }

    /**
     * Rewrites the whole user row. replace deletes a conflicting row and inserts a fresh one, so
     * any column left out here would become NULL. That is why all nineteen data columns are
     * filled, including exp_date taken from the AuthUser itself.
     */
    public boolean updateUser(AuthUser user) {
        try {
            SQLiteDatabase db = sessionManager.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("token", user.getToken());

            contentValues.put("sexo", user.getUser().getSexo());
            contentValues.put("inte", user.getUser().getInte());
            contentValues.put("email", user.getUser().getEmail());
            contentValues.put("nombre", user.getUser().getNombre());
            contentValues.put("contra", user.getUser().getContra());
            contentValues.put("estado", user.getUser().getEstado());
            contentValues.put("id_user", user.getUser().getId_user());
            contentValues.put("pass_new", user.getUser().getPassNew());
            contentValues.put("apellido", user.getUser().getApellido());
            contentValues.put("tipo_doc", user.getUser().getDocu_tipo());
            contentValues.put("pregapa", user.getUser().getPrepaga());
            contentValues.put("numero_doc", user.getUser().getDocu_nro());
            contentValues.put("login_tipo_doc", user.getUser().getLoginTipoDoc());
            contentValues.put("login_numero_doc", user.getUser().getLoginNumeroDoc());
            contentValues.put("nacimiento", user.getUser().getNacimiento());
            contentValues.put("poliza_life", user.getUser().getPolizaLife());
            contentValues.put("poliza_seguros", user.getUser().getPolizaSeguros());
            contentValues.put("exp_date", user.getExp());

            // The logged-in user is always kept in row 1
            contentValues.put("_id", "1");

            db.replace("usuarios", null, contentValues);
            return true;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper","No se pudo salvar el usuario: " + ex);
            return false;
        }
    }

    /**
     * Changes only exp_date and token in row 1 and leaves the other columns as they are. If row 1
     * does not exist, the update matches zero rows, raises no exception, and the method still
     * returns true.
     */
    public boolean saveToken(AuthUser user) {
        try {
            SQLiteDatabase db = sessionManager.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("exp_date", user.getExp());
            contentValues.put("token", user.getToken());
            db.update("usuarios", contentValues, "_id=1", null);
            return true;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper","No se pudo salvar el token: " + ex);
            return false;
        }
    }

    /**
     * Replaces the stored snapshot table by table, in this order: family, plan, phones, emails,
     * addresses, permissions and company, all on one handle. Only a SQLiteException thrown
     * directly here yields false. A NullPointerException from a missing nested object propagates
     * to the caller, and any tables already written stay written.
     */
    public boolean saveDatosPersonales(DatosPersonales datosPersonales){
        try {
            SQLiteDatabase db = sessionManager.getReadableDatabase();

            db.execSQL(createGrupoFamiliarTableSql());
            db.execSQL("DELETE FROM grupo_familiar");

            // Copies the group list before appending, so the caller's list is left unchanged. The
            // titular from getInte() is appended last, so the family table holds the whole family,
            // titular included.
            List<MiembroGrupoFamiliar> totalFamilia = new ArrayList<>(datosPersonales.getGrupo());
            totalFamilia.add(datosPersonales.getInte());
            for(MiembroGrupoFamiliar integrante : totalFamilia){

                ContentValues values = new ContentValues();
                values.put("contra", integrante.getContra());
                values.put("inte", integrante.getInte());
                values.put("apellido", integrante.getApellido());
                values.put("nombre", integrante.getNombre());
                values.put("sexo", integrante.getSexo());
                values.put("estado", integrante.getEstado());
                // getTipoDocumento() must be non-null for every member, since the code calls
                // getCodigo() on it without a check.
                values.put("tipo_doc", integrante.getTipoDocumento().getCodigo());
                values.put("docu", integrante.getDocumento());
                values.put("nombre_completo", integrante.getNombreCompleto());
                values.put("edad", integrante.getEdad());
                values.put("estado_desc", integrante.getEstadoDescripcion());
                values.put("parentezco", integrante.getParentezco());
                values.put("fecha_nacimiento", integrante.getFechaNacimiento());
                values.put("credencial", integrante.getCredencial());
                values.put("prepaga", integrante.getPrepaga());
                // Stored as a boolean, which SQLite keeps as 1 or 0. The TEXT column turns it into
                // "1" or "0", which is the form loadDatosPersonales compares against.
                values.put("opera", integrante.isOpera());
                values.put("fecha_ingreso", integrante.getFechaIngreso());
                values.put("obra_social", integrante.getObraSocial());

                // No _id is supplied, so each member gets a new rowid. The earlier DELETE is
                // therefore what stops members from accumulating across saves.
                db.replace("grupo_familiar", null, values);
            }

            ContentValues planValues = new ContentValues();

            db.execSQL("DELETE FROM plan");
            db.execSQL(createPlanTableSql());

            planValues.put("nombre", datosPersonales.getPlan().getNombre());
            planValues.put("codigo_plan", datosPersonales.getPlan().getCodigoPlan());
            planValues.put("tarifa", datosPersonales.getPlan().getTarifa());
            planValues.put("plan_codi_odo", datosPersonales.getPlan().getPlanCodiOdo());
            // getCarencia(), getLinea(), getGama() and getCartilla() must all be non-null, because
            // each is dereferenced without a check.
            planValues.put("carencia_id", datosPersonales.getPlan().getCarencia().getId());
            planValues.put("carencia_descripcion", datosPersonales.getPlan().getCarencia().getDescripcion());
            planValues.put("linea_id", datosPersonales.getPlan().getLinea().getId());
            planValues.put("linea_descripcion", datosPersonales.getPlan().getLinea().getDescripcion());
            planValues.put("gama_id", datosPersonales.getPlan().getGama().getId());
            planValues.put("gama_descripcion", datosPersonales.getPlan().getGama().getDescripcion());
            planValues.put("cartilla_id", datosPersonales.getPlan().getCartilla().getId());
            planValues.put("cartilla_descripcion", datosPersonales.getPlan().getCartilla().getDescripcion());

            db.replace("plan", null, planValues);

            // saveTelefonos, saveEmails, savePermisos and saveEmpresa catch their own
            // SQLiteException. A failure inside any of them is only logged, and this method still
            // returns true.
            saveTelefonos(datosPersonales.getTelefonos(), db);

            saveEmails(datosPersonales.getEmails(), db);

            // Address errors are caught separately, so a failure here is logged and the
            // permissions and company steps still run.
            try {
                db.execSQL(createDomiciliosTableSql());
                // insertDomicilio uses fixed ids 1 and 2 with insert, so the table must be empty
                // first. A leftover row with the same _id would make that insert fail.
                db.execSQL("DELETE FROM dclios");

                insertDomicilio(TipoDomicilio.PARTICULAR, db, datosPersonales.getDomicilios().getDomicilioParticular());
                insertDomicilio(TipoDomicilio.FACTURACION, db, datosPersonales.getDomicilios().getDomicilioFacturacion());
            }catch (SQLiteException ex){
                Log.e("UserDbHelper","Error al guardar domicilios: " + ex);
            }

            savePermisos(datosPersonales.getPermisos(), db);

            // Creates the company table here because saveEmpresa only deletes and inserts, and
            // would fail on a database that never had the table.
            db.execSQL("CREATE TABLE IF NOT EXISTS empresa (_id INTEGER PRIMARY KEY, cuenta_id TEXT, cuenta_descripcion TEXT, megacuenta_id TEXT, megacuenta_descripcion TEXT);");
            db.execSQL("DELETE FROM empresa");

            saveEmpresa(datosPersonales.getEmpresa(), db);

            return true;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al guardar datos personales: " + ex);
            return false;
        }
    }

    /**
     * Writes one address under the _id given by tipoDomicilio, for example FACTURACION puts 2.
     * Uses insert rather than replace, so the caller must first clear any row with that id.
     * domicilio must be non-null.
     */
    public final void insertDomicilio(TipoDomicilio tipoDomicilio, SQLiteDatabase db, Domicilio domicilio){
        ContentValues values = new ContentValues();
        values.put("_id", tipoDomicilio.getValue());
        values.put("calle", domicilio.getCalle());
        values.put("numero", domicilio.getNumero());
        values.put("piso", domicilio.getPiso());
        values.put("depto", domicilio.getDepto());
        values.put("cp", domicilio.getCp());
        values.put("postal_cpa", domicilio.getPostalCpa());
        values.put("localidad", domicilio.getLocalidad());
        values.put("partido", domicilio.getPartido());
        values.put("provincia", domicilio.getProvincia());
        values.put("pais", domicilio.getPais());

        db.insert("dclios", null, values);
    }

    /**
     * Creates the email table itself, so the method also works when called on its own through
     * updateEmails. It then clears the table and inserts one row per entry. An empty list leaves
     * the table empty, while a null list throws NullPointerException, which is not caught.
     */
    public final void saveEmails(List<SwissEmail> emails, SQLiteDatabase db){
        try {

            db.execSQL(createEmailTableSql());

            db.execSQL("DELETE FROM email");

            for (SwissEmail email : emails) {
                ContentValues values = new ContentValues();
                values.put("tipo_mail_id", email.getTipoMailId());
                values.put("tipo_mail_desc", email.getTipoMailDesc());
                values.put("dir_email", email.getDirEmail());
                db.insert("email", null, values);
            }

        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al guardar emails: " + ex);
        }
    }

    /**
     * saveEmails catches its own SQLiteException, so the catch here only sees errors raised while
     * getting the database handle. A write that fails inside saveEmails is logged there and this
     * still returns true.
     */
    public boolean updateEmails(List<SwissEmail> emails){
        try {
            saveEmails(emails, sessionManager.getReadableDatabase());
            return true;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al actualizar lista de emails: " + ex);
        }
        return false;
    }

    /**
     * Leaves the company table empty when empresa is null, so loadEmpresa then returns an Empresa
     * with nothing set. getCuenta() and getMegaCuenta() must be non-null when empresa is given.
     */
    public final void saveEmpresa(Empresa empresa, SQLiteDatabase db){
        try {
            db.execSQL("DELETE FROM empresa");

            if(empresa != null) {
                ContentValues values = new ContentValues();
                values.put("cuenta_id", empresa.getCuenta().getId());
                values.put("cuenta_descripcion", empresa.getCuenta().getDescripcion());
                values.put("megacuenta_id", empresa.getMegaCuenta().getId());
                values.put("megacuenta_descripcion", empresa.getMegaCuenta().getDescripcion());

                db.insert("empresa", null, values);
            }
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al guardar permisos: " + ex);
        }
    }

    /**
     * Stores each permission as a row keyed by a fixed name ("historial" or "checkin"), with value
     * 1 when shown and 0 otherwise. A flag that is null gets no row, and loadPermisos leaves it
     * unset.
     */
    public final void savePermisos(Permisos permisos, SQLiteDatabase db){
        try {
            db.execSQL("DELETE FROM permisos");

            if(permisos != null) {
                if (permisos.getHistorialAtenciones()!= null) {
                    ContentValues values = new ContentValues();
                    values.put("permiso", "historial");
                    values.put("value", permisos.getHistorialAtenciones().isShow() ? 1 : 0);

                    db.insert("permisos", null, values);
                }

                if (permisos.getCheckinGuardia() != null) {
                    ContentValues values = new ContentValues();
                    values.put("permiso", "checkin");
                    values.put("value", permisos.getCheckinGuardia().isShow() ? 1 : 0);

                    db.insert("permisos", null, values);
                }
            }
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al guardar permisos: " + ex);
        }
    }
    /**
     * Clears the phone table and inserts one row per entry, with no _id, so rowids are assigned
     * fresh. telefonoList must be non-null.
     */
    public final void saveTelefonos(List<SwissTelefono> telefonoList, SQLiteDatabase db){
        try {
            db.execSQL("DELETE FROM telefonos");
            for (SwissTelefono telefono : telefonoList) {
                ContentValues values = new ContentValues();
                values.put("caracteristica", telefono.getCaracteristica());
                // The tipo_dec key must match the column name in the create SQL and in
                // loadTelefonos.
                values.put("tipo_dec", telefono.getTipoDesc());
                values.put("tipo", telefono.getTipo());
                values.put("cod_pais", telefono.getCodPais());
                values.put("ddn", telefono.getDdn());
                values.put("numero", telefono.getNumero());
                values.put("interno", telefono.getInterno());
                db.insert("telefonos", null, values);
            }
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al guardar los teléfonos: " + ex);
        }
    }

    /**
     * Always returns a Domicilio object. When no row has the requested _id, or the query fails,
     * every field is left at its default rather than returning null.
     */
    public final Domicilio loadDomicilio(TipoDomicilio tipoDomicilio, SQLiteDatabase db){
        Domicilio domicilio = new Domicilio();

        try {
            // Binds the id as a string argument, for example "1" for PARTICULAR. SQLite compares
            // it against the INTEGER primary key after applying the column's affinity, so the row
            // still matches.
            Cursor c = db.query("dclios", null, "_id".concat("= ?"), new String[]{String.valueOf(tipoDomicilio.getValue())}, null, null, null);
            if (c.moveToFirst()) {
                domicilio.setCalle(c.getString(c.getColumnIndex("calle")));
                domicilio.setNumero(c.getString(c.getColumnIndex("numero")));
                domicilio.setPiso(c.getString(c.getColumnIndex("piso")));
                domicilio.setDepto(c.getString(c.getColumnIndex("depto")));
                domicilio.setCp(c.getString(c.getColumnIndex("cp")));
                domicilio.setPostalCpa(c.getString(c.getColumnIndex("postal_cpa")));
                domicilio.setLocalidad(c.getString(c.getColumnIndex("localidad")));
                domicilio.setPartido(c.getString(c.getColumnIndex("partido")));
                domicilio.setProvincia(c.getString(c.getColumnIndex("provincia")));
                domicilio.setPais(c.getString(c.getColumnIndex("pais")));
            }

            c.close();

        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "No se pudo recuperar el domicilio: " + ex);
        }

        return domicilio;
    }

    /**
     * Reads every email row in query order. Returns an empty list, never null, when there are no
     * rows or an error occurs.
     */
    public final List<SwissEmail> loadEmails(SQLiteDatabase db){
        List<SwissEmail> emailList = new ArrayList<>();
        try {
            Cursor c = db.query("email", null, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    SwissEmail swissEmail = new SwissEmail();
                    swissEmail.setDirEmail(c.getString(c.getColumnIndex("dir_email")));
                    swissEmail.setTipoMailDesc(c.getString(c.getColumnIndex("tipo_mail_desc")));
                    swissEmail.setTipoMailId(c.getString(c.getColumnIndex("tipo_mail_id")));
                    emailList.add(swissEmail);
                } while (c.moveToNext());
            }
            c.close();

        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al recuperar emails: " + ex);
        }

        return emailList;
    }

    /**
     * Rebuilds Permisos from the name/value rows. Unknown names are skipped, and if a name appears
     * twice the later row wins. Returns null only on SQLiteException, and an empty Permisos when
     * the table has no rows.
     */
    public final Permisos loadPermisos(SQLiteDatabase db){
        try {
            Permisos permisos = new Permisos();
            Cursor c = db.query("permisos", null, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    String permiso = c.getString(c.getColumnIndex("permiso"));
                    if ("historial".equals(permiso)) {
                        Permiso logs = new Permiso();
                        // Only a stored 1 means shown, so 0 or any other number reads as false.
                        logs.setShow(c.getInt(c.getColumnIndex("value")) == 1);
                        permisos.setHistorialAtenciones(logs);
                    }

                    if ("checkin".equals(permiso)) {
                        Permiso check = new Permiso();
                        check.setShow(c.getInt(c.getColumnIndex("value")) == 1);
                        permisos.setCheckinGuardia(check);
                    }
                } while (c.moveToNext());
            }
            c.close();

            return permisos;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al leer permisos: " + ex);
        }

        return null;
    }

    /**
     * Reads only the first row. Returns an empty Empresa with cuenta and megaCuenta unset when the
     * table is empty, and null on SQLiteException, so callers must check both cases.
     */
    public final Empresa loadEmpresa(SQLiteDatabase db){
        try {
            Empresa empresa = new Empresa();
            Cursor c = db.query("empresa", null, null, null, null, null, null);
            if (c.moveToFirst()) {
                CuentaMegaCuenta cuenta = new CuentaMegaCuenta();
                cuenta.setId(c.getString(c.getColumnIndex("cuenta_id")));
                cuenta.setDescripcion(c.getString(c.getColumnIndex("cuenta_descripcion")));
                empresa.setCuenta(cuenta);

                CuentaMegaCuenta megaCuenta = new CuentaMegaCuenta();
                megaCuenta.setId(c.getString(c.getColumnIndex("megacuenta_id")));
                megaCuenta.setDescripcion(c.getString(c.getColumnIndex("megacuenta_descripcion")));
                empresa.setMegaCuenta(megaCuenta);
            }
            c.close();

            return empresa;
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al leer permisos: " + ex);
        }

        return null;
    }

    /**
     * Reads every phone row in query order. Returns an empty list, never null, when there are no
     * rows or the query fails.
     */
    public final List<SwissTelefono> loadTelefonos(SQLiteDatabase db){
        List<SwissTelefono> telefonoList = new ArrayList<>();
        try {
            Cursor c = db.query("telefonos", null, null, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    SwissTelefono swissTelefono = new SwissTelefono();
                    swissTelefono.setNumero(c.getString(c.getColumnIndex("numero")));
                    swissTelefono.setCaracteristica(c.getString(c.getColumnIndex("caracteristica")));
                    swissTelefono.setCodPais(c.getString(c.getColumnIndex("cod_pais")));
                    swissTelefono.setDdn(c.getString(c.getColumnIndex("ddn")));
                    swissTelefono.setInterno(c.getString(c.getColumnIndex("interno")));
                    swissTelefono.setTipo(c.getString(c.getColumnIndex("tipo")));
                    swissTelefono.setTipoDesc(c.getString(c.getColumnIndex("tipo_dec")));

                    telefonoList.add(swissTelefono);
                } while (c.moveToNext());
            }
            c.close();
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al cargar los telefonos: " + ex);
        }

        return telefonoList;
    }

    /**
     * Reads only the first plan row into a new PlanAfiliado with four nested DatoAfiliado parts.
     * When there are no rows, or the query fails, it returns a plan with nothing set.
     */
    public final PlanAfiliado loadPlan(SQLiteDatabase db){
        PlanAfiliado plan = new PlanAfiliado();
        try {
            Cursor c = db.query("plan", null, null, null, null, null, null);
            if (c.moveToFirst()) {
                plan.setNombre(c.getString(c.getColumnIndex("nombre")));
                plan.setCodigoPlan(c.getString(c.getColumnIndex("codigo_plan")));
                plan.setPlanCodiOdo(c.getString(c.getColumnIndex("plan_codi_odo")));
                plan.setTarifa(c.getString(c.getColumnIndex("tarifa")));

                DatoAfiliado cartilla = new DatoAfiliado();
                cartilla.setId(c.getString(c.getColumnIndex("cartilla_id")));
                cartilla.setDescripcion(c.getString(c.getColumnIndex("cartilla_descripcion")));
                plan.setCartilla(cartilla);

                DatoAfiliado carencia = new DatoAfiliado();
                carencia.setId(c.getString(c.getColumnIndex("carencia_id")));
                carencia.setDescripcion(c.getString(c.getColumnIndex("carencia_descripcion")));
                plan.setCarencia(carencia);

                DatoAfiliado gama = new DatoAfiliado();
                gama.setId(c.getString(c.getColumnIndex("gama_id")));
                gama.setDescripcion(c.getString(c.getColumnIndex("gama_descripcion")));
                plan.setGama(gama);

                DatoAfiliado linea = new DatoAfiliado();
                linea.setId(c.getString(c.getColumnIndex("linea_id")));
                linea.setDescripcion(c.getString(c.getColumnIndex("linea_descripcion")));
                plan.setLinea(linea);
            }
            c.close();
        }catch (SQLiteException ex){
            Log.e("UserDbHelper", "Error al obtener datos del plan: " + ex);
        }

        return plan;
    }

    /**
     * Rebuilds the snapshot written by saveDatosPersonales. Unlike the save, it has no try/catch
     * around the family query, so a SQLiteException there reaches the caller. The remaining parts
     * come from the per-table loaders, which handle their own errors.
     */
    public DatosPersonales loadDatosPersonales(String tipoNumeroDocumento){
        DatosPersonales datosPersonales = new DatosPersonales();
        List<MiembroGrupoFamiliar> grupoFamiliar = new ArrayList<>();
        SQLiteDatabase db = sessionManager.getReadableDatabase();

        Cursor c = db.query("grupo_familiar", null, null,null, null, null, null);
        if(c.moveToFirst()){
            do{
                MiembroGrupoFamiliar familiar = new MiembroGrupoFamiliar();

                // Strips spaces from contra when reading. A NULL stored in contra or opera makes
                // the chained call throw NullPointerException.
                familiar.setContra(c.getString(c.getColumnIndex("contra")).replaceAll(" ", ""));
                familiar.setInte(c.getString(c.getColumnIndex("inte")));
                familiar.setApellido(c.getString(c.getColumnIndex("apellido")));
                familiar.setNombre(c.getString(c.getColumnIndex("nombre")));
                familiar.setSexo(c.getString(c.getColumnIndex("sexo")));
                familiar.setEstado(c.getString(c.getColumnIndex("estado")));
                familiar.setCredencial(c.getString(c.getColumnIndex("credencial")));

                TipoDocumento td = new TipoDocumento();
                td.setCodigo(c.getString(c.getColumnIndex("tipo_doc")));
                familiar.setTipoDocumento(td);

                familiar.setPrepaga(c.getString(c.getColumnIndex("prepaga")));
                familiar.setDocumento(c.getString(c.getColumnIndex("docu")));
                familiar.setNombreCompleto(c.getString(c.getColumnIndex("nombre_completo")));
                familiar.setEdad(c.getString(c.getColumnIndex("edad")));
                familiar.setEstadoDescripcion(c.getString(c.getColumnIndex("estado_desc")));
                familiar.setParentezco(c.getString(c.getColumnIndex("parentezco")));
                familiar.setFechaNacimiento(c.getString(c.getColumnIndex("fecha_nacimiento")));
                // Reads the flag back from the text column, where true was stored as "1". Any
                // other value, such as "0", gives false.
                familiar.setOpera(c.getString(c.getColumnIndex("opera")).equals("1"));
                familiar.setFechaIngreso(c.getString(c.getColumnIndex("fecha_ingreso")));
                familiar.setObraSocial(c.getString(c.getColumnIndex("obra_social")));

                // The holder, or the member matching the given document, is the titular
                if(familiar.esTitular() || tipoNumeroDocumento.equals(familiar.getDocumento())){
                    datosPersonales.setInte(familiar);
                }else{
                    grupoFamiliar.add(familiar);
                }
            }while(c.moveToNext());
            // Only set when at least one row exists. With an empty table, both grupo and inte keep
            // whatever defaults DatosPersonales has.
            datosPersonales.setGrupo(grupoFamiliar);
        }

        c.close();

        // The same handle is reused for every remaining table. Each loader returns an empty object
        // or list on a missing row, so the rest of the snapshot is filled even when the family
        // table is empty.
        PlanAfiliado plan = loadPlan(db);
        List<SwissTelefono> telefonoList = loadTelefonos(db);
        List<SwissEmail> emailList = loadEmails(db);
        DomicilioUser domicilioUser = new DomicilioUser();
        domicilioUser.setDomicilioFacturacion(loadDomicilio(TipoDomicilio.FACTURACION, db));
        domicilioUser.setDomicilioParticular(loadDomicilio(TipoDomicilio.PARTICULAR, db));
        datosPersonales.setDomicilios(domicilioUser);
        datosPersonales.setEmails(emailList);
        datosPersonales.setPlan(plan);
        datosPersonales.setTelefonos(telefonoList);
        // loadPermisos and loadEmpresa return null on a SQLiteException, so these two fields can
        // be null while the other fields are filled.
        datosPersonales.setPermisos(loadPermisos(db));
        datosPersonales.setEmpresa(loadEmpresa(db));
        return datosPersonales;
    }

}
