/*
 * Contract for getting the invoice list, either cached or from the network, and for getting the
 * raw bytes of one invoice document.
 */
package com.fenbevo.clientes.facturas.repository;

import com.fenbevo.clientes.facturas.entities.FacturaItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface FacturasRepository {
    Observable<ResponseBody> downloadFactura(String url);
    Observable<List<FacturaItem>> getFacturas(boolean isforceRefresh);
}
