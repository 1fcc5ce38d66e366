package com.fenbevo.clientes.promotor.entities;

/**
 * Contiene la información pedida al momento de solicitar ser atendido por un promotor.
 */
public class AfiliadoPost {
    /**
     * Sent as an int, so a document number over 2147483647 cannot be stored.
     */
    public int documento;
    public String nombre;
    public String apellido;
    public String tipoDoc;
    /**
     * This field has no setter, so it stays null unless it is assigned directly.
     */
    public String sexo;

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setDocumento(int documento) {
        this.documento = documento;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }
}
