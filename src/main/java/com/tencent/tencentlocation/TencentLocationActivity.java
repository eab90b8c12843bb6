/*
 * Receives location fixes and forwards them to Unity. A successful fix is packed into a
 * comma-separated string, checked against the filters kept in TencentLocationController's static
 * fields, and sent to the bound game object; a failure sends its error code instead.
 */
package com.tencent.tencentlocation;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.unity3d.player.UnityPlayer;

public class TencentLocationActivity extends Activity implements TencentLocationListener {

    private static final String TAG = "TencentLocationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //检测运行时权限
        permissionCheck();
    }

    private void permissionCheck() {
        // 安卓6.0以上需要运行时权限，这里检测一下并给与请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                requestPermissions(permissions, 0);
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Zero is the success code. Any other value goes to OnAndroidErrorCodeGet, and the
        // location is not read.
        if (error == 0) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            double altitude = location.getAltitude();
            double accuracy = location.getAccuracy();
            // No vertical accuracy is read from the fix, so this field is always sent as -1.
            double verticalAccuracy = -1;
            long timestamp = location.getTime();
            // Field order is latitude, longitude, altitude, horizontal accuracy, vertical
            // accuracy, time; the time is turned into a double before concatenation.
            String loc = ((double) lat) + "," + ((double) lng) + "," + ((double) altitude)
                    + "," + accuracy + "," + verticalAccuracy + "," + ((double) timestamp);
            if (TencentLocationController.isShouldSendMessageToUnity(accuracy, lat, lng)) {
                UnityPlayer.UnitySendMessage(TencentLocationController.mUnityGameObjectName, "OnLocationUpdate", loc);
                // The last position is stored only after a send, so the distance filter measures
                // from the last fix Unity received, not the last one seen.
                TencentLocationController.mLastLat = lat;
                TencentLocationController.mLastLng = lng;
            }
        } else {
            UnityPlayer.UnitySendMessage(TencentLocationController.mUnityGameObjectName, "OnAndroidErrorCodeGet", "" + error);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
