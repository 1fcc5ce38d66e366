/*
 * Request body for authorizing a study by its origin and number, with autorizaWeb always starting
 * at 1.
 */
package com.fenbevo.clientes.estudios.entities;

public class AutorizacionEstudioRequest
{
    public int autorizaWeb = 1;

    public String origen;

    public String numero;

    public AutorizacionEstudioRequest(String origen, String numero) {
        this.origen = origen;
        this.numero = numero;
    }
}
