/*
 * Serializable procedure record holding display fields, a PDF flag, authorization numbers and an
 * optional EstadoResult. The three ESTADO constants are the text values estado can be compared
 * against. Getters and setters cover most fields but not all: nroAutoToPDF and
 * nroSucursalAutoPresmed have setters only.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;

public class Tramite implements Serializable {
    private String numero;
    private String afiliado;
    private String especialidad;
    private String estado;
    private String tipo;
    private boolean showPDF;
    private String fechaTramite;
    /**
     * nroSucursalAutoPresmed and Nro_Sucur_Auto_Presmed are distinct fields:
     * setNroSucursalAutoPresmed writes the first and getNro_Sucur_Auto_Presmed reads the second,
     * so a value set through one is not returned by the other.
     */
    private String nroAutoToPDF;
    private String nroSucursalAutoPresmed;
    /**
     * The capitalized field names match the setNro_ and getNro_ accessors; those setters assign
     * without this because the parameter names differ in case.
     */
    private String Nro_Sucur_Auto_Presmed;
    private String Nro_Auto_Presmed;
    private EstadoResult estadoResult;
    /**
     * Estado values are compared as plain text, so case and spacing must match exactly, as in "En
     * Tiempo".
     */
    public static final String ESTADO_ENTIEMPO = "En Tiempo";
    public static final String ESTADO_FINALIZADO = "Finalizado";
    public static final String ESTADO_PENDIENTE = "Pendiente";

    public String getAfiliado() {
        return afiliado;
    }

    public String getEspecialidad() {
        return especialidad;
    }

    public String getEstado() {
        return estado;
    }

    public EstadoResult getEstadoResult() {
        return estadoResult;
    }

    public String getFechaTramite() {
        return fechaTramite;
    }

    public String getNro_Auto_Presmed() {
        return Nro_Auto_Presmed;
    }

    public String getNro_Sucur_Auto_Presmed() {
        return Nro_Sucur_Auto_Presmed;
    }

    public String getNumero() {
        return numero;
    }

    public String getTipo() {
        return tipo;
    }


    public boolean isShowPDF() {
        return showPDF;
    }

    public void setAfiliado(String afiliado) {
        this.afiliado = afiliado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setEstadoResult(EstadoResult estadoResult) {
        this.estadoResult = estadoResult;
    }

    public void setFechaTramite(String fechaTramite) {
        this.fechaTramite = fechaTramite;
    }

    public void setNroAutoToPDF(String nroAutoToPDF) {
        this.nroAutoToPDF = nroAutoToPDF;
    }

    public void setNroSucursalAutoPresmed(String nroSucursalAutoPresmed) {
        this.nroSucursalAutoPresmed = nroSucursalAutoPresmed;
    }

    public void setNro_Auto_Presmed(String nro_Auto_Presmed) {
        Nro_Auto_Presmed = nro_Auto_Presmed;
    }

    public void setNro_Sucur_Auto_Presmed(String nro_Sucur_Auto_Presmed) {
        Nro_Sucur_Auto_Presmed = nro_Sucur_Auto_Presmed;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
    
    public void setShowPDF(boolean showPDF) {
        this.showPDF = showPDF;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }


}
