/*
 * Request body whose JSON keys are fixed by Gson @SerializedName annotations, so Java names can
 * change without altering the wire format. Most fields have a matching setter, and several setters
 * use camel-case names for snake-case fields, such as setIdUser for id_user.
 */
package com.fenbevo.clientes.tramites.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AltaTramitesAutorizacionesCTMDRequest {


    @SerializedName("contra")
    private String contra;
    @SerializedName("date")
    private long date;
    @SerializedName("tipo_tramite")
    private String tipo_tramite;
    @SerializedName("auto")
    private String auto;
    @SerializedName("inte")
    private String inte;
    @SerializedName("id_user")
    private String id_user;
    @SerializedName("auto_desc")
    private String auto_desc;
    @SerializedName("nombreCompleto")
    private String nombreCompleto;
    /**
     * Defaults to the empty string and has no setter, so Gson writes the key with an empty value
     * instead of leaving it out as it does for null fields by default.
     */
    @SerializedName("fechaCirugia")
    private String fechaCirugia = "";
    @SerializedName("comentario")
    private String comentario;
    @SerializedName("id_prepaga")
    private String id_prepaga;
    /**
     * Same as fechaCirugia: empty by default, no setter, always present in the JSON.
     */
    @SerializedName("fechaOrden")
    private String fechaOrden = "";
    /**
     * This and the Booleans below stay null until set, and Gson by default omits null fields from
     * the output.
     */
    @SerializedName("protesis")
    private Boolean protesis;
    /**
     * The field and setter are spelled vertanilla while the JSON key is "ventanilla"; renaming the
     * Java field leaves the key unchanged.
     */
    @SerializedName("ventanilla")
    private Boolean vertanilla;
    /**
     * Each entry is an ImagenCTMD, whose size is held as a string.
     */
    @SerializedName("images")
    private List<ImagenCTMD> images;

    @SerializedName("titulo")
    private String titulo;

    @SerializedName("especialidad")
    private String especialidad;

    @SerializedName("procesado")
    private Boolean procesado;

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public void setAutoDesc(String auto_desc) {
        this.auto_desc = auto_desc;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setIdPrepaga(String id_prepaga) {
        this.id_prepaga = id_prepaga;
    }

    public void setIdUser(String id_user) {
        this.id_user = id_user;
    }

    public void setImages(List<ImagenCTMD> images){
        this.images = images;
    }


    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public void setProtesis(Boolean protesis) { this.protesis = protesis; }

    public void setTipoTramite(String tipo_tramite) {
        this.tipo_tramite = tipo_tramite;
    }

    public void setVertanilla(Boolean vertanilla) {
        this.vertanilla = vertanilla;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setEspecialidad(String especialidad) {
        this.especialidad = especialidad;
    }

    public void setProcesado(Boolean procesado) {
        this.procesado = procesado;
    }
}
