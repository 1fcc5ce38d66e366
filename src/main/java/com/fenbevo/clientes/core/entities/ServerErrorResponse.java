/*
 * Public-field holder for an error reply: a numeric status plus error, message, timestamp,
 * exception and path strings.
 */
package com.fenbevo.clientes.core.entities;

public class ServerErrorResponse {
    public Integer status;
    public String error;
    public String message;
    public String timestamp;
    public String exception;
    public String path;
}
