/*
 * Hosts the home map screen: it shows an AMap view limited to one area's bounds, covers it with a
 * downloaded picture overlay, and places a marker for each scene that opens a detail screen when
 * tapped. HomeCityMapPresenter does the loading and calls back into this activity through
 * HomeCityMapContract.View. The activity also reads the presenter's public fields mHomeMapEntity,
 * mSceneList and mLatLng directly. Startup runs in a fixed order: initView, then a loading
 * animation, then the location permission check, then location, then map data and scenes, then a
 * closing animation and a check for an unfinished game. Events from HermesEventBus switch the area
 * or refresh the user panel.
 */
package com.lorverix.sportstravel.app.home.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.FindsActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.home.presenter.HomeCityMapContract;
import com.lorverix.sportstravel.app.home.presenter.HomeCityMapPresenter;
import com.lorverix.sportstravel.app.home.view.custom.HomeDialogActivity;
import com.lorverix.sportstravel.app.user.card.view.GoldenRecordActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.homes.MapDataEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.CountyMapEvent;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.eventbus.event.LoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.support.game.GameInterruptManager;
import com.lorverix.sportstravel.support.map.MapResourceManage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Every map, marker and overlay call assumes initMap has already set mMap; initView calls it
 * before anything else can reach the map.
 */
