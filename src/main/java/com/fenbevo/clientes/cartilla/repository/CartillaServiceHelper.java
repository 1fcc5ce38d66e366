/*
 * Turns each cartilla request into a Retrofit call, creating the CartillaService interface anew on
 * every method call and returning its Observable either unchanged or mapped. Map searches send the
 * bounds and a point as separate longitude and latitude values. Their raw Retrofit Response is
 * converted by buildItemsResponse, which copies the body and reads one response header into the
 * alternative-result flag. As with any Retrofit RxJava call, no request is sent until the returned
 * Observable is subscribed.
 */
package com.fenbevo.clientes.cartilla.repository;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResponse;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResquest;
import com.fenbevo.clientes.cartilla.entities.CartillaEspecialidadConItems;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.entities.DetalleCalificaciones;
import com.fenbevo.clientes.cartilla.entities.DetallePrestador;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.entities.FarmaciaItem;
import com.fenbevo.clientes.cartilla.entities.RemoverFavoritoResponse;
import com.fenbevo.clientes.cartilla.services.CartillaService;
import com.fenbevo.clientes.vacunas.entities.MisVacunas;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CartillaServiceHelper {

    /**
     * Shared by every method; each call builds a fresh service proxy from it with create.
     */
    public final Retrofit retrofit;

    public CartillaServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<List<MisVacunas>> getVaccines(String idAfiliado, String idTipoDocPersona, String nroDocumento,
                                                    String sexo, String fechaVacunaDesde, String fechaVacunaHasta,
                                                    String prestador) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchVacunas(idAfiliado, idTipoDocPersona, nroDocumento, sexo, fechaVacunaDesde, fechaVacunaHasta, prestador);
    }


    public Observable<List<CartillaItem>> getAllItems() {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchPropiosVacunatorios();
    }


    public Observable<CartillaItemsResponse> getNearbyItems(LatLngBounds area, LatLng coords) {
        CartillaService service = retrofit.create(CartillaService.class);
        // Unlike the other map searches, this endpoint takes the point first, then the southwest
        // and northeast corners, each as longitude before latitude, and no plan id. Example:
        // bounds from (-34.7, -58.6) to (-34.5, -58.3) with point (-34.6, -58.4) are sent as
        // -58.4, -34.6, -58.6, -34.7, -58.3, -34.5.
        return service.fetchFarmacias(coords.longitude, coords.latitude, area.southwest.longitude, area.southwest.latitude, area.northeast.longitude, area.northeast.latitude).map(response -> parseNearbyResponse(response));
    }

    /**
     * Sends the plan id before the free text, the reverse of searchByName, which sends the name
     * first.
     */
    public Observable<CartillaItemsResponse> searchByText(String textoLibre, String idTiplan, LatLngBounds area, LatLng coordenadas) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchClinicasInternacion(idTiplan, textoLibre, area.southwest.longitude, area.southwest.latitude, area.northeast.longitude, area.northeast.latitude, coordenadas.longitude, coordenadas.latitude).map(response -> parseTextResponse(response));
    }

    public Observable<AgregarFavoritoResponse> addFavorite(AgregarFavoritoResquest body) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.addFavorito(body);
    }

    public Observable<RemoverFavoritoResponse> removeFavorite(String idPrestador, String idUsuario) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.deleteFavorito(idPrestador, idUsuario);
    }

    public Observable<List<EspecialidadCartilla>> getAllSpecialties() {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchInternacionSpecialties();
    }
    /**
     * Takes the plan id before the bounds and has no free-text argument; the point is sent last.
     */
    public Observable<CartillaItemsResponse> getNearbyAlternative(String tiplan, LatLngBounds area, LatLng center) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchVacunatorios(tiplan, area.southwest.longitude, area.southwest.latitude, area.northeast.longitude, area.northeast.latitude, center.longitude, center.latitude).map(response -> parseAlternativeResponse(response));
    }


    public Observable<DetalleCalificaciones> getRatings(String idCentro) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchPrestadorCalificaciones(idCentro);
    }

    public Observable<DetallePrestador> getProviderDetail(String idPrestador) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchPrestadorDetalle(idPrestador);
    }

    public Observable<List<EspecialidadCartilla>> getSpecialties() {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchSpecialties();
    }

    public Observable<List<CartillaEspecialidadConItems>> getSpecialtiesWithItems(String idTiplan, String idEspecialidad) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchCartillaByRazonSocial(idTiplan, idEspecialidad);
    }

    public Observable<List<EspecialidadCartilla>> getGuardiaSpecialties() {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchGuardiaSpecialties();
    }


    /**
     * Sends the plan id first, then the free text, in the same order as searchByText.
     */
    public Observable<CartillaItemsResponse> searchFavorites(String textoLibre, String idTiplan, LatLngBounds area, LatLng coordenadas) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchGuardias(idTiplan,
                textoLibre, area.southwest.longitude, area.southwest.latitude, area.northeast.longitude, area.northeast.latitude, coordenadas.longitude, coordenadas.latitude).map(response -> parseFavoriteSearchResponse(response));
    }

    public Observable<CartillaItemsResponse> searchByName(String razonSocial, String idTiplan, LatLngBounds area, LatLng coordenadas) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchCentrosInArea(razonSocial, idTiplan, area.southwest.longitude, area.southwest.latitude, area.northeast.longitude, area.northeast.latitude, coordenadas.longitude, coordenadas.latitude).map(response -> parseNamedResponse(response));
    }

    /**
     * The first argument goes to fetchOpticas ahead of the bounds; CartillaRepositoryImpl passes
     * the plan's cartilla id here.
     */
    public Observable<CartillaItemsResponse> getNearbyProviders(String idEspecialidad, LatLngBounds area, LatLng coordenadas) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchOpticas(idEspecialidad, area.southwest.longitude, area.southwest.latitude, area.northeast.longitude, area.northeast.latitude, coordenadas.longitude, coordenadas.latitude).map(response -> parseProvidersResponse(response));
    }


    /**
     * Emits the list returned by getCartillaItems rather than the wrapper itself, so callers and
     * their doOnNext steps work on the plain list.
     */
    public Observable<List<CartillaItem>> getUserItems(String id) {
        CartillaService service = retrofit.create(CartillaService.class);
        return service.fetchFavoritos(id).map(cartillaResponse -> cartillaResponse.getCartillaItems());
    }

    // Marks the result as alternative when the server sends the "mgm-api-alternativa: true" header
    public final CartillaItemsResponse buildItemsResponse(Response<List<CartillaItem>> retrofitResponse) {
        // The body is copied as it is; Retrofit gives a null body for a non-2xx response, so the
        // item list can be null.
        CartillaItemsResponse response = new CartillaItemsResponse();
        List<CartillaItem> body = retrofitResponse.body();
        response.setCartillaItems(body);

        Headers headers = retrofitResponse.headers();
        int headersSize = headers.size();

        // Headers are scanned by index, so repeated names are each checked and any single match
        // sets the flag; equals is case-sensitive, so the name and the value true must match
        // exactly, and otherwise the flag stays as the new object holds it.
        for (int i = 0; i < headersSize; i++) {
            if ("mgm-api-alternativa".equals(headers.name(i))
                    && "true".equals(headers.value(i))) {
                response.setResultadoAlternativo(true);
            }
        }
        return response;
    }

    /**
     * Each parse method is the map step of one search and only delegates to buildItemsResponse; an
     * exception thrown inside it reaches subscribers through onError.
     */
    private CartillaItemsResponse parseFavoriteSearchResponse(Response<List<CartillaItem>> retrofitResponse) throws Exception {
        return buildItemsResponse(retrofitResponse);
    }
    private CartillaItemsResponse parseAlternativeResponse(Response<List<CartillaItem>> retrofitResponse) throws Exception {
        return buildItemsResponse(retrofitResponse);
    }

    private CartillaItemsResponse parseProvidersResponse(Response<List<CartillaItem>> retrofitResponse) throws Exception {
        return buildItemsResponse(retrofitResponse);
    }

    private CartillaItemsResponse parseNamedResponse(Response<List<CartillaItem>> retrofitResponse) throws Exception {
        return buildItemsResponse(retrofitResponse);
    }

    private CartillaItemsResponse parseTextResponse(Response<List<CartillaItem>> retrofitResponse) throws Exception {
        return buildItemsResponse(retrofitResponse);
    }

    /**
     * Used by getNearbyItems, whose endpoint returns pharmacy items; the raw cast lets the same
     * header-aware builder handle them.
     */
    private CartillaItemsResponse parseNearbyResponse(Response<List<FarmaciaItem>> retrofitResponse) throws Exception {
        // A FarmaciaItem is a CartillaItem, so the pharmacy list is taken as it is.
        return buildItemsResponse((Response) retrofitResponse);
    }



}
