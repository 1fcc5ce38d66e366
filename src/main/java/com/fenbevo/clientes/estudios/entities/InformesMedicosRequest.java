/*
 * Request body for fetching medical reports. It has public fields for credentials, identity data,
 * plan and the date range, and each field except socio has a setter.
 */
package com.fenbevo.clientes.estudios.entities;

public class InformesMedicosRequest {

    public String contra;
    public String credencial;
    public String documento;
    public String fechaDesde;
    public String fechaHasta;
    public String fechanac;
    public String inte;
    public String prepaga;
    public String sexo;
    public String tipodoc;
    /**
     * Has no setter and starts non-null, so it goes out with its initial value unless code assigns
     * the public field directly.
     */
    public String socio = "";

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setCredencial(String credencial) {
        this.credencial = credencial;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setFechanac(String fechanac) {
        this.fechanac = fechanac;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setPrepaga(String prepaga) {
        this.prepaga = prepaga;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public void setTipodoc(String tipodoc) {
        this.tipodoc = tipodoc;
    }
}
