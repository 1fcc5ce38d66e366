/*
 * Holds the response code returned when a CBU and CUIT pair is checked.
 */
package com.fenbevo.clientes.cuenta.entities;

public class ValidarCbuCuitResponse {

    public String codigoRespuesta;

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }
}
