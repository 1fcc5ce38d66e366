/*
 * Report-type study. Its constructor marks itself as INFORME, and it adds the report's own fields
 * to the common Estudio data: protocol, report and image ids, centre, time, requesting doctor,
 * prepaid plan and whether an image exists. It keeps no logic beyond that marking.
 */
package com.fenbevo.clientes.estudios.entities;

public class Informe extends Estudio
{
    private String tipo;
    private Boolean hayImagen;
    private String idProtocolo;
    private String centro;
    private String hora;
    private String idImagen;
    private String idInforme;
    private String prepaga;
    private String medicoSolicitante;

    /**
     * Sets the kind to INFORME (0) on every construction, so getTipoEstudioInt identifies this
     * subclass without an instanceof check.
     */
    public Informe()
    {
        this.tipoEstudioInt = INFORME;
    }

    public String getCentro()
    {
        return centro;
    }

    /**
     * Boxed Boolean: it stays null until set, and unboxing a null into a boolean throws
     * NullPointerException, so callers should compare it with Boolean.TRUE.
     */
    public Boolean getHayImagen()
    {
        return this.hayImagen;
    }

    public String getHora()
    {
        return hora;
    }

    public String getIdImagen()
    {
        return idImagen;
    }

    public String getIdInforme()
    {
        return idInforme;
    }

    public String getIdProtocolo()
    {
        return idProtocolo;
    }

    public String getMedicoSolicitante()
    {
        return medicoSolicitante;
    }

    public String getPrepaga()
    {
        return prepaga;
    }

    public String getTipo()
    {
        return tipo;
    }

    public void setCentro(String centro)
    {
        this.centro = centro;
    }

    public void setHayImagen(Boolean hayImagen)
    {
        this.hayImagen = hayImagen;
    }

    public void setHora(String hora)
    {
        this.hora = hora;
    }

    public void setIdImagen(String idImagen)
    {
        this.idImagen = idImagen;
    }

    public void setIdInforme(String idInforme)
    {
        this.idInforme = idInforme;
    }

    /**
     * Stores the protocol passed in as idProtocolo.
     */
    public void setIdProtocolo(String protocolo)
    {
        this.idProtocolo = protocolo;
    }

    public void setMedicoSolicitante(String medicoSolicitante)
    {
        this.medicoSolicitante = medicoSolicitante;
    }

    public void setPrepaga(String prepaga)
    {
        this.prepaga = prepaga;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }
}
