/*
 * Keeps a local copy of invoice rows in the "facturas" table of the session's SQLCipher database.
 * saveFacturas empties the table and writes one row per item, stamping each row with the given exp
 * value. readFacturas maps every row back into a FacturaItem, newest due date first.
 * createTableSql supplies the schema both methods depend on, and it must have run on the database
 * before either of them is called.
 */
package com.fenbevo.clientes.facturas.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.facturas.entities.FacturaItem;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * FacturasDbHelper
 * DB for Facturas.
 */
public class FacturasDbHelper {
    /**
     * Supplies the database handles; every read and write here goes through it.
     */
    public final SessionManager sessionManager;

    public FacturasDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Returns an empty list when the table has no rows. Rows are ordered by fecha_venc compared as
     * TEXT, so they sort by time only if the dates are stored in a form that sorts lexically. The
     * exp column is written but never read back.
     */
    public List<FacturaItem> readFacturas() {
        final List<FacturaItem> facturas = new ArrayList<>();
        final SQLiteDatabase db = sessionManager.getWritableDatabase();
        Cursor cursor = db.query("facturas", null, null, null, null, null, "fecha_venc DESC");

        // moveToFirst returns false on an empty cursor, so the do-while body runs only when at
        // least one row exists.
        if (cursor.moveToFirst()) {
            do {
                FacturaItem parse = new FacturaItem();
                parse.setClase(cursor.getString(cursor.getColumnIndex("clase")));
                parse.setFechaVenc(cursor.getString(cursor.getColumnIndex("fecha_venc")));
                parse.setFechaEmision(cursor.getString(cursor.getColumnIndex("fecha_emision")));
                parse.setFechaUpload(cursor.getString(cursor.getColumnIndex("fecha_upload")));
                parse.setImporte(cursor.getString(cursor.getColumnIndex("importe")));
                parse.setNumero(cursor.getString(cursor.getColumnIndex("numero")));
                parse.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                parse.setPtovta(cursor.getString(cursor.getColumnIndex("ptovta")));
                parse.setTipo(cursor.getString(cursor.getColumnIndex("tipo")));
                facturas.add(parse);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return facturas;
    }

    public void saveFacturas(List<FacturaItem> facturas, String exp) {
        final SQLiteDatabase db = sessionManager.getReadableDatabase();
        // Removes all earlier rows first, so afterwards the table holds only the latest list, and
        // an empty list leaves it empty. The delete and the inserts are not wrapped in a
        // transaction.
        db.execSQL("DELETE FROM facturas");

        for (FacturaItem loops : facturas) {
            ContentValues values = new ContentValues();
            values.put("clase", loops.getClase());
            values.put("exp", exp);
            values.put("fecha_emision", loops.getFechaEmision());
            values.put("fecha_upload", loops.getFechaUpload());
            values.put("fecha_venc", loops.getFechaVenc());
            values.put("importe", loops.getImporte());
            values.put("ptovta", loops.getPtovta());
            values.put("numero", loops.getNumero());
            values.put("url", loops.getUrl());
            values.put("tipo", loops.getTipo());
            // The key is left null so SQLite assigns a fresh rowid to each item; two items sharing
            // both dates therefore stay as separate rows.
            values.putNull("_id");
            // replace performs an insert-or-replace on the table; it reports an error through its
            // returned row id of -1 rather than by throwing.
            db.replace("facturas", null, values);
        }
    }

    /**
     * The column names match those used by readFacturas and saveFacturas. Every field, including
     * importe and the dates, is stored as TEXT.
     */
    public static String createTableSql() {
        return "CREATE TABLE facturas (" +
                "_id INTEGER PRIMARY KEY, " +
                "clase TEXT, " +
                "tipo TEXT, " +
                "ptovta TEXT, " +
                "numero TEXT, " +
                "fecha_emision TEXT, " +
                "fecha_venc TEXT, " +
                "url TEXT, " +
                "fecha_upload TEXT, " +
                "exp TEXT, " +
                "importe TEXT);";
    }
}
