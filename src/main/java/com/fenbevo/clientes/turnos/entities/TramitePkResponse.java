package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Key object used as ItemsResponse.pk; it holds a boxed Integer id that can be null.
 */
public class TramitePkResponse implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }
}
