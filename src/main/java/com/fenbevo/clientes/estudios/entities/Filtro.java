/*
 * Serializable set of choices for listing studies: three show flags and an optional date range. It
 * has only getters and setters, so reading the flags, and deciding whether mostrarTodos overrides
 * the other two, is left to the code that uses it. All flags start false and both dates start
 * null.
 */
package com.fenbevo.clientes.estudios.entities;

import java.io.Serializable;
import java.util.Date;

public class Filtro implements Serializable
{
    private boolean mostrarTodos;
    private boolean mostrarLaboratorios;
    private boolean mostrarInformesImagenes;
    private Date fechaDesde;
    private Date fechaHasta;

    public Date getFechaDesde()
    {
        return this.fechaDesde;
    }

    public Date getFechaHasta()
    {
        return this.fechaHasta;
    }

    public boolean isMostrarInformesImagenes()
    {
        return this.mostrarInformesImagenes;
    }

    public boolean isMostrarLaboratorios()
    {
        return this.mostrarLaboratorios;
    }

    public boolean isMostrarTodos()
    {
        return this.mostrarTodos;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes to that object show up
     * here. The same holds for setFechaHasta.
     */
    public void setFechaDesde(Date fechaDesde)
    {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(Date fechaHasta)
    {
        this.fechaHasta = fechaHasta;
    }

    public void setMostrarInformesImagenes(boolean mostrarInformesImagenes)
    {
        this.mostrarInformesImagenes = mostrarInformesImagenes;
    }

    public void setMostrarLaboratorios(boolean mostrarLaboratorios)
    {
        this.mostrarLaboratorios = mostrarLaboratorios;
    }

    public void setMostrarTodos(boolean mostrarTodos)
    {
        this.mostrarTodos = mostrarTodos;
    }
}
