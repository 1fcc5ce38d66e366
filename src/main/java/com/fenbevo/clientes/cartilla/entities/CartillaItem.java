/*
 * Models one directory entry as Gson maps it from JSON: @SerializedName ties most fields to the
 * service's keys, and the unannotated ones (numero, the weekday values, calificaciones and others)
 * match keys with their own names or are set by the app. Several checks turn string flags into
 * booleans by comparing with "1". Identity rests only on the provider id, since equals and
 * hashCode both read it, so two entries with one id count as one in sets and maps whatever their
 * address. FarmaciaItem overrides many accessors to read its own fields, and isFarmacia tells the
 * two apart.
 */
package com.fenbevo.clientes.cartilla.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartillaItem implements Serializable {


    @SerializedName("carti") private String cartillas;
    @SerializedName("prestad") private String prestador;
    /**
     * Starts as an empty string, so an entry whose JSON lacks this key returns "" from
     * getPrestadAgregado instead of null.
     */
    @SerializedName("prestad_agregado") private String prestad_agregado="";
    @SerializedName("Prestad_Tipo") private String tipoPrestador;
    @SerializedName("Prestad_Tipo_Deno") private String nombreTipoPrestador;
    @SerializedName("ape_razon") private String razonSocial;
    @SerializedName("deno_prov") private String provincia;
    @SerializedName("deno_part") private String partido;
    @SerializedName("deno_loca") private String localidad;
    @SerializedName("deno_barr") private String barrio;
    @SerializedName("calle") private String calle;
    @SerializedName("piso") private String piso;
    @SerializedName("depto") private String depto;
    @SerializedName("cp") private String cp;
    @SerializedName("tele") private String telefono;
    @SerializedName("tele_at_virtual") private String tele_at_virtual;
    @SerializedName("Observaciones") private String observaciones;
    @SerializedName("Especialidad") private String especialidad;
    @SerializedName("factor_orden") private String factorOrden;
    @SerializedName("id_prest") private String idPrestador;
    /**
     * Key index 0 is read as longitude and index 1 as latitude. As primitives, both read 0.0 when
     * their keys are missing.
     */
    @SerializedName("coordenada_0_coordinate") private double longitud;
    @SerializedName("coordenada_1_coordinate") private double latitud;
    @SerializedName("nroespe") private String nroespe;
    @SerializedName("Centro_Propio") private boolean centroPropio;
    /**
     * The enable flags arrive as strings. isDrappHabilitado, isTurnosDrappHabilitado and
     * isMostrarCalificaciones treat only the exact text "1" as true, so "01", " 1" or null all
     * mean disabled.
     */
    @SerializedName("Habilitado_drapp") private String habilitado_drapp;
    @SerializedName("Habilitado_smmp") private String habilitado_smmp;
    @SerializedName("Habilitado_at_virtual") private String habilitado_at_virtual;
    @SerializedName("Habilitado_turnos_drapp") private String habilitado_turnos_drapp;
    @SerializedName("Habilitado_mostrar_calif") private String habilitadoMostrarCalificaciones;
    /**
     * Stays null when the JSON has no "Tipo_Servicio" key, so check it before iterating.
     */
    @SerializedName("Tipo_Servicio") private String[] tipoServicio;
    @SerializedName("Linea") private String linea;
    @SerializedName("nombre_abre") private String nombre;
    @SerializedName("LugarAtencionId") private String lugarAtencionId;

    /**
     * A plain int, so a missing street number reads 0, and the DomicilioPrestador constructor
     * turns it into the text "0".
     */
    private int numero;
    private boolean masDirecciones;
    /**
     * The weekday fields carry no annotation, so Gson fills them from keys named exactly lun
     * through dom. DomicilioPrestador copies them one for one.
     */
    private String lun;
    private String mar;
    private String mier;
    private String jue;
    private String vie;
    private String sab;
    private String dom;
    /**
     * Public and also settable, so code may reach it either way; it holds the list that
     * getPuntuacionPromedio averages.
     */
    public DetalleCalificaciones calificaciones;
    /**
     * A boxed Float that stays null until setDistanciaUsuario is called, so unboxing it earlier
     * throws NullPointerException.
     */
    private Float distanciaUsuario;
    /**
     * Set by the app for the member's favourites; CartillaUtils puts them first.
     */
    private boolean favorito;

    public boolean isFavorito() {
        return favorito;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    /**
     * Favourite marked to be shown on the home screen; the home card takes these first.
     */
    private boolean atLanding;

    public boolean isAtLanding() {
        return atLanding;
    }

    public String getMier() {
        return mier;
    }
    public String getNombre() {
        return nombre;
    }
    public String getNombreTipoPrestador() {
        return nombreTipoPrestador;
    }
    public String getNroespe() {
        return nroespe;
    }
    public int getNumero() {
        return numero;
    }
    public String getObservaciones() {
        return observaciones;
    }
    public String getPartido() {
        return partido;
    }
    public String getPiso() {
        return piso;
    }
    public String getPrestadAgregado() {
        return prestad_agregado;
    }
    public String getPrestador() {
        return prestador;
    }
    public String getRazonSocial() {
        return razonSocial;
    }
    public String getSab() {
        return sab;
    }
    public String getTeleAtVirtual() {
        return tele_at_virtual;
    }
    public String getTelefono() {
        return telefono;
    }
    public String getTipoPrestador() {
        return tipoPrestador;
    }
    public String[] getTipoServicio() {
        return tipoServicio;
    }
    public String getVie() {
        return vie;
    }
    public boolean isCentroPropio() {
        return centroPropio;
    }
    public boolean isMasDirecciones() {
        return masDirecciones;
    }
    /**
     * Matches the type codes "p" and "e" in either case, so "P" and "E" count too. A null type
     * yields false instead of throwing.
     */
    public boolean isProfesionalOClinica() {

        if(tipoPrestador==null)
            return false;
        return tipoPrestador.equalsIgnoreCase("p") || tipoPrestador.equalsIgnoreCase("e");

    }

    /**
     * Always false here. FarmaciaItem overrides it to return true, so callers holding a
     * CartillaItem can tell pharmacy entries apart.
     */
    public boolean isFarmacia(){
        return false;
    }
    /**
     * Putting the literal first means a null flag yields false without a null check.
     */
    public boolean isMostrarCalificaciones(){
        return "1".equals(habilitadoMostrarCalificaciones);
    }

    public void setCalificaciones(DetalleCalificaciones calificaciones){
        this.calificaciones = calificaciones;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }
    public void setCartillas(String cartillas) {
        this.cartillas = cartillas;
    }
    public void setCentroPropio(boolean centroPropio) {
        this.centroPropio = centroPropio;
    }

    /**
     * Only the exact string "1" counts. DomicilioPrestador.isDrappHabilitado parses the number
     * instead, so a value "01" is false here but true there.
     */
    public boolean isDrappHabilitado() {
        return "1".equals(getHabilitadoDrapp());
    }
    public void setCp(String cp) {
        this.cp = cp;
    }

    /**
     * Same exact "1" rule as isDrappHabilitado, applied to the appointments flag.
     */
    public boolean isTurnosDrappHabilitado() {
        return "1".equals(getHabilitadoTurnosDrapp());
    }

    public void setDistanciaUsuario(Float distanciaUsuario) {
        this.distanciaUsuario = distanciaUsuario;
    }

    public String getBarrio() {
        return barrio;
    }
    public void setEspecialidad(String especialidad) {
        this.especialidad = especialidad;
    }
    public DetalleCalificaciones getCalificaciones() {
        return calificaciones;
    }
    public void setFactorOrden(String factorOrden) {
        this.factorOrden = factorOrden;
    }
    public String getCalle() {
        return calle;
    }
    public void setIdPrestador(String idPrestador) {
        this.idPrestador = idPrestador;
    }

    /**
     * Equality rests only on the provider id: the argument's getIdPrestador() is compared with
     * this entry's idPrestador field. If the argument's id is null, the call throws
     * NullPointerException instead of returning false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CartillaItem)) {
            return false;
        }

        CartillaItem item = (CartillaItem) obj;

        return item.getIdPrestador().equals(this.idPrestador);
    }

    /**
     * Same value as getPrestador in this class. FarmaciaItem overrides the two differently,
     * returning its razon social here and farma from getPrestador.
     */
    public String getPrestadorCode() {
        return prestador;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public String getCartillas() {
        return cartillas;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public String getCp() {
        return cp;
    }

    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }

    /**
     * Hashes only idPrestador, matching equals. An entry whose id is null throws
     * NullPointerException here, so it cannot be stored in a HashSet or used as a HashMap key.
     */
    @Override
    public int hashCode() {
        return idPrestador.hashCode();
    }

    public String getDepto() {
        return depto;
    }
    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }
    public Float getDistanciaUsuario() {
        return distanciaUsuario;
    }

    public void setMasDirecciones(boolean masDirecciones) {
        this.masDirecciones = masDirecciones;
    }

    public String getDom() {
        return dom;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public String getEspecialidad() {
        return especialidad;
    }
    public void setNombreTipoPrestador(String nombreTipoPrestador) {
        this.nombreTipoPrestador = nombreTipoPrestador;
    }
    public String getFactorOrden() {
        return factorOrden;
    }

    public void setNroespe(String nroespe) {
        this.nroespe = nroespe;
    }
    public String getHabilitadoAtVirtual() {
        return habilitado_at_virtual;
    }
    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getHabilitadoDrapp() {
        return habilitado_drapp;
    }

    public void setPartido(String partido) {
        this.partido = partido;
    }

    public String getHabilitadoSmmp() {
        return habilitado_smmp;
    }
    public void setPrestador(String prestador) {
        this.prestador = prestador;
    }
    public String getHabilitadoTurnosDrapp() {
        return habilitado_turnos_drapp;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getIdPrestador() {
        return idPrestador;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }
    public String getJue() {
        return jue;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setTipoPrestador(String tipoPrestador) {
        this.tipoPrestador = tipoPrestador;
    }

    /**
     * Lists a subset of fields for logging; null fields print as "null" and a missing number as 0.
     */
    @Override
    public String toString() {
        return "Id: " +idPrestador
                + " | Cartilla: " + cartillas
                + " | Prestador: " + prestador
                + " | Tipo: " + tipoPrestador
                + " | Apellido: " + razonSocial
                + " | Calle: " + calle
                + " | Nro.: " + numero
                + " | Especialidad: " + especialidad
                + " | Nro Espe: " + nroespe
                + " | Centro propio: " + centroPropio;
    }

    public String getLinea() {
        return linea;
    }

    public void setTipoServicio(String[] tipoServicio) {
        this.tipoServicio = tipoServicio;
    }

    public String getLocalidad() {
        return localidad;
    }

    public double getLongitud() {
        return longitud;
    }

    public String getLugarAtencionId() {
        return lugarAtencionId;
    }

    public String getLun() {
        return lun;
    }

    public String getMar() {
        return mar;
    }
}
