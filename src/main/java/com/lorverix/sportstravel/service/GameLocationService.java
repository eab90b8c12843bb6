/*
 * Runs continuous high-accuracy location through a single AMapLocationClient and turns each
 * successful fix into a game_location_change broadcast with lat and lng as double extras; failed
 * fixes are only logged. The client is created and started on the first onStartCommand and is
 * stopped and released in onDestroy. Location therefore runs from the first start until the
 * service is stopped or destroyed.
 */
package com.lorverix.sportstravel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lorverix.sportstravel.common.constants.Constants;

/**
 * <p>
 * 游戏中持续定位的Service：每次定位成功广播 game_location_change（extras lat、lng）
 */
public class GameLocationService extends Service {

    private AMapLocationClient mLocationClient;

    /**
     * The service cannot be bound; callers drive it with startService and stopService.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The client is built once; a second start keeps the running client.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(amapLocation -> {
                if (amapLocation == null) {
                    return;
                }
                // Error code 0 is the success case; any other code is logged together with its
                // error info, and nothing is broadcast.
                if (amapLocation.getErrorCode() == 0) {
                    Intent location = new Intent(Constants.ACTION_GAME_LOCATION_CHANGE);
                    location.putExtra("lat", amapLocation.getLatitude());
                    location.putExtra("lng", amapLocation.getLongitude());
                    sendBroadcast(location);
                } else {
                    Log.i("locationcheck", "定位失败，ErrCode:" + amapLocation.getErrorCode() + ",errInfo:" + amapLocation.getErrorInfo());
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //持续定位
            option.setOnceLocation(false);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }
        // The system does not restart the service after killing it, so location stays off until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
