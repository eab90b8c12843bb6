// Stand-in for the Tencent location SDK's TencentLocationManager (TencentLocationSdk-openplatform
// locates through an Android-only native library, libtencentloc.so, and Tencent's servers with a key):
// each listener hears on the given looper, at once and then every request interval until removeUpdates,
// of the position set in the system properties stub.location.latitude and stub.location.longitude, or
// of an error while they are unset, as the real manager gives with no fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    public static final String PROPERTY_LATITUDE = "stub.location.latitude";
    public static final String PROPERTY_LONGITUDE = "stub.location.longitude";
    /** Error given to the listener while no position is set. */
    private static final int ERROR_NO_FIX = 404;

    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0: the request is taken. */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener,
                                      Looper looper) {
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        updates.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, request.getInterval());
                String latitude = System.getProperty(PROPERTY_LATITUDE);
                String longitude = System.getProperty(PROPERTY_LONGITUDE);
                if (latitude == null || longitude == null) {
                    listener.onLocationChanged(null, ERROR_NO_FIX, "no position available");
                } else {
                    listener.onLocationChanged(new TencentLocation(Double.parseDouble(latitude),
                            Double.parseDouble(longitude), System.currentTimeMillis()), 0, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
