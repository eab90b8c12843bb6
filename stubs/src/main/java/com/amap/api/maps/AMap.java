// Stand-in for the AMap 3D map SDK's AMap (com.amap.api:3dmap draws through Android-only native code,
// which cannot load on the JVM): nothing is drawn; the map keeps its markers, overlays, lines, camera,
// settings and listeners. Camera moves and located positions reach the listeners on the main looper;
// the my-location layer reports the position set in the system properties stub.location.latitude and
// stub.location.longitude (none while they are unset).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        /** Called with null while no position is known. */
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** Length of an animateCamera call that names none, in ms. */
    private static final long ANIMATION_DURATION = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private LatLngBounds statusLimits;
    private float minZoom = 3;
    private float maxZoom = 20;
    private boolean buildingsShown = true;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation fix = AMapLocation.fromSetting();
            Location location = null;
            if (fix.getErrorCode() == 0) {
                location = new Location("amap");
                location.setLatitude(fix.getLatitude());
                location.setLongitude(fix.getLongitude());
                location.setAccuracy(fix.getAccuracy());
                location.setTime(System.currentTimeMillis());
            }
            handler.postDelayed(this, myLocationStyle.getInterval());
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }
    };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showBuildings(boolean shown) {
        buildingsShown = shown;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(groundOverlays, options);
        groundOverlays.add(overlay);
        return overlay;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on a marker goes to this listener (a test taps a marker by calling it). */
    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves the camera at once; the listener hears of the change and its end on the main looper. */
    public void moveCamera(CameraUpdate update) {
        final CameraPosition position = apply(update);
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, ANIMATION_DURATION, null);
    }

    /** The camera takes its new position at once; the change finishes after {@code durationMs}. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        final CameraPosition position = apply(update);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        handler.postDelayed(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        }, durationMs);
    }

    /** Keeps the camera's target inside the bounds. */
    public void setMapStatusLimits(LatLngBounds bounds) {
        statusLimits = bounds;
        camera = limited(camera.target, camera.zoom, camera.tilt, camera.bearing);
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
        camera = limited(camera.target, camera.zoom, camera.tilt, camera.bearing);
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        camera = limited(camera.target, camera.zoom, camera.tilt, camera.bearing);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** On: the position from the setting is reported at the style's interval until switched off. */
    public void setMyLocationEnabled(boolean enabled) {
        handler.removeCallbacks(locate);
        myLocationEnabled = enabled;
        if (enabled) {
            handler.post(locate);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** The view or fragment holding the map is gone: nothing more is reported. */
    void destroy() {
        myLocationEnabled = false;
        handler.removeCallbacksAndMessages(null);
    }

    private CameraPosition apply(CameraUpdate update) {
        if (update.position != null) {
            CameraPosition p = update.position;
            camera = limited(p.target, p.zoom, p.tilt, p.bearing);
        } else {
            camera = limited(camera.target, update.zoom, camera.tilt, camera.bearing);
        }
        return camera;
    }

    private CameraPosition limited(LatLng target, float zoom, float tilt, float bearing) {
        if (statusLimits != null) {
            target = new LatLng(
                    Math.min(Math.max(target.latitude, statusLimits.southwest.latitude), statusLimits.northeast.latitude),
                    Math.min(Math.max(target.longitude, statusLimits.southwest.longitude), statusLimits.northeast.longitude));
        }
        return new CameraPosition(target, Math.min(Math.max(zoom, minZoom), maxZoom), tilt, bearing);
    }
}
