/*
 * Declares the Retrofit endpoints for the first API host. Each one is a GET whose arguments become
 * query parameters, or in one case a Sign header. HttpModule turns this interface into a proxy
 * bound to FirstApiClient.BASE_URL, with a Gson converter and an RxJava2 adapter. Each call
 * therefore returns a cold Observable that sends the request only when subscribed and emits the
 * body parsed into BaseResponse wrapping the named data type. Most methods pass the same versions
 * and visit_type strings, and several also pass is_test.
 */
package com.lorverix.sportstravel.net.api.apiService;

import com.lorverix.sportstravel.app.dxhome.entity.net.DxALaunchData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxCertificationData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxResourceCheck;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchCommandNetData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchThemeData;
import com.lorverix.sportstravel.net.netBean.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FirstApiService {

    /**
     * Paths carry no leading slash, so Retrofit appends them to the base URL's path rather than
     * replacing it, and double arguments such as lat 31.2 are sent as their String.valueOf text.
     */
    @GET("Index/getAdList")
    Observable<BaseResponse<DxALaunchData>> getALaunchList(@Query("lat") double lat,
                                                        @Query("lng") double lng,
                                                        @Query("is_test") String isTest,
                                                        @Query("versions") String versions,
                                                        @Query("visit_type") String visit_type);

    /**
     * page, limit, cityid and labelid are primitive ints, so a zero is still sent as "0". A null
     * String argument, by contrast, is left out of the query by Retrofit.
     */
    @GET("Index/getHomeList")
    Observable<BaseResponse<DxHomeData>> getHomeData(@Query("lat") double lat,
                                                    @Query("lng") double lng,
                                                    @Query("page") int page,
                                                    @Query("limit") int limit,
                                                    @Query("cityid") int cityid,
                                                    @Query("labelid") int labelid,
                                                    @Query("is_test") String isTest,
                                                    @Query("versions") String versions,
                                                    @Query("visit_type") String visit_type
    );

    @GET("Activity/getDetails")
    Observable<BaseResponse<DxActDetailsData>> getActivityDetails(@Query("act_id") String activityId,
                                                                  @Query("versions") String versions,
                                                                  @Query("visit_type") String visit_type);

    @GET("Index/getThemeList")
    Observable<BaseResponse<DxSearchThemeData>> getSearchThemeData(@Query("is_test") String isTest,
                                                                  @Query("versions") String versions,
                                                                  @Query("visit_type") String visit_type);

    /**
     * Takes no arguments, so this request goes out with no query string at all.
     */
    @GET("Index/getHotCityList")
    Observable<BaseResponse<DxHotCityData>> getHotCityList();

    @GET("Index/searchWordList")
    Observable<BaseResponse<DxSearchCommandNetData>> getSearchCommandNetData(@Query("word") String word,
                                                                             @Query("is_test") String isTest,
                                                                             @Query("versions") String versions,
                                                                             @Query("visit_type") String visit_type);

    /**
     * The token travels in a Sign request header instead of the query; a null token leaves the
     * header out.
     */
    @GET("Room/regRoomOvertime")
    Observable<BaseResponse<DxResourceCheck>> getDxResourceCheck(@Header(value = "Sign") String token,
                                                                 @Query("uid") String uid,
                                                                 @Query("act_id") String act_id,
                                                                 @Query("line_id") String line_id,
                                                                 @Query("versions") String versions,
                                                                 @Query("visit_type") String visit_type);

    /**
     * Sends no is_test or visit_type, unlike getHomeData, the other paged call.
     */
    @GET("Activity/getCert")
    Observable<BaseResponse<DxCertificationData>> getDxCertification(@Query("uid") String uid,
                                                                     @Query("page") int page,
                                                                     @Query("limit") int limit,
                                                                     @Query("versions") String versions);
}
