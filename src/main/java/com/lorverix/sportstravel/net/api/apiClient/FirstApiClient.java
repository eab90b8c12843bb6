/*
 * Singleton wrapper around FirstApiService that adds the common values each endpoint expects: a
 * user type from the stored user, the app version name, a fixed visit type and, for the resource
 * check, a daily signature. Methods return the service's Observable unchanged, so threading and
 * unwrapping are left to callers, for example through RxHelper.ioToMain and RxHelper.error.
 */
package com.lorverix.sportstravel.net.api.apiClient;

import com.lorverix.sportstravel.app.dxhome.entity.net.DxALaunchData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxCertificationData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxResourceCheck;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchCommandNetData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchThemeData;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.utils.DateConverterUtil;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.net.api.apiService.FirstApiService;
import com.lorverix.sportstravel.net.netBean.base.BaseResponse;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.zBase.application.view.AppAttr;

import io.reactivex.Observable;

public class FirstApiClient {
    /**
     * Read once, when the class loads.
     */
    public static String BASE_URL = UrlConfig.getBaseUrl();
    private static FirstApiClient mInstance;
    private FirstApiService mService;
    /**
     * Captured once, in the constructor, from AppAttr.application.
     */
    private final String mVersionName;


    /**
     * Returns "0" when no user is stored, otherwise the user's isDebug value as text, so 1 gives
     * "1".
     */
    private  String getUserType(){
        String userType= "0";
        UserEntity userInfo = LocalApiClient.getInstance().getUserInfo();
        if(null != userInfo){
            userType="" + userInfo.getIsDebug();

        }
        return userType;
    }




    public  String  getSign(){
        String sign = "";
        UserEntity userInfo = LocalApiClient.getInstance().getUserInfo();
        if(null != userInfo){
            // The hash input is token, uid and today's date concatenated, so the signature changes
            // whenever DateConverterUtil.getToday() changes. With no stored user the sign is
            // empty.
            sign=MD5.md5(userInfo.getToken()+userInfo.getUid()+DateConverterUtil.getToday());
        }
        return sign;
    }

    private FirstApiClient(FirstApiService mService) {
        this.mService = mService;
        mVersionName = AppAttr.application.getAppVersionName();
    }

    /**
     * Only the first call's service is used; later calls return the same instance and ignore their
     * argument.
     */
    public static FirstApiClient getInstance(FirstApiService service) {
        if (mInstance == null) {
            mInstance = new FirstApiClient(service);
        }
        return mInstance;
    }

    public FirstApiService getService() {
        return mService;
    }

    /*
    ***首页数据
    * latitude  纬度
     * longitude 经度
     * city_id  市id
     * page     页数
     * limit    条数
     * activityTypeId
     * */
    public Observable<BaseResponse<DxHomeData>> getHomeData(
            double latitude, double longitude, int city_id, int page, int limit, int activityTypeId) {
        // getUserType reads the stored user on each call, so a login or logout changes the value
        // sent with the next request.
        return mService.getHomeData(
                latitude, longitude, city_id, page, limit, activityTypeId, getUserType(), mVersionName, getVisitType());
    }


    /*
    * 穿沙协同 搜索获取结果
    * */
    public Observable<BaseResponse<DxSearchCommandNetData>> getDxSearchCommandNetData(String title) {
        return mService.getSearchCommandNetData(
                title,  getUserType(), mVersionName, getVisitType());
    }


    /*
   * 穿沙协同 搜索获取主题
   * */
    public Observable<BaseResponse<DxSearchThemeData>> getSearchThemeData() {
        return mService.getSearchThemeData(
                getUserType(), mVersionName, getVisitType());
    }


    /*
   * 穿沙协同 获取活动详情
   * */
    public Observable<BaseResponse<DxActDetailsData>> getActDetailData(String id){
        // Unlike the home and search calls, no user type is sent here.
        return  mService.getActivityDetails(id, mVersionName, getVisitType());

    }


    /*
    * 检测星球跳转合法性
    * */
    public Observable<BaseResponse<DxResourceCheck>> getDxResourceCheck(String resource_id, String resource_type, String resource_name){
        return  mService.getDxResourceCheck(getSign(),resource_id, resource_type, resource_name, mVersionName, getVisitType());

    }
    public Observable<BaseResponse<DxCertificationData>> getDxCertificationData(String type, int page, int limit){
        // Only the version name is added; neither user type nor visit type is sent.
        return  mService.getDxCertification( type,  page,  limit, mVersionName);

    }
    public Observable<BaseResponse<DxALaunchData>> getALaunchList( double latitude,double longitude){
        return  mService.getALaunchList( latitude,  longitude,getUserType(),mVersionName,getVisitType());

    }
    public Observable<BaseResponse<DxHotCityData>> getHotCityList(){
        // No common values are added to this call.
        return  mService.getHotCityList();

    }




    /**
     * Same value as the visit_type header set by RetrofitConfig.HeaderIntercepter.
     */
    private String getVisitType() {
        return "2";
    }
}
