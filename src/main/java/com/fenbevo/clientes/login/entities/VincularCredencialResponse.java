/*
 * Wraps one ResponseVincularCredencial; getVincularCredencial returns it through
 * loginService.validateCredential.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class VincularCredencialResponse {

    public ResponseVincularCredencial getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(ResponseVincularCredencial respuesta) {
        this.respuesta = respuesta;
    }

    private ResponseVincularCredencial respuesta;

}
