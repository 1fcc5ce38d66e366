package com.fenbevo.clientes.reglamento.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReglamentoService {

  @GET("pdf/formularios/reglamento.pdf")
  Call<ResponseBody> downloadReglamento();

}
