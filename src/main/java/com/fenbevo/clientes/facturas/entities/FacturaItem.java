/*
 * Holds one invoice as plain strings, with a getter and a setter for each field and no checks. The
 * adapter and the fragment parse the date strings with the pattern yyyyMMdd. A date in another
 * format makes the adapter log an error and leave the row partly filled, and makes the fragment's
 * sort treat that item as equal to the others. Implementing Serializable lets instances be written
 * with Java serialization, for example into a Bundle.
 */
package com.fenbevo.clientes.facturas.entities;

import java.io.Serializable;

public class FacturaItem implements Serializable {
    private String ptovta;
    private String numero;
    private String clase;
    private String tipo;
    /**
     * Shown in the row exactly as stored, so any currency or decimal formatting must already be in
     * the string.
     */
    private String importe;
    /**
     * Expected as yyyyMMdd; used for the "issue" line in the row and as the sort key in
     * FacturasFragment.toggleOrder.
     */
    private String fechaEmision;
    /**
     * Expected as yyyyMMdd; the row's month name and due-date text both come from it.
     */
    private String fechaVenc;
    /**
     * When non-null after binding, it makes the row clickable and is passed to the PDF activity as
     * the "url_pdf" extra.
     */
    private String url;
    private String fechaUpload;


    public String getPtovta() {
        return ptovta;
    }

    public String getNumero() {
        return numero;
    }

    public String getClase() {
        return clase;
    }

    public String getTipo() {
        return tipo;
    }

    public String getImporte() {
        return importe;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public String getFechaUpload() {
        return fechaUpload;
    }

    public String getFechaVenc() {
        return fechaVenc;
    }

    public String getUrl() {
        return url;
    }

    public void setPtovta(String ptovta) {
        this.ptovta = ptovta;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public void setFechaVenc(String fechaVenc) {
        this.fechaVenc = fechaVenc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFechaUpload(String fechaUpload) {
        this.fechaUpload = fechaUpload;
    }
}
