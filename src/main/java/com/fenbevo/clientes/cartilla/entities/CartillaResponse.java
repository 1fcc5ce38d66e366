/*
 * Holds one list of directory entries. The setter stores the given list itself, so later changes
 * to that list show through getCartillaItems.
 */
package com.fenbevo.clientes.cartilla.entities;

import java.util.List;

public class CartillaResponse {

    private List<CartillaItem> cartillaItems;

    public List<CartillaItem> getCartillaItems() {
        return cartillaItems;
    }
    public void setCartillaItems(List<CartillaItem> cartillaItemlist) {
        cartillaItems=cartillaItemlist;
    }
}
