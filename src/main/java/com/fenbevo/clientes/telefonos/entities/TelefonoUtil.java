/*
 * Data object for one useful-phone entry, with two name checks that pick its row style and click
 * action. Both compare the name ignoring case. isWhatsapp calls equalsIgnoreCase on the literal,
 * so it returns false for a null name. isEmergencias calls it on nombre, so it needs the name to
 * be set.
 */
package com.fenbevo.clientes.telefonos.entities;

public class TelefonoUtil {

    private String accesibilidad;

    private String nombre;

    private String tipo;

    private String valorPorDefault;

    public String getAccesibilidad() {
        return this.accesibilidad;
    }

    public String getNombre() {
        return this.nombre;
    }

    public String getTipo() {
        return this.tipo;
    }

    public String getValorPorDefault() {
        return this.valorPorDefault;
    }

    public boolean isEmergencias() {
        return this.nombre.equalsIgnoreCase("emergencias");
    }

    public boolean isWhatsapp() {
        return "WhatsApp".equalsIgnoreCase(this.nombre);
    }

    public void setAccesibilidad(String accesibilidad) {
        this.accesibilidad = accesibilidad;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setValorPorDefault(String valorPorDefault) {
        this.valorPorDefault = valorPorDefault;
    }
}
