/*
 * One prescription in the list, read from JSON with three keys renamed through SerializedName. It
 * turns its raw status code into an EstadoReceta. It parses its yyyy-MM-dd prescription date into
 * a Date for sorting and formats it as dd/MM/yyyy for display. Both date helpers return null when
 * the text is missing or cannot be parsed.
 */
package com.fenbevo.clientes.recetas.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecetaDigitalItem implements Serializable {

    /**
     * Shared by all instances. The service format parses the stored text, and the app format
     * writes the same date for display.
     */
    private static final SimpleDateFormat FORMATO_FECHA_SERVICIO = new SimpleDateFormat( "yyyy-MM-dd" );
    private static final SimpleDateFormat FORMATO_FECHA_APP = new SimpleDateFormat( "dd/MM/yyyy" );

    private String creden;
    private String planCodi;
    private String origen;
    private int    cantidadItemsPresentados;
    @SerializedName( "recetaEstado" )
    private String codigoRecetaEstado;
    private String fechaPrescripcion;
    private String fechaAlta;
    private String hashFirma;
    private String nroMatricula;
    private String nroMatriculaProvincial;
    private String tipoMatricula;

    private String contra;
    private String nroReceta;
    private int    idAplicacionPrescribe;
    private String codigoInstitucionPrescribe;
    private String diagnostico;
    private String tipoReceta;

    private String inte;
    private int    idReceta;
    private String especialidad;

    @SerializedName( "nomApeMedico" )
    private String nombreMedico;
    @SerializedName( "nomApePaciente")
    private String nombrePaciente;

    public String getEspecialidad() {
        return especialidad;
    }

    /**
     * Upper-cases first, so "di" maps to DISPONIBLE. A missing code gives DESCONOCIDO without a
     * lookup.
     */
    public EstadoReceta getEstado() {

        if ( this.codigoRecetaEstado != null )
            return EstadoReceta.fromCodigo( this.codigoRecetaEstado.toUpperCase() );

        return EstadoReceta.DESCONOCIDO;
    }

    public String getFechaPrescripcion() {
        return fechaPrescripcion;
    }

    /**
     * Parsing with a ParsePosition returns null on failure instead of throwing. Text after a valid
     * date prefix is ignored. Because the format is lenient by default, an out-of-range month
     * rolls over into the next year.
     */
    public Date getFechaPrescripcionDate() {

        if( this.fechaPrescripcion != null )
            return FORMATO_FECHA_SERVICIO.parse( this.fechaPrescripcion, new ParsePosition( 0 ) );

        return null;
    }

    /**
     * Parses the text twice. A yyyy-MM-dd value comes out as dd/MM/yyyy, and an unparseable or
     * missing one comes out as null.
     */
    public String getFechaPrescripcionFormateada() {

        if( this.getFechaPrescripcionDate() != null )
            return FORMATO_FECHA_APP.format( this.getFechaPrescripcionDate() );

        return null;
    }

    public String getNombreMedico() {
        return nombreMedico;
    }

    public String getNroReceta() {
        return nroReceta;
    }
}
