/*
 * Holds the user's plan, its validity start and end dates as strings, and an id.
 */
package com.fenbevo.clientes.econsulta.entity;

public class CredencialFull{

    public String planUsuario;
    public String fechaVigenciaDesde;
    public String fechaVigenciaHasta;

    public String id;
}
