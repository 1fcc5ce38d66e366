/*
 * Invitation payload: an id, a timestamp, and email and SMS URL strings, with a getter only for
 * the email one.
 */
package com.fenbevo.clientes.econsulta.entity;

public class DataInvitacion {

    public String timestamp;
    public Integer id_invitacion;
    public String url_email;
    public String url_sms;

    public String getUrlEmail() {
        return url_email;
    }
}
