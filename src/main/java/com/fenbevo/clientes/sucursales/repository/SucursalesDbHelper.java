/*
 * Caches branch records in a local sucursales table opened through the session manager.
 * saveSucursales empties the table and writes each record, and loadSucursales reads every row back
 * into Sucursal objects. getCreateTableStatement supplies the schema whose column names both
 * methods rely on.
 */
package com.fenbevo.clientes.sucursales.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.sucursales.entities.Sucursal;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Helper para acceder a datos de las sucursales guardados en la base de datos
 */
public class SucursalesDbHelper {

    public SessionManager sessionManager;

    public SucursalesDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public List<Sucursal> loadSucursales() {
        List<Sucursal> sucursales = new ArrayList<>();
        SQLiteDatabase database = sessionManager.getWritableDatabase();
        Cursor cursor = database.query("sucursales", null, null, null, null, null, null);
        try {
        // An empty table skips the loop, and an empty list is returned, never null.
        if (cursor.moveToFirst()) {
            do {
                Sucursal sucursal = new Sucursal();
                sucursal.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
                sucursal.setDireccion(cursor.getString(cursor.getColumnIndex("Direccion")));
                sucursal.setTelefono(cursor.getString(cursor.getColumnIndex("Telefono")));
                sucursal.setFoto(cursor.getString(cursor.getColumnIndex("Foto")));
                sucursal.setMail(cursor.getString(cursor.getColumnIndex("Mail")));
                sucursal.setAtencion(cursor.getString(cursor.getColumnIndex("Atencion")));
                // Coordinates are read as text and parsed; a NULL or non-numeric cell makes
                // Double.valueOf throw and aborts the whole load.
                sucursal.setCoordenada1Coordinate(Double.valueOf(cursor.getString(cursor.getColumnIndex("coordenada_1_coordinate"))));
                sucursal.setCoordenada0Coordinate(Double.valueOf(cursor.getString(cursor.getColumnIndex("coordenada_0_coordinate"))));
                sucursal.setUnidad(cursor.getString(cursor.getColumnIndex("unidad")));
                sucursal.setLocalidad(cursor.getString(cursor.getColumnIndex("Localidad")));
                // The table's _id key, not its separate id column, becomes the record's id.
                sucursal.setId(cursor.getString(cursor.getColumnIndex("_id")));
                sucursales.add(sucursal);
            } while (cursor.moveToNext());
        }
        } finally {
            cursor.close();
        }
        return sucursales;
    }

    public void saveSucursales(List<Sucursal> sucursales){
        SQLiteDatabase database = sessionManager.getReadableDatabase();
        // Rows are removed before any insert, so the table ends up holding only the records from
        // this call.
        database.execSQL("DELETE FROM sucursales");
        for (Sucursal sucursal : sucursales){

            ContentValues values = new ContentValues();
            values.put("Direccion", sucursal.getDireccion());
            values.put("Telefono", sucursal.getTelefono());
            values.put("Foto", sucursal.getFoto());
            values.put("Atencion", sucursal.getAtencion());
            values.put("Nombre", sucursal.getNombre());
            values.put("Mail", sucursal.getMail());
            values.put("coordenada_1_coordinate", sucursal.getCoordenada1Coordinate());
            values.put("coordenada_0_coordinate", sucursal.getCoordenada0Coordinate());
            values.put("Localidad", sucursal.getLocalidad());
            values.put("Nombre", sucursal.getNombre());
            // The id must parse as a decimal integer. Otherwise Integer.valueOf throws
            // NumberFormatException, and the loop stops with the table already emptied and only
            // earlier records written.
            values.put("_id", Integer.valueOf(sucursal.getId()));

            // replace acts as INSERT OR REPLACE on the _id primary key, so if two records share id
            // 7, the later one is the row kept.
            database.replace("sucursales", null, values);
        }
    }

    /**
     * The column names here must match the strings used in loadSucursales and saveSucursales; _id
     * INTEGER PRIMARY KEY makes _id the row key that replace matches on.
     */
    public static String getCreateTableStatement() {
        StringBuffer createTable = new StringBuffer("CREATE TABLE sucursales ")
            .append("(")
            .append("_id INTEGER PRIMARY KEY, ")
            .append("Nombre TEXT, ")
            .append("Direccion TEXT, ")
            .append("Telefono TEXT, ")
            .append("Mail TEXT, ")
            .append("Foto TEXT, ")
            .append("Atencion TEXT, ")
            .append("coordenada_1_coordinate DOUBLE, ")
            .append("coordenada_0_coordinate DOUBLE, ")
            .append("unidad TEXT, ")
            .append("Localidad TEXT, ")
            .append("id TEXT")
            .append(");");
        return createTable.toString();
    }

}
