/*
 * Static OkHttp interceptors to be added to a client: two loggers, an offline cache policy, fixed
 * request headers, a recorder of server time taken from the Date header, and a token refresher
 * that retries once. The time recorder writes the shared ITimeUtils fields, and the token
 * refresher depends on ITokenUtilsImp.
 */
package com.lorverix.sportstravel.net;

import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.lorverix.sportstravel.common.expand.ITimeUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.net.safe.ITokenUtilsImp;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitConfig {
   /**
    * One day in seconds (86400), used as max-stale when offline.
    */
   private static final int MAX_TIME = 60 * 60 * 24;
   private static final String TAG = RetrofitConfig.class.getSimpleName();
   private static final String LOG_TAG="httpinfo";


   public  static  final Interceptor  LoggingInterceptor=chain -> {

       Request request = chain.request();
       // Elapsed nanoseconds divided by 1e6 give milliseconds, so a 2,500,000 ns round trip logs
       // as 2.5ms.
       long t1 = System.nanoTime();
       Log.d(LOG_TAG,String.format("Sending request %s on %s%n%s",
               request.url(), chain.connection(), request.headers()));
       Response response = chain.proceed(request);
       long t2 = System.nanoTime();
       Log.d(LOG_TAG,String.format("Received response for %s in %.1fms%n%sconnection=%s",
               response.request().url(),

               (t2 - t1) / 1e6d,
               response.headers(),chain.connection()));
       return  response;
   };

    /**
     * BODY level logs the headers and full bodies of both request and response through Log.i.
     */
    public  static  final Interceptor HttpLogInterceptor=  new HttpLoggingInterceptor (message-> Log.i(LOG_TAG,message)).setLevel(HttpLoggingInterceptor.Level.BODY);



   public  static  final Interceptor CacheIntercepter=chain -> {
       Request request = chain.request();

       // Offline, FORCE_CACHE makes OkHttp answer from the cache only, yielding a 504 response
       // when nothing is cached instead of using the network.
       if(!NetworkUtils.isConnected()){
           request = request.newBuilder()
                   .cacheControl(CacheControl.FORCE_CACHE)
                   .build();
       }
       Response response = chain.proceed(request);
       if (NetworkUtils.isConnected()) {
           return response.newBuilder()
                   .header("Cache-Control", "public, max-age=0")
                   .removeHeader("Pragma")
                   .build();
       } else {
           return response.newBuilder()
                   .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_TIME)
                   .removeHeader("Pragma")
                   .build();
       }

   };

    public  static  final Interceptor HeaderIntercepter=chain -> {
        Request original = chain.request();

        // Every request gets the same three headers; versions is read from the application on each
        // call.
        Request request = original.newBuilder()
                // Request customization: add request headers
                .addHeader("is_test", "1")
                .addHeader("versions", MyApplication.getInstance().getAppVersionName())
                .addHeader("visit_type", "2")
                .build();

        return chain.proceed(request);
    };

    public  static  final Interceptor ResponseHeaderIntercepter=  chain -> {

            Response originalResponse = chain.proceed(chain.request());
            String dateBack = originalResponse.header("Date");
            // The pattern matches the HTTP Date header with English day and month names; the zone
            // written in the header, not the default zone, fixes the parsed instant.
            SimpleDateFormat formatter=new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            // This sets the default time zone for the whole process on every response.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
            // A missing or malformed Date header makes parse throw; the exception is caught and
            // the previous ITimeUtils values stay.
            try {
                Date date= formatter.parse(dateBack);
                ITimeUtils.mServerTime=date.getTime();
                ITimeUtils.mResponseCurrentTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return originalResponse;

    };

    public  static  final Interceptor  TokenIntercepter=chain -> {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);

        // The first response is always fetched, refresh is decided from it, and at most one retry
        // follows.
        boolean needRefresh = ITokenUtilsImp.getInstance().checkTokenExpired(originalResponse);

        if (needRefresh) {
            String new_accessToken = ITokenUtilsImp.getInstance().getNewToken();
            // app退出登录了，就别请求了
            if (!MyStringUtils.isNotEmpty(new_accessToken)) {
                return originalResponse;
            }
            Request newRequest = originalRequest.newBuilder()
                    .addHeader("token", new_accessToken)
                    .build();

            // The retried request's response replaces the original; the original response is
            // closed before retrying.
            originalResponse.close();
            return chain.proceed(newRequest);
        }

        return originalResponse;
    };


}
