/*
 * Implements the promoter repository by passing the four address lookups straight to
 * PromotorServiceHelper and by chaining the submission. The captcha login result is mapped, and on
 * a successful login the advisor request is posted with the returned token. That post's HTTP
 * status is then folded into a ResultadoSolicitud. Login failures without a response become
 * onError, while HTTP failures of either call are reported inside the result object.
 */
package com.fenbevo.clientes.promotor.repository;

import com.google.gson.Gson;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.LoginCaptcha;
import com.fenbevo.clientes.login.entities.LoginServerError;
import com.fenbevo.clientes.login.entities.LoginServerErrorData;
import com.fenbevo.clientes.login.entities.TimeoutException;
import com.fenbevo.clientes.promotor.entities.BarriosResponse;
import com.fenbevo.clientes.promotor.entities.LocalidadesResponse;
import com.fenbevo.clientes.promotor.entities.PartidosResponse;
import com.fenbevo.clientes.promotor.entities.ProvinciasResponse;
import com.fenbevo.clientes.promotor.entities.ResultadoSolicitud;
import com.fenbevo.clientes.promotor.entities.SolicitudAsesor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.Result;

public class PromotorRepositoryImpl implements PromotorRepository {
	public final PromotorServiceHelper serviceHelper;
	/**
	 * Created on first use by parseServerError and reused afterwards.
	 */
	public Gson gson;

	public PromotorRepositoryImpl(SwissApplication application, PromotorServiceHelper serviceHelper) {
		this.serviceHelper = serviceHelper;
	}

	@Override
	public Observable<ProvinciasResponse> getProvincias() {
		return serviceHelper.getProvincias();
	}

	@Override
	public Observable<LocalidadesResponse> getLocalidades(String provinciaCodigo, String partidoCodigo) {
		return serviceHelper.getLocalidades(provinciaCodigo, partidoCodigo);
	}

	@Override
	public Observable<BarriosResponse> getBarrios(String provinciaCodigo, String codigoLocalidad) {
		return serviceHelper.getBarrios(provinciaCodigo, codigoLocalidad);
	}

	@Override
	public Observable<PartidosResponse> getPartidos(String provinciaCodigo) {
		return serviceHelper.getPartidos(provinciaCodigo);
	}

	@Override
	public Observable<ResultadoSolicitud> submitSolicitud(LoginCaptcha contrato,
																  final SolicitudAsesor solicitud) {
		// The login Observable emits a Result rather than failing on HTTP errors, so every outcome
		// reaches the mapper; exceptions thrown there reach subscribers as onError.
		return serviceHelper.authenticateCaptcha(contrato)
				  .map(new Function<Result<AuthUser>, ResultadoSolicitud>() {
					  @Override
					  public ResultadoSolicitud apply(Result<AuthUser> result) throws Exception {
						  return toResultadoSolicitud(solicitud, result);
					  }
				  });
	}

	/**
	 * Throws the underlying error when the login call failed without an HTTP response for any
	 * reason other than a timeout or unknown host; those two become TimeoutException so callers
	 * can tell network failures apart.
	 */
	private ResultadoSolicitud toResultadoSolicitud(SolicitudAsesor solicitud, Result<AuthUser> result) throws Exception {
		if (result.isError()) {
			if (result.error() instanceof SocketTimeoutException || result.error() instanceof UnknownHostException) {
				throw new TimeoutException();
			}
			throw new Exception(result.error());
		}

		// Starts from a ResultadoSolicitud built with true; each branch below then overwrites the
		// success flag.
		ResultadoSolicitud resultado = new ResultadoSolicitud(true);

		if (result.response().isSuccessful()) {
			AuthUser user =   result.response().body();
			// Posts the request with the token from the login body and blocks the thread running
			// this mapper until the first Result arrives, so the submission only completes after
			// both calls have answered.
			Result<Void> authorized = serviceHelper.postSolicitud(solicitud, user.getToken()).blockingFirst();
			if (authorized.isError()) {
				throw new Exception(authorized.error());
			}
			final String mensaje = "Resultado http: " + authorized.response().code();
			//En caso de que el endpoint de la API retorne un codigo 400, se carga el error correspondiente
			if(authorized.response().code() == 400){
				// A 400 gets a fixed error with number "400" and an empty message rather than a
				// parsed body.
				resultado.setExitosa(false);
				resultado.setError(true);
				LoginServerError error = new LoginServerError();
				LoginServerErrorData data = new LoginServerErrorData();
				data.setErrNumber("400");
				data.setErrMessage("");
				error.setData(data);
				resultado.setErrorData(error);
			}else {
				// Any other code counts as success only when it is in the 2xx range, e.g. 201 is a
				// success while 500 is a failure with no error data set.
				resultado.setExitosa(authorized.response().isSuccessful());

			}
		} else {

			final int code = result.response().code();
			LoginServerError error;
			resultado.setExitosa(false);
			resultado.setError(true);

			// Only a 403 from login has its error body parsed as JSON into LoginServerError; any
			// other failing code, e.g. 401, gets an empty number and message.
			if (code == 403) {
				error = parseServerError(result.response().errorBody().string());
			} else {
				error = new LoginServerError();
				LoginServerErrorData data = new LoginServerErrorData();
				data.setErrNumber("");
				data.setErrMessage("");
				error.setData(data);
			}

			final String mensaje = "Resultado http: " + String.valueOf(code);
			resultado.setErrorData(error);
		}

		return resultado;
	}


	public final LoginServerError parseServerError(String body) {
		if (gson == null)
			gson = new Gson();

		return gson.fromJson(body, LoginServerError.class);
	}
}
