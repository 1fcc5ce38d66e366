package com.fenbevo.clientes.login.entities;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Cuando se autentica un usuario contra el servidor se recibe un objeto
 * de este tipo como respuesta.
 * Contiene informacion del usuario, seguridad y Token de acceso.
 */
@Keep
public class AuthUser implements Serializable {

    /**
     * The Log.e output goes under this tag when exp cannot be parsed.
     */
    private static final String LOG_TAG = "AuthUser";

    private String exp;

    private Seguridad seguridad;

    private String token;

    /**
     * The server sends the user under the key "modelEspecifico".
     */
    @SerializedName("modelEspecifico")
    private User user;

    /**
     * The format is 14 digits, year to seconds. For example, "20240131235959". Parsing uses the
     * English locale so device settings do not affect it.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

    public String getExp() {
        return exp;
    }

    public Seguridad getSeguridad() {
        return seguridad;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    /**
     * Null user, exp or token is checked first, so exp is only parsed when all three are present.
     */
    public boolean isValido() {
        // Siempre devuelve false; la fecha de expiración solo se revisa para registrar si es inválida
        boolean valido = false;
        if (user == null || exp == null || token == null) {
            valido = false;
        } else {
            try {
                // The parsed result is discarded. This call is only a format check.
                DATE_FORMAT.parse(exp);
            } catch (ParseException e) {
                Log.e(LOG_TAG, "El usuario tiene fecha de expiración inválida: " + exp);
                valido = false;
            }
        }
        return valido;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setSeguridad(Seguridad seguridad) {
        this.seguridad = seguridad;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
