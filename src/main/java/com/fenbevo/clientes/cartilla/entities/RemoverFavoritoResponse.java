/*
 * Result type of CartillaRepository.removeFavorito, holding a status text and the removed provider
 * value.
 */
package com.fenbevo.clientes.cartilla.entities;

public class RemoverFavoritoResponse {
    private String status;
    private String prestadorRemoved;
}
