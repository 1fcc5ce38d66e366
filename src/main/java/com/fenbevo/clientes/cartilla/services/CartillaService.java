/*
 * Declares the cartilla, pharmacy, vaccine and favourites endpoints as a Retrofit interface whose
 * methods each return an RxJava Observable that performs its request when subscribed. Coordinate
 * searches all take the same six numbers as three x/y pairs (x0/y0, x1/y1, x2/y2), sent as query
 * parameters everywhere except fetchCentrosInArea, which embeds them in the path. Methods whose
 * type wraps retrofit2.Response emit every HTTP reply and leave status checks to the caller. The
 * others emit only a parsed body and signal an error for a non-2xx status. Adding, listing and
 * deleting favourites all share the v0/cartilla/favoritos resource.
 */
package com.fenbevo.clientes.cartilla.services;

import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResponse;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResquest;
import com.fenbevo.clientes.cartilla.entities.CartillaEspecialidadConItems;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaResponse;
import com.fenbevo.clientes.cartilla.entities.DetalleCalificaciones;
import com.fenbevo.clientes.cartilla.entities.DetallePrestador;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.entities.FarmaciaItem;
import com.fenbevo.clientes.cartilla.entities.RemoverFavoritoResponse;
import com.fenbevo.clientes.vacunas.entities.MisVacunas;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartillaService {

    /**
     * Both headers are sent on every method here, and a null argument makes Retrofit leave that
     * query parameter out of the URL. The seven values go out as prepaga, contra, inte,
     * fechaDesde, fechaHasta, tipoDocumento and documento. The reply is parsed straight into a
     * list, so a non-2xx status reaches the subscriber as an error.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V0/consumos/mobileclientes/vacunas")
    Observable<List<MisVacunas>> fetchVacunas(@Query("prepaga") String prepaga,
                                              @Query("contra") String contra,
                                              @Query("inte") String inte,
                                              @Query("fechaDesde") String fDesde,
                                              @Query("fechaHasta") String fHasta,
                                              @Query("tipoDocumento") String tipoDoc,
                                              @Query("documento") String nroDoc);

    /**
     * Lists specialties for the guardias search; the trailing slash is part of the relative path
     * and is kept when it is resolved against the base URL.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V2/cartilla/guardias/especialidades/")
    Observable<List<EspecialidadCartilla>> fetchGuardiaSpecialties();


    /**
     * The cartilla value is substituted and URL-encoded into the path, while the search text is
     * sent under the query name apellido.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v6/cartilla/{cartilla}/razonSocial")
    Observable<List<CartillaEspecialidadConItems>> fetchCartillaByRazonSocial(@Path("cartilla") String cartilla,
                                                                              @Query("apellido") String term);

    /**
     * Same list type as fetchGuardiaSpecialties and fetchInternacionSpecialties, read from a
     * different versioned path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.0/cartilla/especialidades/")
    Observable<List<EspecialidadCartilla>> fetchSpecialties();


    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v1.0/cartilla/internacion/especialidades")
    Observable<List<EspecialidadCartilla>> fetchInternacionSpecialties();


    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v0/cartilla/{especialidad}/planes/{plan}/geo;x1={x1};y1={y1};x2={x2};y2={y2};x0={x0};y0={y0}/centros")
    Observable<Response<List<CartillaItem>>> fetchCentrosInArea(@Path("especialidad") String especialidad,
                                                                @Path("plan") String plan,
                                                                @Path("x1") double x1,
                                                                @Path("y1") double y1,
                                                                @Path("x2") double x2,
                                                                @Path("y2") double y2,
                                                                @Path("x0") double x0,
                                                                @Path("y0") double y0);
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v1/cartilla/centros/Vacunatorios?propio=true")
    Observable <List<CartillaItem>> fetchPropiosVacunatorios();


    /**
     * Unlike fetchCentrosInArea, the coordinates travel as query parameters, in the x1, y1, x2,
     * y2, x0, y0 order the declaration lists them.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.0/cartilla/{cartilla}/opticas")
    Observable<Response<List<CartillaItem>>> fetchOpticas(@Path("cartilla") String cartilla,
                                                          @Query("x1") double x1,
                                                          @Query("y1") double y1,
                                                          @Query("x2") double x2,
                                                          @Query("y2") double y2,
                                                          @Query("x0") double x0,
                                                          @Query("y0") double y0);

    /**
     * The Java parameters are declared prestador first and user second, opposite to their order in
     * the path. Substitution is by name, so a caller must follow the parameter order, not the URL
     * order.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @DELETE("v0/cartilla/favoritos/usuarios/{user}/prestadores/{prestador}")
    Observable<RemoverFavoritoResponse> deleteFavorito(@Path("prestador")String prestador,
                                                       @Path("user") String user);


    /**
     * Returns a single CartillaResponse object rather than a list for the given user's favourites.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v0/cartilla/favoritos/usuarios/{user}/prestadores")
    Observable<CartillaResponse> fetchFavoritos(@Path("user") String user);


    /**
     * Same coordinate contract as fetchOpticas, applied to the vacunatorios resource of the given
     * cartilla.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.0/cartilla/{cartilla}/vacunatorios")
    Observable<Response<List<CartillaItem>>> fetchVacunatorios(@Path("cartilla") String cartilla,
                                                               @Query("x1") double x1,
                                                               @Query("y1") double y1,
                                                               @Query("x2") double x2,
                                                               @Query("y2") double y2,
                                                               @Query("x0") double x0,
                                                               @Query("y0") double y0);

    /**
     * Fetches one provider's detail by id; a non-2xx reply surfaces as an Observable error because
     * no Response wrapper is used.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v1.0/solr/prestadores/{id}/detalle")
    Observable<DetallePrestador> fetchPrestadorDetalle(@Path("id") String id);

    /**
     * Parameter order differs from the other coordinate searches because x0 and y0 come first
     * here. Positional arguments copied from a fetchOpticas call would shift every pair.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v0/farmacias/geolocalizacion")
    Observable<Response<List<FarmaciaItem>>> fetchFarmacias(@Query("x0") double x0,
                                                            @Query("y0") double y0,
                                                            @Query("x1") double x1,
                                                            @Query("y1") double y1,
                                                            @Query("x2") double x2,
                                                            @Query("y2") double y2);

    /**
     * The request object becomes the POST body through the Retrofit converter, and the result
     * comes back as AgregarFavoritoResponse, a different type from the delete reply.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v0/cartilla/favoritos")
    Observable<AgregarFavoritoResponse> addFavorito(@Body AgregarFavoritoResquest resquest);

    /**
     * The traer-calificaciones=true flag is fixed in the URL, so this id path yields a
     * DetalleCalificaciones object.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v1.0/prestadores/{id}?traer-calificaciones=true")
    Observable<DetalleCalificaciones> fetchPrestadorCalificaciones(@Path("id") String id);

    /**
     * Adds an especialidad query filter on top of the six coordinates; Retrofit drops a null
     * especialidad from the query.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.0/cartilla/{cartilla}/clinicasInternacion")
    Observable<Response<List<CartillaItem>>> fetchClinicasInternacion(@Path("cartilla") String cartilla,
                                                                      @Query("especialidad") String especialidad,
                                                                      @Query("x1") double x1,
                                                                      @Query("y1") double y1,
                                                                      @Query("x2") double x2,
                                                                      @Query("y2") double y2,
                                                                      @Query("x0") double x0,
                                                                      @Query("y0") double y0);

    /**
     * Takes the same parameters as fetchClinicasInternacion, applied to the V1.3 guardias
     * resource.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1.3/cartilla/{cartilla}/guardias")
    Observable<Response<List<CartillaItem>>> fetchGuardias(@Path("cartilla") String cartilla,
                                                           @Query("especialidad") String especialidad,
                                                           @Query("x1") double x1,
                                                           @Query("y1") double y1,
                                                           @Query("x2") double x2,
                                                           @Query("y2") double y2,
                                                           @Query("x0") double x0,
                                                           @Query("y0") double y0);

}
