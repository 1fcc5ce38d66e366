package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Describes one stored file returned by the server: its name, path, size, publication URL and two
 * key objects.
 */
public class ItemsResponse implements Serializable {
    private String fileName;
    private String filePath;
    /**
     * The types are crossed: pk is a TramitePkResponse and tramitePk is a PkResponse.
     */
    private TramitePkResponse pk;
    private PkResponse tramitePk;
    private Integer sizeInBytes;
    private String urlPublicacion;

    public TramitePkResponse getPk() {
        return pk;
    }

    public String getUrlPublicacion() {
        return urlPublicacion;
    }
}
