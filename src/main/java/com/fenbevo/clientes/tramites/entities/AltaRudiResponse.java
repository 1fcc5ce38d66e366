/*
 * Response holding a PkRudi key and an untyped file list, of which only the key is exposed.
 */
package com.fenbevo.clientes.tramites.entities;

import java.util.List;

public class AltaRudiResponse {

    private PkRudi pk;
    private List<Object> files;

    public PkRudi getPk() {
        return pk;
    }

}
