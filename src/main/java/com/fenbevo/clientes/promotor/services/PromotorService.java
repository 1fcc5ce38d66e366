/*
 * Declares the Retrofit endpoints, relative to the base URL of the Retrofit instance that creates
 * it. The GET paths walk an address hierarchy, from provincias to their partidos and then to the
 * localidades within a partido. Barrios are keyed by provincia and localidad only. Retrofit
 * URL-encodes path values before substitution. The advisor request is posted under a separate v1
 * prefix with a caller-supplied Authorization header.
 */
package com.fenbevo.clientes.promotor.services;

import com.fenbevo.clientes.promotor.entities.BarriosResponse;
import com.fenbevo.clientes.promotor.entities.LocalidadesResponse;
import com.fenbevo.clientes.promotor.entities.PartidosResponse;
import com.fenbevo.clientes.promotor.entities.ProvinciasResponse;
import com.fenbevo.clientes.promotor.entities.SolicitudAsesor;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PromotorService {
	@GET("V1.0/maestros/domicilios/provincias")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Observable<ProvinciasResponse> getProvincias();

	@GET("V1.0/maestros/domicilios/provincias/{provincia}/partidos/{partido}/localidades")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Observable<LocalidadesResponse> getLocalidades(@Path("provincia") String provinciaCodigo,
			  @Path("partido") String partidoCodigo);

	@GET("V1.0/maestros/domicilios/provincias/{provincia}/localidades/{localidad}/barrios")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Observable<BarriosResponse> getBarrios(@Path("provincia") String provinciaCodigo,
			  @Path("localidad") String codigoLocalidad);

	@GET("V1.0/maestros/domicilios/provincias/{provincia}/partidos")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Observable<PartidosResponse> getPartidos(@Path("provincia") String provinciaCodigo);

	@POST("v1/comercializar/salud/asesor")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Observable<Result<Void>> postSolicitud(@Header("Authorization") String authorization,
													 @Body SolicitudAsesor solicitud);
}
