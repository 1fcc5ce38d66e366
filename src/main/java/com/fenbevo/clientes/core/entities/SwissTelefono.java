/*
 * Mutable phone entry split into string parts, from codPais and ddn through numero and interno,
 * plus a type id and its description. DatosPersonales keeps a list of these. No part is validated
 * or combined here, so code that needs one full number must join the pieces itself.
 */
package com.fenbevo.clientes.core.entities;

public class SwissTelefono {
    private String caracteristica;
    private String codPais;
    private String ddn;
    private String interno;
    private String numero;
    private String tipo;
    /**
     * Text for tipo, which holds the same type as an id.
     */
    private String tipoDesc;

    public String getCaracteristica() {
        return caracteristica;
    }

    public String getCodPais() {
        return codPais;
    }

    public String getDdn() {
        return ddn;
    }

    public String getInterno() {
        return interno;
    }

    public String getNumero() {
        return numero;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTipoDesc() {
        return tipoDesc;
    }

    public void setCaracteristica(String caracteristica) {
        this.caracteristica = caracteristica;
    }

    public void setCodPais(String codPais) {
        this.codPais = codPais;
    }

    public void setDdn(String ddn) {
        this.ddn = ddn;
    }

    public void setInterno(String interno) {
        this.interno = interno;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTipoDesc(String tipoDesc) {
        this.tipoDesc = tipoDesc;
    }
}
