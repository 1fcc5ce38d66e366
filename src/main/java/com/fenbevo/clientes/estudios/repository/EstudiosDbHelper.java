/*
 * Caches studies in two SQLCipher tables, informe_imagen for reports and orden_laboratorio for
 * orders, using databases obtained from the SessionManager. The save methods upsert each item with
 * db.replace, keyed by its report id or order number, and tag each row with the member's inte.
 * getCachedEstudios reads every row of both tables back into Informe and Orden objects without
 * filtering by inte. The static methods return the CREATE TABLE statements, and getCachedEstudios
 * reuses the order statement to rebuild an outdated table.
 */
package com.fenbevo.clientes.estudios.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.Orden;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class EstudiosDbHelper {

  public SessionManager sessionManager;

  public EstudiosDbHelper(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public void saveInformes(List<Informe> informes, String inte) {

    SQLiteDatabase db = sessionManager.getReadableDatabase();

    for (Informe informe : informes) {
      ContentValues values = new ContentValues();
      values.put("inte", inte);
      values.put("centro", informe.getCentro());
      values.put("medico_solicitante", informe.getMedicoSolicitante());
      values.put("id_informe", informe.getIdInforme());
      values.put("id_protocolo", informe.getIdProtocolo());
      values.put("id_imagen", informe.getIdImagen());
      values.put("prepaga", informe.getPrepaga());
      values.put("hay_imagen", informe.getHayImagen());
      values.put("hora", informe.getHora());
      values.put("fecha", informe.getFecha());
      values.put("tipo", informe.getTipo());
      values.put("nombre", informe.getNombre());

      // _id is set to the report id, so saving a report that is already cached overwrites its row
      // instead of adding a duplicate, even when the row was tagged with another inte.
      values.put("_id", informe.getIdInforme());

      db.replace("informe_imagen", null, values);
    }
  }

  public void saveOrdenes(List<Orden> ordenes, String inte) {

    SQLiteDatabase db = sessionManager.getReadableDatabase();

    for (Orden orden : ordenes) {
      ContentValues values = new ContentValues();
      values.put("inte", inte);
      // Stored from a boolean; getCachedEstudios reads it back as text and treats "1" as true.
      values.put("autoriza_web", orden.isAutorizaWeb());
      values.put("numero", orden.getNumero());
      values.put("id_orden", orden.getId());
      values.put("estado", orden.getEstado());
      values.put("fecha", orden.getFecha());
      values.put("tipo_estudio", orden.getTipoEstudioInt());
      values.put("nombre", orden.getNombre());
      values.put("centro", orden.getCentro());
      values.put("origen", orden.getOrigen());

      // Orders are keyed by numero, so two orders with the same number share one row and the last
      // one saved wins.
      values.put("_id", orden.getNumero());

      db.replace("orden_laboratorio", null, values);
    }
  }

  /**
   * Reports are written before orders, with no transaction, so a failure in saveOrdenes leaves the
   * reports already saved.
   */
  public void saveEstudios(ListaEstudios estudios, String inte) {
    saveInformes(estudios.informes, inte);
    saveOrdenes(estudios.ordenes, inte);
  }

  public void markOrdenAuthorized(String numeroOrden) {
    SQLiteDatabase db = sessionManager.getReadableDatabase();

    ContentValues values = new ContentValues();
    values.put("autoriza_web", true);
    // For rows written by saveOrdenes, _id equals numero, so this matches at most the one cached
    // row for that order number.
    db.update("orden_laboratorio",
      values,
      "numero" + " = ?",
      new String[] {numeroOrden});
  }

  public List<Estudio> getCachedEstudios() {
    List<Estudio> dataItems = new ArrayList<Estudio>();
    // The writable database is needed because an outdated order table is dropped and recreated
    // below.
    SQLiteDatabase db = sessionManager.getWritableDatabase();
    Cursor cursor;

    cursor = db.query("informe_imagen",
      null,
      null,
      null,
      null,
      null,
      null);

    if (cursor.moveToFirst()) {
      do {
        Informe informe = new Informe();
        informe.setFecha(cursor.getString(cursor.getColumnIndex("fecha")));
        informe.setNombre(cursor.getString(cursor.getColumnIndex("nombre")));
        informe.setHora(cursor.getString(cursor.getColumnIndex("hora")));
        informe.setCentro(cursor.getString(cursor.getColumnIndex("centro")));
        informe.setHayImagen(cursor.getString(cursor.getColumnIndex("hay_imagen")).equals("1"));
        informe.setIdInforme(cursor.getString(cursor.getColumnIndex("id_informe")));
        informe.setIdProtocolo(cursor.getString(cursor.getColumnIndex("id_protocolo")));
        informe.setIdImagen(cursor.getString(cursor.getColumnIndex("id_imagen")));
        informe.setMedicoSolicitante(cursor.getString(cursor.getColumnIndex("medico_solicitante")));
        informe.setPrepaga(cursor.getString(cursor.getColumnIndex("prepaga")));
        informe.setTipo(cursor.getString(cursor.getColumnIndex("tipo")));

        dataItems.add(informe);

      } while (cursor.moveToNext());
    }
    cursor.close();

    boolean isOldOrdenLabDb = false;
    cursor = db.query("orden_laboratorio",
      null,
      null,
      null,
      null,
      null,
      null);
    // The block is entered when the table has rows or lacks the origen column. An empty table with
    // the current schema is skipped, leaving only the reports.
    if (cursor.moveToFirst() || cursor.getColumnIndex("origen") == -1) {
      if (cursor.getColumnIndex("origen") == -1) {
        // A table without origen comes from an older schema, so its rows are not read.
        isOldOrdenLabDb = true;
      } else {
        do {
          Orden orden = new Orden();
          orden.setFecha(cursor.getString(cursor.getColumnIndex("fecha")));
          orden.setNombre(cursor.getString(cursor.getColumnIndex("nombre")));
          orden.setAutorizaWeb(cursor.getString(cursor.getColumnIndex("autoriza_web"))
            .equalsIgnoreCase("1"));
          orden.setEstado(cursor.getString(cursor.getColumnIndex("estado")));
          // id_orden is written by saveOrdenes from the order id.
          orden.setId(cursor.getString(cursor.getColumnIndex("id_orden")));
          orden.setNumero(cursor.getString(cursor.getColumnIndex("numero")));
          orden.setTipoEstudioInt(cursor.getInt(cursor.getColumnIndex(
            "tipo_estudio")));
          orden.setOrigen(cursor.getString(cursor.getColumnIndex("origen")));
          orden.setCentro(cursor.getString(cursor.getColumnIndex("centro")));

          dataItems.add(orden);

        } while (cursor.moveToNext());
      }
    }
    cursor.close();

    // After the order table is rebuilt, the whole result is discarded, reports included. The empty
    // list makes getEstudios in the repository fetch from the service instead.
    if (isOldOrdenLabDb) {
      db.execSQL("DROP TABLE IF EXISTS orden_laboratorio;");
      db.execSQL(createOrdenTableSql());
      dataItems = new ArrayList<>();
    }

    return dataItems;
  }

  /**
   * Statement for the report table, keyed by _id, which saveInformes fills with the report id.
   */
  public static String createInformeTableSql() {
    return "CREATE TABLE informe_imagen (" +
      "_id TEXT PRIMARY KEY, " +
      "tipo_estudio TEXT, " +
      "fecha TEXT, " +
      "nombre TEXT, " +
      "hora TEXT, " +
      "tipo TEXT, " +
      "hay_imagen TEXT, " +
      "prepaga TEXT, " +
      "inte TEXT, " +

      "id_protocolo TEXT, " +
      "id_informe TEXT, " +
      "id_imagen TEXT, " +
      "medico_solicitante TEXT, " +
      "centro TEXT);";
  }

  /**
   * Statement for the order table. getCachedEstudios also runs it to rebuild a table lacking
   * origen, and its column list matches what saveOrdenes writes and getCachedEstudios reads.
   */
  public static String createOrdenTableSql() {
    return "CREATE TABLE orden_laboratorio (" +
      "_id TEXT PRIMARY KEY, " +
      "tipo_estudio INTEGER, " +
      "fecha TEXT, " +
      "nombre TEXT, " +
      "id_orden TEXT, " +
      "estado TEXT, " +
      "inte TEXT, " +

      "numero TEXT, " +
      "centro TEXT, " +
      "origen TEXT, " +
      "autoriza_web TEXT);";
  }
}
