/*
 * Lazily builds one PlatformService on the API host and supplies the Retrofit builder that
 * SocketHttpFactory reuses for the team host. Both services therefore share the same retry,
 * timeouts, logging interceptor, Gson conversion and RxJava2 call adapter. Each create call builds
 * a new OkHttpClient.
 */
package com.lorverix.sportstravel.support.http.platformhttp;

import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.net.RetrofitConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one PlatformService, on the API host (UrlConfig.getBaseUrl()), Gson + RxJava2.
 */
public class PlatformFactory {

    private static PlatformService INSTANCE;

    /**
     * synchronized makes the null check and the assignment one step, so concurrent first callers
     * all get the same service. The base URL is read only on the first call.
     */
    public static synchronized PlatformService getInstance() {
        if (INSTANCE == null) {
            INSTANCE = create(UrlConfig.getBaseUrl()).create(PlatformService.class);
        }
        return INSTANCE;
    }

    /**
     * The Retrofit both platform and team services are made with.
     */
    public static Retrofit create(String baseUrl) {
        // Connect and read each give up after 12 seconds; retryOnConnectionFailure lets OkHttp
        // retry a failed connection before reporting an error.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .addInterceptor(RetrofitConfig.LoggingInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
