/*
 * Plain holder of an error status, a message and a trace, all public strings with no accessors.
 */
package com.fenbevo.clientes.core.entities;

public class BackendErrorResponse {
    public String status;
    public String message;
    public String trace;
}
