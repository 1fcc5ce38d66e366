/*
 * Builds a search for available appointments that filters by centers, specialty, practices, date
 * range, time window, weekdays and sex fields, extending BaseRequestEntity. It is filled through
 * setters, and only fechaDesde can be read back here.
 */
package com.fenbevo.clientes.turnos.entities;

import com.fenbevo.clientes.core.entities.BaseRequestEntity;

import java.util.List;

public class TurnosDisponiblesConSexoPrestadorRequest extends BaseRequestEntity {
	private String aplicativo;
	private int cantidad;
	private List<Integer> centros;
	/**
	 * Defaults to all seven day codes from Monday to Sunday; setDias replaces the whole array
	 * instead of merging with it.
	 */
	private String[] dias = { "LUN", "MAR", "MIE", "JUE", "VIE", "SAB", "DOM" };
	private String estado;
	private String fecha;
	private String fechaDesde;
	/**
	 * Setting it to null explicitly gives the same value an unassigned field would hold.
	 */
	private String fechaHasta = null;
	private String horaDesde;
	private String horaHasta;
	private long idEspecialidad;
	private List<Long> practicas;
	private String prestad;
	private String sexo;
	private String sexoPrestador;
	private String username;
	/**
	 * Both flags start true, and no setter is declared for them, so they stay true unless the
	 * object is changed from outside this class.
	 */
	private boolean soloFecha=true;
	private boolean primeraVez = true;

	public String getFechaDesde() {
		return fechaDesde;
	}

	public void setAplicativo(String aplicativo) {
		this.aplicativo = aplicativo;
	}

	/**
	 * Stays 0 when never set, because it is a primitive int.
	 */
	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show up in this request.
	 */
	public void setCentros(List<Integer> centros) {
		this.centros = centros;
	}

	public void setDias(String[] dias) {
		this.dias = dias;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public void setFechaDesde(String fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public void setFechaHasta(String fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public void setHoraDesde(String horaDesde) {
		this.horaDesde = horaDesde;
	}

	public void setHoraHasta(String horaHasta) {
		this.horaHasta = horaHasta;
	}

	/**
	 * Primitive long, so 0 means it was never set.
	 */
	public void setIdEspecialidad(long idEspecialidad) {
		this.idEspecialidad = idEspecialidad;
	}

	/**
	 * Stores the list reference as given, without copying it, the same way as centros.
	 */
	public void setPracticas(List<Long> practicas) {
		this.practicas = practicas;
	}

	public void setPrestad(String prestad) {
		this.prestad = prestad;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public void setSexoPrestador(String sexoPrestador) {
		this.sexoPrestador = sexoPrestador;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
