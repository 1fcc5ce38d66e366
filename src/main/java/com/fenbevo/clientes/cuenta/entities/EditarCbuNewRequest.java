/*
 * Bundles prepagaPresmed, intePresmed, contra, cbu, titular, cuit and sinValidar for a CBU change.
 * The constructor takes them in that same order, and since there are no setters, each change needs
 * a new request.
 */
package com.fenbevo.clientes.cuenta.entities;

public class EditarCbuNewRequest {

    private Integer prepagaPresmed;
    private String intePresmed;
    private Integer contra;
    private String cbu;
    private String titular;
    private String cuit;
    private Integer sinValidar;

    public EditarCbuNewRequest(Integer prepagaPresmed, String intePresmed, Integer contra, String cbu, String titular,
                               String cuit, Integer sinValidar) {
        this.prepagaPresmed = prepagaPresmed;
        this.intePresmed = intePresmed;
        this.contra = contra;
        this.cbu = cbu;
        this.titular = titular;
        this.cuit = cuit;
        this.sinValidar = sinValidar;
    }
}
