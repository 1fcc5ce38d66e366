/*
 * Wraps a single TurnosDisponiblesConSexoPrestadorRequest under a criteria property, storing the
 * reference that is passed in.
 */
package com.fenbevo.clientes.turnos.entities;

public class TurnosDisponiblesConSexoPrestadorCriteria {
	private TurnosDisponiblesConSexoPrestadorRequest criteria;

	public TurnosDisponiblesConSexoPrestadorRequest getCriteria() {
		return criteria;
	}

	public void setCriteria(TurnosDisponiblesConSexoPrestadorRequest criteria) {
		this.criteria = criteria;
	}
}
