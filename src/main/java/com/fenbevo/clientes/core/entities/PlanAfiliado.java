/*
 * Serializable description of an affiliate's plan: codes, name, state, tarifa, and several id and
 * description attributes held as DatoAfiliado. Two derived accessors build display text.
 * getCartillaFormateada turns the cartilla description into a capitalized label, and
 * getCodigoPlanCorto cuts the plan code to six characters. toString joins most fields and relies
 * on DatoAfiliado.toString for the nested ones.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class PlanAfiliado implements Serializable {
    private DatoAfiliado carencia;
    private DatoAfiliado cartilla;
    private String codigoPlan;
    private String estado;
    private DatoAfiliado gama;
    private DatoAfiliado linea;
    private String nombre;
    private String planCodiOdo;
    private String tarifa;
    private TipoPlanOdon tipoPlanOdon;
    private DatoAfiliado tipo;

    public DatoAfiliado getCarencia() {
        return carencia;
    }

    public DatoAfiliado getCartilla() {
        return cartilla;
    }

    /**
     * Plan state, "Abierto" or "Cerrado".
     */
    public String getEstado() {
        return estado;
    }

    public String getCodigoPlan() {
        return codigoPlan;
    }

    public DatoAfiliado getGama() {
        return gama;
    }

    public DatoAfiliado getLinea() {
        return linea;
    }

    public String getNombre() {
        return nombre;
    }

    public String getPlanCodiOdo() {
        return planCodiOdo;
    }

    // Builds "Cartilla " plus the description's words capitalized, skipping its first two characters
    // and anything from " - " on
    public String getCartillaFormateada() {
        // Returns an empty string, not the "Cartilla " prefix alone, when there is no cartilla.
        if(getCartilla() == null) return "";

        StringBuilder resultado = new StringBuilder();
        resultado.append("Cartilla ");

        String cartilla = getCartilla().getDescripcion();
        // A description needs at least four characters, so at least two remain after the two
        // skipped ones; shorter or null descriptions also yield an empty string.
        if( cartilla == null || cartilla.length() < 4 ) return "";

        // The text ends before the first " - " found past index 0, or at the end without one. For
        // example, "01PLAN ORO - X" gives "PLAN ORO".
        String formatparte = cartilla.substring(2, cartilla.indexOf(" - ")>0 ? cartilla.indexOf(" - ") : cartilla.length());
        // Splitting on single spaces leaves empty strings where spaces repeat or lead, and the
        // loop skips these.
        String [] partes = formatparte.split(" ");

        for(String parteF : partes) {
            // The skip is required, because substring(0, 1) on an empty string would throw.
            if(parteF.isEmpty()) continue;
            // Each word gets its first letter in upper case and the rest in lower case, followed
            // by a space. So "01PLAN ORO - X" yields "Cartilla Plan Oro " with a trailing space,
            // and "01 - X" gives just "Cartilla ".
            resultado.append(parteF.substring(0, 1).toUpperCase()  + parteF.substring(1).toLowerCase());
            resultado.append(" ");
        }

        return resultado.toString();
    }

    public String getTarifa() {
        return tarifa;
    }

    public TipoPlanOdon getTipoPlanOdon() {
        return tipoPlanOdon;
    }

    /** Plan type as an id and description pair; the admission flow checks its id. */
    public DatoAfiliado getTipo() {
        return tipo;
    }

    public String getCodigoPlanCorto() {
        // The format %1.6s keeps at most six characters and pads to at least one. So "ABCDEFGH"
        // gives "ABCDEF", "" gives a single space, and a null code gives "null".
        return String.format("%1.6s", getCodigoPlan());
    }

    public void setCarencia(DatoAfiliado carencia) {
        this.carencia = carencia;
    }

    public void setCartilla(DatoAfiliado cartilla) {
        this.cartilla = cartilla;
    }

    public void setCodigoPlan(String codigoPlan) {
        this.codigoPlan = codigoPlan;
    }

    public void setGama(DatoAfiliado gama) {
        this.gama = gama;
    }

    public void setLinea(DatoAfiliado linea) {
        this.linea = linea;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPlanCodiOdo(String planCodiOdo) {
        this.planCodiOdo = planCodiOdo;
    }

    public void setTarifa(String tarifa) {
        this.tarifa = tarifa;
    }

    @Override
    public String toString() {
        // Null nested DatoAfiliado fields print as "null" inside their brackets; tipo, estado and
        // tipoPlanOdon are not included.
        return "Código: " + codigoPlan + " | Nombre: " + nombre +
                " | Cartilla: [" + cartilla + "]" +
                " | Línea: [" + linea + "]" +
                " | Gama: [" + gama + "]" +
                " | Carencia: [" + carencia + "]" +
                " | Tarifa: " + tarifa + "]" +
                " | PlanCodi0do: " + planCodiOdo;
    }
}
