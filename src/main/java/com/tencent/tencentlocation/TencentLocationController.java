/*
 * Drives location updates for Unity through one lazily created instance. Call init to build the
 * request with a 3 s interval, optionally bind the game object and API key, then StartLocation
 * registers the listener and StopLocation removes it. Filter settings and the last sent position
 * live in static fields shared with the listener, which reads them on the main looper.
 */
package com.tencent.tencentlocation;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.unity3d.player.UnityPlayer;

public class TencentLocationController {
    private static final String TAG = "TencentLocationController";

    private TencentLocationController() {
    }

    public static TencentLocationController GetInstance() {
        if (sInstance == null) {
            sInstance = new TencentLocationController();
        }
        return sInstance;
    }

    public void init() {
        //构造TencentLocationRequest对象
        mRequest = TencentLocationRequest.create();
        //设置定位周期（位置监听器回调周期）为3s
        mRequest.setInterval(3000);
    }

    public void BindGameObjectName(String name) {
        mUnityGameObjectName = name;
    }

    public void SetApiKey(String key) {
        TencentLocationManagerOptions.setKey(key);
    }

    /**
     * Requires init to have run, since mRequest is passed to the manager here. Resetting the last
     * position to (0,0) means the first fix is measured from that point, so a fix far from it
     * passes a distance filter.
     */
    public void StartLocation(float desiredAccuracyInMeters, float updateDistanceInMeters) {
        mLastLat = 0;
        mLastLng = 0;

        // A value counts as set unless it is -1, which means no filter. Each call sets the flags
        // again, so passing -1 later turns that filter off.
        isSetDesiredAccuracyInMeters = desiredAccuracyInMeters != -1;
        TencentLocationController.desiredAccuracyInMeters = desiredAccuracyInMeters;

        isSetUpdateDistanceInMeters = updateDistanceInMeters != -1;
        TencentLocationController.updateDistanceInMeters = updateDistanceInMeters;

        Context context = UnityPlayer.currentActivity.getApplicationContext();
        // Prepares a Looper on the calling thread if it has none, such as a thread started by
        // Unity, before the manager is obtained.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        mLocationManager = TencentLocationManager.getInstance(context);

        //注册位置监听，回调在主线程的Looper上执行
        int error = mLocationManager.requestLocationUpdates(mRequest, listener, Looper.getMainLooper());
        // The registration result is always reported to the bound object, success included, so
        // Unity must handle this message.
        UnityPlayer.UnitySendMessage(mUnityGameObjectName, "OnAndroidStartLocationErrorCodeGet", "" + error);
    }

    /**
     * Only valid after StartLocation has set mLocationManager.
     */
    public void StopLocation() {
        mLocationManager.removeUpdates(listener);
        mLastLat = 0;
        mLastLng = 0;
    }

    /**
     * Accuracy is a radius, so smaller is better. With a desired 50 m, a fix of 30 m passes and
     * one of 80 m is dropped; with a 10 m update distance, a move of 12.3 m passes. When both
     * filters are set, both must hold.
     */
    public static boolean isShouldSendMessageToUnity(double newAccuracy, double newLat, double newLng) {
        boolean isShouldSend = false;
        if (isSetDesiredAccuracyInMeters && isSetUpdateDistanceInMeters) {
            isShouldSend = TencentLocationController.desiredAccuracyInMeters >= newAccuracy && Util.CalUpdateDistance(mLastLat, mLastLng, newLat, newLng) >= updateDistanceInMeters;
        } else if (isSetDesiredAccuracyInMeters) {
            isShouldSend = !(TencentLocationController.desiredAccuracyInMeters < newAccuracy);
        } else if (isSetUpdateDistanceInMeters) {
            isShouldSend = !(Util.CalUpdateDistance(mLastLat, mLastLng, newLat, newLng) < updateDistanceInMeters);
        } else {
            isShouldSend = true;
        }

        return isShouldSend;
    }

    private static TencentLocationController sInstance = null;
    private TencentLocationActivity listener = new TencentLocationActivity();
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest mRequest;

    public static String mUnityGameObjectName = "Main Camera";
    public static float updateDistanceInMeters = -1;
    public static float desiredAccuracyInMeters = -1;
    public static boolean isSetUpdateDistanceInMeters = false;
    public static boolean isSetDesiredAccuracyInMeters = false;
    public static double mLastLat = 0;
    public static double mLastLng = 0;
}
