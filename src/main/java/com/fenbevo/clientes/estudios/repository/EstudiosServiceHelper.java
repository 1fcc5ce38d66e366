/*
 * Wraps a Retrofit instance and exposes the study endpoints as RxJava Observables. Each method
 * creates an EstudiosService proxy from that instance and, in most cases, passes its arguments
 * through unchanged. getStudies is the exception: it reshapes the reports response into a
 * ListaEstudios and logs failures before they reach the subscriber.
 */
package com.fenbevo.clientes.estudios.repository;

import android.util.Log;

import com.fenbevo.clientes.estudios.entities.AutorizacionEstudioRequest;
import com.fenbevo.clientes.estudios.entities.InformesMedicosRequest;
import com.fenbevo.clientes.estudios.entities.RequestUrlForImage;
import com.fenbevo.clientes.estudios.entities.RequestUrlForLaboratory;
import com.fenbevo.clientes.estudios.entities.UrlImagenResponse;
import com.fenbevo.clientes.estudios.services.EstudiosService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

public class EstudiosServiceHelper {

    /**
     * Must already hold a base URL and converters that fit EstudiosService, because each call
     * builds its proxy from it.
     */
    public final Retrofit retrofit;

    public EstudiosServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<Result<Void>> authorizeStudy(String ordenNumero, String estudioNombre) {

        // With Result<Void>, the response status or any network failure arrives as a value, so
        // subscribers check it rather than relying on onError.
        return retrofit.create(EstudiosService.class).authorizeLabOrder(new AutorizacionEstudioRequest(ordenNumero, estudioNombre));
    }

    public Observable<ListaEstudios> getStudies(InformesMedicosRequest request) {

        // doOnError only logs the error, which still reaches the subscriber's onError.
        return retrofit.create(EstudiosService.class).getInformesMedicos(request)
                .map(responseEstudiosImagenes -> {
                    ListaEstudios listaEstudios = new ListaEstudios();
                    listaEstudios.ordenes = responseEstudiosImagenes.getOrdenes();
                    listaEstudios.informes = responseEstudiosImagenes.getInformes();
                    return listaEstudios;
                }).doOnError(throwable -> Log.e("EstudiosServiceHelper", "Error en el servicio de Estudios: " + throwable));
    }

    /**
     * The nine arguments go, in this order, into the six path placeholders and the three query
     * parameters of getInformeImage.
     */
    public Observable<ResponseBody> getStudyImage(String X_SWISS_CODIGO_CONTRATO, String X_SWISS_NACIMIENTO_INTEGRANTE, String X_SWISS_DOCUMENTO_INTEGRANTE, String idInte, String idInforme, String idImagen, String fecha, String hora, String acceso) {

        return retrofit.create(EstudiosService.class).getInformeImage(X_SWISS_CODIGO_CONTRATO, X_SWISS_NACIMIENTO_INTEGRANTE, X_SWISS_DOCUMENTO_INTEGRANTE, idInte, idInforme, idImagen, fecha, hora, acceso);
    }

    public Observable<ResponseBody> getLabOrder(String contrato, String tipoInte, String nroInte, String nroEstudio, String origen) {

        return retrofit.create(EstudiosService.class).getLabOrders(contrato, tipoInte, nroInte, nroEstudio, origen);
    }

    public Observable<UrlImagenResponse> getImageUrl(RequestUrlForImage requestUrlForImage) {

        return retrofit.create(EstudiosService.class).postImageUrl(requestUrlForImage);
    }

    public Observable<UrlImagenResponse> getLabUrl(RequestUrlForLaboratory requestUrlForLaboratory) {

        return retrofit.create(EstudiosService.class).postLabImageUrl(requestUrlForLaboratory);
    }

}
