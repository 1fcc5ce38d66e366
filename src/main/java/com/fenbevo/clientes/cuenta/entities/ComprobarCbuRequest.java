/*
 * Wraps a single CBU string for a request that checks a CBU.
 */
package com.fenbevo.clientes.cuenta.entities;

public class ComprobarCbuRequest {

    private String cbu;
}
