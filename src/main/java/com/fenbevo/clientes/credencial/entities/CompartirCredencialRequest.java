/*
 * Carries the inputs of a credential share request. It has setters but no getters, so its private
 * fields can leave the object only through reflection, for example a JSON serializer.
 */
package com.fenbevo.clientes.credencial.entities;

public class CompartirCredencialRequest {
    private String comparteIdPersona;
    private String compartidoContra;
    private String compartidoInte;
    /**
     * compartidoPrepaga is a primitive int, so it reads 0 when never set. The String fields stay
     * null instead.
     */
    private int compartidoPrepaga;
    /**
     * The external person's document number and document type are kept as two separate strings.
     */
    private String externoNumeroDocumento;
    private String externoTipoDocumento;
    private String prestamoHorasComparte;

    public void setComparteIdPersona(String comparteIdPersona) {
        this.comparteIdPersona = comparteIdPersona;
    }

    public void setCompartidoContra(String compartidoContra) {
        this.compartidoContra = compartidoContra;
    }

    public void setCompartidoInte(String compartidoInte) {
        this.compartidoInte = compartidoInte;
    }

    public void setCompartidoPrepaga(int compartidoPrepaga) {
        this.compartidoPrepaga = compartidoPrepaga;
    }

    public void setExternoNumeroDocumento(String externoNumeroDocumento) {
        this.externoNumeroDocumento = externoNumeroDocumento;
    }

    public void setExternoTipoDocumento(String externoTipoDocumento) {
        this.externoTipoDocumento = externoTipoDocumento;
    }

    public void setPrestamoHorasComparte(String prestamoHorasComparte) {
        this.prestamoHorasComparte = prestamoHorasComparte;
    }
}
