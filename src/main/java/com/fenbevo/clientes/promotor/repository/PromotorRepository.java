/*
 * Declares the data calls for the promoter flow as RxJava Observables. Four calls look up a nested
 * address hierarchy of provincias, partidos, localidades and barrios. One submission first
 * authenticates with a captcha login and then posts an advisor request.
 */
package com.fenbevo.clientes.promotor.repository;

import com.fenbevo.clientes.login.entities.LoginCaptcha;
import com.fenbevo.clientes.promotor.entities.BarriosResponse;
import com.fenbevo.clientes.promotor.entities.LocalidadesResponse;
import com.fenbevo.clientes.promotor.entities.PartidosResponse;
import com.fenbevo.clientes.promotor.entities.ProvinciasResponse;
import com.fenbevo.clientes.promotor.entities.ResultadoSolicitud;
import com.fenbevo.clientes.promotor.entities.SolicitudAsesor;

import io.reactivex.Observable;

public interface PromotorRepository {
	Observable<ProvinciasResponse> getProvincias();
	Observable<LocalidadesResponse> getLocalidades(String provinciaCodigo, String partidoCodigo);
	Observable<BarriosResponse> getBarrios(String provinciaCodigo, String codigoLocalidad);
	Observable<PartidosResponse> getPartidos(String provinciaCodigo);
	Observable<ResultadoSolicitud> submitSolicitud(LoginCaptcha contrato, SolicitudAsesor solicitud);
}
