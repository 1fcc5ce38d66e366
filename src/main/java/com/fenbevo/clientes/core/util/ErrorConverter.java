package com.fenbevo.clientes.core.util;

import com.fenbevo.clientes.core.entities.BackendErrorResponse;
import com.fenbevo.clientes.core.entities.ServerErrorResponse;
import com.google.gson.Gson;

/**
 * Reads error bodies: the server's error response, whose message carries the backend's own error
 * as JSON.
 */
public class ErrorConverter {

    public static ServerErrorResponse parseBody(String errorBody) {
        return new Gson().fromJson(errorBody, ServerErrorResponse.class);
    }

    public static BackendErrorResponse parseError(String message) {
        return new Gson().fromJson(message, BackendErrorResponse.class);
    }
}
