/*
 * Serializable filter for available slots. It holds three display flags, an hour window kept as
 * four-digit strings, and an optional PrestadorListado.
 */
package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

public class FiltroFechasTurnos implements Serializable {
    /**
     * By default only muestraAmbos is on. The three flags are independent booleans, so nothing
     * here stops more than one of them being true.
     */
    private boolean muestraAmbos = true;
    private boolean muestraFemenino = false;
    private boolean muestraMasculino = false;
    /**
     * The defaults repeat HORA_DESDE_DEFAULT and HORA_HASTA_DEFAULT, which span 0000 to 2359. The
     * setters store any string without checking it.
     */
    private String horaDesde = "0000";
    private String horaHasta = "2359";
    /**
     * Starts as null until setPrestador assigns a provider.
     */
    private PrestadorListado prestador = null;

    public static final String HORA_DESDE_DEFAULT = "0000";
    public static final String HORA_HASTA_DEFAULT = "2359";

    public String getHoraDesde() {
        return horaDesde;
    }

    public String getHoraHasta() {
        return horaHasta;
    }

    public PrestadorListado getPrestador() {
        return prestador;
    }

    public boolean isMuestraAmbos() {
        return muestraAmbos;
    }

    public boolean isMuestraFemenino() {
        return muestraFemenino;
    }

    public boolean isMuestraMasculino() {
        return muestraMasculino;
    }

    public void setHoraDesde(String horaDesde) {
        this.horaDesde = horaDesde;
    }

    public void setHoraHasta(String horaHasta) {
        this.horaHasta = horaHasta;
    }

    public void setMuestraAmbos(boolean muestraAmbos) {
        this.muestraAmbos = muestraAmbos;
    }

    public void setMuestraFemenino(boolean muestraFemenino) {
        this.muestraFemenino = muestraFemenino;
    }

    public void setMuestraMasculino(boolean muestraMasculino) {
        this.muestraMasculino = muestraMasculino;
    }

    public void setPrestador(PrestadorListado prestador) {
        this.prestador = prestador;
    }
}
