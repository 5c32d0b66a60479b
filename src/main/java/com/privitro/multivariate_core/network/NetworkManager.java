/*
 * Builds a single Retrofit EventAPI client, wired to a logging OkHttp client, when the class is
 * first used. The host and log flag are read from MultivariateAPI only at that moment, so they
 * must be set before the first getNetworkAPI call, and later changes to them have no effect.
 */
package com.privitro.multivariate_core.network;

import com.google.gson.Gson;
import com.privitro.multivariate_core.MultivariateAPI;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkManager {
    public static final NetworkManager INSTANCE = new NetworkManager();

    private static final HttpLoggingInterceptor loggingInterceptor;
    private static final OkHttpClient client;
    private static final EventAPI eventAPI;

    static {
        loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full requests and responses; NONE turns logging off.
        loggingInterceptor.setLevel(MultivariateAPI.Companion.getIS_LOG$multivariate_core_release() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Keep credentials out of the request log
        loggingInterceptor.redactHeader("Authorization");
        loggingInterceptor.redactHeader("App-Secret-Token");
        // The timeouts cover connecting (15 s), waiting for each read (10 s) and sending the body
        // (30 s).
        client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        String host = MultivariateAPI.Companion.getHOST$multivariate_core_release();
        // Retrofit throws IllegalArgumentException here if the host is not a valid URL or does not
        // end with a slash, which fails the class initialisation.
        eventAPI = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(host)
                .client(client)
                .build()
                .create(EventAPI.class);
    }

    public final EventAPI getNetworkAPI() {
        return eventAPI;
    }

    private NetworkManager() {
    }
}
