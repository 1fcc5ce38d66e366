/*
 * Serves the cartilla screens by combining a local database helper, the network helper and stored
 * preferences. Most methods forward to the network helper, first reading the user id or the plan's
 * cartilla id from the application object when the endpoint needs one. Favorites and specialties
 * are cached through doOnNext, so the database is only written when a subscriber runs the request
 * and a response arrives. The emptyCache flag and saved timestamps decide whether later calls read
 * the cache or the network.
 */
package com.fenbevo.clientes.cartilla.repository;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResponse;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResquest;
import com.fenbevo.clientes.cartilla.entities.CartillaEspecialidadConItems;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.entities.DetalleCalificaciones;
import com.fenbevo.clientes.cartilla.entities.DetallePrestador;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.entities.PrestadorBusquedaHistorico;
import com.fenbevo.clientes.cartilla.entities.RemoverFavoritoResponse;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.vacunas.entities.MisVacunas;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CartillaRepositoryImpl implements CartillaRepository {

    public final SwissApplication app;
    public final CartillaDbHelper dbHelper;
    public final CartillaServiceHelper serviceHelper;

    /**
     * True when the last favorites list saved from the server was empty, letting
     * getFavoritosRemote return an empty list with no database or network call. Starts false;
     * saveFavorite clears it, while deleteFavorite leaves it as it is.
     */
    public boolean emptyCache;

    public CartillaRepositoryImpl(SwissApplication app, CartillaDbHelper dbHelper, CartillaServiceHelper serviceHelper) {
        this.app = app;
        this.dbHelper = dbHelper;
        this.serviceHelper = serviceHelper;
    }

    /**
     * Refresh always goes to the network; otherwise the empty-cache flag, then stored rows, then
     * the network are tried in that order. Example: a user with no favorites gets an empty list
     * from the server once, emptyCache turns true, and later non-refresh calls answer empty
     * without a request until a favorite is added.
     */
    @Override
    public Observable<List<CartillaItem>> getFavoritosRemote(boolean refresh) {
        if (refresh) {
            return getUserItems();
        }

        if (emptyCache) {
            return Observable.just(new ArrayList<>());
        } else {
            List<CartillaItem> items = dbHelper.getFavoritos();

            if (!items.isEmpty()) {
                return Observable.just(items);
            } else {
                return getUserItems();
            }
        }
    }

    @Override
    public Observable<List<MisVacunas>> getVacunas(String idAfiliado, String idTipoDocPersona, String nroDocumento, String sexo, String fechaVacunaDesde, String fechaVacunaHasta, String prestador) {
        return serviceHelper.getVaccines(idAfiliado, idTipoDocPersona, nroDocumento, sexo, fechaVacunaDesde, fechaVacunaHasta, prestador);
    }


    /**
     * The timestamp under especialidades_guardias is written when this method runs, before any
     * response arrives, and the returned list is not stored.
     */
    @Override
    public Observable<List<EspecialidadCartilla>> getEspecialidades() {
        PreferencesUtil.saveDatosUpdatedTime(app, "especialidades_guardias");
        return serviceHelper.getGuardiaSpecialties();
    }

    @Override
    public Observable<List<EspecialidadCartilla>> getEspecialidadesGuardia() {

        List<EspecialidadCartilla> especialidades = dbHelper.getEspecialidades();

        if (especialidades != null && !especialidades.isEmpty()) {
            long updatedTime = PreferencesUtil.getDatosUpdatedTime(app, "especialidades");
            // A stored time of -1 counts as no timestamp, so the cached list is not used.
            if (updatedTime != -1) {
                long diffMillis = System.currentTimeMillis() - updatedTime;
                // The limit is 1,296,000,000 ms, within int range. Example: data saved 10 days ago
                // gives 864,000,000 ms and is served from cache; 16 days gives 1,382,400,000 ms
                // and calls the service, whose result saveSpecialties stores with a new timestamp.
                if (diffMillis < ((1000 * 60 * 60 * 24) * 15)) {
                    // si hay datos cacheados y tengo menos de 15 dias, retorna
                    // el cache
                    return Observable.just(especialidades);
                }
            }
        }

        // sino, invoca al servicio
        return serviceHelper.getSpecialties()
                .doOnNext(list -> saveSpecialties(list))
                .doOnError(throwable -> Log.e("CartillaRepository", "Error al invocar el servicio de especialidades: " + throwable));

    }

    @Override
    public Observable<List<EspecialidadCartilla>> getEspecialidadesCached() {
        return serviceHelper.getAllSpecialties();
    }

    @Override
    public Observable<List<CartillaItem>> getFavoritos(boolean refresh) {
        return serviceHelper.getAllItems();
    }

    @Override
    public Observable<List<CartillaEspecialidadConItems>> getEspecialidadesConItems(String nombre, String idEspecialidad) {
        return serviceHelper.getSpecialtiesWithItems(nombre, idEspecialidad);
    }

    /**
     * The plan's cartilla id is read when this method is called, not on subscription, and
     * idEspecialidad travels as the free-text argument.
     */
    @Override
    public Observable<CartillaItemsResponse> getCartillaItems(String idEspecialidad, LatLngBounds area, LatLng ubicacion) {
        String idTiplan = app.getDatosPersonales().getPlan().getCartilla().getId();

        return serviceHelper.searchFavorites(idEspecialidad, idTiplan, area, ubicacion);
    }

    @Override
    public Observable<CartillaItemsResponse> getCartillaItemsByPrestador(String idPrestador, LatLngBounds area, LatLng ubicacion) {
        String idTiplan = app.getDatosPersonales().getPlan().getCartilla().getId();
        return serviceHelper.searchByName(idPrestador, idTiplan, area, ubicacion);
    }

    @Override
    public Observable<CartillaItemsResponse> getCartillaItemsByEspecialidad(String idEspecialidad, LatLngBounds area, LatLng ubicacion) {
        String idTiplan = app.getDatosPersonales().getPlan().getCartilla().getId();
        return serviceHelper.searchByText(idEspecialidad, idTiplan, area, ubicacion);
    }

    @Override
    public List<PrestadorBusquedaHistorico> getPrestadoresHistorico() {
        return dbHelper.getPrestadoresHistorico();
    }

    @Override
    public Observable<CartillaItemsResponse> getItemsByCenter(LatLngBounds area, LatLng ubicacion) {
        String idTiplan = app.getDatosPersonales().getPlan().getCartilla().getId();
        return serviceHelper.getNearbyProviders(idTiplan, area, ubicacion);
    }

    /**
     * A null item or a missing idPrestador answers false without querying the database.
     */
    @Override
    public boolean isFavorito(CartillaItem item) {
        if (item == null || item.getIdPrestador() == null) {
            return false;
        }

        return dbHelper.isFavorito(item);
    }

    @Override
    public Observable<AgregarFavoritoResponse> addFavorito(CartillaItem item) {
        String idUsuario = app.loadAuthUser().getUser().getId_user();

        AgregarFavoritoResquest request = new AgregarFavoritoResquest();
        request.setIdPrestad(item.getIdPrestador());
        // parseInt runs before the Observable is returned, so a non-numeric prestador throws
        // NumberFormatException to the caller instead of reaching onError.
        request.setPrestad(Integer.parseInt(item.getPrestador()));
        request.setIdUser(idUsuario);

        // The local insert happens only once the server emits a response; a failed request leaves
        // the table and emptyCache unchanged.
        return serviceHelper.addFavorite(request)
                .doOnNext(agregarFavoritoResponse -> saveFavorite(item, agregarFavoritoResponse))
                .doOnError(throwable -> Log.e("CartillaRepository", "Error al invocar el servicio de favoritos: " + throwable));
    }

    @Override
    public Observable<RemoverFavoritoResponse> removeFavorito(String idPrestador, String idFavorito) {
        String idUsuario = app.loadAuthUser().getUser().getId_user();

        // The server removes the favorite by provider and user id, while the local row is removed
        // by idFavorito, and only after the server responds.
        return serviceHelper.removeFavorite(idPrestador, idUsuario)
                .doOnNext(response -> deleteFavorite(idFavorito, response))
                .doOnError(throwable -> Log.e("CartillaRepository", "Error al invocar el servicio de favoritos: " + throwable));
    }

    @Override
    public Observable<DetallePrestador> getDetallePrestador(CartillaItem item) {
        return serviceHelper.getProviderDetail(item.getIdPrestador());
    }

    @Override
    public Observable<DetalleCalificaciones> getCalificaciones(CartillaItem item) {
        return serviceHelper.getRatings(item.getPrestador());
    }

    @Override
    public Observable<CartillaItemsResponse> getItemsInBounds(LatLngBounds bounds, LatLng ubicacion) {
        return serviceHelper.getNearbyItems(bounds, ubicacion);
    }

    @Override
    public Observable<CartillaItemsResponse> getItemsGuardia(LatLngBounds bounds, LatLng ubicacion) {
        String idTiplan = app.getDatosPersonales().getPlan().getCartilla().getId();
        return serviceHelper.getNearbyAlternative(idTiplan, bounds, ubicacion);
    }

    /**
     * Each emitted list goes through saveItems before subscribers receive it, so the cache is
     * replaced first.
     */
    public final Observable<List<CartillaItem>> getUserItems() {
        String idUsuario = app.loadAuthUser().getUser().getId_user();

        return serviceHelper.getUserItems(idUsuario)
                .doOnNext(items -> saveItems(items));
    }

    /**
     * An empty server answer still reaches replaceFavoritos and sets emptyCache, so the next
     * non-refresh read returns empty.
     */
    private void saveItems(List<CartillaItem> list) throws Exception {

        if (list.isEmpty()) {
            emptyCache = true;
        } else {
            emptyCache = false;
        }

        dbHelper.replaceFavoritos(list);
    }

    /**
     * The response is not read; clearing emptyCache makes getFavoritosRemote look at the table
     * again.
     */
    private void saveFavorite(CartillaItem item, AgregarFavoritoResponse response) throws Exception {
        emptyCache = false;
        dbHelper.insertFavoritoWithTable(item);
    }

    private void deleteFavorite(String idFavorito, RemoverFavoritoResponse response) throws Exception {
        dbHelper.deleteFavorito(idFavorito);
    }

    /**
     * The timestamp is saved after the list, so if saveEspecialidades throws, the old timestamp
     * stays and the fifteen-day check does not vouch for a list that was never stored.
     */
    private void saveSpecialties(List<EspecialidadCartilla> list) throws Exception {
        dbHelper.saveEspecialidades(list);
        PreferencesUtil.saveDatosUpdatedTime(app, "especialidades");
    }

    @Override
    public void saveHistorico(PrestadorBusquedaHistorico prestador) {
        dbHelper.saveHistorico(prestador);
    }
}