public class HomeCityMapActivity extends BaseActivity implements HomeCityMapContract.View{
    @BindView(R.id.tv_home_map_gold)
    TextView tvGold;
    @BindView(R.id.tv_home_map_city_name)
    TextView tvCityName;
    @BindView(R.id.layout_home_map_address)
    LinearLayout layoutCityAddress;
    @BindView(R.id.layout_home_map_tools)
    RelativeLayout layoutTools;
    @BindView(R.id.layout_tools_content)
    RelativeLayout layoutToolsContent;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.btn_home_map_scan)
    Button btnScan;
    @BindView(R.id.btn_home_map_acts)
    Button btnTeam;
    @BindView(R.id.btn_home_map_finds)
    Button btnFinds;
    @BindView(R.id.home_map_loading)
    LottieAnimationView mLoadingView;
    @BindView(R.id.img_map)
    ImageView imgMap;
    @BindView(R.id.sv_userface)
    CircleImageView imgUserFace;

    /**
     * Set once in initMap. The null check there keeps a second call from adding the listeners
     * again.
     */
    private AMap mMap;
    private UiSettings mUiSettings;
    /**
     * Starts at 15. onCameraChangeFinish and getMapDataSuccess overwrite it. changeCamera reuses
     * it, so moving the camera keeps the current zoom. getSceneListSuccess compares it with the
     * area's threshold to choose the marker style.
     */
    float mCurrentMapZoomLevel = 15;
    HomeCityMapPresenter mHomeCityMapPresenter;
    /**
     * Its title is "user", which the marker click listener skips so the player marker never opens
     * a scene.
     */
    private Marker playerMarker;
    /**
     * Becomes true after the first camera move to the player, so later marker rebuilds do not pull
     * the camera back.
     */
    boolean mPlayerAnimate;
    private static final int PERMISSION_REQUEST_LOCATION = 0;
    /**
     * Kept so addGroundOverlay can remove the previous picture before it adds a new one.
     */
    GroundOverlay mMapGroundOverlay;
    /**
     * Built in getMapDataSuccess. It is both the pan limit and the rectangle the ground overlay is
     * stretched over, so it must be set before addGroundOverlay runs.
     */
    LatLngBounds mLatLngBounds;
    private UserEntity mUserEntity;
    /**
     * Area id sent to the presenter. It starts as "0" and is replaced by CountyMapEvent or by
     * restored state.
     */
    String mCityId = "0";
    /**
     * Holds the scene markers now on the map, so a redraw can remove and destroy all of them
     * before adding new ones.
     */
    List<Marker> mSceneMarkerList = new ArrayList<>();
    private static final int MARKER_MIN = 0;
    private static final int MARKER_MAX = 1;
    /**
     * Holds MARKER_MIN or MARKER_MAX, the style last drawn. It lets the camera listener redraw
     * only when the zoom crosses the threshold, not on every zoom change.
     */
    int mSceneMarkerFlag;
    int mUserFaceWidth;
    /**
     * Guards the unfinished-game check so it runs once per initView, even though dismissLoading
     * runs again after every area switch.
     */
    boolean showContinueGame;
    /**
     * Local file path for the overlay picture. When it is blank, addGroundOverlay only removes the
     * old overlay.
     */
    String mOverlayImagePath;
    /**
     * Kept so a second load failure does not stack another dialog on top of one already showing.
     */
    Dialog mMapDataErrorDialog;
    /**
     * Kept so the next addGroundOverlay call can recycle it together with the overlay it belongs
     * to.
     */
    BitmapDescriptor mMapBitmapDescriptor;
    /**
     * Makes geoFenceIn act only on the first entry. geoFenceOut and each new map load reset it to
     * false.
     */
    boolean mGeoFenceIn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering on the bus here makes the @Subscribe methods below receive events for the
        // whole life of the activity. onDestroy removes it again.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);

        //注册事件
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is shut down first, then the bus, then the map view, so no late presenter
        // or bus callback reaches a destroyed map.
        mHomeCityMapPresenter.onDestroy();
        HermesEventBus.getDefault().unregister(this);
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the area id lets a recreated activity reload the same area instead of "0".
        outState.putString("cityId",mCityId);
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the bundle has no "cityId" key, getString returns null and that null is what the next
        // data request sends.
        mCityId = savedInstanceState.getString("cityId");
    }

    /**
     * Reached only from the end of showLoading's animation, so the map is already visible.
     * Granting leads to initMapLocation, whose result arrives in getUserLocationSuccess or
     * getUserLocationFail. Both load the map data, so the data loads whether or not permission is
     * given.
     */
    public void checkLocationPermission() {
        //检查权限申请
        PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_LOCATION, new PermissionListener() {
            @Override
            public void onPassed() {
                //已授权, 执行相关操作
                mHomeCityMapPresenter.initMapLocation(mContext);
            }
            @Override
            public boolean onDenied(boolean destroyRequest) {
                //拒绝授权时仍加载地图数据
                geoFenceOut();
                // On denial the user panel is slid in through geoFenceOut, and the data for
                // mCityId is loaded without any player position.
                mHomeCityMapPresenter.getCityMapDataAndSceneList(mCityId);
                return true;
            }
        });
    }

    @Override
    protected void initPresenter() {
        // Runs before initView, where the presenter is first used by getUserInfo.
        mHomeCityMapPresenter = new HomeCityMapPresenter(this);
    }

    @Override
    public void showLoading() {
        // The Lottie file is played by hand: it does not loop, and a ValueAnimator moves its
        // progress from 0 to 1 over 1500 ms. dismissLoading later plays the same frames backwards.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setAnimation("home_close_2.json");
        mLoadingView.loop(false);
        mLoadingView.setProgress(0.0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1500);
        valueAnimator.addUpdateListener(animation -> mLoadingView.setProgress((Float) animation.getAnimatedValue()));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only when the opening animation finishes is the map shown and the permission and
                // data chain started. A city change that calls showLoading therefore replays the
                // whole load.
                mMapView.setVisibility(View.VISIBLE);
                checkLocationPermission();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    @Override
    public void dismissLoading() {
        mLoadingView.setProgress(1.0f);
        // Plays the loading animation backwards from progress 1 to 0 over 1200 ms, then hides the
        // view.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0).setDuration(1200);
        valueAnimator.addUpdateListener(animation -> mLoadingView.setProgress((Float) animation.getAnimatedValue()));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLoadingView.setVisibility(View.GONE);
                // The first time the loading closes after initView, GameInterruptManager is asked
                // whether a game was left running. Later closes, after area switches, skip this
                // check.
                if (!showContinueGame) {
                    showContinueGame = true;
                    GameInterruptManager.getInstance().checkIfGaming(HomeCityMapActivity.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    @Override
    protected void initView() {
        // Flags are reset before loading starts. The map stays hidden until the opening animation
        // ends, and user info is requested at the same time as the map load.
        showContinueGame = false;
        mGeoFenceIn = false;
        mMapView.setVisibility(View.GONE);
        initMap();
        mHomeCityMapPresenter.getUserInfo();
        showLoading();
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        // Sizes depend on the screen. As an example, if the screen is 1080 px wide and dipTopx(40)
        // gives 120, the tools bar is 960 px wide and 960*204/996 = 196 px tall after integer
        // division.
        mUserFaceWidth = ScreenUtil.dipTopx(mContext, 34);
        RelativeLayout.LayoutParams addressParams = (RelativeLayout.LayoutParams) layoutCityAddress.getLayoutParams();
        int margins1 = ScreenUtil.dipTopx(mContext, 10);
        addressParams.setMargins(margins1, margins1, 0, 0);
        layoutCityAddress.setLayoutParams(addressParams);
        RelativeLayout.LayoutParams toolsParams = (RelativeLayout.LayoutParams) layoutTools.getLayoutParams();
        toolsParams.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 40);
        toolsParams.height = toolsParams.width * 204 / 996;
        int margins = ScreenUtil.dipTopx(mContext, 20);
        toolsParams.setMargins(margins, 0, margins, ScreenUtil.dipTopx(mContext, 26));
        layoutTools.setLayoutParams(toolsParams);
        RelativeLayout.LayoutParams scanBtnParams = (RelativeLayout.LayoutParams) btnScan.getLayoutParams();
        // The three buttons follow the bar height. Scan takes the full height, and Finds and Team
        // take 95% of it. Each width is that height times the button's fixed ratio, so the images
        // keep their shape.
        scanBtnParams.height = (int) (toolsParams.height * 1.00);
        scanBtnParams.width = scanBtnParams.height * 219 / 219;
        btnScan.setLayoutParams(scanBtnParams);
        RelativeLayout.LayoutParams finddBtnParams = (RelativeLayout.LayoutParams) btnFinds.getLayoutParams();
        finddBtnParams.height = (int) (toolsParams.height * 0.95);
        finddBtnParams.width = finddBtnParams.height * 162 / 192;
        btnFinds.setLayoutParams(finddBtnParams);
        RelativeLayout.LayoutParams teamBtnParams = (RelativeLayout.LayoutParams) btnTeam.getLayoutParams();
        teamBtnParams.height = (int) (toolsParams.height * 0.95);
        teamBtnParams.width = teamBtnParams.height * 195 / 195;
        btnTeam.setLayoutParams(teamBtnParams);
        RelativeLayout.LayoutParams toolsContentParams = (RelativeLayout.LayoutParams) layoutToolsContent.getLayoutParams();
        toolsContentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The content area is the bar height plus the 26 dp bottom margin.
        toolsContentParams.height = toolsParams.height + ScreenUtil.dipTopx(mContext, 26);
    }


    @Override
    public void initMap() {
        // Sets up the map once: buildings are hidden and the rotate, tilt and zoom controls are
        // turned off, so the view stays flat and north-up while the user pans and pinches.
        if (mMap == null) {
            mMap = mMapView.getMap();
            mMap.showBuildings(false);
            mUiSettings = mMap.getUiSettings();
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            // Fast repeat taps are dropped. Returning true in every case marks the click as
            // handled by this listener.
            mMap.setOnMarkerClickListener(marker -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return true;
                }
                // Scene markers carry their sid as their title, so a tap opens
                // HomeSceneDetailsActivity with that id. The player marker's title "user" and
                // blank titles do nothing.
                if (StringUtil.isNotBlank(marker.getTitle()) && !marker.getTitle().equals("user")) {
                    Intent intent1 = new Intent(mContext, HomeSceneDetailsActivity.class);
                    intent1.putExtra("sid", marker.getTitle());
                    startActivity(intent1);
                }
                return true;
            });
            mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    Log.i("mapzoom", cameraPosition.zoom + "");
                    // Redraws the scene markers only when the finished zoom crosses the area's
                    // threshold. For example, with a threshold of 14, going from 13.5 to 14.2
                    // changes the flag from MIN to MAX and redraws. Going from 14.2 to 15 redraws
                    // nothing. Nothing is redrawn until the presenter has loaded mHomeMapEntity.
                    if (cameraPosition.zoom != mCurrentMapZoomLevel) {
                        mCurrentMapZoomLevel = cameraPosition.zoom;
                        if (mHomeCityMapPresenter.mHomeMapEntity != null && mCurrentMapZoomLevel >= mHomeCityMapPresenter.mHomeMapEntity.getZoomLevel()) {
                            if (mSceneMarkerFlag == MARKER_MIN) {
                                mSceneMarkerFlag = MARKER_MAX;
                                getSceneListSuccess(mHomeCityMapPresenter.mSceneList);
                            }
                        }
                        if (mHomeCityMapPresenter.mHomeMapEntity != null && mCurrentMapZoomLevel < mHomeCityMapPresenter.mHomeMapEntity.getZoomLevel()) {
                            if (mSceneMarkerFlag == MARKER_MAX) {
                                mSceneMarkerFlag = MARKER_MIN;
                                getSceneListSuccess(mHomeCityMapPresenter.mSceneList);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getCityMapDataFail(String msg) {
        // While an error dialog is already showing, further failures are ignored.
        if (mMapDataErrorDialog != null && mMapDataErrorDialog.isShowing()) {
            return;
        }
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("获取地图数据失败，请重试!");
        // Retry asks for the current mCityId again, so a city chosen after the failure is the one
        // that gets reloaded.
        builder.setPositiveButton("重试",
                (dialog, which) -> {
                    dialog.dismiss();
                    mHomeCityMapPresenter.getCityMapDataAndSceneList(mCityId);
                });

        builder.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());
        mMapDataErrorDialog = builder.create();
        mMapDataErrorDialog.show();
        // Called after show. It keeps back presses and outside taps from closing the dialog, so
        // only the two buttons can.
        mMapDataErrorDialog.setCancelable(false);
    }

    @Override
    public void getUserLocationSuccess(LatLng latLng) {
        // A location fix is handed to updatePlayerMarker, then the map data for mCityId is
        // requested.
        updatePlayerMarker(latLng);
        mHomeCityMapPresenter.getCityMapDataAndSceneList(mCityId);
    }

    @Override
    public void getUserLocationFail() {
        // With no fix, the data still loads and the user panel is slid in as if the player were
        // outside the area.
        mHomeCityMapPresenter.getCityMapDataAndSceneList(mCityId);
        geoFenceOut();
    }

    /**
     * Builds the player marker from a layout whose image is the given drawable, or the default
     * location icon when the drawable is null. Its zIndex of 90 is above the overlay (20) and
     * below the scene markers (100).
     */
    private void addPlayerMarker(LatLng latLng, Drawable drawable) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        View bigMarker = LayoutInflater.from(mContext).inflate(R.layout.item_home_map_user_location, null);
        CircleImageView userFaceImg = (CircleImageView) bigMarker.findViewById(R.id.sv_user);
        if (drawable == null) {
            userFaceImg.setImageResource(R.mipmap.ic_home_map_location_default);
        } else {
            userFaceImg.setImageDrawable(drawable);
        }
        markerOptions.icon(BitmapDescriptorFactory.fromView(bigMarker)).zIndex(90);
        //锚点在图标底部中间偏上
        markerOptions.anchor(0.5f, 0.9f);
        playerMarker = mMap.addMarker(markerOptions);
        playerMarker.setTitle("user");
        playerMarker.setClickable(false);
        // Only the first player marker moves the camera to the player. mPlayerAnimate is set right
        // after, so later markers leave the view alone.
        if (!mPlayerAnimate) {
            changeCamera(latLng);
            mPlayerAnimate = true;
        }
    }

    @Override
    public void changeCamera(LatLng latLng) {
        // Tilt and bearing are fixed at 0 to match the gestures turned off in initMap, and the
        // current zoom is kept.
        CameraPosition mCameraPosition = new CameraPosition(latLng, mCurrentMapZoomLevel, 00, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(mCameraPosition);
        mMap.animateCamera(cu);
    }

    @Override
    public void updatePlayerMarker(LatLng latLng) {
    }

    @Override
    public void geoFenceIn() {
        // Acts only on the change from outside to inside the area. It hides the user panel, then
        // either places the player at the presenter's last known position or starts locating if
        // there is none yet.
        if (!mGeoFenceIn) {
            mGeoFenceIn = true;
            layoutUser.setVisibility(View.GONE);
            // mLatLng may still be null before the first fix, and in that case the presenter is
            // asked to start locating.
            if (mHomeCityMapPresenter.mLatLng != null) {
                updatePlayerMarker(mHomeCityMapPresenter.mLatLng);
            } else {
                mHomeCityMapPresenter.startMapLocation();
            }
        }
    }

    @Override
    public void geoFenceOut() {
        // Every call resets the flag and slides the user panel in from 60 dp off the left edge
        // over 300 ms. The panel is made visible when the animation starts, so it does not appear
        // before it moves.
        mGeoFenceIn = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutUser, "translationX", -ScreenUtil.dipTopx(mContext, 60), 0);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AnticipateInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                layoutUser.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public void getMapDataSuccess(MapDataEntity mapDataEntity) {
        // A null entity leaves the map as it was, and the loading animation stays on screen.
        if (mapDataEntity != null) {
            // Clearing the flag lets the geofence created below report a fresh entry for this
            // area.
            mGeoFenceIn = false;
            tvCityName.setText("景区一览");
            LatLng ll = new LatLng(mapDataEntity.getLat(), mapDataEntity.getLng());
            // The four corners are the centre plus or minus half of cross_lat and half of
            // cross_lng. For example, a centre of (30.00, 120.00) with spans of 0.04 and 0.06
            // gives latitudes 29.98 and 30.02 and longitudes 119.97 and 120.03.
            final LatLng northeast = new LatLng(ll.latitude + mapDataEntity.getCross_lat() / 2, ll.longitude - mapDataEntity.getCross_lng() / 2);
            final LatLng northwest = new LatLng(ll.latitude + mapDataEntity.getCross_lat() / 2, ll.longitude + mapDataEntity.getCross_lng() / 2);
            final LatLng southeastl = new LatLng(ll.latitude - mapDataEntity.getCross_lat() / 2, ll.longitude - mapDataEntity.getCross_lng() / 2);
            final LatLng southwest = new LatLng(ll.latitude - mapDataEntity.getCross_lat() / 2, ll.longitude + mapDataEntity.getCross_lng() / 2);
            // The corners are added in an order that walks around the edge of the rectangle,
            // (30.02,119.97), (30.02,120.03), (29.98,120.03), (29.98,119.97) in the example, so
            // the fence is a proper polygon.
            List<LatLng> list = new ArrayList<>();
            list.add(northeast);
            list.add(northwest);
            list.add(southwest);
            list.add(southeastl);
            mHomeCityMapPresenter.addGeoFenceAlert(mContext, list);
            // The bounds go from the corner with the smaller latitude and longitude to the corner
            // with the larger ones, (29.98,119.97) to (30.02,120.03) in the example.
            mLatLngBounds = new LatLngBounds(southeastl, northwest);
            // The overlay is drawn only when a picture name exists and the presenter has a map
            // entity, because that entity's skin is needed to find the file.
            if (StringUtil.isNotBlank(mapDataEntity.getMap_picture()) && mHomeCityMapPresenter.mHomeMapEntity != null) {
                mOverlayImagePath = MapResourceManage.getInstance().getFilePath(mHomeCityMapPresenter.mHomeMapEntity.getSkin(), mapDataEntity.getMap_picture());
                addGroundOverlay();
            }
            //设置可视范围，仅能移动到可视范围之内，即不能超出可视范围
            mMap.setMapStatusLimits(mLatLngBounds);
            //设置最大缩放级别
            mMap.setMaxZoomLevel((float) mapDataEntity.getMaxZoomLevel());
            //设置最小缩放级别
            mMap.setMinZoomLevel((float) mapDataEntity.getMinZoomLevel());
            //设置地图的缩放级别
            mMap.moveCamera(CameraUpdateFactory.zoomTo((float) mapDataEntity.getMapZoomLevel()));
            // The field is updated together with the camera, so the marker style chosen just below
            // matches the new zoom.
            mCurrentMapZoomLevel = (float) mapDataEntity.getMapZoomLevel();
            //加载提示消失
            dismissLoading();
            // Markers are drawn after the zoom is set, so they take the style for this area's
            // starting zoom.
            getSceneListSuccess(mHomeCityMapPresenter.mSceneList);
            // The camera goes to the player when there is a player marker, otherwise to the area
            // centre.
            if (playerMarker != null) {
                changeCamera(playerMarker.getPosition());
                mPlayerAnimate = true;
            } else {
                changeCamera(ll);
            }
        }
    }

    @Override
    public void addGroundOverlay() {
        // Any previous overlay is removed, and its descriptor recycled, before a new one is added,
        // so switching areas does not pile up pictures.
        if (mMapGroundOverlay != null) {
            mMapGroundOverlay.remove();
            if (mMapBitmapDescriptor != null) {
                mMapBitmapDescriptor.recycle();
                mMapBitmapDescriptor = null;
            }
        }
        // When the path is blank, this stops right after the removal and the map is left with no
        // overlay.
        if (StringUtil.isBlank(mOverlayImagePath)) {
            return;
        }
        // If the bitmap cannot be loaded, nothing is added.
        Bitmap bitmap = MapResourceManage.getInstance().getMapBitmap(mOverlayImagePath);
        if (bitmap != null) {
            mMapBitmapDescriptor = BitmapDescriptorFactory
                    .fromBitmap(bitmap);

            // The picture is centred and stretched over mLatLngBounds at zIndex 20, under the
            // player and scene markers. It must run after mLatLngBounds has been built for the
            // current area.
            mMapGroundOverlay = mMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(0.5f, 0.5f)
                    .transparency(0f)
                    .image(mMapBitmapDescriptor)
                    .positionFromBounds(mLatLngBounds)
                    .zIndex(20));
            // Once the overlay has been added, the source bitmap is recycled unless it has been
            // recycled already.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void getSceneListSuccess(List<SceneEntity> sceneList) {
        // A null list leaves the existing markers in place. Otherwise every old marker is
        // removed and destroyed before the new set is drawn.
        if (sceneList != null) {
            for (int i = 0; i < mSceneMarkerList.size(); i++) {
                mSceneMarkerList.get(i).remove();
                mSceneMarkerList.get(i).destroy();
            }
            mSceneMarkerList.clear();
            for (int i = 0; i < sceneList.size(); i++) {
                SceneEntity sceneEntity = sceneList.get(i);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(sceneEntity.getLat(), sceneEntity.getLng()));
                // The marker style depends on the same threshold as the camera listener. At or
                // above it, a marker shows the name and activity count, centred on the point.
                // Below it, a marker shows only the count, anchored near its lower middle.
                if (mCurrentMapZoomLevel >= mHomeCityMapPresenter.mHomeMapEntity.getZoomLevel()) {
                    View bigMarker = LayoutInflater.from(mContext).inflate(R.layout.item_home_map_scene_max, null);
                    TextView tvName = (TextView) bigMarker.findViewById(R.id.tv_scene_name);
                    TextView tvActCount = (TextView) bigMarker.findViewById(R.id.tv_home_scene_act_count);
                    tvActCount.setText(String.valueOf(sceneEntity.getActivityCount()));
                    tvName.setText(sceneEntity.getName());
                    markerOptions.icon(BitmapDescriptorFactory.fromView(bigMarker)).zIndex(100);
                    markerOptions.anchor(0.5f, 0.5f);
                    // The flag is written for each marker, but all markers in one pass share the
                    // same zoom, so it ends up matching the style just drawn.
                    mSceneMarkerFlag = MARKER_MAX;
                } else {
                    View bigMarker = LayoutInflater.from(mContext).inflate(R.layout.item_home_map_scene_min, null);
                    TextView tvActCount = (TextView) bigMarker.findViewById(R.id.tv_home_scene_act_count);
                    tvActCount.setText(String.valueOf(sceneEntity.getActivityCount()));
                    markerOptions.icon(BitmapDescriptorFactory.fromView(bigMarker)).zIndex(100);
                    markerOptions.anchor(0.55f, 0.8f);
                    mSceneMarkerFlag = MARKER_MIN;
                }
                Marker marker = mMap.addMarker(markerOptions);
                // The title holds the scene id that the marker click listener passes on as "sid".
                marker.setTitle(sceneEntity.getSid());
                mSceneMarkerList.add(marker);
            }
        }
    }

    @Override
    public void downloadMapError() {
        // The loading animation is still closed here, so a failed download does not leave the
        // screen covered.
        ToastUtil.getInstance().toastCustomView(mContext, "下载地图出错！", Toast.LENGTH_LONG);
        dismissLoading();
    }


    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        // A null user leaves the avatar and gold amount as they were. A failed avatar load shows
        // the default location icon.
        if (userEntity != null) {
            mUserEntity = userEntity;
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(mUserEntity.getHeadImg())).error(R.mipmap.ic_home_map_location_default).into(imgUserFace);
            tvGold.setText(NumberFormatUtil.formatCount(userEntity.getGold()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_city_map;
    }

    @OnClick({2131230875, 2131231314, 2131230874, 2131230873, 2131231384, 2131230845, 2131231081, 2131230900,
            2131231310})
    @Override
    public void onViewClicked(View view) {
        // The fast-click check comes before the base handler, so a dropped tap reaches neither.
        if (ClickUtils.isFastDoubleClick()) { // 快速点击时忽略
            return;
        }
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_home_map_address:
                // The area dialog opens only once map data has given the presenter a county id.
                if (mHomeCityMapPresenter.mHomeMapEntity != null) {
                    Intent intent1 = new Intent(mContext, HomeDialogActivity.class);
                    intent1.putExtra("id", mHomeCityMapPresenter.mHomeMapEntity.getCountyId());
                    intent1.putExtra("city", "景区一览");
                    startActivity(intent1);
                }
                break;
            case R.id.btn_home_map_scan:
                Intent intent = new Intent(mContext, UnityArActivity.class);
                MyBundleUtils.putInt(intent, "artype", 0);
                startActivity(intent);
                break;
            case R.id.btn_home_map_acts:
                Intent intent3 = new Intent(mContext, HomeTeamActivity.class);
                startActivity(intent3);
                break;
            case R.id.btn_home_map_finds:
                Intent intent2 = new Intent(mContext, FindsActivity.class);
                startActivity(intent2);
                break;
            case R.id.btn_userinfo:
                Intent intent4 = new Intent(mContext, DxHomeActivity.class);
                startActivity(intent4);
                break;
            // A login flag of 0 sends the user to log in. A logged-in user whose profile has not
            // loaded yet gets no screen at all.
            case R.id.layout_golden_shop:
                //判断是否登录，没登录跳转到登录页面
                if (SharedPreferencesManager.getLoginFlag(mContext) == 0) {
                    Intent intent5 = new Intent(mContext, LoginActivity.class);
                    intent5.putExtra("enterType", 0);
                    startActivity(intent5);
                } else {
                    if (mUserEntity == null) {
                        return;
                    }
                    Intent intent6 = new Intent(mContext, GoldenRecordActivity.class);
                    startActivity(intent6);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityChangeEvent(CountyMapEvent countyMapEvent) {
        // A new area id replays showLoading, which after its animation checks permission again and
        // loads the new area. Events with no usable cid are ignored.
        if (countyMapEvent != null && StringUtil.isNotBlank(countyMapEvent.getCid())) {
            mCityId = countyMapEvent.getCid();
            showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginEvent(LoginEvent loginEvent) {
        // Login reloads the profile. Logout resets the avatar and gold to their defaults. In both
        // cases the player marker is then refreshed with the last known position, which may be
        // null.
        if (loginEvent.getLoginIn() == 1) {
            mHomeCityMapPresenter.getUserInfo();
        } else if (loginEvent.getLoginOut() == 1) {
            mUserEntity = null;
            imgUserFace.setImageResource(R.mipmap.ic_home_map_location_default);
            tvGold.setText("0");
        }
        updatePlayerMarker(mHomeCityMapPresenter.mLatLng);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAccountUpdateEvent(UserAccountUpdateEvent accountUpdateEvent) {
        mHomeCityMapPresenter.getUserInfo();
        // The profile is always reloaded. The player marker is refreshed only when a position is
        // known and the update is not flagged as a gold change.
        if (mHomeCityMapPresenter.mLatLng != null && accountUpdateEvent.getUpdateGolden() != 1) {
            updatePlayerMarker(mHomeCityMapPresenter.mLatLng);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameClose(CurrentGameCompleteEvent closeEvent) {
        // The presenter is told about the closed game only when both the activity id and the user
        // id are present.
        if (closeEvent != null && StringUtil.isNotBlank(closeEvent.getmActId()) && StringUtil.isNotBlank(closeEvent.getmUid())) {
            mHomeCityMapPresenter.updateDxRoomCloseType(closeEvent.getmActId(), closeEvent.getmUid(), closeEvent.getLineId());
        }
    }

    /**
     * The time of the last back press that showed the exit hint. It starts at 0, so the first
     * press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the hint ends the whole process. A slower press shows
        // the hint again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
        }
    }


}
