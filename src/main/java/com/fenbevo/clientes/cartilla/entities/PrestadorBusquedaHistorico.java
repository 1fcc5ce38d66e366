/*
 * One entry of the provider search history. CartillaDbHelper.saveHistorico writes its four strings
 * into the prestador_busqueda_historico table, and getPrestadoresHistorico rebuilds an instance
 * from each row through the no-argument constructor and the setters.
 */
package com.fenbevo.clientes.cartilla.entities;

public class PrestadorBusquedaHistorico {
    private String id;
    private String nombre;
    private String razonSocial;
    private String tipo;

    public PrestadorBusquedaHistorico(){}

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public String getTipo() {
        return tipo;
    }

    public void setId(String s) {
        this.id = s;
    }

    public void setNombre(String s) {
        this.nombre = s;
    }

    public void setRazonSocial(String s) {
        this.razonSocial = s;
    }

    public void setTipo(String s) {
        this.tipo = s;
    }

}
