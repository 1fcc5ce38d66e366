/*
 * Wraps a Data payload of specialties alongside a signature string.
 */
package com.fenbevo.clientes.econsulta.entity;

public class EconsultaEspecialidad {
    public String signature;
    public Data data;

    public Data getData() {
        return data;
    }
}
