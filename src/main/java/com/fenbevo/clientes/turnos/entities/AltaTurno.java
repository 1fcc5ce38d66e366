/*
 * Collects the data for booking an appointment; the object is then placed in AltaTurnoRequest. It
 * is filled in one field at a time. Most fields are private and reachable only through setters,
 * with no getters, so this class cannot read them back. contra, email, inte, nombre and telefono
 * are public and can also be read or assigned directly. Implementing Serializable lets the whole
 * payload go through Java serialization.
 */
package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;
import java.util.List;

public class AltaTurno implements Serializable {

    private int cantidad;
    private int centro;
    /**
     * These fields are public; of them, only contra and inte also have setters.
     */
    public String contra, email, inte, nombre;
    private String dia;
    private int duracion;
    /**
     * Stored as pairs of original and new values for the email and two phone numbers, and each one
     * has its own setter.
     */
    private String emailOriginal, emailNuevo, numOriginal1, numOriginal2, numNuevo1, numNuevo2;
    /**
     * This is a boxed Boolean with no initializer, so it starts as null rather than false.
     */
    private Boolean modificaMailTel;
    private String fecha, hora;
    private long idConsultorio;
    private long idEspecialidad;
    /**
     * The setter keeps the caller's list itself, so any later change to that list shows up here.
     */
    private List<Long> practicas;
    public String telefono;
    private int prepaga;
    private String prestador;


    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public void setCentro(int centro) {
        this.centro = centro;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public void setDuracion(int duracion) {
        this.duracion = duracion;
    }

    public void setEmailNuevo(String emailNuevo) {
        this.emailNuevo = emailNuevo;
    }

    public void setEmailOriginal(String emailOriginal) {
        this.emailOriginal = emailOriginal;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setIdConsultorio(long idConsultorio) {
        this.idConsultorio = idConsultorio;
    }

    public void setIdEspecialidad(long idEspecialidad) {
        this.idEspecialidad = idEspecialidad;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }


    public void setNumNuevo1(String numNuevo1) {
        this.numNuevo1 = numNuevo1;
    }

    public void setNumNuevo2(String numNuevo2) {
        this.numNuevo2 = numNuevo2;
    }

    public void setNumOriginal1(String numOriginal1) {
        this.numOriginal1 = numOriginal1;
    }

    public void setNumOriginal2(String numOriginal2) {
        this.numOriginal2 = numOriginal2;
    }


    public void setPracticas(List<Long> practicas) {
        this.practicas = practicas;
    }

    public void setPrepaga(int prepaga) {
        this.prepaga = prepaga;
    }

    public void setPrestador(String prestador) {
        this.prestador = prestador;
    }
}
