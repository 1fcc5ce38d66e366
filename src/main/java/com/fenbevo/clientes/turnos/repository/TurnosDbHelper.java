/*
 * Stores the user's appointment list in a local table named turnos, using the database handle from
 * the SessionManager, and supplies the statement that creates that table. saveTurnos empties the
 * table and then writes one row per Turno with replace, keyed on the consultation id, so
 * afterwards the table holds only the list just passed in. clearTurnos only empties it. The column
 * names written in saveTurnos and those declared in getCreateTableSql must stay in step.
 */
package com.fenbevo.clientes.turnos.repository;

import android.content.ContentValues;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.turnos.entities.Turno;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class TurnosDbHelper {

    /**
     * Source of the database handle; each method asks it for the handle again instead of keeping
     * one in a field.
     */
    public SessionManager sessionManager;

    public TurnosDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void clearTurnos() {
        SQLiteDatabase db = sessionManager.getReadableDatabase();
        // A null where clause deletes every row of the table.
        db.delete("turnos", null, null);
    }

    public void saveTurnos(List<Turno> turnos) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();
        // Emptying first drops rows for appointments the new list no longer contains, so an empty
        // list leaves the table empty.
        db.delete("turnos", null, null);

        ContentValues values;
        for (Turno t : turnos) {
            values = new ContentValues();
            values.put("tipo_turno", t.getTipoTurno());
            values.put("fecha_desde", t.getFechaDesde());
            // Getter and column names do not pair as they read: the titular's nombre goes to
            // ape_razon_atencion, and further down the apellido goes to nombre_abre_atencion and
            // the documento to prestador_id; code reading the table must follow this mapping.
            values.put("ape_razon_atencion", t.getTitularNombre());
            values.put("es_guardia", t.getConsulEsguardia());
            values.put("fecha_desde_dia", t.getFechaDesdeDia());
            values.put("consulta_id", t.getIdConsulta());
            values.put("nombre_abre_atencion", t.getTitularApellido());
            values.put("espe", t.getEspe());
            values.put("nombre", t.getNombre());
            values.put("fecha_hasta", t.getFechaHasta());
            values.put("domicilio", t.getDomicilio());
            values.put("consul_id", t.getConsulId());
            values.put("generado_por_portal", t.getGeneradoPorPortal());
            values.put("ape", t.getApe());
            values.put("mostrar_medico_ticket", t.getMostrarMedicoTicket());
            values.put("exten_deno", t.getEspeDeno());
            values.put("observacion", t.getObservacion());
            values.put("contra", t.getContra());
            values.put("id_centro", t.getIdCentro());
            values.put("workflow", t.getWorkflow());
            values.put("nombre_abre_reemplazado", t.getNombreAbreReemplazado());
            values.put("protocolo_id", t.getProtocoloId());
            values.put("inte", t.getInte());
            values.put("prepaga", t.getPrepaga());
            values.put("centro_deno", t.getConsultorio());
            values.put("consul_centroid", t.getIdConsulCentro());
            values.put("detalle", t.getDetalle());
            values.put("fecha_hasta_dia", t.getFechaHastaDia());
            values.put("prestador_id", t.getTitularDocumento());
            values.put("sector_id", t.getSectorId());
            values.put("requiere_auto_prev", t.getRequiereAutorizPrev());
            values.put("consul_descripcion", t.getConsulDescripcion());
            values.put("ape_razon_reemplazado", t.getApeRazonReemplazado());
            values.put("telefono_centro", t.getTelefonoCentro());
            values.put("estado_turno", t.getEstadoTurno());
            // The primary key repeats the consultation id, so two turnos with the same id end as
            // one row holding the later one, because replace overwrites instead of failing.
            values.put("_id", t.getIdConsulta());
            db.replace("turnos", null, values);
        }
    }

    /**
     * Builds the DDL for the turnos table; _id is a TEXT primary key and several columns are
     * declared INTEGER, so SQLite applies integer affinity to the values stored in them.
     */
    public static String getCreateTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append("turnos");
        sb.append(" (");
        sb.append("_id TEXT PRIMARY KEY, ");
        sb.append("tipo_turno TEXT, ");
        sb.append("fecha_desde TEXT, ");
        sb.append("ape_razon_atencion TEXT, ");
        sb.append("es_guardia TEXT, ");
        sb.append("fecha_desde_dia TEXT, ");
        sb.append("consulta_id TEXT, ");
        sb.append("nombre_abre_atencion TEXT, ");
        sb.append("espe TEXT, ");
        sb.append("nombre TEXT, ");
        sb.append("fecha_hasta TEXT, ");
        sb.append("domicilio TEXT, ");
        sb.append("consul_id INTEGER, ");
        sb.append("generado_por_portal INTEGER, ");
        sb.append("ape TEXT, ");
        sb.append("mostrar_medico_ticket TEXT, ");
        sb.append("exten_deno TEXT, ");
        sb.append("observacion TEXT, ");
        sb.append("contra INTEGER, ");
        sb.append("id_centro INTEGER, ");
        sb.append("workflow INTEGER, ");
        sb.append("nombre_abre_reemplazado TEXT, ");
        sb.append("protocolo_id TEXT, ");
        sb.append("inte INTEGER, ");
        sb.append("prepaga INTEGER, ");
        sb.append("centro_deno TEXT, ");
        sb.append("consul_centroid INTEGER, ");
        sb.append("detalle TEXT, ");
        sb.append("fecha_hasta_dia TEXT, ");
        sb.append("prestador_id INTEGER, ");
        sb.append("sector_id TEXT, ");
        sb.append("requiere_auto_prev TEXT, ");
        sb.append("consul_descripcion TEXT, ");
        sb.append("ape_razon_reemplazado TEXT, ");
        sb.append("telefono_centro TEXT, ");
        sb.append("estado_turno TEXT");
        sb.append(");");
        return sb.toString();
    }
}
