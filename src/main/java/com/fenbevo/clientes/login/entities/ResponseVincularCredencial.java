package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

/**
 * The "respuesta" of the credential validation: the document number the credential belongs to.
 */
@Keep
public class ResponseVincularCredencial {

    private String nroDocu;

    public String getNroDocu() {
        return nroDocu;
    }

}
