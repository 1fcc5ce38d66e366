/*
 * Holds the data for one procedure tied to a member, read back through getters; fields have no
 * setters here, and only formatCreateDate derives a value, turning the create timestamp into a
 * day/month/year string.
 */
package com.fenbevo.clientes.tramites.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TramitePorAfiliadoResponse {

    private String TramiteId;
    private String detalle;
    private String end;

    private String Estado_BPM;
    private String Estado_Auto_Presmed;
    private String Nro_Auto_Presmed;
    private String Nro_Sucur_Auto_Presmed;
    private String NroAutorizacion;
    private String Prestador;
    private String Nro_Auto_To_PDF;

    private String fecha;
    private EstadoResult estadoResult;
    private String TipoAutorizacion;
    private int Sucursal;
    private String Nro_Sucur;
    private List<Object> tramites;
    /**
     * Read by formatCreateDate as milliseconds since the epoch; it defaults to 0 when never set.
     */
    private long create;
    private String detalle_tramite;
    private String inte;
    private boolean odontologica;
    private String tipo_autorizacion;
    private String tipo_proceso_bpm;
    private String tipoBpm;
    private String nro_tramite_bpm;

    private String processId;
    private String processName;



    /**
     * Formats in the JVM's default time zone, so create = 0 gives 01/01/1970 under UTC but
     * 31/12/1969 in any zone west of UTC. A new SimpleDateFormat is built on each call because
     * that class is not thread-safe to share.
     */
    public String formatCreateDate() {
        Date dateTime = new Date(create);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(dateTime);
    }

    public String getDetalle() {
        return detalle;
    }

    public String getEnd() {
        return end;
    }

    public String getEstadoBpm() {
        return Estado_BPM;
    }

    public EstadoResult getEstadoResult() {
        return estadoResult;
    }

    public String getEstadoAutoPresmed(){return Estado_Auto_Presmed;}
    public String getNroAutoPresmed(){return Nro_Auto_Presmed;}
    public String getNroAutorizacion(){return NroAutorizacion;}
    public String getNroTramiteBpm(){return nro_tramite_bpm;}
    public String getNroAutoToPdf(){return Nro_Auto_To_PDF;}
    public String getNroSucurAutoPresmed(){return Nro_Sucur_Auto_Presmed;}
    public String getProcessId(){return processId;}
    public String getProcessName(){return processName;}
    /**
     * Being an int, it reads 0 rather than null when unset.
     */
    public int getSucursal(){return Sucursal;}
    /**
     * Two distinct fields back these getters: TipoAutorizacion here, tipo_autorizacion below.
     */
    public String getTipoAutorizacion(){return TipoAutorizacion;}
    public String getTipoAutorizacionCodigo(){return tipo_autorizacion;}
    public String getTipoProcesoBpm(){return tipo_proceso_bpm;}






}
