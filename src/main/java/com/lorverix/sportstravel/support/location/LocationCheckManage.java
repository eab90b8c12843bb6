/*
 * Wraps an AMap location client as a lazily created shared instance that takes one high-accuracy
 * fix per request and hands it to one caller-supplied listener. A caller may first call
 * showLoading to put up a dialog the user can't cancel, then call getCurrentLocation, which stores
 * the listener and starts the client. The result arrives in onLocationChanged, which closes the
 * dialog, keeps the coordinates and calls back. stopLocated drops the listener and the dialog and
 * stops the client, so a result that arrives later reaches no one.
 */
package com.lorverix.sportstravel.support.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * 定位管理类
 */

public class LocationCheckManage implements AMapLocationListener {

    public static LocationCheckManage instance;
    private AMapLocationClient mLocationClient = null;
    /**
     * Holds one listener at a time: each getCurrentLocation call replaces it, so an earlier caller
     * whose fix has not arrived gets no result.
     */
    private CheckLocationListener mCheckLocationListener;
    private ProgressDialog mProgressDialog;
    /**
     * Both coordinates stay 0.0 until the first fix with error code 0, and a failed fix leaves the
     * previous values in place.
     */
    private double userLat;
    private double userLng;

    public LocationCheckManage() {
        initLocationClient();
    }

    public static LocationCheckManage getInstance() {
        if (instance == null) {
            instance = new LocationCheckManage();
        }
        return instance;
    }

    public double getUserLat() {
        return userLat;
    }

    public double getUserLng() {
        return userLng;
    }

    /**
     * The client is built from the application context rather than a caller's context, and the
     * once-only option means each startLocation delivers a single result.
     */
    private void initLocationClient() {
        mLocationClient = new AMapLocationClient(MyApplication.getInstance().getApplicationContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The dialog is dismissed first on every outcome, including a null location or an error
        // result.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (amapLocation != null) {
            // AMap reports success as error code 0; any other code goes to checkLocationFail
            // without changing userLat or userLng.
            if (amapLocation.getErrorCode() == 0) {
                userLat = amapLocation.getLatitude();
                userLng = amapLocation.getLongitude();
                if (mCheckLocationListener != null) {
                    mCheckLocationListener.checkLocationSuccess(userLat, userLng);
                }
            } else {
                if (mCheckLocationListener != null) {
                    mCheckLocationListener.checkLocationFail();
                }
            }
        } else {
            if (mCheckLocationListener != null) {
                mCheckLocationListener.checkLocationFail();
            }
        }
    }

    public void getCurrentLocation(CheckLocationListener listener) {
        mCheckLocationListener = listener;
        startLocationCheck();
    }

    public void stopLocated() {
        mCheckLocationListener = null;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }

    }

    /**
     * Any dialog already showing is replaced, so repeated calls leave only one on screen; it
     * closes only in onLocationChanged or stopLocated.
     */
    public void showLoading(Context context) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        ProgressDialog.Builder builder = new ProgressDialog.Builder(context);
        builder.setMsg("正在定位中...");
        mProgressDialog = builder.create();
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void startLocationCheck() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public interface CheckLocationListener {
        void checkLocationSuccess(double lat, double lng);

        void checkLocationFail();
    }

}
