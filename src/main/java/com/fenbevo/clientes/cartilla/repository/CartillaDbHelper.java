/*
 * Keeps the cartilla's local data in a SQLCipher database obtained from SessionManager: favourite
 * providers, the specialty lists for normal and guard searches, and a provider search history.
 * saveFavorito writes one favourite row per provider, with the provider id as primary key and the
 * service types joined into one text column, and getFavoritos reverses that mapping through
 * splitTipos. Tables are created on demand by insertFavoritoWithTable and saveHistorico, or
 * dropped and rebuilt by the replace methods, so the readers rely on a writer having run first. No
 * method opens a transaction.
 */
package com.fenbevo.clientes.cartilla.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.entities.PrestadorBusquedaHistorico;
import com.fenbevo.clientes.core.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class CartillaDbHelper {

    public SessionManager sessionManager;

    public CartillaDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Maps every CartillaItem field to a favoritos column, and both _id and id_prest take the
     * provider id. replace() removes any row with the same _id before inserting, so saving one
     * provider twice leaves a single updated row. The favoritos table must already exist, and
     * deno_prov is not written, so it stays NULL.
     */
    public void saveFavorito(CartillaItem itemPrestador) {
        ContentValues values = new ContentValues();
        values.put("deno_loca", itemPrestador.getLocalidad());
        values.put("deno_part", itemPrestador.getPartido());
        values.put("especialidad", itemPrestador.getEspecialidad());
        values.put("factor_orden", itemPrestador.getFactorOrden());
        values.put("cp", itemPrestador.getCp());
        values.put("num", itemPrestador.getNumero());
        values.put("coord_1", itemPrestador.getLatitud());
        values.put("coord_0", itemPrestador.getLongitud());
        // The boolean is stored as 1 or 0, which getFavoritos turns back into a boolean by
        // comparing the text with "1".
        values.put("propio", itemPrestador.isCentroPropio());
        values.put("carti", itemPrestador.getCartillas());
        values.put("calle", itemPrestador.getCalle());
        values.put("nro_espe", itemPrestador.getNroespe());
        values.put("prestad", itemPrestador.getPrestador());
        values.put("prestad_tipo", itemPrestador.getTipoPrestador());
        values.put("prestad_tipo_deno", itemPrestador.getNombreTipoPrestador());
        values.put("id_prest", itemPrestador.getIdPrestador());
        values.put("tele", itemPrestador.getTelefono());
        values.put("linea", itemPrestador.getLinea());
        values.put("nombre_abre", itemPrestador.getNombre());
        // The service-type array is flattened by joinTipos, where a null array throws.
        values.put("tipos_servicio", joinTipos(itemPrestador.getTipoServicio()));
        values.put("ape_razon", itemPrestador.getRazonSocial());
        values.put("_id", itemPrestador.getIdPrestador());

        SQLiteDatabase db = sessionManager.getReadableDatabase();
        db.replace("favoritos", null, values);
    }

    /**
     * Puts the separator __,__ only between elements. For example, {"A","B","C"} gives
     * "A__,__B__,__C", a one-element array gives that element alone, and an empty array gives the
     * empty string.
     */
    public final String joinTipos(String[] tipos) {
        String ret = "";
        for (int i = 0; i < tipos.length; i++) {
            ret += tipos[i];
            if (i < tipos.length - 1) {
                ret += "__,__";
            }
        }
        return ret;
    }

    /**
     * Reads every history row in table order into new entries. Any exception, such as the table
     * not existing before the first saveHistorico, is logged, and the rows read so far are
     * returned. The result is therefore never null, but it may be empty or partial.
     */
    public List<PrestadorBusquedaHistorico> getPrestadoresHistorico() {
        SQLiteDatabase sqLiteDatabase = sessionManager.getWritableDatabase();
        List<PrestadorBusquedaHistorico> prestadoresBusqueda = new ArrayList<PrestadorBusquedaHistorico>();

        try {
            Cursor cursor = sqLiteDatabase.query(
                    "prestador_busqueda_historico",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                do {
                    PrestadorBusquedaHistorico prestador = new PrestadorBusquedaHistorico();
                    prestador.setId(cursor.getString(cursor.getColumnIndex("idprestador")));
                    prestador.setNombre(cursor.getString(cursor.getColumnIndex("nombre")));
                    prestador.setRazonSocial(cursor.getString(cursor.getColumnIndex("razonsocial")));
                    prestador.setTipo(cursor.getString(cursor.getColumnIndex("tipo")));
                    //enviar a la lista
                    prestadoresBusqueda.add(prestador);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("CartillaDbHelper", e.getMessage());
        }
        return prestadoresBusqueda;
    }

    /**
     * Deletes by id_prest, which saveFavorito fills with the same value as the _id primary key, so
     * at most one row written there matches.
     */
    public void deleteFavorito(String idPrestador) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();
        String selection = "id_prest =?";
        String[] selectionArgs = {idPrestador};
        db.delete("favoritos", selection, selectionArgs);
    }

    /**
     * Reverses joinTipos: "A__,__B" splits to {"A","B"}. An empty string gives a one-element array
     * holding "", not an empty array, and a null string throws.
     */
    public final String[] splitTipos(String str) {
        return str.split("__,__");
    }

    /**
     * Normal (non-guard) specialty list; see queryEspecialidades.
     */
    public List<EspecialidadCartilla> getEspecialidades() {
        return queryEspecialidades(false);
    }

    /**
     * isGuardia picks between the especialidades_guardia and especialidades tables, which have the
     * same two-column layout, and only the especialidad column is read into each entry. Returns an
     * empty list for an empty table and null when SQLCipher throws SQLException.
     */
    public List<EspecialidadCartilla> queryEspecialidades(boolean isGuardia) {
        SQLiteDatabase db = sessionManager.getWritableDatabase();

        List<EspecialidadCartilla> ret = new ArrayList<>();
        try {
            Cursor cursor = db.query(isGuardia ? "especialidades_guardia" : "especialidades", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    EspecialidadCartilla especialidadCartilla = new EspecialidadCartilla();
                    especialidadCartilla.setEspecialidad(cursor.getString(cursor.getColumnIndex("especialidad")));
                    ret.add(especialidadCartilla);

                } while (cursor.moveToNext());
            }
            cursor.close();
            return ret;
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Rebuilds each favourite from its row. num becomes an Integer, coord_1 the latitude, coord_0
     * the longitude, propio a boolean, and tipos_servicio an array again. A null or non-numeric
     * num or coordinate throws out of the method, and the finally block still closes the cursor.
     */
    public List<CartillaItem> getFavoritos() {
        SQLiteDatabase sqLiteDatabase = sessionManager.getWritableDatabase();
        List<CartillaItem> favoritos = new ArrayList<CartillaItem>();

        Cursor cursor = sqLiteDatabase.query("favoritos",
                null, null, null, null, null, null);
        try {
        if (cursor.moveToFirst()) {
            do {
                CartillaItem favorito = new CartillaItem();
                favorito.setLocalidad(cursor.getString(cursor.getColumnIndex("deno_loca")));
                favorito.setPartido(cursor.getString(cursor.getColumnIndex("deno_part")));
                favorito.setEspecialidad(cursor.getString(cursor.getColumnIndex("especialidad")));
                favorito.setFactorOrden(cursor.getString(cursor.getColumnIndex("factor_orden")));
                favorito.setCp(cursor.getString(cursor.getColumnIndex("cp")));
                favorito.setNumero(Integer.valueOf(cursor.getString(cursor.getColumnIndex("num"))));
                // coord_1 holds the latitude and coord_0 the longitude, matching how saveFavorito
                // wrote them.
                favorito.setLatitud(Double.valueOf(cursor.getString(cursor.getColumnIndex("coord_1"))));
                favorito.setLongitud(Double.valueOf(cursor.getString(cursor.getColumnIndex("coord_0"))));
                favorito.setCentroPropio(cursor.getString(cursor.getColumnIndex("propio")).equals("1"));
                favorito.setCartillas(cursor.getString(cursor.getColumnIndex("carti")));
                favorito.setCalle(cursor.getString(cursor.getColumnIndex("calle")));
                favorito.setNroespe(cursor.getString(cursor.getColumnIndex("nro_espe")));
                favorito.setPrestador(cursor.getString(cursor.getColumnIndex("prestad")));
                favorito.setTipoPrestador(cursor.getString(cursor.getColumnIndex("prestad_tipo")));
                favorito.setNombreTipoPrestador(cursor.getString(cursor.getColumnIndex("prestad_tipo_deno")));
                favorito.setIdPrestador(cursor.getString(cursor.getColumnIndex("id_prest")));
                favorito.setTelefono(cursor.getString(cursor.getColumnIndex("tele")));
                favorito.setLinea(cursor.getString(cursor.getColumnIndex("linea")));
                favorito.setNombre(cursor.getString(cursor.getColumnIndex("nombre_abre")));
                favorito.setRazonSocial(cursor.getString(cursor.getColumnIndex("ape_razon")));
                // saveFavorito never sets deno_prov, so rows saved there give a null provincia.
                favorito.setProvincia(cursor.getString(cursor.getColumnIndex("deno_prov")));
                favorito.setTipoServicio(splitTipos(cursor.getString(cursor.getColumnIndex("tipos_servicio"))));

                favoritos.add(favorito);

            } while (cursor.moveToNext());
        }
        } finally {
            cursor.close();
        }
        return favoritos;
    }

    public void saveEspecialidades(List<EspecialidadCartilla> especialidades) {
        replaceEspecialidades(false, especialidades);
    }

    /**
     * Drops and recreates the chosen table, then inserts the list in order with _id counting from
     * 1; for example, three specialties get ids 1, 2 and 3. The old contents are gone before the
     * first insert, so a failure partway leaves only the rows inserted so far, and an empty list
     * leaves an empty table.
     */
    public void replaceEspecialidades(boolean isGuardia, List<EspecialidadCartilla> especialidades) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();

        if (isGuardia) {
            db.execSQL("DROP TABLE IF EXISTS especialidades_guardia");
            db.execSQL("CREATE TABLE especialidades_guardia (_id INT PRIMARY KEY, especialidad TEXT);");
        } else {
            db.execSQL("DROP TABLE IF EXISTS especialidades");
            db.execSQL("CREATE TABLE especialidades (_id INT PRIMARY KEY, especialidad TEXT);");
        }

        int cont = 1;
        for (EspecialidadCartilla esp : especialidades) {
            ContentValues values = new ContentValues();
            values.put("_id", cont++);
            values.put("especialidad", esp.getEspecialidad());
            db.insert(isGuardia ? "especialidades_guardia" : "especialidades", null, values);
        }
    }

    /**
     * Creates favoritos if needed before calling saveFavorito, which assumes the table exists.
     */
    public void insertFavoritoWithTable(CartillaItem itemPrestador) {
        SQLiteDatabase sqLiteDatabase = sessionManager.getReadableDatabase();
        //Se crea la tabla en caso de que no exista
        sqLiteDatabase.execSQL(CartillaDbHelper.getCreateFavoritosTableSql());
        saveFavorito(itemPrestador);
    }

    /**
     * Replaces all favourites with the given list. The table is dropped and rebuilt with the same
     * columns as getCreateFavoritosTableSql, then each item is saved in order, so duplicate
     * provider ids collapse to the last item.
     */
    public void replaceFavoritos(List<CartillaItem> items) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();

        db.execSQL("DROP TABLE IF EXISTS favoritos");
        db.execSQL("CREATE TABLE IF NOT EXISTS favoritos (_id TEXT PRIMARY KEY, deno_loca TEXT, deno_prov TEXT, deno_part TEXT, especialidad TEXT, factor_orden TEXT, cp TEXT, num TEXT, coord_1 TEXT, coord_0 TEXT, propio TEXT, carti TEXT, calle TEXT, nro_espe TEXT, prestad TEXT, prestad_tipo TEXT, prestad_tipo_deno TEXT, id_prest TEXT, tele TEXT, linea TEXT, nombre_abre TEXT, tipos_servicio TEXT, ape_razon TEXT);");
        for (CartillaItem itemPrestador : items) {
            saveFavorito(itemPrestador);
        }
    }

    /**
     * True when at least one favourites row has the item's provider id; only id_prest is selected,
     * since the row's content is not needed.
     */
    public boolean isFavorito(CartillaItem itemPrestador) {
        final SQLiteDatabase db = sessionManager.getWritableDatabase();
        final Cursor cursor = db.query("favoritos",
                new String[]{"id_prest"},
                "id_prest" + " = ?",
                new String[]{itemPrestador.getIdPrestador()},
                null, null, null);
        boolean ret = cursor.moveToFirst();
        cursor.close();
        return ret;
    }

    /**
     * Creates the history table on first use, then appends a row. No _id is supplied and
     * idprestador is not unique, so searching the same provider again adds another row.
     */
    public void saveHistorico(PrestadorBusquedaHistorico itemConsultaPrestador) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();

        db.execSQL("CREATE TABLE IF NOT EXISTS prestador_busqueda_historico (_id TEXT PRIMARY KEY, idprestador TEXT, nombre TEXT, tipo TEXT, razonsocial TEXT);");
        ContentValues contentValues = new ContentValues();
        contentValues.put("idprestador", itemConsultaPrestador.getId());
        contentValues.put("nombre", itemConsultaPrestador.getNombre());
        contentValues.put("razonsocial", itemConsultaPrestador.getRazonSocial());
        contentValues.put("tipo", itemConsultaPrestador.getTipo());
        db.insert("prestador_busqueda_historico", null, contentValues);
    }

    /**
     * Schema used by insertFavoritoWithTable. replaceFavoritos repeats the same statement inline,
     * so a column change must be made in both places and also in saveFavorito and getFavoritos.
     */
    public static String getCreateFavoritosTableSql() {
        return "CREATE TABLE IF NOT EXISTS favoritos (_id TEXT PRIMARY KEY, deno_loca TEXT, deno_prov TEXT, deno_part TEXT, especialidad TEXT, factor_orden TEXT, cp TEXT, num TEXT, coord_1 TEXT, coord_0 TEXT, propio TEXT, carti TEXT, calle TEXT, nro_espe TEXT, prestad TEXT, prestad_tipo TEXT, prestad_tipo_deno TEXT, id_prest TEXT, tele TEXT, linea TEXT, nombre_abre TEXT, tipos_servicio TEXT, ape_razon TEXT);";
    }
}
