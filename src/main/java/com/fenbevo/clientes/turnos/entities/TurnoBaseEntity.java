/*
 * Base request for a slot query, carrying date, day, time, center, quantity and provider on top of
 * BaseRequestEntity; no setters are declared here, and only four fields have getters.
 */
package com.fenbevo.clientes.turnos.entities;

import com.fenbevo.clientes.core.entities.BaseRequestEntity;

import java.io.Serializable;

public class TurnoBaseEntity extends BaseRequestEntity implements Serializable {
	private String fecha;
	private int cantidad;
	private int centro;
	private String dia;
	private String hora;
	private String prestador;

	public int getCentro() {
		return centro;
	}

	public String getFecha() {
		return fecha;
	}

	public String getHora() {
		return hora;
	}

	public String getPrestador() {
		return prestador;
	}
}
