/*
 * Gets one location fix per start and broadcasts it. onStartCommand reads the "type" extra, builds
 * the AMap client once, and starts locating. The listener then saves a successful fix to
 * SharedPreferencesManager and posts a LocationEvent or ActivityLocationEvent on EventBus, or
 * posts the same event type carrying an error flag on failure. After either outcome the service
 * stops itself, and onDestroy releases the client.
 */
package com.lorverix.sportstravel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.ActivityLocationEvent;
import com.lorverix.sportstravel.support.eventbus.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 位置获取相关Service
 */
public class LocationService extends Service {

    /**
     * These are the values of the "type" extra. TYPE_HOME results go out as LocationEvent, and
     * TYPE_ACTIVITY_INFO results as ActivityLocationEvent; any other value saves a successful fix
     * but posts no event.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_ACTIVITY_INFO = 1;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * A null location is ignored and leaves the service running. Error code 0 counts as success,
     * and any other code as failure.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    double latitude = amapLocation.getLatitude();// 纬度
                    double longitude = amapLocation.getLongitude();// 经度
                    Log.i("locationcheck", "la:" + latitude + ",lo:" + longitude);
                    // The fix is saved for every type, including types that post no event.
                    SharedPreferencesManager.putUserLatitude(LocationService.this.getApplicationContext(), latitude);
                    SharedPreferencesManager.putUserLongitude(LocationService.this.getApplicationContext(), longitude);

                    if (mType == TYPE_HOME) {
                        LocationEvent locationEvent = new LocationEvent();
                        locationEvent.setLatitude(latitude);
                        locationEvent.setLongitude(longitude);
                        EventBus.getDefault().post(locationEvent);
                    } else if (mType == TYPE_ACTIVITY_INFO) {
                        ActivityLocationEvent locationEvent = new ActivityLocationEvent();
                        locationEvent.setLatitude(latitude);
                        locationEvent.setLongitude(longitude);
                        EventBus.getDefault().post(locationEvent);
                    }

                    // The service stops after the first fix attempt, whether it succeeds or fails.
                    stopSelf();
                } else {
                    Log.i("locationcheck", "定位失败，ErrCode:" + amapLocation.getErrorCode() + ",errInfo:" + amapLocation.getErrorInfo());
                    if (mType == TYPE_HOME) {
                        LocationEvent locationEvent = new LocationEvent();
                        // Failure events carry no coordinates; subscribers see locationError set
                        // to 1 instead.
                        locationEvent.setLocationError(1);
                        EventBus.getDefault().post(locationEvent);
                    } else if (mType == TYPE_ACTIVITY_INFO) {
                        ActivityLocationEvent locationEvent = new ActivityLocationEvent();
                        locationEvent.setLocationError(1);
                        EventBus.getDefault().post(locationEvent);
                    }

                    stopSelf();
                }
            }
        }
    };

    /**
     * Starts at TYPE_HOME (0) and changes only when a start intent carries extras, so a start
     * without extras keeps the previous start's type.
     */
    private int mType;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("locationcheck", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                // A Bundle without a "type" key also falls back to TYPE_HOME.
                mType = data.getInt("type", TYPE_HOME);
            }
        }

        // The client is built only on the first start of this service instance. Later starts reuse
        // it and just call startLocation again.
        initAMapLocationClient(LocationService.this);
        mLocationClient.startLocation();
        Log.i("locationcheck", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * <p>
     * 初始化高德地图定位AMapLocationClient
     */
    public void initAMapLocationClient(Context context) {
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationListener(mLocationListener);

            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            // Once-location mode gives a single result per startLocation call, which the listener
            // handles by stopping the service.
            mLocationOption.setOnceLocationLatest(true);

            mLocationClient.setLocationOption(mLocationOption);
        }
    }
}
