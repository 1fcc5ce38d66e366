/*
 * Describes an affiliate's appointment: its estado, the provider and place of care, specialty,
 * date, affiliate keys, and a DrApp record from the turnos package rather than the adapters one.
 * The nested classes are inner, not static, so each instance belongs to an enclosing object.
 */
package com.fenbevo.clientes.turnoDrApp.entities;

import com.fenbevo.clientes.turnos.entities.DrApp;

public class ResponseTurnosDrAppPorAfiliado {
    public String estado;
    public Prestador prestador;
    public String especialidad;
    public DrApp drapp;
    public String fecha;
    public Afiliado afiliado;

    public class Prestador {
        public int codigo;
        public String razonSocial;
        public LugarAtencion lugarAtencion;
        public String nombreAbreviado;

        public class LugarAtencion {
            public int id;
            public String domicilio;
        }
    }

    public class Afiliado {
        public int prepaga;
        public String contrato;
        public String integrante;
    }
}
