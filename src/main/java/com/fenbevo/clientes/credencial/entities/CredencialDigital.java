/*
 * Holds a digital credential's data. It is Serializable, as are its TipoCredencial and
 * EstadoCredencial fields, so the whole object can be Java-serialized, including inside
 * CredencialDigitalResponse. Besides plain accessors, it formats its id for display in
 * getIdFormateado.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class CredencialDigital implements Serializable {

    private String id;
    /**
     * The validity dates are boxed Longs and may be null. descuentoFarmacia, a primitive float,
     * defaults to 0.
     */
    private Long fechaVigenciaDesde;
    private Long fechaVigenciaHasta;
    private String direccion;
    private String planUsuario;
    private String planOdonto;
    private String planLeyenda;
    private String coseguro;
    private String coseguroLeyenda;
    private String odontoLeyenda;
    private String afiliado;
    private TipoCredencial tipoDeCredencial;
    private EstadoCredencial estadoCredencial;
    private float descuentoFarmacia;
    private Integer nroEmision;

    public float getDescuentoFarmacia() {
        return descuentoFarmacia;
    }

    public Long getFechaVigenciaDesde() {
        return fechaVigenciaDesde;
    }

    public Long getFechaVigenciaHasta() {
        return fechaVigenciaHasta;
    }

    public EstadoCredencial getEstadoCredencial() {
        return estadoCredencial;
    }

    /**
     * Returns "--" for a null id and returns an id of up to 18 characters unchanged. A longer id
     * is split into groups of 6, 7, 2 and 4 characters, so only its first 19 characters appear.
     * For example, "1234567890123456789" becomes "123456 7890123 45 6789".
     */
    public String getIdFormateado()
    {
        String pretty = "--";

        String id = getId();

        if (id != null) {
            if (id.length() > 18) {
                pretty = String.format("%s %s %s %s", id.substring(0, 6), id.substring(6, 13), id.substring(13, 15), id.substring(15, 19));
            } else {
                pretty = id;
            }
        }

        return pretty;
    }

    public String getId() {
        return id;
    }

    public String getPlanLeyenda() {
        return planLeyenda;
    }

    public String getPlanOdonto() {
        return planOdonto;
    }

    public String getPlanUsuario() {
        return planUsuario;
    }

    public void setDescuentoFarmacia(float descuentoFarmacia) {
        this.descuentoFarmacia = descuentoFarmacia;
    }

    public void setFechaVigenciaDesde(Long fechaVigenciaDesde) {
        this.fechaVigenciaDesde = fechaVigenciaDesde;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlanOdonto(String planOdonto) {
        this.planOdonto = planOdonto;
    }

    public void setPlanUsuario(String planUsuario) {
        this.planUsuario = planUsuario;
    }
}
