/*
 * Setter-only holder for a branch id, service id, messaging id, document number, document type and
 * token. Without getters, its values can only be read reflectively, such as by a JSON serializer.
 */
package com.fenbevo.clientes.admision.entities;

public class GenerarTicketRequest {

    private String sucursalId;
    private String serviceId;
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

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSucursalId(String sucursalId) {
        this.sucursalId = sucursalId;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
