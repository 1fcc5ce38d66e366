/*
 * Mutable email entry: the address in dirEmail and its type as both an id and a description, all
 * strings. DatosPersonales keeps a list of these.
 */
package com.fenbevo.clientes.core.entities;

public class SwissEmail {
    private String dirEmail;
    private String tipoMailDesc;
    private String tipoMailId;

    public String getDirEmail() {
        return dirEmail;
    }

    public String getTipoMailDesc() {
        return tipoMailDesc;
    }

    public String getTipoMailId() {
        return tipoMailId;
    }

    public void setDirEmail(String dirEmail) {
        this.dirEmail = dirEmail;
    }

    public void setTipoMailDesc(String tipoMailDesc) {
        this.tipoMailDesc = tipoMailDesc;
    }

    public void setTipoMailId(String tipoMailId) {
        this.tipoMailId = tipoMailId;
    }
}
