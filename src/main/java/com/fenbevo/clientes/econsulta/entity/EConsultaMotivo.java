/*
 * Wraps a DataMotivo payload alongside a signature string.
 */
package com.fenbevo.clientes.econsulta.entity;

public class EConsultaMotivo {
    public String signature;
    public DataMotivo data;

    public DataMotivo getData() {
        return data;
    }
}
