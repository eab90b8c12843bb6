// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api:location asks AMap's servers,
// with a vendor key, for each fix): after startLocation the listener hears on the main looper of the
// position set in the system properties stub.location.latitude/longitude (an error code while unset),
// once for a once-location option, else every 2 s until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Time between fixes when the option is not once-location, in ms. */
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(AMapLocation.fromSetting());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
