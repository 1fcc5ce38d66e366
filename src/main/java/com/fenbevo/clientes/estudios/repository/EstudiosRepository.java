/*
 * Declares the study operations for the family group: loading studies as a list, obtaining an
 * image or laboratory URL, downloading report and order files, and authorizing an order. Every
 * result is an RxJava Observable that callers subscribe to.
 */
package com.fenbevo.clientes.estudios.repository;

import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.Orden;
import com.fenbevo.clientes.estudios.entities.UrlImagenResponse;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface EstudiosRepository {

  /**
   * In EstudiosRepositoryImpl, forzar has no effect.
   */
  Observable<List<Estudio>> getEstudiosForFamiliar(MiembroGrupoFamiliar familiar, boolean forzar);

  Observable<List<Estudio>> getEstudios(boolean forzar);

  Observable<UrlImagenResponse> getImageUrl(EstudioPushObject study, Estudio informe);

  Observable<UrlImagenResponse> getLaboratoryUrl(EstudioPushObject study,
    Estudio orden);

  Observable<ResponseBody> downloadInforme(EstudioPushObject pushObject,
    Informe informe);

  Observable<ResponseBody> downloadOrden(EstudioPushObject pushObject, Orden orden);

  Observable<Boolean> authorizeOrden(EstudioPushObject pushObject,
    String locationPath);
}
