/*
 * Combines a list wrapper of document images and one selfie image into a single body. Both parts
 * are built from CredencialDigitalImage.
 */
package com.fenbevo.clientes.credencial.entities;

public class GenerarCredencialDigitalBody {

    public DocumentosCredencialDigital documentos;
    public CredencialDigitalImage selfie;

    public void setDocumentos(DocumentosCredencialDigital documentos) {
        this.documentos = documentos;
    }

    public void setSelfie(CredencialDigitalImage selfie) {
        this.selfie = selfie;
    }

}
