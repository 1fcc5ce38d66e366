/*
 * Declares two reactive lookups keyed on a location: the full branch list and the single nearest
 * branch.
 */
package com.fenbevo.clientes.sucursales.repository;

import android.location.Location;

import com.fenbevo.clientes.sucursales.entities.Sucursal;

import io.reactivex.Observable;

import java.util.List;

public interface SucursalesRepository {
    Observable<List<Sucursal>> getSucursales(Location currentLocation);
    Observable<Sucursal> getNearest(Location currentLocation);
}
