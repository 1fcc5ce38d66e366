/*
 * Describes one available appointment slot, adding the center description, duration, office,
 * specialty, state, clinical history, first-visit flag, practice ids and the titular and
 * replacement providers to the inherited query fields. Getters here expose only four of them:
 * center description, duration, office id and titular.
 */
package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

public class TurnoDisponibles extends TurnoBaseEntity implements Serializable {
	private String centroDesc;
	private int duracion;
	private long idConsultorio;
	private String consultorio;
	private long idEspecialidad;
	private String estadoTurno;
	private String historiaClinica;
	private String observacion;
	private boolean primeraVez;
	private long[] practicas;
	private PrestadorTurnoDisponible titular;
	private PrestadorTurnoDisponible reemplazo;

	public String getCentroDesc() {
		return centroDesc;
	}

	public int getDuracion() {
		return duracion;
	}

	public long getIdConsultorio() {
		return idConsultorio;
	}

	/**
	 * Returns the field as it stands; unlike Turno, titular is not created eagerly, so this is
	 * null until something assigns it.
	 */
	public PrestadorTurnoDisponible getTitular() {
		return titular;
	}
}
