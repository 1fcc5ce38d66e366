/*
 * Describes one image by file name, size and base64 content, all held as Strings; sizeInBytes is a
 * String here but an Integer in Selfie.
 */
package com.fenbevo.clientes.credencial.entities;

public class CredencialDigitalImage {

    public String fileName;
    public String sizeInBytes;
    public String base64Content;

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
