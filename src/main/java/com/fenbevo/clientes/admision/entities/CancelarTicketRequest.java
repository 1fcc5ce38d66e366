/*
 * Holds a messaging id, document number, document type and token, with setters but no getters, so
 * its values can only be read reflectively, for example by a JSON serializer.
 */
package com.fenbevo.clientes.admision.entities;

public class CancelarTicketRequest {

    private String messagingId;
    private String documento;
    private String tipoDoc;
    private String token;

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setMessagingId(String messagingId) {
        this.messagingId = messagingId;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
