/*
 * Declares the account operations the app needs: updating the email and checking, reading, saving
 * and validating a CBU against a CUIT, each delivered as an RxJava Observable.
 */
package com.fenbevo.clientes.cuenta.repository;

import com.fenbevo.clientes.cuenta.entities.CBU;

import io.reactivex.Observable;

public interface CuentaRepository {
    Observable<Boolean> updateEmail(String mail);

    Observable<Boolean> checkCbu(String cbu);

    Observable<CBU> getCbu();

    Observable<Boolean> editCbu(Integer idTipoDocAfil, String cuil, Integer idTipoIva, String tipoDocDescripcion, String idTipoIngreso, String descTipoIva, Integer nroDoc);

    Observable<Boolean> validateCbuCuit(String cbu, String cuit);
}
