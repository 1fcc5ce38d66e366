/*
 * Builds and holds the app's shared HTTP stack. initialize creates three OkHttp clients and one
 * Retrofit builder in static fields, and the create*Service methods pair that builder with one of
 * the clients to produce Retrofit service proxies. The plain client sends requests unchanged. The
 * auth and token clients use the platform trust store with a host check and add a bearer token,
 * which they read from the application through a weak reference; only the token client also
 * carries a TokenAuthenticator. initialize must run before any create*Service call, because until
 * then the builder and clients are null.
 */
package com.fenbevo.clientes.core.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.entities.CartillaResponse;
import com.fenbevo.clientes.core.deserializers.CartillaResponseDeserializer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SwissServiceBuilder {
    /**
     * Held weakly so this static field does not keep the application alive; the interceptors skip
     * the header once it has been cleared.
     */
    public static WeakReference<SwissApplication> applicationRef;

    public static WeakReference getApplicationRef() {
        return applicationRef;
    }

    /**
     * These are set only by initialize; cancelAllRequests tolerates them being null, but the
     * service factories do not.
     */
    public static OkHttpClient plainClient;
    public static OkHttpClient authClient;
    public static OkHttpClient tokenClient;
    public static Retrofit.Builder retrofitBuilder;

    /**
     * The Gson converter parses CartillaResponse with its custom deserializer and every other type
     * by Gson's default reflection.
     */
    public static GsonConverterFactory buildGsonConverterFactory() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(CartillaResponse.class,new CartillaResponseDeserializer());
        Gson gson = builder.create();
        return GsonConverterFactory.create(gson);
    }

    /**
     * Cancels queued and running calls on each client built so far, skipping any client that has
     * not been created yet.
     */
    public static void cancelAllRequests() {
        if (plainClient != null) {
            plainClient.dispatcher().cancelAll();
        }

        if (authClient != null) {
            authClient.dispatcher().cancelAll();
        }

        if (tokenClient != null) {
            tokenClient.dispatcher().cancelAll();
        }
    }

    /**
     * Each call rebuilds Retrofit from the shared builder with the plain client, so neither an
     * Authorization header nor a token refresh is applied.
     */
    public static <S> S createPlainService(Class<S> serviceClass) {
        Retrofit retrofit = retrofitBuilder.client(plainClient).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Defaults to the token client, whose requests carry the bearer header and go through
     * TokenAuthenticator when the server answers 401.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return createServiceWithClient(serviceClass, true);
    }

    /**
     * A true value picks the client with TokenAuthenticator. A false value picks the client that
     * only adds the header, so a rejected token reaches the caller instead of triggering a
     * refresh.
     */
    public static <S> S createServiceWithClient(Class<S> serviceClass,  boolean useToken) {
        OkHttpClient client;
        if (useToken) {
            client = tokenClient;
        } else {
            client = authClient;
        }

        Retrofit retrofit = retrofitBuilder.client(client).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Returns a builder whose TLS uses the default trust managers and a host check tied to the
     * configured API URL. Any setup failure, such as a missing algorithm, is rethrown unchecked,
     * so initialize fails outright.
     */
    public static OkHttpClient.Builder createSslBuilder(){
        try {
            // Platform default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory);
            // The API URL property is read again on every handshake, so changing it later changes
            // which host passes. Both the prefix test on the URL and the platform certificate
            // check must succeed.
            builder.hostnameVerifier(new HostnameVerifier()
            {
                @Override
                public boolean verify(String hostname, SSLSession session)
                {
                    // Only the API host is accepted, and its certificate must match it
                    return System.getProperty("fenbevo.api.url", "https://mobile.health-api.example/cl/api/")
                            .startsWith("https://" + hostname)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }});
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Stores the application, sets 40-second connect and read timeouts on three builders, and only
     * then builds the clients. Calling it again replaces every static client and the builder, but
     * it does not cancel requests still running on the old clients.
     */
    public static void initialize(SwissApplication application) {
        applicationRef = new WeakReference<>(application);
        OkHttpClient.Builder plainClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS);

        OkHttpClient.Builder authClientBuilder = createSslBuilder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS);

        OkHttpClient.Builder refreshTokenClientBuilder = createSslBuilder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS);

        // Add Auth Token on Headers calling SwissApplication.getAuthToken() with Weak Reference
        authClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // The header is added only while the application is still reachable; otherwise the
                // request goes out unchanged.
                if (getApplicationRef() != null && getApplicationRef().get() != null) {
                    requestBuilder.header("Authorization",
                            "Bearer " + ((SwissApplication) getApplicationRef().get()).getAuthToken());
                }
                return chain.proceed(requestBuilder.build());
            }
        });

        // This is the same header interceptor as on the auth client. It sets the header on the
        // first attempt, while TokenAuthenticator rebuilds the header for any retry.
        refreshTokenClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                if (getApplicationRef() != null && getApplicationRef().get() != null) {
                    requestBuilder.header("Authorization",
                            "Bearer " + ((SwissApplication) getApplicationRef().get()).getAuthToken());
                }
                return chain.proceed(requestBuilder.build());
            }
        });

        // OkHttp calls this after a 401 response; a returned request is retried, and null ends the
        // call with the failed response.
        refreshTokenClientBuilder.authenticator(new TokenAuthenticator(application));

        // The base URL comes from the same property the host check reads. The scalars converter is
        // registered first, so String and primitive bodies are handled before Gson is tried.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("fenbevo.api.url", "https://mobile.health-api.example/cl/api/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(buildGsonConverterFactory());

        plainClient = plainClientBuilder.build();
        authClient = authClientBuilder.build();
        tokenClient = refreshTokenClientBuilder.build();
    }
}
