/*
 * Wraps a list of directory entries together with a flag marking the result as alternative. Both
 * are plain set-and-get, and the list stays null until it is set.
 */
package com.fenbevo.clientes.cartilla.entities;

import java.util.List;

public class CartillaItemsResponse {
    private List<CartillaItem> cartillaItems;

    private boolean resultadoAlternativo;

    public List<CartillaItem> getCartillaItems() {
        return cartillaItems;
    }

    public boolean isResultadoAlternativo() {
        return resultadoAlternativo;
    }

    public void setCartillaItems(List<CartillaItem> cartillaItems) {
        this.cartillaItems = cartillaItems;
    }

    public void setResultadoAlternativo(boolean resultadoAlternativo) {
        this.resultadoAlternativo = resultadoAlternativo;
    }
}
