/*
 * Retrofit interface declaring two JSON POST endpoints that each return the raw ResponseBody.
 * ComentarioLoginActivity gets an implementation from SwissServiceBuilder and uses postLoginIssue.
 * The paths are relative, so they resolve against the base URL of the Retrofit instance.
 */
package com.fenbevo.clientes.comentarios.services;

import com.fenbevo.clientes.comentarios.entities.Comentario;
import com.fenbevo.clientes.comentarios.entities.ComentarioLogin;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ComentarioService {

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v0/comment")
    Call<ResponseBody> postComment(@Body Comentario comentario);

    /**
     * The body is left unparsed, and the activity only checks response.isSuccessful().
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v0/login-issue")
    Call<ResponseBody> postLoginIssue(@Body ComentarioLogin comentario);

}
