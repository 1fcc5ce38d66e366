/*
 * Gson maps workflow_id, llamado_id and etapa_id into long fields, and maps jbpmProcess by its own
 * name. Only the nested GenerarBundleResponse, read from mapBodyResponseBundleEspecifico, has a
 * getter.
 */
package com.fenbevo.clientes.credencial.entities;

import com.google.gson.annotations.SerializedName;

public class GenerarResponse {
    private long jbpmProcess;
    @SerializedName("workflow_id")
    private long workflowId;
    @SerializedName("llamado_id")
    private long llamadoId;
    @SerializedName("etapa_id")
    private long etapaId;
    @SerializedName("mapBodyResponseBundleEspecifico")
    private GenerarBundleResponse bundleResponse;

    public GenerarBundleResponse getBundleResponse() {
        return bundleResponse;
    }
}
