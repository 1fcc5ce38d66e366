/*
 * Copies one family member's identity data into flat string fields for a request.
 */
package com.fenbevo.clientes.admision.entities;

import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class IntegranteRequest {

    private String integrante;
    private String tipoDoc;
    private String documento;
    private String fechaNacimiento;
    private String sexo;
    private String token;

    /**
     * Stores the document type as its code, so a member whose getTipoDocumento() returns null
     * makes this constructor throw NullPointerException. The token is not copied here and stays
     * null until setToken is called.
     */
    public IntegranteRequest(MiembroGrupoFamiliar familiar) {
        setIntegrante(familiar.getInte());
        setTipoDoc(familiar.getTipoDocumento().getCodigo());
        setDocumento(familiar.getDocumento());
        setFechaNacimiento(familiar.getFechaNacimiento());
        setSexo(familiar.getSexo());
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public void setIntegrante(String integrante) {
        this.integrante = integrante;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
