/*
 * Contract for the cartilla data the screens use: specialty lists, providers within map bounds or
 * around a center, favourites, provider details, ratings, search history and vaccine records. Most
 * calls return RxJava Observables for callers to subscribe to. getPrestadoresHistorico,
 * saveHistorico and isFavorito return directly and have the same signatures as the
 * CartillaDbHelper methods with those names.
 */
package com.fenbevo.clientes.cartilla.repository;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResponse;
import com.fenbevo.clientes.cartilla.entities.CartillaEspecialidadConItems;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.entities.DetalleCalificaciones;
import com.fenbevo.clientes.cartilla.entities.DetallePrestador;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.entities.PrestadorBusquedaHistorico;
import com.fenbevo.clientes.cartilla.entities.RemoverFavoritoResponse;
import com.fenbevo.clientes.vacunas.entities.MisVacunas;

import io.reactivex.Observable;

import java.util.List;

public interface CartillaRepository {
    Observable<List<EspecialidadCartilla>> getEspecialidades();
    Observable<List<CartillaItem>> getFavoritos(boolean doRegisterFmc);

    Observable<CartillaItemsResponse> getCartillaItems(String especialidad,
                                                       LatLngBounds latLngBounds,
                                                       LatLng center);

    Observable<List<CartillaEspecialidadConItems>> getEspecialidadesConItems(String especialidad, String tipoPrestador);

    List<PrestadorBusquedaHistorico> getPrestadoresHistorico();

    // acciones
    Observable<RemoverFavoritoResponse> removeFavorito(String idMaestro, String idTime);

    Observable<AgregarFavoritoResponse> addFavorito(CartillaItem favorito);

    Observable<CartillaItemsResponse> getItemsInBounds(LatLngBounds latLngBounds, LatLng center);

    /**
     * CartillaFragment calls this with false before opening the favourites map, and treats an
     * empty list or an error as having no favourites.
     */
    Observable<List<CartillaItem>> getFavoritosRemote(boolean b);

    Observable<CartillaItemsResponse> getItemsGuardia(LatLngBounds latLngBounds, LatLng center);

    Observable<List<EspecialidadCartilla>> getEspecialidadesGuardia();

    Observable<List<EspecialidadCartilla>> getEspecialidadesCached();

    Observable<CartillaItemsResponse> getItemsByCenter(LatLngBounds latLngBounds, LatLng center);

    void saveHistorico(PrestadorBusquedaHistorico itemConsultaPrestador);

    Observable<DetalleCalificaciones> getCalificaciones(CartillaItem item);

    /**
     * Unlike most methods here, it returns the answer directly rather than through an Observable.
     */
    boolean isFavorito(CartillaItem item);

    Observable<CartillaItemsResponse> getCartillaItemsByEspecialidad(String especialidad, LatLngBounds bounds, LatLng latLng);

    Observable<CartillaItemsResponse> getCartillaItemsByPrestador(String especialidad, LatLngBounds bounds, LatLng latLng);

    Observable<DetallePrestador> getDetallePrestador(CartillaItem selectedAddress);
    /**
     * Vaccine records from the vacunas package are also served through this contract, identified
     * by seven strings.
     */
    Observable<List<MisVacunas>> getVacunas(String nroDoc, String tipoDoc, String nroAfiliado, String cuil, String fechaNacimiento, String sexo, String fechaRevision);
}
