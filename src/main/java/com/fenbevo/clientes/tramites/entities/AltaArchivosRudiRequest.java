/*
 * Request body carrying a PkRudi key, a note and an ImagenArchivo wrapper that holds ArchivoRudi
 * files.
 */
package com.fenbevo.clientes.tramites.entities;

public class AltaArchivosRudiRequest {

    /**
     * Preset to "Mobile", and with no setter it keeps that value.
     */
    private String origen = "Mobile";
    private String observaciones;
    private PkRudi pk;
    private ImagenArchivo imagenesArchivo;

    public ImagenArchivo getImagenesArchivo() {
        return imagenesArchivo;
    }

    public void setImagenesArchivo(ImagenArchivo imagenesArchivo) {
        this.imagenesArchivo = imagenesArchivo;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public void setPk(PkRudi pk) {
        this.pk = pk;
    }
}
