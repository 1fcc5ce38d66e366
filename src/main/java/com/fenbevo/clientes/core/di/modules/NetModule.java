/*
 * Builds Retrofit clients for the API in three variants. They differ only in two flags passed to
 * createRetrofit: no auth header, a bearer header, or a bearer header plus a token authenticator.
 * Each call assembles a fresh Retrofit with a Gson converter, a custom CartillaResponse
 * deserializer and a new OkHttpClient. The base URL and the hostname check read the same system
 * property with the same default, so they agree only while that property is unchanged.
 */
package com.fenbevo.clientes.core.di.modules;

import com.google.gson.GsonBuilder;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.entities.CartillaResponse;
import com.fenbevo.clientes.core.deserializers.CartillaResponseDeserializer;
import com.fenbevo.clientes.core.service.TokenAuthenticator;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetModule {

    public Retrofit provideRetrofitWithoutAuthenticator(SwissApplication application) {
        return createRetrofit(application, false, false);
    }

    public Retrofit provideRetrofitForToken(SwissApplication application) {
        return createRetrofit(application, true, false);
    }

    public Retrofit provideRetrofitWithAuthenticator(SwissApplication application) {
        return createRetrofit(application, true, true);
    }

    /**
     * Retrofit requires the base URL from fenbevo.api.url to end in a slash, and the default does.
     * Scalars is registered before Gson, and Retrofit tries converters in order, so String bodies
     * are handled as plain text before Gson sees them.
     */
    public final Retrofit createRetrofit(SwissApplication application,
                                                    boolean authorizationNeeded,
                                                    boolean useAuthenticator) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("fenbevo.api.url", "https://mobile.health.example/cl/api/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(createGsonConverterFactory())
                .client(createOkHttpClient(application, authorizationNeeded, useAuthenticator))
                .build();
    }

    public final GsonConverterFactory createGsonConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(CartillaResponse.class, new CartillaResponseDeserializer());
        // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
        gsonBuilder.setLenient();
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    public final OkHttpClient createOkHttpClient(SwissApplication application, boolean authorizationNeeded, boolean useAuthenticator) {
        OkHttpClient.Builder builder = createClientBuilder();
        // Only the connect and read timeouts are set, to 40 seconds each; the write timeout keeps
        // OkHttp's default.
        builder
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS);

        builder.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder request = original.newBuilder();

            // The token is read on every request, not when the client is built, so a refreshed
            // token applies from the next call on. header() replaces any Authorization header
            // already on the request.
            if (authorizationNeeded) {
                String accessToken = application.getAuthToken();
                request.header("Authorization", "Bearer " + accessToken);
            }

            return chain.proceed(request.build());
        });

        // OkHttp invokes the authenticator when a response demands authentication, such as a 401.
        if (useAuthenticator) {
            builder.authenticator(new TokenAuthenticator(application));
        }

        return builder.build();
    }

    public final OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Certificate chains are validated against the platform's trust store;
        // only the API host is accepted, and its certificate must match the host name
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        client.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (System.getProperty("fenbevo.api.url", "https://mobile.health.example/cl/api/")
                        .startsWith("https://" + hostname)
                        && defaultVerifier.verify(hostname, session)) {
                    return true;
                }
                return false;
            }
        });

        return client;
    }
}
