/*
 * Single visibility flag, show, which Permisos uses for each feature permission; it defaults to
 * false.
 */
package com.fenbevo.clientes.core.entities;

public class Permiso {
    private boolean show;
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
