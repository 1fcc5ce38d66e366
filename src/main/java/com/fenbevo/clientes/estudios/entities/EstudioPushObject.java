/*
 * Serializable holder for the data carried with a study push: the member's credentials and
 * document, birth date, and the Estudio itself. Only setters fill it. getFechaNacimientoFormatted
 * is the only method that computes anything, and it turns the stored compact birth date into
 * day/month/year form.
 */
package com.fenbevo.clientes.estudios.entities;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class EstudioPushObject implements Serializable {

    private String inte;
    private String contra;
    private String documento;
    private String tipoDocumento;
    private String fechaNacimiento;
    private String credencial;
    /**
     * Keeps the same Estudio reference that was set, as an Informe or Orden. Its tipoEstudioInt
     * tells which one.
     */
    private Estudio estudio;
    private String tipoEstudio;
    private String id_user;

    public String getContra() {
        return contra;
    }

    public String getDocumento() {
        return documento;
    }

    public Estudio getEstudio() {
        return estudio;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    /**
     * Parses fechaNacimiento as BASIC_ISO_DATE (yyyyMMdd, for example "19850312") and rewrites it
     * day-first with slashes, giving "12/03/1985". A null value throws NullPointerException and
     * any other layout throws DateTimeParseException, so call it only after a compact date has
     * been set.
     */
    public String getFechaNacimientoFormatted() {
        LocalDate date = LocalDate.parse(fechaNacimiento, DateTimeFormatter.BASIC_ISO_DATE);
        return date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    public String getInte() {
        return inte;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setCredencial(String credencial) {
        this.credencial = credencial;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setEstudio(Estudio estudio) {
        this.estudio = estudio;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }
}
