/*
 * Stores and loads TelefonoUtil rows in an SQLCipher table named telefonosutiles. Each call gets
 * its database handle from the shared SessionManager. createTableSql gives the schema,
 * readAllTelefonos turns each row into an entity, and saveAllTelefonos writes entities back by row
 * key, so the table must exist before either of them runs.
 */
package com.fenbevo.clientes.telefonos.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Funciones que tienen que ver con la interaccion con la db para guardar los datos
 */
public class TelefonosUtilesDbHelper {

    public SessionManager sessionManager;

    public TelefonosUtilesDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Lee todos los telefonos guardados en la tabla
     */
    public List<TelefonoUtil> readAllTelefonos() {
        List<TelefonoUtil> telefonos = new ArrayList<>();
        SQLiteDatabase db = sessionManager.getWritableDatabase();
        Cursor cursor = db.query("telefonosutiles", null, null, null, null, null, null);
        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list,
        // never null, is returned.
        if (cursor.moveToFirst()) {
            do {
                TelefonoUtil telefonoUtil = new TelefonoUtil();
                telefonoUtil.setTipo(cursor.getString(cursor.getColumnIndex("tipo")));
                telefonoUtil.setValorPorDefault(cursor.getString(cursor.getColumnIndex("valorPorDefault")));
                telefonoUtil.setAccesibilidad(cursor.getString(cursor.getColumnIndex("accesibilidad")));
                telefonoUtil.setNombre(cursor.getString(cursor.getColumnIndex("nombre")));
                telefonos.add(telefonoUtil);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return telefonos;
    }

    /**
     * Guarda todos los telefonos
     */
    public void saveAllTelefonos(List<TelefonoUtil> telefonos) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();
        for (TelefonoUtil telefonoUtil: telefonos) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("tipo", telefonoUtil.getTipo());
            contentValues.put("accesibilidad", telefonoUtil.getAccesibilidad());
            contentValues.put("nombre", telefonoUtil.getNombre());
            contentValues.put("valorPorDefault", telefonoUtil.getValorPorDefault());
            // _id is nombre followed by valorPorDefault, so "Guardia" and "0800" give
            // "Guardia0800". Both values must be non-null or concat throws, and replace overwrites
            // a row already holding that key instead of adding a duplicate.
            contentValues.put("_id", telefonoUtil.getNombre().concat(telefonoUtil.getValorPorDefault()));
            db.replace("telefonosutiles", null, contentValues);
        }
    }

    /**
     * _id is the text primary key, which is what lets saveAllTelefonos replace existing rows by
     * key.
     */
    public static String createTableSql() {
        return "CREATE TABLE telefonosutiles (_id TEXT PRIMARY KEY, tipo TEXT, nombre TEXT, valorPorDefault TEXT, exp INTEGER, accesibilidad TEXT);";
    }

}
