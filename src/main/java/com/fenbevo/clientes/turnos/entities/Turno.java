/*
 * Holds one booked appointment as a mutable, serializable bean of strings and boxed numbers,
 * filled through setters and read through getters. Everything about the owning provider goes to an
 * embedded PrestadorTurnoDisponible, created with the object, through the setTitular and
 * getTitular methods, and none of those pairs reads back the slot it writes. Identity is the
 * consultation id alone, compared without regard to case, so two Turno objects with different
 * details still count as equal when their ids match.
 */
package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;
import java.util.Locale;

public class Turno implements Serializable {
	private String ape;
	private String ape_razon_atencion;
	private String ape_razon_reemplazado;

	private String consultorio;

	private String idConsulCentro;

	private String consul_descripcion;
	private String consul_esguardia;
	private String consul_id;

	private String idConsulta;

	private Long contra;

	private String detalle;

	private String domicilio;

	/**
	 * Public as well as having a getter and setter, so any caller can replace it directly without
	 * going through setDrApp.
	 */
	public DrApp drApp;

	private String espe;

	private String espeDeno;

	private String estado_turno;

	private String fechaDesde;

	private String fechaHasta;

	private String fecha_desde_dia;

	private String fecha_hasta_dia;
	
	/**
	 * Created eagerly and never reassigned by any method here, so the titular accessors can
	 * dereference it without a null check; each Turno owns its own instance.
	 */
	private PrestadorTurnoDisponible titular = new PrestadorTurnoDisponible();

	private String generadoPorPortal;

	private String hora;

	private Integer id_centro;

	private Integer inte;
	private String mostrar_medico_ticket;
	private String nombre;
	private String nombre_abre_atencion;
	private String nombre_abre_reemplazado;

	private String observacion;

	private Integer prepaga;

	private String prestador_id;

	public String getNombreAbreReemplazado() {
		return nombre_abre_reemplazado;
	}

	public String getObservacion() {
		return observacion;
	}

	public Integer getPrepaga() {
		return prepaga;
	}

	/**
	 * Reads the titular's prestador slot, which only setTitularApellido writes.
	 */
	public String getTitularDocumento() {
		return titular.getPrestador();
	}

	public String getProtocoloId() {
		return protocolo_id;
	}

	public String getRequiereAutorizPrev() {
		return requiere_autoriz_prev;
	}

	public Integer getSectorId() {
		return sector_id;
	}

	public String getTelefonoCentro() {
		return telefono_centro;
	}

	public String getTipoTurno() {
		return tipoTurno;
	}

	public String getUrlVideollamada() {
		return urlVideollamada;
	}

	public Integer getWorkflow() {
		return workflow;
	}

	private String protocolo_id;
	private String requiere_autoriz_prev;
	private Integer sector_id;
	private String telefono_centro;
	private String tipoTurno;

	private String urlVideollamada;
	private String esVideollamada;
	private Integer workflow;

	public void setApe(String ape) {
		this.ape = ape;
	}

	/**
	 * Writes the titular's apeRazon slot, so the value comes back from getTitularNombre rather
	 * than from getTitularDocumento.
	 */
	public void setTitularDocumento(String prestador_id) {
		this.titular.setApeRazon(prestador_id);
	}
	
	public void setApeRazonReemplazado(String ape_razon_reemplazado) {
		this.ape_razon_reemplazado = ape_razon_reemplazado;
	}

	public void setConsultorio(String consultorio) {
		this.consultorio = consultorio;
	}

	public void setIdConsulCentro(String consul_desc_centro) {
		this.idConsulCentro = consul_desc_centro;
	}

	public void setConsulDescripcion(String consul_descripcion) {
		this.consul_descripcion = consul_descripcion;
	}

	public void setConsulEsguardia(String consul_esguardia) {
		this.consul_esguardia = consul_esguardia;
	}

	public void setConsulId(String consul_id) {
		this.consul_id = consul_id;
	}

	/**
	 * This id is the key for equals and hashCode, so changing it after the Turno is placed in a
	 * HashSet or used as a HashMap key leaves the entry under the old hash, where lookups no
	 * longer find it.
	 */
	public void setIdConsulta(String idConsulta) {
		this.idConsulta = idConsulta;
	}

