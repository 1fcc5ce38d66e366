/*
 * Retrofit interface that fetches a raw response body from a full URL supplied on each call, such
 * as the stored PDF address.
 */
package com.fenbevo.clientes.reglamento.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ReglamentoService {

  String URL = "https://www.prepaga.example/pdf/formularios/reglamento.pdf";

  @GET
  Call<ResponseBody> downloadReglamento(@Url String url);

}
