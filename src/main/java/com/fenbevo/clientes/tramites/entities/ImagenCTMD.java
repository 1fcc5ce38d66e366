/*
 * File entry for AltaTramitesAutorizacionesCTMDRequest whose JSON keys are pinned by Gson
 * annotations.
 */
package com.fenbevo.clientes.tramites.entities;

import com.google.gson.annotations.SerializedName;

public class ImagenCTMD{

    @SerializedName("fileName")
    private String fileName;
    @SerializedName("base64Content")
    private String base64Content;
    /**
     * Unlike the other file entries, the size is a String here, so it is sent as JSON text.
     */
    @SerializedName("sizeInBytes")
    private String sizeInBytes;

    public void setBase64Content(String base64Content) {
        this.base64Content = base64Content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSizeInBytes(String sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }
}
