/*
 * Serializable base for the two kinds of study. Informe's constructor sets tipoEstudioInt to
 * INFORME (0) and Orden's sets it to ORDEN (1), so the int tells callers which subclass they hold.
 * The ESTADO_* constants are the state labels defined for studies.
 */
package com.fenbevo.clientes.estudios.entities;

import java.io.Serializable;

public abstract class Estudio implements Serializable
{
    public static final int INFORME = 0;
    public static final int ORDEN = 1;

    public static final String ESTADO_COMPLETO = "Completo";
    public static final String ESTADO_NUEVO = "Nuevo";
    public static final String ESTADO_PARCIAL = "Parcial";
    public static final String ESTADO_PENDIENTE = "Pendiente";

    private String id_user;
    private String tipoEstudio;
    private String fecha;
    private String nombre;
    private String pdfImagen;

    /**
     * Public as well as settable, so code outside the subclasses can change the kind without going
     * through a constructor.
     */
    public int tipoEstudioInt;

    /**
     * Returns an empty string in place of null, so callers can format or compare the date without
     * checking for null first.
     */
    public String getFecha()
    {
        return fecha != null ? fecha : "";
    }

    public String getNombre()
    {
        return nombre;
    }

    public String getPdfImagen()
    {
        return pdfImagen;
    }

    public int getTipoEstudioInt()
    {
        return tipoEstudioInt;
    }

    public void setFecha(String fecha)
    {
        this.fecha = fecha;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public void setTipoEstudioInt(int tipoEstudioInt)
    {
        this.tipoEstudioInt = tipoEstudioInt;
    }
}
