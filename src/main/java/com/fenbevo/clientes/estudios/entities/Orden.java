/*
 * Order-type study (laboratory orders). Its constructor marks itself as ORDEN, and it adds number,
 * origin, id, state, centre and a web-authorization flag to the common Estudio data.
 */
package com.fenbevo.clientes.estudios.entities;

public class Orden extends Estudio
{
    private String numero;
    private String origen;
    private String id;
    /**
     * A plain String. Nothing here checks it against the ESTADO_* labels in Estudio.
     */
    private String estado;
    private String centro;
    /**
     * A primitive, so it reads false until set, even when the response omits it.
     */
    private boolean autorizaWeb;

    public Orden()
    {
        this.tipoEstudioInt = Estudio.ORDEN;
    }

    public boolean isAutorizaWeb()
    {
        return this.autorizaWeb;
    }

    public String getCentro()
    {
        return this.centro;
    }

    public String getEstado()
    {
        return this.estado;
    }

    public String getId()
    {
        return this.id;
    }

    public String getNumero()
    {
        return this.numero;
    }

    public String getOrigen()
    {
        return this.origen;
    }

    public void setAutorizaWeb(boolean autorizaWeb)
    {
        this.autorizaWeb = autorizaWeb;
    }

    public void setCentro(String centro)
    {
        this.centro = centro;
    }

    public void setEstado(String estado)
    {
        this.estado = estado;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setNumero(String numero)
    {
        this.numero = numero;
    }

    public void setOrigen(String origen)
    {
        this.origen = origen;
    }
}
