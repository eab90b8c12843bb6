/*
 * Full-screen AMap screen that centres on the user's location and pins the game marks of one line.
 * initView reads the skin and line id extras, then initMap configures the map and turns on the
 * location display. initMap also starts a background load of marks from the resource JSON for that
 * skin and line. The marks are drawn back on the UI thread, each shown as a marker whose icon is
 * an inflated label view. The camera follows only the first location fix.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.entity.dx.DxGameMarkEntity;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.resource.ResourceCheck;

import java.util.List;

public class DxGdMapActivity extends GameBaseActivity {
    protected AMap mMap;
    String mLineId;
    List<DxGameMarkEntity> mMarkList;
    String mSkin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dx_gd_map;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The full-screen window flag is set before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close: //关闭
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        getExtraData();
        initMap();
    }

    private void getExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           // Missing extras leave mSkin and mLineId null, and they are passed unchanged to the
           // resource path lookup.
           mSkin = bundle.getString("skin");
           mLineId = bundle.getString("lineId");
        }
    }

    /**
     * 初始化AMap对象
     */
    public void initMap(){
        // Map setup runs only while no AMap is held: rotation gestures are turned off, and tilt
        // gestures and zoom controls are turned on.
        if (mMap == null) {
            mMap = getMap();
            mMap.showBuildings(false);
            UiSettings mapSettings = mMap.getUiSettings();
            mapSettings.setRotateGesturesEnabled(false);
            // 设置3D倾斜手势开启或者关闭
            mapSettings.setTiltGesturesEnabled(true);
            mapSettings.setZoomControlsEnabled(true);
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationType(5);

        myLocationStyle.interval(2000); //设置定位间隔，单位为毫秒。

        // A fill with zero alpha and a zero-width stroke hide the accuracy circle around the
        // location dot.
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));
        myLocationStyle.strokeWidth(0f);
        mMap.setMyLocationStyle(myLocationStyle);
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Zoom 16 is applied now and used again for the first-fix camera position, which has tilt
        // 0 and bearing 0.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Self-removing listener: after the first non-null location, the camera animates there
        // over 500 ms and the listener is cleared, so later fixes move only the dot. Null
        // locations keep the listener in place.
        mMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 16, 0, 0));
                mMap.animateCamera(cameraUpdate, 500, null);
                //首次定位后不再需要回调结果
                mMap.setOnMyLocationChangeListener(null);
            }
        });

        getMarkData();
    }

    private void getMarkData() {
        new Thread(){
            @Override
            public void run() {
                // The file is read and parsed off the UI thread. mMarkList is written here and
                // read in addMarkView after runOnUiThread.
                mMarkList = DxLocalApiClient.getInstance().getGameMarkListFromJson(ResourceCheck.getResourceFilePath(mSkin,mLineId));
                //添加标记
                runOnUiThread(() -> addMarkView());
            }
        }.start();
    }

    /***
     * 添加标注点
     */
    final void addMarkView() {
        // A null or empty mark list draws nothing.
        if (MyListUtils.isNotEmpty(mMarkList)) {
            for (DxGameMarkEntity markEntity : mMarkList) {
                LatLng mLatlng = new LatLng(markEntity.getLat(), markEntity.getLng());
                MarkerOptions markerOption = new MarkerOptions();
                // Every mark gets z-index 79 and is anchored at the horizontal centre of its icon,
                // 40% down from the top.
                markerOption.zIndex(79);
                markerOption.position(mLatlng);
                markerOption.anchor(0.5f,0.4f);
                View markView = LayoutInflater.from(mContext).inflate(R.layout.view_game_mark, null);
                TextView tvName = markView.findViewById(R.id.tv_name);
                tvName.setText(markEntity.getName());

                // The inflated label view, carrying the mark's name, becomes the marker icon.
                markerOption.icon(BitmapDescriptorFactory.fromView(markView));
                mMap.addMarker(markerOption);
            }
        }
    }

    private AMap getMap() {
        // The map comes from the fragment with id map in the layout; the cast requires it to be a
        // TextureSupportMapFragment.
        TextureSupportMapFragment mapFragment = (TextureSupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        return mapFragment.getMap();
    }
}
