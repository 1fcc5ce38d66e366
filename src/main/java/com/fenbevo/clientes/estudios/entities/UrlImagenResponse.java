/*
 * Holds the token and URL from an image lookup. getPortalUrl appends the token to a fixed portal
 * address as its urltoken query value.
 */
package com.fenbevo.clientes.estudios.entities;

public class UrlImagenResponse
{
    private String token;
    private String url;

    public String getToken()
    {
        return token;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getPortalUrl() {
        return "https://imagenes.health-portal.example/portal/?urltoken=" + getToken();
    }
}
