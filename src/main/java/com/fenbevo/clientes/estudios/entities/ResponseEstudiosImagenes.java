/*
 * Response that Gson fills with report and order lists. The JSON key "laboratorio" maps to
 * ordenes, and a list absent from the JSON stays null.
 */
package com.fenbevo.clientes.estudios.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseEstudiosImagenes
{
    private List<Informe> informes;

    @SerializedName("laboratorio")
    private List<Orden> ordenes;

    public List<Informe> getInformes()
    {
        return this.informes;
    }

    public List<Orden> getOrdenes()
    {
        return this.ordenes;
    }
}
