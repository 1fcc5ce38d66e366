/*
 * Serializable holder of an Integer id, which has a getter and a setter, and a descripcion string.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class Marca implements Serializable {
	private Integer id;

	private String descripcion;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		 this.id = id;
	}
}
