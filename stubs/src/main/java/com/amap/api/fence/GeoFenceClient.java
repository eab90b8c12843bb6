// Stand-in for the AMap location SDK's GeoFenceClient (com.amap.api:location needs AMap's servers and
// a vendor key): every 2 s it checks the position set in the system properties
// stub.location.latitude/longitude against the fences added, and when a fence's status changes to one
// the activate action asks for, it broadcasts the PendingIntent's action with the status under
// GeoFence.BUNDLE_KEY_FENCESTATUS. While the position is unset nothing is told.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    /** Time between checks of the position, in ms. */
    private static final long INTERVAL = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private String broadcastAction;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, INTERVAL);
            AMapLocation fix = AMapLocation.fromSetting();
            if (fix.getErrorCode() != 0) {
                return;
            }
            for (GeoFence fence : new ArrayList<>(fences)) {
                int status = fence.contains(fix.getLatitude(), fix.getLongitude()) ? GEOFENCE_IN : GEOFENCE_OUT;
                if (status != fence.status) {
                    fence.status = status;
                    if ((activateAction & status) != 0 && broadcastAction != null) {
                        Intent intent = new Intent(broadcastAction).setPackage(context.getPackageName());
                        intent.putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
                        context.sendBroadcast(intent);
                    }
                }
            }
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    /** Which changes are told: GEOFENCE_IN, GEOFENCE_OUT or both or-ed. */
    public void setActivateAction(int action) {
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /** Adds a polygon fence; the listener hears of it, and checks start, on the main looper. */
    public void addGeoFence(List<DPoint> points, final String customId) {
        final GeoFence fence = new GeoFence(customId, points);
        fences.add(fence);
        handler.post(() -> {
            if (listener != null) {
                listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
            }
        });
        handler.removeCallbacks(check);
        handler.post(check);
    }

    /** Status changes are broadcast with this action to the app's own receivers. */
    public PendingIntent createPendingIntent(String action) {
        broadcastAction = action;
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void removeGeoFence() {
        fences.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