	public void setContra(Long contra) {
		this.contra = contra;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}

	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}

	public void setDrApp(DrApp drApp) {
		this.drApp = drApp;
	}

	public void setEspe(String espe) {
		this.espe = espe;
	}

	public void setEstadoTurno(String estado_turno) {
		this.estado_turno = estado_turno;
	}

	public String getApe() {
		return ape;
	}

	public void setEspeDeno(String espeDeno) {
		this.espeDeno = espeDeno;
	}
	
	/**
	 * Returns the titular's apeRazon slot, which setTitularDocumento fills.
	 */
	public String getTitularNombre() {
		return this.titular.getApeRazon();
	}

	public void setFechaDesde(String fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public String getApeRazonReemplazado() {
		return ape_razon_reemplazado;
	}

	public void setFechaDesdeDia(String fecha_desde_dia) {
		this.fecha_desde_dia = fecha_desde_dia;
	}

	public String getConsultorio() {
		return consultorio;
	}

	public void setFechaHasta(String fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public String getIdConsulCentro() {
		return idConsulCentro;
	}

	public void setFechaHastaDia(String fecha_hasta_dia) {
		this.fecha_hasta_dia = fecha_hasta_dia;
	}

	/**
	 * Equality is by idConsulta alone, ignoring case; a Turno without idConsulta equals only itself.
	 * hashCode agrees: the lower-cased idConsulta's hash, 0 without one.
	 */
	@Override
	public boolean equals(Object object) {
		// Example: ids "AB12" and "ab12" compare equal; if this id is null, the result is true
		// only for the same reference, even when the other Turno's id is also null.
		return object == this || object instanceof Turno && idConsulta != null
		&& idConsulta.equalsIgnoreCase(((Turno) object).getIdConsulta());
	}

	@Override
	public int hashCode() {
		// Lower-casing with Locale.ROOT keeps the hash independent of the JVM's default locale;
		// "AB12" and "ab12" both hash as "ab12", matching equals.
		return idConsulta == null ? 0 : idConsulta.toLowerCase(Locale.ROOT).hashCode();
	}

	public String getConsulDescripcion() {
		return consul_descripcion;
	}

	public void setGeneradoPorPortal(String generadoPorPortal) {
		this.generadoPorPortal = generadoPorPortal;
	}

	public String getConsulEsguardia() {
		return consul_esguardia;
	}

	public void setIdCentro(Integer id_centro) {
		this.id_centro = id_centro;
	}

	public String getConsulId() {
		return consul_id;
	}

	public void setInte(Integer inte) {
		this.inte = inte;
	}

	public String getIdConsulta() {
		return idConsulta;
	}

	public void setMostrarMedicoTicket(String mostrar_medico_ticket) {
		this.mostrar_medico_ticket = mostrar_medico_ticket;
	}

	public Long getContra() {
		return contra;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDetalle() {
		return detalle;
	}
	
	/**
	 * Stores into the titular's nombreAbre slot, which getTitularApellido returns.
	 */
	public void setTitularNombre(String nombre) {
		this.titular.setNombreAbre(nombre);
	}

	public String getDomicilio() {
		return domicilio;
	}

	public void setNombreAbreReemplazado(String nombre_abre_reemplazado) {
		this.nombre_abre_reemplazado = nombre_abre_reemplazado;
	}

	public DrApp getDrApp() {
		return drApp;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getEspe() {
		return espe;
	}

	public void setPrepaga(Integer prepaga) {
		this.prepaga = prepaga;
	}

	public String getEstadoTurno() {
		return estado_turno;
	}

	/**
	 * Stores into the titular's prestador slot, which getTitularDocumento returns.
	 */
	public void setTitularApellido(String nombre_abre) {
		this.titular.setPrestador(nombre_abre);
	}

	public String getEspeDeno() {
		return espeDeno;
	}

	public void setProtocoloId(String protocolo_id) {
		this.protocolo_id = protocolo_id;
	}

	public String getFechaDesde() {
		return fechaDesde;
	}

	public void setRequiereAutorizPrev(String requiere_autoriz_prev) {
		this.requiere_autoriz_prev = requiere_autoriz_prev;
	}

	public String getFechaDesdeDia() {
		return fecha_desde_dia;
	}

	public void setSectorId(Integer sector_id) {
		this.sector_id = sector_id;
	}

	public String getFechaHasta() {
		return fechaHasta;
	}

	public void setTelefonoCentro(String telefono_centro) {
		this.telefono_centro = telefono_centro;
	}

	public String getFechaHastaDia() {
		return fecha_hasta_dia;
	}

	public void setTipoTurno(String tipoTurno) {
		this.tipoTurno = tipoTurno;
	}

	public String getGeneradoPorPortal() {
		return generadoPorPortal;
	}

	public void setUrlVideollamada(String urlVideollamada) {
		this.urlVideollamada = urlVideollamada;
	}

	public void setEsVideollamada(String esVideollamada) {
		this.esVideollamada = esVideollamada;
	}

	public Integer getIdCentro() {
		return id_centro;
	}

	public void setWorkflow(Integer workflow) {
		this.workflow = workflow;
	}

	public Integer getInte() {
		return inte;
	}

	public String getMostrarMedicoTicket() {
		return mostrar_medico_ticket;
	}

	public String getNombre() {
		return nombre;
	}

	/**
	 * Reads the titular's nombreAbre slot, written by setTitularNombre.
	 */
	public String getTitularApellido() {
		return this.titular.getNombreAbre();
	}
}
