/*
 * Describes one row of account data: a titulo, a descripcion, the kind of data it holds (phone,
 * billing or home address, e-mail or CBU) and whether the user may edit it. Because it implements
 * Serializable, it can be placed in an Intent extra or a Bundle. Gson reads descripcion and titulo
 * under the JSON keys given in SerializedName, and reads tipo and editable under their field
 * names.
 */
package com.fenbevo.clientes.cuenta.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetalleCuenta implements Serializable{
    public enum Tipo{TELEFONO,DIRECCION_DE_FACTURACION,DIRECCION_DOMICILIO,EMAIL,CBU}

    @SerializedName("descripcion")
    private  String descripcion;

    private Tipo tipo;

    @SerializedName("titulo")
    private String titulo;

    private boolean editable;

    public String getDescripcion() {
        return descripcion;
    }

    public Tipo getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setTipo(Tipo tipo) {
        this.tipo = tipo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        // Leaves out tipo and editable, so two rows with the same text print the same.
        return "titulo: " + this.titulo + " | descripcion: " + this.descripcion;
    }
}
