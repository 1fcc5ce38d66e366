/*
 * Builds Retrofit service proxies on each call and returns their Observables unchanged, so the
 * repository never touches Retrofit directly. The address lookups and the request post go through
 * PromotorService. The captcha login goes through LoginService on the same Retrofit instance,
 * which sets the base URL and converters for both.
 */
package com.fenbevo.clientes.promotor.repository;

import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.LoginCaptcha;
import com.fenbevo.clientes.login.services.LoginService;
import com.fenbevo.clientes.promotor.entities.BarriosResponse;
import com.fenbevo.clientes.promotor.entities.LocalidadesResponse;
import com.fenbevo.clientes.promotor.entities.PartidosResponse;
import com.fenbevo.clientes.promotor.entities.ProvinciasResponse;
import com.fenbevo.clientes.promotor.entities.SolicitudAsesor;
import com.fenbevo.clientes.promotor.services.PromotorService;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

public class PromotorServiceHelper {
	public final Retrofit retrofit;

	public PromotorServiceHelper(Retrofit retrofit) {
		this.retrofit = retrofit;
	}

	public Observable<BarriosResponse> getBarrios(String provinciaCodigo, String codigoLocalidad) {
		return retrofit.create(PromotorService.class).getBarrios(provinciaCodigo, codigoLocalidad);
	}

	public Observable<LocalidadesResponse> getLocalidades(String provinciaCodigo, String partidoCodigo) {
		return retrofit.create(PromotorService.class).getLocalidades(provinciaCodigo, partidoCodigo);
	}

	public Observable<PartidosResponse> getPartidos(String provinciaCodigo) {
		return retrofit.create(PromotorService.class).getPartidos(provinciaCodigo);
	}

	public Observable<ProvinciasResponse> getProvincias() {
		return retrofit.create(PromotorService.class).getProvincias();
	}

	/**
	 * Returns a Result-wrapped Observable, so non-2xx login responses are emitted as values and
	 * only transport failures are carried as Result errors.
	 */
	public Observable<Result<AuthUser>> authenticateCaptcha(LoginCaptcha clientes) {
		return retrofit.create(LoginService.class).authenticateWithCaptcha(clientes);
	}

	public Observable<Result<Void>> postSolicitud(SolicitudAsesor solicitud, String token) {
		// Adds the Bearer scheme prefix, so the token must be passed bare; a null token becomes
		// the text "Bearer null".
		return retrofit.create(PromotorService.class).postSolicitud("Bearer " + token, solicitud);
	}
}
