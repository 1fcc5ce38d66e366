/*
 * Stores and restores a member's plan information in three local tables through the SQLCipher
 * database that SessionManager provides. savePlanInfo wipes the previous copy, then writes one
 * miplaninformacion row, one especialidad row per service and one especialidad_detalle row per
 * detail. loadPlanInfo reads them back into a MiPlanInformacion, joining details to services by
 * matching idespecialidad against each service's servicio value. The static methods return the
 * CREATE TABLE statements whose column names both methods read and write, so a column renamed in
 * one place must be renamed in all three.
 */
package com.fenbevo.clientes.plan.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.plan.entities.DetalleEspecialidad;
import com.fenbevo.clientes.plan.entities.Especialidad;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class PlanDbHelper {
    public SessionManager sessionManager;

    public PlanDbHelper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public MiPlanInformacion loadPlanInfo() {
        // The services list is created up front, so the result always carries a non-null list,
        // which is empty when the especialidad table has no rows.
        MiPlanInformacion miPlanInformacion = new MiPlanInformacion();
        miPlanInformacion.setServicios(new ArrayList<>());
        SQLiteDatabase db = sessionManager.getWritableDatabase();
        Cursor cursor = db.query("miplaninformacion", null, null, null, null, null, null);
        // Every row overwrites the same object, so if the table held several rows the last one
        // would win. With no rows, no setter runs and idPlan keeps the value of a fresh object,
        // which PlanRepositoryImpl treats as "no cached plan" when it is null.
        if (cursor.moveToFirst()) {
            do {
                miPlanInformacion.setIdPlan(cursor.getString(cursor.getColumnIndex("idplan")));
                miPlanInformacion.setCodigoDescuentoFarmacia(cursor.getString(cursor.getColumnIndex("codigodescuentofarmacia")));
                miPlanInformacion.setCartillaLinea(cursor.getString(cursor.getColumnIndex("cartillalinea")));
                miPlanInformacion.setSistema(cursor.getString(cursor.getColumnIndex("sistema")));
                miPlanInformacion.setNotas(cursor.getString(cursor.getColumnIndex("notas")));
                miPlanInformacion.setSoloCerrado(cursor.getString(cursor.getColumnIndex("solocerrado")));
                miPlanInformacion.setPrepaga(cursor.getString(cursor.getColumnIndex("prepaga")));
                miPlanInformacion.setReferencias(cursor.getString(cursor.getColumnIndex("referencias")));
                miPlanInformacion.setPorcentajeDescuentoFarmacia(cursor.getString(cursor.getColumnIndex("porcentajedescuentofarmacia")));
            } while (cursor.moveToNext());
        }
        // The plan cursor is closed before the services query. Each nested detail cursor is
        // likewise closed before moving to the next service row.
        cursor.close();
        Cursor cursorEspecialidades = db.query("especialidad", null, null, null, null, null, null);
        if (cursorEspecialidades.moveToFirst()) {
            do {
                Especialidad especialidad = new Especialidad();
                especialidad.setEspecialidades(new ArrayList<>());
                especialidad.setServicio(cursorEspecialidades.getString(cursorEspecialidades.getColumnIndex("servicio")));
                especialidad.setLlamadaServ(cursorEspecialidades.getString(cursorEspecialidades.getColumnIndex("llamadaserv")));
                especialidad.setPrioridadServ(cursorEspecialidades.getString(cursorEspecialidades.getColumnIndex("prioridadserv")));
                // Details are selected where idespecialidad equals the servicio value that
                // savePlanInfo stored with them. Two services sharing one servicio value would
                // each load the details of both.
                Cursor cursorDetalles = db.query("especialidad_detalle", null, "idespecialidad = ? ", new String[]{especialidad.getServicio()}, null, null, null);
                if (cursorDetalles.moveToFirst()) {
                    do {
                        DetalleEspecialidad detalle = new DetalleEspecialidad();
                        detalle.setPrioridadEsp(cursorDetalles.getString(cursorDetalles.getColumnIndex("prioridadesp")));
                        detalle.setEspecialidad(cursorDetalles.getString(cursorDetalles.getColumnIndex("especialidad")));
                        detalle.setLlamadaEsp(cursorDetalles.getString(cursorDetalles.getColumnIndex("llamadaesp")));
                        detalle.setValorCerrado(cursorDetalles.getString(cursorDetalles.getColumnIndex("valorcerrado")));
                        detalle.setLlamadaCerrado(cursorDetalles.getString(cursorDetalles.getColumnIndex("llamadacerrado")));
                        detalle.setValorAbierto(cursorDetalles.getString(cursorDetalles.getColumnIndex("valorabierto")));
                        detalle.setLlamadaAbierto(cursorDetalles.getString(cursorDetalles.getColumnIndex("llamadaAbierto")));
                        especialidad.getEspecialidades().add(detalle);
                    } while (cursorDetalles.moveToNext());
                }
                cursorDetalles.close();
                // Each especialidad is added only after its details are attached, so the list
                // follows the cursor's row order.
                miPlanInformacion.getServicios().add(especialidad);
            } while (cursorEspecialidades.moveToNext());
        }
        cursorEspecialidades.close();
        return miPlanInformacion;
    }

    /**
     * The especialidad table is dropped and recreated; miplaninformacion and
     * especialidad_detalle are cleared, so each save replaces the previous one.
     */
    public void savePlanInfo(MiPlanInformacion planInformacion) {
        SQLiteDatabase db = sessionManager.getReadableDatabase();
        db.execSQL("DROP TABLE IF EXISTS especialidad");
        db.execSQL(getEspecialidadTableSql());
        db.delete("miplaninformacion", null, null);
        db.delete("especialidad_detalle", null, null);
        ContentValues planValues = new ContentValues();
        planValues.put("idplan", planInformacion.getIdPlan());
        planValues.put("codigodescuentofarmacia", planInformacion.getCodigoDescuentoFarmacia());
        planValues.put("cartillalinea", planInformacion.getCartillaLinea());
        planValues.put("sistema", planInformacion.getSistema());
        planValues.put("notas", planInformacion.getNotas());
        planValues.put("solocerrado", planInformacion.getSoloCerrado());
        planValues.put("prepaga", planInformacion.getPrepaga());
        planValues.put("referencias", planInformacion.getReferencias());
        planValues.put("porcentajedescuentofarmacia", planInformacion.getPorcentajeDescuentoFarmacia());
        // None of the inserts here sets _id; only the listed columns are written.
        db.insert("miplaninformacion", null, planValues);
        // Each service row is followed by its details. Every detail is tagged with the service's
        // servicio value as idespecialidad, which is the column loadPlanInfo filters on.
        for (Especialidad especialidad : planInformacion.getServicios()) {
            ContentValues serviceValues = new ContentValues();
            serviceValues.put("prioridadserv", especialidad.getPrioridadServ());
            serviceValues.put("servicio", especialidad.getServicio());
            serviceValues.put("llamadaserv", especialidad.getLlamadaServ());
            db.insert("especialidad", null, serviceValues);
            for (DetalleEspecialidad subEspecialidad : especialidad.getEspecialidades()) {
                ContentValues subEspecialidadValues = new ContentValues();
                subEspecialidadValues.put("idespecialidad", especialidad.getServicio());
                subEspecialidadValues.put("prioridadesp", subEspecialidad.getPrioridadEsp());
                subEspecialidadValues.put("especialidad", subEspecialidad.getEspecialidad());
                subEspecialidadValues.put("llamadaesp", subEspecialidad.getLlamadaEsp());
                subEspecialidadValues.put("valorcerrado", subEspecialidad.getValorCerrado());
                subEspecialidadValues.put("llamadacerrado", subEspecialidad.getLlamadaCerrado());
                subEspecialidadValues.put("valorabierto", subEspecialidad.getValorAbierto());
                subEspecialidadValues.put("llamadaAbierto", subEspecialidad.getLlamadaAbierto());
                db.insert("especialidad_detalle", null, subEspecialidadValues);
            }
        }
    }

    /**
     * Used by savePlanInfo to rebuild especialidad right after dropping it, so the table exists
     * again before the service inserts.
     */
    public static String getEspecialidadTableSql() {
        return "CREATE TABLE especialidad (_id TEXT PRIMARY KEY, prioridadserv TEXT, servicio TEXT, llamadaserv TEXT);";
    }

    public static String getEspecialidadDetalleTableSql() {
        // The column names match the keys written in savePlanInfo and read in loadPlanInfo.
        // prioridadesp is declared DOUBLE, although both methods handle it as a string.
        return "CREATE TABLE especialidad_detalle (_id TEXT PRIMARY KEY, idespecialidad TEXT, especialidad TEXT, llamadaesp TEXT, prioridadesp DOUBLE, valorcerrado TEXT, llamadacerrado TEXT, valorabierto TEXT, llamadaAbierto TEXT);";
    }

    public static String getMiPlanTableSql() {
        // The columns mirror the keys used for the plan row in savePlanInfo and loadPlanInfo.
        // sistema is declared DOUBLE, although both methods handle it as a string.
        return "CREATE TABLE miplaninformacion (_id TEXT PRIMARY KEY, idplan TEXT, codigodescuentofarmacia TEXT, cartillalinea TEXT, sistema DOUBLE, notas TEXT, solocerrado TEXT, prepaga TEXT, referencias TEXT, porcentajedescuentofarmacia TEXT);";
    }
}
