/*
 * Adapts a pharmacy record, whose JSON uses different keys, to the CartillaItem accessors. It
 * declares its own fields for id, names, address parts and phone, and its overrides read and write
 * those instead of the inherited ones, so code holding a CartillaItem sees pharmacy data through
 * the usual getters. Inherited members that are not overridden, such as getCp, the coordinates or
 * the weekday values, still read the base class's fields.
 */
package com.fenbevo.clientes.cartilla.entities;

import com.google.gson.annotations.SerializedName;

public class FarmaciaItem extends CartillaItem {

    @SerializedName("id") private String id;
    @SerializedName("farma") private String farma;
    @SerializedName("razon") private String razonSocial;
    @SerializedName("zona_cod") private String codigoZona;
    @SerializedName("zona_deno") private String zona;
    @SerializedName("Prov_cod") private String codigoProvincia;
    @SerializedName("Prov_deno") private String provincia;
    @SerializedName("Part_code") private String codigoPartido;
    @SerializedName("Part_deno") private String partido;
    @SerializedName("Loca_cod") private String codigoLocalidad;
    @SerializedName("Loca_deno") private String localidad;
    @SerializedName("Barr_cod") private String codigoBarrio;
    @SerializedName("Barr_deno") private String barrio;
    @SerializedName("direccion") private String calle;
    @SerializedName("Telefono") private String telefono;
    @SerializedName("obser") private String observaciones;

    @Override
    public void setCalle(String calle) {
        this.calle = calle;
    }
    /**
     * Returns "" for a null neighbourhood or for one starting with "$", so "$X" comes back as "",
     * and callers such as getDireccionCompleta-style formatting get text instead of null.
     */
    @Override
    public String getBarrio() {
        return barrio == null || barrio.startsWith("$")
                ? ""
                : barrio;
    }
    @Override
    public String getCalle() {
        return calle;
    }
    /**
     * Reads the "id" key instead of "id_prest", and setIdPrestador writes the same field, so the
     * two stay paired.
     */
    @Override
    public String getIdPrestador() {
        return id;
    }

    /**
     * For pharmacies the code is the razon social, while getPrestador returns farma.
     */
    @Override
    public String getPrestadorCode() {
        return razonSocial;
    }

    @Override
    public void setIdPrestador(String idPrestador) {
        this.id = idPrestador;
    }

    @Override
    public boolean isFarmacia() {
        return true;
    }

    @Override
    public String getLocalidad() {
        return localidad;
    }

    @Override
    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }
    @Override
    public String getPartido() {
        return partido;
    }
    @Override
    public void setPartido(String partido) {
        this.partido = partido;
    }
    @Override
    public String getPrestador() {
        return farma;
    }
    @Override
    public void setPrestador(String prestador) {
        this.farma = prestador;
    }
    @Override
    public String getRazonSocial() {
        return razonSocial;
    }
    @Override
    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }
    @Override
    public String getTelefono() {
        return telefono;
    }
    @Override
    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
