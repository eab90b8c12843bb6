/*
 * Drives the city map screen: a one-shot high-accuracy location fix, a polygon geofence whose
 * enter and exit broadcasts reach the view, and the load of a city's map data.
 * getCityMapDataAndSceneList sends the last fix (or 0,0) to the service, stores the entity and
 * scene list, then calls getMapResource. getMapResource either downloads and unpacks the map skin
 * or reads the local data. A Handler carries geofence events and local map data back to its own
 * thread before the view is called. initMapLocation must run before startMapLocation has any
 * effect, and onDestroy releases whichever clients were created.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.home.model.HomeMapService;
import com.lorverix.sportstravel.app.home.model.HomeMapServiceImpl;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.homes.HomeCityMapEntity;
import com.lorverix.sportstravel.entity.homes.MapDataEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.map.MapResourceCheck;
import com.lorverix.sportstravel.support.map.MapResourceDownloadManage;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class HomeCityMapPresenter implements HomeCityMapContract.Presenter {

    /**
     * The same action string is given to the geofence PendingIntent and to the receiver's
     * IntentFilter, so the two must stay equal or fence events never reach mGeoFenceReceiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofence.city.map.broadcast";

    /**
     * Null until initMapLocation runs; startMapLocation and onDestroy both check for null before
     * using it.
     */
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    HomeCityMapContract.View mView;

    /**
     * Last successful fix, null until the first one arrives; getCityMapDataAndSceneList reads it
     * and falls back to 0,0 while it is null.
     */
    public LatLng mLatLng;

    HomeMapService mHomeMapService;

    /**
     * Null until addGeoFenceAlert runs; onDestroy takes a non-null value as the sign that the
     * fence and receiver need releasing.
     */
    GeoFenceClient mGeoFenceClient;

    public HomeCityMapEntity mHomeMapEntity;

    /**
     * One list instance for the presenter's life, handed to the view and cleared and refilled in
     * place rather than replaced.
     */
    public List<SceneEntity> mSceneList = new ArrayList<>();

    /**
     * These codes serve as Handler message types, and GEOFENCEIN and GEOFENCEOUT are also compared
     * with the fence status read from the broadcast, so all three values must stay distinct.
     */
    private final int GEOFENCEIN = 1;
    private final int GEOFENCEOUT = 2;
    private final int MSG_MAP_DATA_SUCCESS = 0;

    Handler mHandler;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null callback is dropped without telling the view.
            if (aMapLocation == null) {
                return;
            }

            // Only error code 0 counts as a fix; any other code reports failure and leaves mLatLng
            // unchanged.
            if (aMapLocation.getErrorCode() != 0) {
                mView.getUserLocationFail();
                return;
            }

            mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            mView.getUserLocationSuccess(mLatLng);
        }
    };

    public HomeCityMapPresenter(final HomeCityMapContract.View view) {
        mView = view;
        mHomeMapService = new HomeMapServiceImpl();
        initHandler();
    }

    private void initHandler() {
        // The Handler binds to the Looper of the thread that constructs the presenter, so the
        // broadcast receiver and the background thread in getMapData reach the view only through
        // it; message types outside the three cases are ignored.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_MAP_DATA_SUCCESS:
                        MapDataEntity mapDataEntity = (MapDataEntity)msg.obj;
                        mView.getMapDataSuccess(mapDataEntity);
                        break;
                    case GEOFENCEIN:
                        mView.geoFenceIn();
                        break;
                    case GEOFENCEOUT:
                        mView.geoFenceOut();
                        break;
                }
            }
        };
    }

    // 接收围栏进出广播，转交给主线程处理
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connectivity broadcasts also arrive because the filter includes them, but they fail
            // this check. A fence status other than the two codes sends nothing.
            if(action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                if(status == GEOFENCEIN) {
                    mHandler.sendEmptyMessage(GEOFENCEIN);
                } else if(status == GEOFENCEOUT) {
                    mHandler.sendEmptyMessage(GEOFENCEOUT);
                }
            }
        }
    };

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Releases the location client, and the geofence client with its receiver once a fence was
     * added.
     */
    @Override
    public void onDestroy() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        if (null != mGeoFenceClient) {
            mGeoFenceClient.removeGeoFence();
            MyApplication.getInstance().unregisterReceiver(mGeoFenceReceiver);
        }
    }

    @Override
    public void initMapLocation(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode yields a single fix per startLocation call, which is why startMapLocation
        // exists to request another.
        mLocationOption.setOnceLocation(true);

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void startMapLocation() {
        // Does nothing until initMapLocation has created the client.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void addGeoFenceAlert(Context context, List<LatLng> latLngs) {
        // Each call builds a new client and overwrites the field, so onDestroy releases only the
        // most recent one.
        mGeoFenceClient = new GeoFenceClient(context.getApplicationContext());
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);

        List<DPoint> dPointList = new ArrayList<>();
        // A null list gives an empty point list, which is still passed to addGeoFence.
        if (latLngs != null) {
            for (LatLng latLng : latLngs) {
                DPoint dPoint = new DPoint();
                dPoint.setLatitude(latLng.latitude);
                dPoint.setLongitude(latLng.longitude);
                dPointList.add(dPoint);
            }
        }

        // 添加多边形围栏
        mGeoFenceClient.addGeoFence(dPointList, "citymap");

        // The creation result and error code are not used; fence events are handled only through
        // the broadcast.
        GeoFenceListener geoFenceListener = new GeoFenceListener() {
            @Override
            public void onGeoFenceCreateFinished(final List<GeoFence> geoFenceList, int errorCode, String customId) {

            }
        };
        mGeoFenceClient.setGeoFenceListener(geoFenceListener);

        // 创建一个PendingIntent
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        // Registered on the application context with the connectivity action plus the geofence
        // action.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        context.getApplicationContext().registerReceiver(mGeoFenceReceiver, filter);
    }

    @Override
    public void getMapResource(String cityId, final String skin, int version, String mapUrl) {
        // 检测用户本地地图版本是否为最新版，不是最新版重新下载
        if (!MapResourceCheck.getInstance().checkCityMapVersion(skin, version)) {
            downloadMapResource(cityId, version, mapUrl, skin);
        } else {
            // 检测用户本地地图资源是否存在，不存在重新下载
            MapResourceCheck.getInstance().checkMapResourceExist(skin, new MapResourceCheck.ResourceCheckListener() {
                @Override
                public void success() {
                    // 查询数据库获取房间数据，展示地图
                    getMapData(skin, cityId);
                }

                @Override
                public void fail() {
                    downloadMapResource(cityId, version, mapUrl, skin);
                }
            });
        }
    }

    @Override
    public void downloadMapResource(final String cityId, final int version, String mapUrl, final String skin) {
        // Sets the listener on the shared download manager before startDownload, so callbacks from
        // this download reach this presenter.
        MapResourceDownloadManage.getInstance().setResourceDownloadListener(new MapResourceDownloadManage.ResourceDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The version is saved once the download completes, before unpacking; the map data
                // is read only after unpacking succeeds.
                SharedPreferencesManager.saveCityMapVersion(MyApplication.getInstance(), skin, version);
            }

            @Override
            public void onDownloadFail() {
                mView.downloadMapError();
            }

            @Override
            public void onUnPackSuccess() {
                getMapData(skin, cityId);
            }

            @Override
            public void onUnPackFail() {
                mView.downloadMapError();
            }
        });
        MapResourceDownloadManage.getInstance().startDownload(mapUrl, skin);
    }

    @Override
    public void getMapData(final String skin, String cityId) {
        // Reading the local map data runs off the calling thread; both results go back through
        // mHandler so the view is called on the handler's thread whichever thread the listener
        // runs on.
        new Thread() {
            @Override
            public void run() {
                mHomeMapService.getLocalMapData(skin, new ResponseListener<MapDataEntity>() {
                    @Override
                    public void success(MapDataEntity data) {
                        Message msg = new Message();
                        msg.what = MSG_MAP_DATA_SUCCESS;
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(int errorCode, String errorMessage) {
                        // On error only the loading indicator is dismissed; no failure callback
                        // reaches the view.
                        mHandler.post(() -> mView.dismissLoading());
                    }
                });
            }
        }.start();
    }

    @Override
    public void getCityMapDataAndSceneList(String cityId) {
        // Without a fix the request carries 0.0 for both, e.g. lat 0.0 and lng 0.0, rather than
        // skipping the call.
        double lat = 0;
        double lng = 0;

        if (mLatLng != null) {
            lat = mLatLng.latitude;
            lng = mLatLng.longitude;
        }
        mHomeMapService.getCityMapAndSceneList(lat, lng, cityId, new ResponseListener<HomeCityMapEntity>() {
            @Override
            public void success(HomeCityMapEntity data) {
                // A null response leaves the stored entity, the scene list and the view unchanged.
                if (data != null) {
                    mHomeMapEntity = data;
                    // The map resource is fetched before the scene list is updated. A null or
                    // empty scene list empties mSceneList and does not notify the view; the
                    // markers are redrawn from it once the map data arrives.
                    getMapResource(cityId, data.getSkin(), data.getMapVersion(), data.getMapUrl());
                    mSceneList.clear();
                    if (mHomeMapEntity.getSceneEntityList() != null && mHomeMapEntity.getSceneEntityList().size() > 0) {
                        mSceneList.addAll(mHomeMapEntity.getSceneEntityList());
                        mView.getSceneListSuccess(mSceneList);
                    }
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                // Loading is dismissed before the failure is shown.
                mView.dismissLoading();
                mView.getCityMapDataFail(errorMessage);
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Failures are ignored; the view hears only of success.
        mHomeMapService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity data) {
                mView.getUserInfoSuccess(data);
            }

            @Override
            public void error(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void updateDxRoomCloseType(String userId, String userToken, String tempCompanyId) {
        DxLocalApiClient dxLocalApiClient = DxLocalApiClient.getInstance();
        // Forwards the user credentials and company id to the shared client, always with the fixed
        // value 1 in the third argument.
        dxLocalApiClient.updateDxRoomCloseType(userId, userToken, 1, tempCompanyId);
    }
}
