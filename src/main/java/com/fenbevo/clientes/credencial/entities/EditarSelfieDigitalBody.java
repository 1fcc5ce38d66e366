/*
 * Holds one CredencialDigitalImage as its selfie, set directly or through the setter.
 */
package com.fenbevo.clientes.credencial.entities;

public class EditarSelfieDigitalBody {

    public CredencialDigitalImage selfie;

    public void setSelfie(CredencialDigitalImage selfie) {
        this.selfie = selfie;
    }

}
