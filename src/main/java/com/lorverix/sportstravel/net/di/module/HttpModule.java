/*
 * Dagger module that assembles the HTTP stack: a shared disk cache, a host-keyed cookie map, an
 * OkHttpClient.Builder and two Retrofit clients built from that builder. The builder is wired with
 * timeouts, interceptors and an in-memory cookie jar. Dagger resolves the cookie map and the cache
 * first and passes them to pClient. The resulting builder feeds pFirstUrlClient or
 * pSecondUrlClient, and each of these builds its own OkHttpClient and Retrofit instance.
 */
package com.lorverix.sportstravel.net.di.module;

import com.lorverix.sportstravel.common.expand.MyContextUtils;
import com.lorverix.sportstravel.net.RetrofitConfig;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.net.api.apiClient.SecondApiClient;
import com.lorverix.sportstravel.net.api.apiService.FirstApiService;
import com.lorverix.sportstravel.net.api.apiService.SecondApiService;

import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {
    private static String TAG = "HttpModule";
    /**
     * Held statically so every HttpModule instance, and every client built here, reuses one Cache
     * over the same directory.
     */
    private static Cache sCache;

    //K:主机名，V:对应主机的Cookie
    @Provides
    HashMap<String, List<Cookie>> pCookieStore(){
        return new HashMap<String, List<Cookie>>();
    }

    @Provides
    Cache pCache() {
        // The null check and the assignment share the class lock, so two threads asking at once
        // cannot open two Cache objects on one directory.
        synchronized (HttpModule.class) {
            if (sCache == null) {
                File cacheFile = new File(MyContextUtils.getAppContext().getCacheDir(), "HttpCache");
                // The cap is 100 * 1024 * 1024 = 104,857,600 bytes.
                sCache = new Cache(cacheFile, 100 * 1024 * 1024);  //100mb
            }
            return sCache;
        }
    }

    @Provides
    OkHttpClient.Builder pClient(Cache cache, HashMap<String, List<Cookie>> cookieStore){
        // Application interceptors run in the order added: logging, then caching, then response
        // headers. CacheIntercepter is also registered as a network interceptor, so it sees the
        // response again as it comes off the wire. CLEARTEXT plus MODERN_TLS permits both http and
        // https URLs.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT,ConnectionSpec.MODERN_TLS))
                .addInterceptor(RetrofitConfig.HttpLogInterceptor)  //打印访问日志 网络
                .addInterceptor(RetrofitConfig.CacheIntercepter)
                .addInterceptor( RetrofitConfig.ResponseHeaderIntercepter)
                .cookieJar( new CookieJar() {
                    // Each response overwrites the whole list stored for its host, so cookies from
                    // earlier responses to that host are dropped.
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        /*
                         * 把返回的cookie放入库中
                         */
                        cookieStore.put(url.host() , cookies) ;

                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        /*
                         * 从库中取出对应的cookie
                         */
                        List<Cookie> cookies1 = cookieStore.get(url.host()) ;
                        // Hosts with no stored cookies get an empty list rather than null.
                        return cookies1 != null ? cookies1 : new ArrayList<Cookie>() ;
                    }
                }).addNetworkInterceptor( RetrofitConfig.CacheIntercepter)
                .cache(cache);

        return builder;

    }
    @Provides
    FirstApiClient pFirstUrlClient(OkHttpClient.Builder okHttpBuilder){
        OkHttpClient client = okHttpBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(FirstApiClient.BASE_URL)
                .build();
        return FirstApiClient.getInstance(retrofit.create(FirstApiService.class));
    }
    @Provides
    SecondApiClient pSecondUrlClient(OkHttpClient.Builder okHttpBuilder){
        OkHttpClient client = okHttpBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("")
                .build();
        return SecondApiClient.getInstance(retrofit.create(SecondApiService.class));
    }

}
