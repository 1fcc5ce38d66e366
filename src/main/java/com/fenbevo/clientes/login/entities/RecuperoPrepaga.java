package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

/**
 * Nested prepaga object of RecuperoDatosUsuario; no caller reads its fields.
 */
@Keep
public class RecuperoPrepaga {
}
