/*
 * Runs the map screen of a location game. It draws the scene map, spots, check points and the
 * player's marker, leads the player through one check point at a time, and reacts to pass results
 * that other screens send as broadcasts. The injected presenter feeds data into the view callbacks
 * here (map, icons, spots, check points, next point, pass, award, dialogue). Each callback draws
 * markers, dialogs or guides and then asks the presenter for the next step. A pending pass is held
 * in mSpotPassEntity together with the mSynchronizedGold and mSynchronizedCheckPoint flags, so
 * onSocketConnected can resend whatever the server has not yet confirmed. Every way out (share
 * page, quit dialogs, login failure) clears the local save, posts CurrentGameCompleteEvent and
 * finishes the activity.
 */
package com.lorverix.sportstravel.app.current.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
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
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.presenter.CurrentContract;
import com.lorverix.sportstravel.app.current.presenter.CurrentPresenter;
import com.lorverix.sportstravel.app.current.view.custom.CustomNpcWordView;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerCurrentComponent;
import com.lorverix.sportstravel.di.modules.CurrentModule;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.GameAudioDialog;
import com.lorverix.sportstravel.dialog.GameDialog;
import com.lorverix.sportstravel.dialog.GameGuardDialog;
import com.lorverix.sportstravel.dialog.MissionDialog;
import com.lorverix.sportstravel.dialog.SpotDetailsDialog;
import com.lorverix.sportstravel.dialog.ToolsChangeDialog;
import com.lorverix.sportstravel.dialog.ToolsDetailsDialog;
import com.lorverix.sportstravel.entity.SpotPassEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.finds.MapMarkEntity;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameCheckPointDataEntity;
import com.lorverix.sportstravel.entity.game.GameDialogDataEntity;
import com.lorverix.sportstravel.entity.game.GameExitDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameLinePointDataEntity;
import com.lorverix.sportstravel.entity.game.GameMapDataEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.entity.game.GameScanEntity;
import com.lorverix.sportstravel.entity.game.GameSpotDataEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.service.GameLocationService;
import com.lorverix.sportstravel.service.GameScanService;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.eventbus.event.ArOpenEvent;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.eventbus.event.GamePositionEvent;
import com.lorverix.sportstravel.support.eventbus.event.ScanProcessEvent;
import com.lorverix.sportstravel.support.eventbus.event.SpotPassEvent;
import com.lorverix.sportstravel.support.game.GameNumberManager;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.support.resource.ResourceManage;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;
import com.lorverix.sportstravel.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * The presenter drives the screen by calling the public overrides below. Most of them touch views
 * and map objects directly, and many read mRoomEntity, mUserEntity and mResourceManage without
 * further checks.
 */
public class CurrentActivity extends GameBaseActivity implements CurrentContract.View {

    /**
     * Room of the running game. It comes from the "roomentity" intent extra or from saved state.
     * Most presenter calls take its room id and player id, and many handlers dereference it
     * directly, so it must be set before any server callback arrives.
     */
    RoomEntity mRoomEntity;
    @BindView(R.id.ic_game_quit)
    ImageView imgGameQuiet;
    @BindView(R.id.img_username)
    ImageView imgUserName;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.tv_line_name)
    TextView tvGameLineName;
    @BindView(R.id.img_gold)
    ImageView imgGold;
    @BindView(R.id.tv_game_gold)
    TextView tvGameGold;
    @BindView(R.id.img_game_gard)
    ImageView imgGameGard;
    @BindView(R.id.img_explore)
    ImageView imgExplore;
    @BindView(R.id.img_package)
    ImageView imgPackage;
    @BindView(R.id.img_package_top)
    ImageView imgPackageTop;
    @BindView(R.id.img_game_tools_close)
    ImageView imgGameToolsClose;
    /**
     * Container that addGameToolsItem fills with rows of three tool cells. It is emptied before
     * every rebuild.
     */
    @BindView(R.id.layout_game_tools_item)
    LinearLayout layoutGameToolsItem;
    @BindView(R.id.img_game_guide_text)
    ImageView imgGuideText;
    /**
     * Full-screen guide overlay. showGuideView fades it in and a tap on it runs dismissGuideView
     * for the same guide type.
     */
    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;
    @BindView(R.id.la_guide_map)
    LottieAnimationView mLaViewMap;
    @BindView(R.id.la_guide_find)
    LottieAnimationView mLaViewFind;
    @BindView(R.id.la_guide_package)
    LottieAnimationView mLaViewPackage;
    @BindView(R.id.layout_ui_gold)
    FrameLayout layoutUiGold;
    /**
     * Tools panel. showOrHideToolsView fades it in or out, and showMapAndUI hides it at once after
     * a pass.
     */
    @BindView(R.id.layout_game_tools)
    RelativeLayout layoutTools;
    /**
     * Loading indicator. It is started before a tool is used over the socket.
     */
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    /**
     * Shows a sequence of NPC lines and reports wordComplete when the last one is done; see
     * getNpcWordContentSuccess.
     */
    @BindView(R.id.view_npc_word)
    CustomNpcWordView mCustomNpcWordView;
    @BindView(R.id.img_mission)
    ImageView imgMission;

    /**
     * Injected by Dagger in initPresenter. onCreate calls it right after super.onCreate returns,
     * so injection has to have happened by that point.
     */
    @Inject
    CurrentPresenter mPresenter;
    /**
     * Map from the TextureSupportMapFragment. It is fetched once in initMap, and every marker,
     * overlay and polyline is added to it.
     */
    private AMap mMap;
    private UiSettings mUiSettings;
    /**
     * Zoom that changeCamera keeps when it moves the camera, and the last zoom
     * onCameraChangeFinish acted on. loadMapData replaces the default of 17 with the zoom from the
     * map data.
     */
    float mCurrentMapZoomLevel = 17;
    /**
     * The pass reported by the last "spot_pass" broadcast. It is created on first use and then
     * reused. Its server-synchronized flag lets getSpotPassAwardSuccess ignore a second award
     * response for the same pass.
     */
    SpotPassEntity mSpotPassEntity;
    String mBackGroundMusicPath;
    /**
     * The single skin image laid over the playable area. addGroundOverlay removes it before it
     * adds a new one.
     */
    GroundOverlay mMapGroundOverlay;
    String mOverlayImagePath;
    /**
     * The one player marker. updatePlayerPosition removes and destroys it on every update. Its
     * title "player" is what lets the marker click listener leave it alone.
     */
    public Marker mPlayerMarker;

    //NPC对话
    private List<GameNpcWordEntity> mNpcwordList = new ArrayList<>();
    /**
     * Reused for every NPC line in showNpcWordDialog. Each setter is applied again per line so
     * that values from the previous line are overwritten.
     */
    GameDialog.Builder npcWordBuilder;

    //工具相关
    List<GameToolsEntity> mToolsList;
    /**
     * Created once in showToolsDetailsDialog and shared by every details dialog. It sends the
     * chosen tool over the socket.
     */
    ToolsChangeDialog.ToolsChangeListener mToolsChangeListener;
    ToolsDetailsDialog.Builder mToolsDetailsBuilder;
    /**
     * Tool whose details dialog was opened last. toolsUseSuccess removes the entry with the same
     * id from mToolsList.
     */
    GameToolsEntity mCurrentToolsEntity;
    /**
     * Stored flags for guides, location, sound, music, word sound and AR. onCreate copes with
     * null, but updatePlayerPosition, loadIconData, btnExploreClick and the receiver dereference
     * it directly, so they rely on the presenter returning a guide.
     */
    GameGuide mGameGuide;

    //自由活动
    private List<MapMarkEntity> mMapMarkList = new ArrayList<>();


    GameGuardDialog.Builder gameTipsBuilder;
    /**
     * Looping shine on the explore button. It is built in loadIconData, so it stays null when no
     * skin resources exist.
     */
    AnimationDrawable findAnimateDrawable;
    /**
     * Looping animation on the mission button. It is built the first time an offline task pass
     * arrives for a large event (actType 2).
     */
    AnimationDrawable missionAnimationDrawable;
    Dialog gameTipsDialog;

    /**
     * Value of the "type" extra. 0 makes loadSpotData ask for the opening dialog, and 1 makes
     * loadCheckPointData load the saved progress of a game being continued. onRestoreInstanceState
     * forces 1.
     */
    int mGameType;
    /**
     * Set to 1 only in onRestoreInstanceState. When it is 1, initView shows a toast asking for a
     * new scan and showGuideView returns without showing anything.
     */
    int mScanError;
    /**
     * Gold earned in this game. It starts from the room's count, grows with each award, is
     * replaced by the locally saved value when a game continues, and is added to the user's gold
     * when the game ends.
     */
    int mCurrentGoldCount;

    /**
     * Check point being played, or the one just passed until the next one loads.
     * getNextSpotPointSuccess sets it, and the explore, tips, mission and pass handlers read it.
     */
    GameCheckPointDataEntity mCurrentPassCheckPointDataEntity;//当前检查点
    /**
     * Built in loadMapData from the south-west and north-east corners. The ground overlay uses the
     * same bounds.
     */
    LatLngBounds mLatLngBounds;//限制地图显示区域

    /**
     * False while a game result waits for its gold award from the server. The receiver sets it to
     * false, both gold callbacks set it back to true, and onSocketConnected re-requests the award
     * while it is still false.
     */
    boolean mSynchronizedGold;
    /**
     * False while a pass waits for server confirmation. getSpotPassAwardSuccess sets it to true
     * only when the award body is non-null. Until then onSocketConnected uploads the pass again.
     */
    boolean mSynchronizedCheckPoint;

    /**
     * Relative page paths from the award or from the local save. goToDetailsPager puts
     * ApiClient.BASE_URL in front of them.
     */
    String mDetailsUrl;
    String mShareUrl;

    UserEntity mUserEntity;


    Dialog spotDetailsDialog;
    SpotDetailsDialog.Builder spotDetailsBuilder;

    /**
     * Turns true once the game is ending, so that a socket disconnect no longer opens the
     * reconnect dialog.
     */
    boolean mQuietGame = false;

    /**
     * Login-failure dialog. While it is non-null, showGameOutDialog runs its quit and logout steps
     * at most once.
     */
    CustomNormalDialog mGameOutDialog;
    private final int PLAYEROUTOFSCENE = 0;
    /**
     * Each guide flag is true once that guide has been shown, from the stored guide (1) or from
     * showGuideView, and a true flag skips the guide.
     */
    private boolean mGuideMapFlag = false;
    private boolean mGuideFindFlag = false;
    private boolean mGuidePackageFlag = false;
    /**
     * Set when an award contains tools. After the dialogue, the package guide is then shown before
     * moving on, if it has not been seen yet.
     */
    private boolean mToolsGetedFlag = false;

    /**
     * Guide types passed to showGuideView and dismissGuideView. They match the literals 0, 1 and 2
     * used by callers.
     */
    private final int TYPE_GUIDE_MAP = 0;
    private final int TYPE_GUIDE_FIND = 1;
    private final int TYPE_GUIDE_PACKAGE = 2;
    /**
     * Geofence notice. While one is showing, further enter or leave notices are dropped.
     */
    CustomNormalDialog mGeoFenceDialog;
    AlertDialog mSocketDismissDialog;
    /**
     * Progress dialog created on the first reconnect tap and reused afterwards. Both
     * onSocketConnected and onSocketDisconnected dismiss it.
     */
    ProgressDialog reconnectDialog;
    /**
     * Makes sure saveGameToLocal runs only once, either after user info arrives or at the first
     * pass, whichever comes first.
     */
    private boolean mGameSaved = false;

    Dialog mMissionDialog;
    MissionDialog.Builder missionBuilder;

    private final int PRESSIONREQUEST = 2;

    GamePositionEvent mGamePositionEvent;
    /**
     * Id of the last passed check point. When the current point is hidden, spotPointPassSuccess
     * uses this id to find the visible marker that should switch to the pass icon.
     */
    String mCheckSpotBeforeHiddenId;

    /**
     * Loads bitmaps and files from the room's skin. It is null until initView sees a room and
     * again after onDestroy; loadIconData returns early and some icon setters are skipped while it
     * is null.
     */
    ResourceManage mResourceManage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // A stored guide value of 1 means that guide was already seen. With no stored guide, all
        // three flags stay false and every guide is shown.
        mGameGuide = mPresenter.getGameGuide();
        if (mGameGuide != null) {
            mGuideMapFlag = mGameGuide.getMapGuide() == 1 ? true : false;
            mGuideFindFlag = mGameGuide.getFindGuide() == 1 ? true : false;
            mGuidePackageFlag = mGameGuide.getToolsGuide() == 1 ? true : false;
        }


        // The location service only starts when the stored location flag is 1.
        // updatePlayerPosition checks the same flag before it draws the player.
        if(mGameGuide!=null&&mGameGuide.getGameLocation()==1){
            mPresenter.initMapLocationService(this);
        }

        this.startService(new Intent(mContext, GameScanService.class));

        // Every action here is handled in mTaskReceiver. They arrive from other screens while this
        // activity stays alive underneath them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("spot_pass");
        filter.addAction("task_pass");
        filter.addAction("game_word_sound_change");
        filter.addAction("game_background_change");
        filter.addAction("game_background_start");
        filter.addAction("game_background_pause");
        filter.addAction("game_flag_change");
        // Only senders holding the app's own signature permission reach the receiver.
        this.registerReceiver(mTaskReceiver, filter, "com.lorverix.sportstravel.permission.GAME_EVENT", null);

        // Registration is needed for the sticky upDateArOpen subscriber. onDestroy unregisters it.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the room is saved. Markers, flags and progress are rebuilt from the presenter and
        // local storage.
        outState.putSerializable("roomentity", mRoomEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored activity is treated as a continued game (type 1) and marked with a scan
        // error, which also suppresses the guides.
        mRoomEntity = (RoomEntity) savedInstanceState.getSerializable("roomentity");
        mGameType = 1;
        mScanError = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        // Immersive sticky mode hides the status and navigation bars and lets a swipe show them
        // only briefly.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        // Nothing is pending at start, so onSocketConnected resends nothing until a broadcast
        // clears these flags.
        mSynchronizedGold = true;
        mSynchronizedCheckPoint = true;
        mGameSaved = false;

        // The map has to exist before any presenter callback adds markers or overlays to it.
        initMap();

        // The launching intent is expected to carry extras. getExtras returns null when it has
        // none.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle.containsKey("roomentity")) {
            mRoomEntity = (RoomEntity) bundle.getSerializable("roomentity");
        }
        if (bundle.containsKey("type")) {
            mGameType = bundle.getInt("type", 0);
        }

        if (mRoomEntity != null) {
            mResourceManage = new ResourceManage(mRoomEntity.getSkinName());
            // For actType 2 the name fields show the activity name and the nickname; otherwise
            // they show the nickname and the scene name.
            if (mRoomEntity.getActType() == 2) {
                tvUserName.setText(mRoomEntity.getActName());
                tvGameLineName.setText(mRoomEntity.getNickName());
            } else {
                tvUserName.setText(mRoomEntity.getNickName());
                tvGameLineName.setText(mRoomEntity.getSceneName());
            }
            mCurrentGoldCount = mRoomEntity.getGoldCount();
            tvGameGold.setText(String.valueOf(mRoomEntity.getGoldCount()));
            if (mRoomEntity.getActType() == 2) {//大型活动隐藏金币显示
                layoutUiGold.setVisibility(View.GONE);
            }
            // Order matters here. The socket client is created first, getUserInfo's callback then
            // connects and saves the game, and the map data is read from the unpacked skin folder
            // for this line.
            mPresenter.initSocketClient();
            mPresenter.getUserInfo();
            mPresenter.getMapData(ResourceCheck.getResourceFilePath(mRoomEntity.getSkinName(), mRoomEntity.getLineId()));

        }
        if (mScanError == 1) {
            ToastUtil.getInstance().toastCustomView(this.getApplicationContext(), "扫描出现异常，请重新扫描！", Toast.LENGTH_LONG);
        }
    }


    @Override
    protected void initPresenter() {
        DaggerCurrentComponent.builder()
                .currentModule(new CurrentModule(this))
                .build()
                .inject(this);
    }


    private void initMap() {
        // The map is set up only once. Rotation, tilt and zoom buttons are turned off so that the
        // view stays north-up and flat over the image overlay.
        if (mMap == null) {
            mMap = ((TextureSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            mMap.showBuildings(false);
            mUiSettings = mMap.getUiSettings();
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Returning false lets the map handle a tap on the player marker. Every other
                    // marker's title is a spot id, which is used to fetch and show the spot's
                    // details, and returning true consumes that tap.
                    if (marker.getTitle().equals("player")) {
                        return false;
                    } else {
                        mPresenter.getSpotDetails(marker.getTitle());
                        return true;
                    }
                }
            });
            mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    Log.i("mapzoom", cameraPosition.zoom + "");

                    // Markers are only filtered when the zoom really changed. A marker is hidden
                    // when its hidden level is above the zoom: with hidden level 16 it is hidden
                    // at zoom 15.5 and shown at 17. Plain spot markers are not in mMapMarkList and
                    // are never hidden this way.
                    if (cameraPosition.zoom != mCurrentMapZoomLevel) {
                        mCurrentMapZoomLevel = cameraPosition.zoom;
                        for (MapMarkEntity markEntity : mMapMarkList) {
                            if (markEntity.getHiddenLevel() > cameraPosition.zoom) {
                                markEntity.getMarker().setVisible(false);
                            } else {
                                markEntity.getMarker().setVisible(true);
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void showLoading() {
        // Shows the loading indicator. Tool use starts it before the socket request.
        mLoadingView.startLoading();
    }

    @Override
    public void dismissLoading() {
        mLoadingView.stopLoading();
    }

    @Override
    public void showUserInfo(UserEntity userEntity) {
        // The socket is only connected once the user is known, so that onSocketConnected has a uid
        // to log in with.
        mUserEntity = userEntity;
        mPresenter.socketConnect();
        if (mUserEntity != null && mRoomEntity != null) {
            // The user's debug flag is copied into the room before the room is saved, so that a
            // continued game keeps it.
            mRoomEntity.setIsDebug(mUserEntity.getIsDebug());
            mPresenter.saveGameToLocal(mUserEntity.getUid(), mRoomEntity);
            mGameSaved = true;
        }
    }

    @OnClick({R.id.ic_game_quit, R.id.img_explore, R.id.img_game_gard, R.id.img_package, R.id.img_package_top, R.id.img_game_tools_close, R.id.img_mission})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ic_game_quit:
                showGamePauseDialog();
                break;
            case R.id.img_explore:
                // Explore only proceeds after the camera and related permissions are granted.
                // onPassed then calls btnExploreClick.
                PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_CAMERA, "体验AR需要开启摄像头、存储、电话、位置信息、麦克风权限，是否现在前往开启？", new PermissionListener() {
                    @Override
                    public void onPassed() {
                        btnExploreClick();
                    }
                });
                break;
            case R.id.img_game_gard:
                // Tips need a current check point; before one has loaded, the button does nothing.
                if (mCurrentPassCheckPointDataEntity != null) {
                    mPresenter.showGameTips(mCurrentPassCheckPointDataEntity.getPromptId());
                }
                break;
            case R.id.img_package:
                // 0 fades the tools panel in and 1 fades it out.
                showOrHideToolsView(0);
                break;
            case R.id.img_game_tools_close:
                showOrHideToolsView(1);
                break;
            case R.id.img_mission:
                showMissionDialog();
                break;

        }
    }

    @Override
    public void changeCamera(LatLng latLng) {
        // Keeps the current zoom, with tilt and bearing at 0, and animates over 500 ms.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, mCurrentMapZoomLevel, 0, 0));
        mMap.animateCamera(cameraUpdate, 500, null);
    }

    @Override
    public void updatePlayerPosition(LatLng latLng) {
        // The old marker is always removed. When the location flag is not 1, no new marker is
        // added, which hides the player.
        if (mPlayerMarker != null) {
            mPlayerMarker.remove();
            mPlayerMarker.destroy();
        }
        if(mGameGuide.getGameLocation()==1){
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_play_one, null);
            ImageView imgPlayer = (ImageView) view.findViewById(R.id.img_player);
            // Without icon data or skin resources, the layout's default player image is used.
            if (mPresenter.getGameIconData() != null&& mResourceManage != null) {
                imgPlayer.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getUserlocation()));
            }
            markerOptions.icon(BitmapDescriptorFactory.fromView(view)).zIndex(101);
            // The anchor at 90% of the height puts the map point near the icon's bottom centre. z
            // 101 keeps the player above spots (80), check points (79), the route (21) and the
            // overlay (20).
            markerOptions.anchor(0.5f, 0.9f);
            mPlayerMarker = mMap.addMarker(markerOptions);
            mPlayerMarker.setTitle("player");
        }

    }

    @Override
    public void loadMapData(GameMapDataEntity mapData) {
        if (mapData != null) {
            LatLng latLng = new LatLng(mapData.getLat(), mapData.getLng());
            // The corners are the centre plus or minus half the spans. Centre (30.0, 120.0) with
            // spans 0.02 and 0.04 gives latLng1 (30.01, 119.98) NW, latLng2 (30.01, 120.02) NE,
            // latLng3 (29.99, 119.98) SW and latLng4 (29.99, 120.02) SE.
            LatLng latLng1 = new LatLng(latLng.latitude + (mapData.getCross_lat() / 2), latLng.longitude - (mapData.getCross_lng() / 2));
            LatLng latLng2 = new LatLng(latLng.latitude + (mapData.getCross_lat() / 2), latLng.longitude + (mapData.getCross_lng() / 2));
            LatLng latLng3 = new LatLng(latLng.latitude - (mapData.getCross_lat() / 2), latLng.longitude - (mapData.getCross_lng() / 2));
            LatLng latLng4 = new LatLng(latLng.latitude - (mapData.getCross_lat() / 2), latLng.longitude + (mapData.getCross_lng() / 2));
            List<LatLng> latLngList = new ArrayList<>();
            // The fence is listed NW, NE, SE, SW, which walks round the rectangle so that its
            // edges do not cross.
            latLngList.add(latLng1);
            latLngList.add(latLng2);
            latLngList.add(latLng4);
            latLngList.add(latLng3);


            mPresenter.addGeoFenceAlert(mContext, latLngList);
            // LatLngBounds takes the south-west corner first and the north-east corner second.
            mLatLngBounds = new LatLngBounds(latLng3, latLng2);
            if (StringUtil.isNotBlank(mapData.getMap_picture())) {
                // The overlay image is only added when the map data names a picture. It is read
                // from the skin folder, which needs mResourceManage to be set.
                mOverlayImagePath = mResourceManage.getFilePath(mapData.getMap_picture());
                this.addGroundOverlay();
            }

            // Panning is limited to the game area, and the zoom is clamped to the map data's range
            // before the initial zoom is applied.
            mMap.setMapStatusLimits(mLatLngBounds);

            mMap.setMaxZoomLevel((float) mapData.getMaxZoomLevel());
            mMap.setMinZoomLevel((float) mapData.getMinZoomLevel());
            mMap.moveCamera(CameraUpdateFactory.zoomTo((float) mapData.getMapZoomLevel()));
            // Stored so that the changeCamera call below, which reuses mCurrentMapZoomLevel,
            // animates to the centre at this zoom.
            mCurrentMapZoomLevel = (float) mapData.getMapZoomLevel();
            this.changeCamera(latLng);
        }
    }

    @Override
    public void addGroundOverlay() {
        // Removing the old overlay first keeps exactly one image on the map when this runs again.
        if (mMapGroundOverlay != null) {
            mMapGroundOverlay.remove();
        }
        // Opaque image stretched to mLatLngBounds at z 20, which is below the dotted route (21)
        // and all markers.
        mMapGroundOverlay = mMap.addGroundOverlay(new GroundOverlayOptions()
                .anchor(0.5f, 0.5f)
                .transparency(0)
                .image(BitmapDescriptorFactory.fromPath(mOverlayImagePath))
                .positionFromBounds(mLatLngBounds)
                .zIndex(20)
        );
    }

    @Override
    public void loadIconData(GameIconDataEntity gameIconDataEntity) {
        // Without skin resources the default icons stay and findAnimateDrawable remains null.
        // btnExploreClick checks for that.
        if(mResourceManage==null){
            return;
        }
        // A skin without its own music falls back to the app's default background track path.
        if (StringUtil.isNotBlank(gameIconDataEntity.getMusicName())) {
            mBackGroundMusicPath = mResourceManage.getFilePath(gameIconDataEntity.getMusicName());
        } else {
            mBackGroundMusicPath = Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH;
        }
        StringUtil.isNotBlank(gameIconDataEntity.getSoundName());
        // The guide's sound flag is saved to shared preferences as the small-sound type.
        SharedPreferencesManager.saveSmallSoundType(mGameGuide.getSoundFlag());

        // Each button gets a normal and a highlighted bitmap from the skin.
        AssetsUtils.setImageViewBitmap(imgGameQuiet, mResourceManage.getBitmapResource(gameIconDataEntity.getPause()),
                mResourceManage.getBitmapResource(gameIconDataEntity.getPauseHeightlight()));
        AssetsUtils.setImageViewBitmap(imgGameGard, mResourceManage.getBitmapResource(gameIconDataEntity.getPrompt()),
                mResourceManage.getBitmapResource(gameIconDataEntity.getPromptHighlight()));
        AssetsUtils.setImageViewBitmap(imgExplore, mResourceManage.getBitmapResource(gameIconDataEntity.getFind()),
                mResourceManage.getBitmapResource(gameIconDataEntity.getFindHighlight()));
        AssetsUtils.setImageViewBitmap(imgPackage, mResourceManage.getBitmapResource(gameIconDataEntity.getPackageIcon()),
                mResourceManage.getBitmapResource(gameIconDataEntity.getPackageHighlight()));

        AssetsUtils.setViewBackgroundNinePatchBitmap(tvUserName, mResourceManage.getBitmapResource(gameIconDataEntity.getUserNameBg()));
        // Glide's memory cache is skipped, so these skin images are read from their files each
        // time.
        Glide.with(mContext).load(mResourceManage.getFilePath(gameIconDataEntity.getUserName())).skipMemoryCache(true).into(imgUserName);
        AssetsUtils.setViewBackgroundNinePatchBitmap(tvGameLineName, mResourceManage.getBitmapResource(gameIconDataEntity.getPlaceBG()));
        Glide.with(mContext).load(mResourceManage.getFilePath(gameIconDataEntity.getPlace())).skipMemoryCache(true).into(imgAddress);
        AssetsUtils.setViewBackgroundNinePatchBitmap(tvGameGold, mResourceManage.getBitmapResource(gameIconDataEntity.getGoldBG()));
        Glide.with(mContext).load(mResourceManage.getFilePath(gameIconDataEntity.getGold())).skipMemoryCache(true).into(imgGold);
        AssetsUtils.setImageViewBitmap(imgGameToolsClose, mResourceManage.getBitmapResource(gameIconDataEntity.getClose()),
                mResourceManage.getBitmapResource(gameIconDataEntity.getCloseHighlight()));
        Glide.with(mContext).load(mResourceManage.getFilePath(gameIconDataEntity.getPackageTop())).skipMemoryCache(true).into(imgPackageTop);

        // Font settings are optional. A colour that Color.parseColor rejects is ignored and the
        // default colour stays. A size is applied in sp only when it is positive, so 0 keeps the
        // layout's size.
        if(mPresenter.getGameFontData()!=null){
            String mapTopRightCornerFontColor=mPresenter.getGameFontData().getMapTopRightCornerFontColor();
            int mapTopRightCornerFontSize=mPresenter.getGameFontData().getMapTopRightCornerFontSize();
            if(StringUtil.isNotBlank(mapTopRightCornerFontColor)){
                try{
                    tvUserName.setTextColor(Color.parseColor(mapTopRightCornerFontColor));
                    tvGameGold.setTextColor(Color.parseColor(mapTopRightCornerFontColor));
                    tvGameLineName.setTextColor(Color.parseColor(mapTopRightCornerFontColor));
                }catch (Exception ignored){

                }
            }
            if(mapTopRightCornerFontSize>0){
                tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP,mapTopRightCornerFontSize);
                tvGameGold.setTextSize(TypedValue.COMPLEX_UNIT_SP,mapTopRightCornerFontSize);
                tvGameLineName.setTextSize(TypedValue.COMPLEX_UNIT_SP,mapTopRightCornerFontSize);
            }
        }


        // Frames 1, 2, 3, 2, 1 at 160 ms each make an 800 ms cycle. Because it loops, frame 1 is
        // shown twice in a row at the wrap, for 320 ms.
        findAnimateDrawable = new AnimationDrawable();
        findAnimateDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(gameIconDataEntity.getFindShine1())), 160);
        findAnimateDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(gameIconDataEntity.getFindShine2())), 160);
        findAnimateDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(gameIconDataEntity.getFindShine3())), 160);
        findAnimateDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(gameIconDataEntity.getFindShine2())), 160);
        findAnimateDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(gameIconDataEntity.getFindShine1())), 160);
        findAnimateDrawable.setOneShot(false);
    }


    @Override
    public void loadSpotData(List<GameSpotDataEntity> spotDataList) {
        if (spotDataList != null && spotDataList.size() > 0) {
            for (int i = 0; i < spotDataList.size(); i++) {
                GameSpotDataEntity spotDataEntity = spotDataList.get(i);
                // Only points that are not check points become plain spot markers here, at z 80
                // with the spot id as title. Check points are drawn by addMapMark.
                if (!spotDataEntity.isCheckPoint()) {//景点
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(spotDataEntity.getLat(), spotDataEntity.getLng()));
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_spot, null);
                    ImageView imgSpot = (ImageView) view.findViewById(R.id.img_spot);
                    // Without a spot image or skin resources, the marker keeps the layout's
                    // default picture.
                    if (StringUtil.isNotBlank(spotDataEntity.getImg())&& mResourceManage != null) {
                        imgSpot.setImageBitmap(mResourceManage.getBitmapResource(spotDataEntity.getImg()));
                    }
                    markerOptions.icon(BitmapDescriptorFactory.fromView(view)).zIndex(80);
                    Marker spotMarker = mMap.addMarker(markerOptions);
                    spotMarker.setTitle(spotDataEntity.getSpotId());
                }
            }
        }


        // A new game (type 0) asks for the opening dialog after the spots are drawn.
        if (mGameType == 0) {
            mPresenter.getOpenDialogContent();
        }
    }

    @Override
    public void loadCheckPointData(List<GameCheckPointDataEntity> checkPointDataList) {
        if (checkPointDataList != null && checkPointDataList.size() > 0) {
            for (int i = 0; i < checkPointDataList.size(); i++) {
                GameCheckPointDataEntity gameCheckPointDataEntity = checkPointDataList.get(i);
                // For actType 2 with hidden check spots, nothing is drawn here. Otherwise every
                // non-hidden point gets a marker. Only index 0 gets the not-passed icon, and the
                // rest get the common one. With points hidden 0, 1, 0, markers are drawn for index
                // 0 (not passed) and index 2 (common).
                if (mRoomEntity.getActType() == 2) {
                    if (!mRoomEntity.isDxCheckSpotHide()) {
                        if (gameCheckPointDataEntity.getHidden() != 1) {
                            addMapMark(gameCheckPointDataEntity, i == 0 ? true : false, false);
                        }
                    }
                } else {
                    if (gameCheckPointDataEntity.getHidden() != 1) {
                        addMapMark(gameCheckPointDataEntity, i == 0 ? true : false, false);
                    }
                }
            }
            // Saved progress is loaded only after the markers exist, so showGameContinueView can
            // restyle them. If user info has not arrived yet, no progress is loaded here.
            if (mGameType == 1) {
                if (mUserEntity != null && mRoomEntity != null) {
                    mPresenter.loadGameContinueData(mUserEntity.getUid(), mRoomEntity.getRoomId());
                }
            }
        }
    }

    @Override
    public void loadLinePointData(List<GameLinePointDataEntity> linePointData) {
        if (linePointData != null && linePointData.size() > 0) {
            List<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < linePointData.size(); i++) {
                GameLinePointDataEntity gameLinePointDataEntity = linePointData.get(i);
                // Route points come as strings. Double.parseDouble throws NumberFormatException
                // for text that is not a number.
                latLngs.add(new LatLng(Double.parseDouble(gameLinePointDataEntity.getLat()), Double.parseDouble(gameLinePointDataEntity.getLng())));
            }
            if (mMap != null) {
                // Dotted route, 10 px wide, at z 21 so that it sits just above the ground overlay.
                Polyline line = mMap.addPolyline(new PolylineOptions().
                        addAll(latLngs).color(getResources().getColor(R.color.color_map_line)).zIndex(21).width(10));
                line.setDottedLine(true);
            }
        }
    }


    @Override
    public void onSocketConnected() {
        // Runs on every connect and reconnect. It logs in, uploads the nickname, and then resends
        // at most one pending step: the gold award when gold is not synchronized (its callbacks
        // upload the pass next), otherwise the pass upload when the pass is still unconfirmed.
        if (mUserEntity != null && mRoomEntity != null) {
            mPresenter.socketLogin(mUserEntity.getUid(), mRoomEntity.getRoomId());
            mPresenter.uploadNickname(mRoomEntity.getPlayerId(), mRoomEntity.getNickName());

            if (!mSynchronizedGold) {
                if (mSpotPassEntity != null) {
                    mPresenter.getGoldAward(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(), mSpotPassEntity.getGameType(), mSpotPassEntity.getAccuracy(), mSpotPassEntity.getGameId(), mSpotPassEntity.getGameScore(),mRoomEntity.getIsRePlay());
                }
            } else {
                if (!mSynchronizedCheckPoint) {
                    if (mSpotPassEntity != null) {
                        if (!mSpotPassEntity.isServerSynchronized()) {
                            mPresenter.uploadSpotPass(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(), mRoomEntity.getIsRePlay());
                        }
                    }
                }
            }
        }
        // The progress dialog only exists after the user has tapped reconnect, so a toast confirms
        // success only in that case.
        if (reconnectDialog != null) {
            reconnectDialog.dismiss();
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), "连接服务器成功!", Toast.LENGTH_SHORT);

        }
    }

    @Override
    public void socketLoginSuccess() {

    }

    @Override
    public void onSocketReceivePacketEnd(String data) {

    }

    @Override
    public void onSocketDisconnected() {
        // Disconnects that happen while the game is ending are silent.
        if (!mQuietGame) {
            showGameSocketDisConnectDialog();
        }


        if (reconnectDialog != null) {
            reconnectDialog.dismiss();
        }
    }

    /**
     * Location changes need no handling on this screen.
     */
    @Override
    public void onLocationChanged(LatLng point) {
    }

    @Override
    public void GeoFenceIn() {
    }

    @Override
    public void GeoFenceOut() {
    }

    @Override
    public void showPlayerOutOrInDialog(int playerState) {
        // Only one fence notice is shown at a time. playerState 0 means outside the area and 1
        // means inside; any other value shows the dialog without a message.
        if (mGeoFenceDialog != null && mGeoFenceDialog.isShowing()) {
            return;
        }
        CustomNormalDialog.Builder customDialogBuilder = new CustomNormalDialog.Builder(mContext);
        customDialogBuilder.setTitleImg(getResources().getDrawable(R.mipmap.ic_user_outside));
        switch (playerState) {
            case 0:
                customDialogBuilder.setMessage("您不在景区范围内,可能无法正常进行活动！");
                break;
            case 1:
                customDialogBuilder.setMessage("您已进入景区范围内,可以正常进行活动！");
                break;
            default:
                break;
        }
        customDialogBuilder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mGeoFenceDialog = customDialogBuilder.create();
        mGeoFenceDialog.show();
    }

    @Override
    public void showMapAndUI() {
        // Called when a pass succeeds, so the tools panel does not cover the map.
        layoutTools.setVisibility(View.GONE);
    }

    @Override
    public void showOrHideToolsView(final int type) {
        ValueAnimator valueAnimator = null;
        // Type 0 animates the alpha from 0 to 1 and any other type from 1 to 0, over 300 ms with
        // deceleration.
        if (type == 0) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
        } else {
            valueAnimator = ValueAnimator.ofFloat(1, 0);
        }
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) (animation.getAnimatedValue());
                ViewHelper.setAlpha(layoutTools, alpha);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel becomes VISIBLE before fading in and GONE only after fading out, so
                // the fade can be seen in both directions.
                if (type == 0) {
                    layoutTools.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (type == 1) {
                    layoutTools.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    @Override
    public void btnExploreClick() {
        // The shine stops and the static icon returns. findAnimateDrawable is only built when
        // loadIconData got past its resource check, so mResourceManage is set here.
        if (findAnimateDrawable != null) {
            findAnimateDrawable.stop();
            if (mPresenter.getGameIconData() != null) {
                AssetsUtils.setImageViewBitmap(imgExplore, mResourceManage.getBitmapResource(mPresenter.getGameIconData().getFind()),
                        mResourceManage.getBitmapResource(mPresenter.getGameIconData().getFindHighlight()));
            }

        }
        // The game screen only opens with a current check point. The scan entity combines the
        // room, the point's position and task, and the guide's sound and AR flags. mUserEntity
        // must be loaded by now.
        if (mCurrentPassCheckPointDataEntity != null) {
            Intent intent = new Intent(mContext, CurrentUnityGameActivity.class);
            GameScanEntity gameScanEntity = new GameScanEntity();
            gameScanEntity.setUid(mUserEntity.getUid());
            gameScanEntity.setRoomId(mRoomEntity.getRoomId());
            gameScanEntity.setActType(mRoomEntity.getActType());
            gameScanEntity.setSpotId(mCurrentPassCheckPointDataEntity.getId());
            gameScanEntity.setLat(mCurrentPassCheckPointDataEntity.getLat());
            gameScanEntity.setLng(mCurrentPassCheckPointDataEntity.getLng());
            gameScanEntity.setDistance(mCurrentPassCheckPointDataEntity.getDistance());
            gameScanEntity.setSkin(mRoomEntity.getSkinName());
            gameScanEntity.setLineId(mRoomEntity.getLineId());
            gameScanEntity.setClueImage(mCurrentPassCheckPointDataEntity.getClueUrl());
            gameScanEntity.setTargetId(mCurrentPassCheckPointDataEntity.getTargetId());
            gameScanEntity.setOverTime(mCurrentPassCheckPointDataEntity.getOverTime());
            gameScanEntity.setLocationFlag(mCurrentPassCheckPointDataEntity.getLocationFlag());
            gameScanEntity.setCheckPointTaskType(mCurrentPassCheckPointDataEntity.getTaskType());
            gameScanEntity.setUnityImage(mCurrentPassCheckPointDataEntity.getUnityImage());
            gameScanEntity.setIsReplay(mRoomEntity.getIsRePlay());
            gameScanEntity.setMusicFlag(mGameGuide.getMusicFlag());
            gameScanEntity.setSoundFlag(mGameGuide.getSoundFlag());
            gameScanEntity.setArOpen(mGameGuide.getOpenAr());
            gameScanEntity.setWordSoundFlag(mGameGuide.getWordSoundFlag());
            gameScanEntity.setIsDebug(mRoomEntity.getIsDebug());
            gameScanEntity.setShowScanHelp(mRoomEntity.getShowScanHelp());
            intent.putExtra("game", gameScanEntity);
            startActivity(intent);
            mGameGuide.getMusicFlag();
        }

    }

    @Override
    public void getNextSpotPointSuccess(GameCheckPointDataEntity gameCheckPointDataEntity) {
        Log.i("testLog", "getNextSpotPointSuccess");
        mCurrentPassCheckPointDataEntity = gameCheckPointDataEntity;
        // The shine starts here only when the find guide was already seen. Otherwise dismissing
        // that guide starts the shine.
        if (mGuideFindFlag) {
            if (mCurrentPassCheckPointDataEntity.getButtonShine() == 1) {
                imgExplore.setImageDrawable(findAnimateDrawable);
                findAnimateDrawable.start();
            }
        }

        // The mission button of the previous point is hidden for the new point.
        if (missionAnimationDrawable != null) {
            missionAnimationDrawable.stop();
        }
        imgMission.setVisibility(View.GONE);


        // Guide chain: when the map guide is done, tips are shown directly. Otherwise the map
        // guide comes first and its dismissal shows the tips. Closing the tips moves the camera to
        // the point and may show the find guide.
        if (mGuideMapFlag) {
            mPresenter.showGameTips(mCurrentPassCheckPointDataEntity.getPromptId());
        } else {
            showGuideView(0);
        }
        boolean handle = false;
        // If this point already has a marker, a not-passed icon is put into the marker's options
        // and updateMapMark re-adds it. The loop stops at once because updateMapMark reorders the
        // list.
        if (mMapMarkList != null && mMapMarkList.size() > 0) {
            for (int i = 0; i < mMapMarkList.size(); i++) {
                MapMarkEntity markEntity = mMapMarkList.get(i);
                if (mCurrentPassCheckPointDataEntity.getId().equals(mMapMarkList.get(i).getId())) {
                    handle = true;
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_checkspot, null);
                    ImageView imgCheckPoint = (ImageView) view.findViewById(R.id.img_checkpoint);
                    ImageView imgSpot = (ImageView) view.findViewById(R.id.img_spot);
                    // The check-point layout layers the point's own spot image under the state
                    // badge.
                    imgSpot.setImageBitmap(mResourceManage.getBitmapResource(markEntity.getSpotImg()));
                    if (mPresenter.getGameIconData() != null) {
                        imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getNotpass()));
                    }

                    markEntity.getMarker().getOptions().icon(BitmapDescriptorFactory.fromView(view));
                    updateMapMark(i, markEntity);
                    break;
                }
            }
        }

        // A point without a marker is only added for large events (actType 2), and only when the
        // room does not hide the current check spot and the point is not hidden. Other act types
        // add nothing here.
        if (!handle) {
            if (mRoomEntity.getActType() == 2) { // 大型活动
                if (mCurrentPassCheckPointDataEntity != null) {
                    if (!mRoomEntity.isDxCurrentCheckSpotHide()) {
                        if (mCurrentPassCheckPointDataEntity.getHidden() != 1) {
                            addMapMark(mCurrentPassCheckPointDataEntity, true, false);
                        }
                    }
                }
            }
        }
        // The explore button is made clickable again on both success and failure.
        imgExplore.setClickable(true);
    }

    @Override
    public void getNextSpotPointFail() {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "获取关卡信息失败", Toast.LENGTH_LONG);
        imgExplore.setClickable(true);
    }

    @Override
    public void spotPointPassSuccess(GameCheckPointDataEntity gameCheckPointDataEntity, boolean allPass) {
        // Saves the game if showUserInfo did not already do so.
        if (!mGameSaved) {
            if (mUserEntity != null && mRoomEntity != null) {
                mPresenter.saveGameToLocal(mUserEntity.getUid(), mRoomEntity);
                mGameSaved = true;
            }
        }


        showMapAndUI();
        // mCurrentPassCheckPointDataEntity is still the point just passed, because the next point
        // has not been requested yet.
        if (mCurrentPassCheckPointDataEntity.getButtonShine() == 1) {
            imgExplore.setImageDrawable(findAnimateDrawable);
            findAnimateDrawable.start();
        }


        boolean handled = false;
        // Picks which marker shows the pass icon. With a visible next point it is the current
        // point's marker, or, if the current point is hidden, the previous passed one. With a
        // hidden next point nothing changes now. On the last point it is the current marker.
        // Example for A visible, B hidden, C visible: passing A changes nothing, and passing B
        // marks A as passed.
        GameCheckPointDataEntity nextCheckPointEntity = mPresenter.getNextCheckPointEntity(mCurrentPassCheckPointDataEntity.getId());
        String markerId = "";
        if (nextCheckPointEntity != null) {
            if (nextCheckPointEntity.getHidden() != 1) {
                markerId = mCurrentPassCheckPointDataEntity.getId();
                if (mCurrentPassCheckPointDataEntity.getHidden() == 1) {
                    markerId = mCheckSpotBeforeHiddenId;
                }
                if (mMapMarkList != null) {
                    for (int i = 0; i < mMapMarkList.size(); i++) {
                        MapMarkEntity markEntity = mMapMarkList.get(i);
                        if (markEntity.getId().equals(markerId)) {
                            handled = true;
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_checkspot, null);
                            ImageView imgCheckPoint = (ImageView) view.findViewById(R.id.img_checkpoint);
                            ImageView imgSpot = (ImageView) view.findViewById(R.id.img_spot);
                            imgSpot.setImageBitmap(mResourceManage.getBitmapResource(markEntity.getSpotImg()));
                            if (mPresenter.getGameIconData() != null) {
                                imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getPass()));
                            }

                            markEntity.getMarker().getOptions().icon(BitmapDescriptorFactory.fromView(view));
                            updateMapMark(i, markEntity);
                            break;
                        }
                    }
                }
            }
        } else {
            if (mMapMarkList != null) {
                for (int i = 0; i < mMapMarkList.size(); i++) {
                    MapMarkEntity markEntity = mMapMarkList.get(i);
                    if (markEntity.getId().equals(mCurrentPassCheckPointDataEntity.getId())) {
                        handled = true;
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_checkspot, null);
                        ImageView imgCheckPoint = (ImageView) view.findViewById(R.id.img_checkpoint);
                        ImageView imgSpot = (ImageView) view.findViewById(R.id.img_spot);
                        imgSpot.setImageBitmap(mResourceManage.getBitmapResource(markEntity.getSpotImg()));
                        if (mPresenter.getGameIconData() != null) {
                            imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getPass()));
                        }


                        markEntity.getMarker().getOptions().icon(BitmapDescriptorFactory.fromView(view));
                        updateMapMark(i, markEntity);
                        break;
                    }
                }
            }
        }
        // Recorded only after the lookup above, which needed the id of the previous pass.
        mCheckSpotBeforeHiddenId = mCurrentPassCheckPointDataEntity.getId();
        // When no existing marker was restyled, a new pass marker is added: for a hidden current
        // point, the marker chosen above; otherwise the current point, but only when it is the
        // last point or the next one is visible.
        if (!handled) {
            if (mCurrentPassCheckPointDataEntity.getHidden() == 1) {
                GameCheckPointDataEntity checkPointDataEntity = mPresenter.getCheckPointById(markerId);
                addMapMark(checkPointDataEntity, false, true);
            } else {
                if (nextCheckPointEntity == null) {
                    addMapMark(mCurrentPassCheckPointDataEntity, false, true);
                } else {
                    if (nextCheckPointEntity.getHidden() != 1) {
                        addMapMark(mCurrentPassCheckPointDataEntity, false, true);
                    }
                }
            }
        }
        // The passed point and the gold are saved locally before the dialogue is requested. The
        // dialogue's callbacks then either go to the next point or end the game.
        if (mCurrentPassCheckPointDataEntity != null) {
            if (mUserEntity != null) {
                mPresenter.saveGamePassSpotToLocal(mUserEntity.getUid(), mRoomEntity.getRoomId(), mCurrentPassCheckPointDataEntity.getId());
                if (mRoomEntity != null) {
                    mPresenter.updateLocalGameGoldCount(mUserEntity.getUid(), mRoomEntity.getRoomId(),mRoomEntity.getPlayerId(), mCurrentGoldCount);
                }
            }
            mPresenter.getNpcWordList(mCurrentPassCheckPointDataEntity.getDialogueId(), allPass);
        }
    }

    @Override
    public void spotPointPassFail() {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "过关失败", Toast.LENGTH_LONG);
    }

    @Override
    public void getSpotPassGoldSuccess(int goldCount) {
        // The gold step counts as done on success and on error alike, so a failed award does not
        // block uploading the pass.
        mSynchronizedGold = true;
        if (mSpotPassEntity != null) {
            mPresenter.uploadSpotPass(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(),mRoomEntity.getIsRePlay());
        }
    }

    @Override
    public void getSpotPassGoldError() {
        mSynchronizedGold = true;
        if (mSpotPassEntity != null) {
            mPresenter.uploadSpotPass(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(),mRoomEntity.getIsRePlay());
        }
    }

    @Override
    public void getSpotPassAwardSuccess(GameAwardEntity gameAwardEntity) {
        Log.i("gamejs", "getSpotPassAwardSuccess");
        // Ignores a second award for the same pass, such as one caused by a resend after
        // reconnecting. A null mSpotPassEntity skips this check.
        if (mSpotPassEntity != null && mSpotPassEntity.isServerSynchronized()) {
            return;
        }
        if (mSpotPassEntity != null) {
            mSpotPassEntity.setServerSynchronized(true);
        }

        if (gameAwardEntity != null) {
            mSynchronizedCheckPoint = true;
            // The award's tool list replaces the current list instead of being merged into it.
            // Gold adds up: 120 held plus an award of 30 shows 150.
            mToolsList = gameAwardEntity.getToolsList();
            this.addGameToolsItem(mToolsList);
            if (mToolsList != null && mToolsList.size() > 0) {
                mToolsGetedFlag = true;
            }
            if (StringUtil.isNotBlank(gameAwardEntity.getDetailUrl())) {
                mDetailsUrl = gameAwardEntity.getDetailUrl();
            }

            if (StringUtil.isNotBlank(gameAwardEntity.getShareUrl())) {
                mShareUrl = gameAwardEntity.getShareUrl();
            }
            mCurrentGoldCount = mCurrentGoldCount + gameAwardEntity.getGold();
            tvGameGold.setText(String.valueOf(mCurrentGoldCount));

            if (mUserEntity != null && mRoomEntity != null) {
                // Tools, gold and the share path are saved so that a continued game can restore
                // them through getLocalToolsListSuccess.
                mPresenter.saveToolsListToLocal(mUserEntity.getUid(), mRoomEntity.getRoomId(), mToolsList, mCurrentGoldCount,gameAwardEntity.getShareUrl());
            }


        }
        // The pass status is reported even when the award body is null.
        if (mCurrentPassCheckPointDataEntity != null) {
            mPresenter.updateSpotPointPassStatus(mCurrentPassCheckPointDataEntity.getId());
        }


    }

    @Override
    public void getSpotPassMsg() {
        // Asks the server for the pass message of the pending spot. Without a pending pass it does
        // nothing.
        if (mSpotPassEntity != null) {
            mPresenter.getServerSpotPassMsg(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId());
        }
    }

    @Override
    public void getSpotPassAwardError() {
        // Non-cancelable prompt. Reconnect uploads the pass again. Cancel leaves
        // mSynchronizedCheckPoint false, so the next socket connect resends the pass.
        CustomNormalDialog.Builder customDialogBuilder = new CustomNormalDialog.Builder(mContext);
        customDialogBuilder.setMessage("获取服务器信息失败！");
        customDialogBuilder.setCancelable(false);
        customDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customDialogBuilder.setPositiveButton("重新连接", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (mSpotPassEntity != null) {
                    mPresenter.uploadSpotPass(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(),mRoomEntity.getIsRePlay());
                }
            }
        });
        customDialogBuilder.create().show();
    }

    @Override
    public void getNpcWordContentSuccess(List<GameNpcWordEntity> npcWordList, final boolean allPass) {
        // A null or empty list returns without starting any dialogue, so the next step is not
        // requested from here.
        if (npcWordList != null && npcWordList.size() > 0) {
            mNpcwordList.clear();
            mNpcwordList.addAll(npcWordList);
            // After the final point the mission button is no longer needed.
            if (allPass) {
                if (missionAnimationDrawable != null) {
                    missionAnimationDrawable.stop();
                }
                imgMission.setVisibility(View.GONE);
            }



            // Theme, resources and fonts must be set on the view before startWord draws the first
            // line.
            mCustomNpcWordView.setGameIconDataEntity(mPresenter.getGameIconData());
            mCustomNpcWordView.setResourceManage(mResourceManage);
            mCustomNpcWordView.setFontData(mPresenter.getGameFontData());
            mCustomNpcWordView.startWord(mNpcwordList, new CustomNpcWordView.WordDialogItemClickListener() {
                @Override
                public void negativeClick() {

                }

                @Override
                public void positiveClick() {

                }

                @Override
                public void neturalClick() {

                }

                @Override
                public void wordComplete() {
                    // Final point: the game's gold is added to the user's gold (500 plus 150 gives
                    // 650), saved, and the share page opens. Otherwise, if tools were won and the
                    // package guide is unseen, that guide runs first, and its dismissal requests
                    // the next point. Voice playback stops before the next request.
                    if (allPass) {
                        imgExplore.setClickable(true);
                        int currentUserGold=mUserEntity.getGold();
                        int gold = currentUserGold + mCurrentGoldCount;
                        mUserEntity.setGold(gold);
                        mPresenter.updateUserInfo(mUserEntity);
                        goToDetailsPager();
                    } else {
                        if (mToolsGetedFlag) {
                            if (!mGuidePackageFlag) {
                                showGuideView(2);
                            } else {
                                XfVoiceManage.getInstance().stop();
                                mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
                            }
                        } else {
                            XfVoiceManage.getInstance().stop();
                            mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
                        }

                    }

                }
            });




        }
    }


    @Override
    public void getNpcWordContentFail(boolean allPass) {
        // Without dialogue the game ends, or the next point is requested, straight away.
        if (allPass) {
            goToDetailsPager();
        } else {
            mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
        }

    }

    @Override
    public void loadDialogDataSuccess(List<GameDialogDataEntity> dialogList) {
        // The presenter keeps the dialog list and hands out each dialog's words through
        // getNpcWordContentSuccess, so nothing is kept here.
    }

    @Override
    public void showNpcWordDialog(final int wordIndex, final boolean allpass) {
        // Each line's dismissal calls this again with the next index. With two lines it shows
        // index 0, then 1, and reaching 2 runs the end step below.
        if (allpass) {
            if (missionAnimationDrawable != null) {
                missionAnimationDrawable.stop();
            }
            imgMission.setVisibility(View.GONE);
        }

        // The end step matches wordComplete in getNpcWordContentSuccess: end the game after the
        // final point, or show the package guide or request the next point.
        if (wordIndex >= mNpcwordList.size()) {
            if (allpass) {
                imgExplore.setClickable(true);
                int currentUserGold=mUserEntity.getGold();
                int gold = currentUserGold + mCurrentGoldCount;
                mUserEntity.setGold(gold);
                mPresenter.updateUserInfo(mUserEntity);
                goToDetailsPager();
            } else {
                if (mToolsGetedFlag) {
                    if (!mGuidePackageFlag) {
                        showGuideView(2);
                    } else {
                        XfVoiceManage.getInstance().stop();
                        mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
                    }
                } else {
                    XfVoiceManage.getInstance().stop();
                    mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
                }
            }
            return;
        }

        GameNpcWordEntity mNpcWordEntity = mNpcwordList.get(wordIndex);
        if (npcWordBuilder == null) {
            npcWordBuilder = new GameDialog.Builder(this);
        }
        npcWordBuilder.setFontData(mPresenter.getGameFontData());
        npcWordBuilder.setMessage(mNpcWordEntity.getContent());
        npcWordBuilder.setTitle(mNpcWordEntity.getNpcName());
        // The reused builder may still show the extra button from an earlier line, so it is hidden
        // here and shown again below only when this line has button text.
        npcWordBuilder.setButtonVisible(false);
        npcWordBuilder.setNeturalButtonVisible(false);
        npcWordBuilder.setVoiceType(mNpcWordEntity.getVoice());

        if (StringUtil.isNotBlank(mNpcWordEntity.getNpcIcon())) {
            npcWordBuilder.setNpcIcon(mResourceManage.getFilePath(mNpcWordEntity.getNpcIcon()));
        }

        if (mPresenter.getGameIconData() != null) {
            // All NPC dialog backgrounds are nine-patch skin images. When one cannot be built, the
            // builder keeps its current value.
            Drawable drawableCloseBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogNameBG()));
            if (drawableCloseBg != null) {
                npcWordBuilder.setTitleBackground(drawableCloseBg);
            }
            Drawable drawableContentBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogContentBG()));
            if (drawableContentBG != null) {
                npcWordBuilder.setMessageBackground(drawableContentBG);
            }
            Drawable drawableVoiceBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogOKBG()));
            if (drawableVoiceBG != null) {
                npcWordBuilder.setPositiveBackground(drawableVoiceBG, drawableVoiceBG);
            }

            Drawable drawablePauseBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogCancelBG()));
            if (drawablePauseBG != null) {
                npcWordBuilder.setNegativeBackground(drawablePauseBG, drawablePauseBG);
            }

            Drawable drawableVoiceOn = mResourceManage.getDrawableResource(mPresenter.getGameIconData().getVolumeOn());
            if (drawableVoiceOn != null) {
                npcWordBuilder.setAudioOn(drawableVoiceOn);
            }
            Drawable drawableVoiceOff = mResourceManage.getDrawableResource(mPresenter.getGameIconData().getVolumeOff());
            if (drawableVoiceOff != null) {
                npcWordBuilder.setAudioOff(drawableVoiceOff);
            }
        }

        if (StringUtil.isNotBlank(mNpcWordEntity.getButtonContent())) {
            npcWordBuilder.setNeturalButtonVisible(true);
            npcWordBuilder.setNeturalButton(mNpcWordEntity.getButtonContent(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // Closing the dialog by any button advances to the next line.
        npcWordBuilder.setDismissListener(new GameDialog.DismissListener() {
            @Override
            public void onDismiss() {
                showNpcWordDialog(wordIndex + 1, allpass);
            }
        });

        npcWordBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        npcWordBuilder.create().show();
    }

    @Override
    public void addGameToolsItem(List<GameToolsEntity> toolsEntityList) {
        if (toolsEntityList != null && toolsEntityList.size() > 0) {

            // Tools are laid out three to a row. The row count is n/3 rounded up: 7 tools give 7 /
            // 3 + 1 = 3 rows, and the last row fills only its left cell (index 6).
            layoutGameToolsItem.removeAllViews();
            int rowCount = 0;
            if (toolsEntityList.size() % 3 == 0) {
                rowCount = toolsEntityList.size() / 3;
            } else {
                rowCount = toolsEntityList.size() / 3 + 1;
            }

            for (int i = 0; i < rowCount; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_tools_row, null);
                if (i * 3 < toolsEntityList.size()) {
                    LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.game_tools_row_left);
                    View viewLeft = this.getGameToolsItemView(toolsEntityList.get(i * 3));
                    layoutLeft.addView(viewLeft);
                    // Each cell keeps its list index as its tag, so the click handler can open
                    // that tool's details.
                    layoutLeft.setTag(i * 3);
                    layoutLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToolsDetailsDialog(((Integer) (v.getTag())).intValue());
                        }
                    });
                }
                if (i * 3 + 1 < toolsEntityList.size()) {
                    LinearLayout layoutCenter = (LinearLayout) view.findViewById(R.id.game_tools_row_center);
                    View viewCenter = this.getGameToolsItemView(toolsEntityList.get(i * 3 + 1));
                    layoutCenter.addView(viewCenter);
                    layoutCenter.setTag(i * 3 + 1);
                    layoutCenter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToolsDetailsDialog(((Integer) (v.getTag())).intValue());
                        }
                    });
                }
                if (i * 3 + 2 < toolsEntityList.size()) {
                    LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.game_tools_row_right);
                    View viewRight = this.getGameToolsItemView(toolsEntityList.get(i * 3 + 2));
                    layoutRight.addView(viewRight);
                    layoutRight.setTag(i * 3 + 2);
                    layoutRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToolsDetailsDialog(((Integer) (v.getTag())).intValue());
                        }
                    });
                }

                layoutGameToolsItem.addView(view);
            }
        } else {
            // A null or empty list clears the panel.
            layoutGameToolsItem.removeAllViews();
        }
    }


    private void showToolsDetailsDialog(int position) {
        // Positions past the end of the current list are ignored.
        if (mToolsList != null && position < mToolsList.size()) {
            if (mToolsDetailsBuilder == null) {
                mToolsDetailsBuilder = new ToolsDetailsDialog.Builder(mContext);
            }
            mToolsDetailsBuilder.setThemeData(mResourceManage,mPresenter.getGameIconData(), mPresenter.getGameFontData());
            // Remembered so that toolsUseSuccess knows which entry to remove after the server
            // confirms.
            mCurrentToolsEntity = mToolsList.get(position);
            mToolsDetailsBuilder.setGameToolsEntity(mToolsList.get(position));
            if (mToolsChangeListener == null) {
                // Built once. Each use shows the loading view and sends the tool's id and count
                // over the socket.
                mToolsChangeListener = new ToolsChangeDialog.ToolsChangeListener() {
                    @Override
                    public void onClick(GameToolsEntity toolsEntity) {
                        if (mRoomEntity != null && toolsEntity != null) {
                            showLoading();
                            mPresenter.socketToolsUse(mRoomEntity.getPlayerId(), toolsEntity.getId(), toolsEntity.getCount());
                        }
                    }
                };
            }
            mToolsDetailsBuilder.setToolsChangeListener(mToolsChangeListener);
            mToolsDetailsBuilder.create().show();
        }
    }

    @Override
    public void toolsUseSuccess() {
        if (mToolsList != null && mCurrentToolsEntity != null) {
            for (int i = 0; i < mToolsList.size(); i++) {
                // Only the first entry with a matching id is removed. The panel and the local save
                // are then rebuilt from the list that remains.
                if (mToolsList.get(i).getId() == mCurrentToolsEntity.getId()) {
                    mToolsList.remove(i);
                    break;
                }
            }
            this.addGameToolsItem(mToolsList);
            if (mUserEntity != null && mRoomEntity != null) {
                mPresenter.saveToolsListToLocal(mUserEntity.getUid(), mRoomEntity.getRoomId(), mToolsList, mCurrentGoldCount,mShareUrl);
            }
            ToastUtil.getInstance().toastCustomView(mContext, "兑换成功!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void toolsUseFail() {
        ToastUtil.getInstance().toastCustomView(mContext, "兑换失败，请重试！", Toast.LENGTH_LONG);
    }

    @Override
    public View getGameToolsItemView(GameToolsEntity toolsEntity) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_tools, null);
        ImageView imgTools = (ImageView) view.findViewById(R.id.sv_item_game_tools_picture);
        TextView tvTools = (TextView) view.findViewById(R.id.tv_item_game_tools_name);
        ImageView mCountMulty = (ImageView) view.findViewById(R.id.game_tools_count_multiple);
        ImageView mCountLeft = (ImageView) view.findViewById(R.id.game_tools_count_left);
        ImageView mCountRight = (ImageView) view.findViewById(R.id.game_tools_count_right);
        tvTools.setText(toolsEntity.getName());
        // The tool picture comes from the server through ApiClient.fetchResUrl, while the count
        // digits come from the skin.
        Glide.with(mContext).load(ApiClient.fetchResUrl(toolsEntity.getPicture())).into(imgTools);
        // Needs icon data with number images and skin resources; neither is checked here.
        mCountMulty.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getGameNumberDataEntity().getMultiple()));
        String countStr = String.valueOf(toolsEntity.getCount());
        // Only the first two characters of the count have image slots. A count of 7 fills the left
        // slot, and 12 shows 1 on the left and 2 on the right.
        for (int i = 0; i < countStr.length(); i++) {
            switch (i) {
                case 0:
                    mCountLeft.setVisibility(View.VISIBLE);
                    mCountLeft.setImageBitmap(GameNumberManager.getGameNumberBitmap(mResourceManage,String.valueOf(countStr.charAt(i)), mPresenter.getGameIconData().getGameNumberDataEntity()));
                    break;
                case 1:
                    mCountRight.setVisibility(View.VISIBLE);
                    mCountRight.setImageBitmap(GameNumberManager.getGameNumberBitmap(mResourceManage,String.valueOf(countStr.charAt(i)), mPresenter.getGameIconData().getGameNumberDataEntity()));
                    break;
                default:
                    break;
            }
        }
        return view;
    }


    @Override
    public void showGameTipsView(String msg, String imageUrl) { // 显示引导界面
        // Only one tips dialog is shown at a time, and the builder is reused across calls.
        if (gameTipsDialog != null && gameTipsDialog.isShowing()) {
            return;
        }
        if (gameTipsBuilder == null) {
            gameTipsBuilder = new GameGuardDialog.Builder(mContext);
        }
        gameTipsBuilder.setResourceManage(mResourceManage);
        gameTipsBuilder.setImageUrl(imageUrl);
        gameTipsBuilder.setContent(msg);
        gameTipsBuilder.setFontData(mPresenter.getGameFontData());

        if (mCurrentPassCheckPointDataEntity != null) {
            gameTipsBuilder.setTitle(mCurrentPassCheckPointDataEntity.getName());
            // Closing the tips centres the camera on the current point and then shows the find
            // guide if it has not been seen yet.
            gameTipsBuilder.setDismissListener(new GameDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    LatLng latLng = new LatLng(mCurrentPassCheckPointDataEntity.getLat(), mCurrentPassCheckPointDataEntity.getLng());
                    CurrentActivity.this.changeCamera(latLng);
                    if (!mGuideFindFlag) {
                        showGuideView(1);
                    }
                }
            });
        }

        if (mPresenter.getGameIconData() != null) {
            Drawable drawableContentBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogContentBG()));
            if (drawableContentBg != null) {
                gameTipsBuilder.setContentBg(drawableContentBg);
            }
            Drawable drawableButtonBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogOKBG()));
            if (drawableButtonBg != null) {
                gameTipsBuilder.setButtonBg(drawableButtonBg);
            }
        }
        gameTipsDialog = gameTipsBuilder.create();
        gameTipsDialog.show();
        // Outside taps are blocked, so the dismiss listener only runs through the dialog's own
        // button.
        gameTipsDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showGameContinueView(List<GameCheckPointDataEntity> continueDataList) {
        //显示所有过关信息
        if (continueDataList != null && continueDataList.size() > 0) {
            for (GameCheckPointDataEntity passCheckPoint : continueDataList) {
                // For actType 2 with hidden check spots no markers were drawn at load, so each
                // visible passed point is added here with the pass icon.
                if (mRoomEntity.getActType() == 2 && mRoomEntity.isDxCheckSpotHide()) {
                    if (passCheckPoint.getHidden() != 1) {
                        addMapMark(passCheckPoint, false, true);
                    }
                    continue;
                }

                if (mMapMarkList != null) {
                    for (int i = 0; i < mMapMarkList.size(); i++) {
                        MapMarkEntity markEntity = mMapMarkList.get(i);
                        if (markEntity.getId().equals(passCheckPoint.getId())) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_checkspot, null);
                            ImageView imgCheckPoint = (ImageView) view.findViewById(R.id.img_checkpoint);
                            ImageView imgSpot = (ImageView) view.findViewById(R.id.img_spot);
                            imgSpot.setImageBitmap(mResourceManage.getBitmapResource(markEntity.getSpotImg()));
                            if (mPresenter.getGameIconData() != null) {
                                imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getPass()));


                                // A passed point whose next point is hidden and still unfinished
                                // (status 0) keeps the not-passed icon. That marks it as the place
                                // to look for the hidden target.
                                GameCheckPointDataEntity checkPointDataEntity=mPresenter.getNextCheckPoint(passCheckPoint.getId());
                                if(checkPointDataEntity != null && checkPointDataEntity.getHidden()==1){
                                    if(checkPointDataEntity.getStatus()==0){//未完成
                                        imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getNotpass()));
                                    }
                                }

                            }
                            // Updated for each matched point, so it ends up holding the last
                            // matched id in list order.
                            mCheckSpotBeforeHiddenId = passCheckPoint.getId();
                            markEntity.getMarker().getOptions().icon(BitmapDescriptorFactory.fromView(view));
                            updateMapMark(i, markEntity);
                            break;
                        }
                    }
                }
            }
        }


        // Tools and gold are restored from the local save, then the next point is requested. The
        // id is null when no point has been loaded yet.
        if (mUserEntity != null && mRoomEntity != null) {
            mPresenter.getToolsListFromLocal(mUserEntity.getUid(), mRoomEntity.getRoomId());
        }
        mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
    }

    @Override
    public void getLocalToolsListSuccess(List<GameToolsEntity> toolsEntityList, int currentGoldCount,String shareUrl) {
        mToolsList = toolsEntityList;
        this.addGameToolsItem(toolsEntityList);
        // The saved gold replaces the room's starting gold. The share path is only replaced when
        // the saved one is not blank.
        mCurrentGoldCount = currentGoldCount;
        tvGameGold.setText(String.valueOf(mCurrentGoldCount));
        if (StringUtil.isNotBlank(shareUrl)) {
            mShareUrl = shareUrl;
        }
    }

    @Override
    public void addMapMark(GameCheckPointDataEntity spotData, boolean notPass, boolean pass) {
        // Check-point markers sit at z 79, just under spot markers (80). The anchor at 20% of the
        // height places the point near the top of the icon.
        LatLng latLng = new LatLng(spotData.getLat(), spotData.getLng());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.zIndex(79);

        MapMarkEntity mapMarkEntity = new MapMarkEntity();
        // The list entry uses the check-point id while the marker title uses the spot id. Lookups
        // match the entry id, and marker clicks fetch spot details by the title.
        mapMarkEntity.setId(spotData.getId());
        mapMarkEntity.setHiddenLevel(spotData.getHiddenLevel());
        mapMarkEntity.setSpot(true);
        mapMarkEntity.setSpotImg(spotData.getSpotImg());

        options.anchor(0.5f, 0.2f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_checkspot, null);
        ImageView imgCheckPoint = (ImageView) view.findViewById(R.id.img_checkpoint);
        ImageView imgSpot = (ImageView) view.findViewById(R.id.img_spot);
        if (StringUtil.isNotBlank(spotData.getSpotImg())) {
            imgSpot.setImageBitmap(mResourceManage.getBitmapResource(spotData.getSpotImg()));
        }

        if (mPresenter.getGameIconData() != null) {
            // notPass wins over pass, and when both are false the common icon is used.
            if (notPass) {
                imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getNotpass()));
            } else if (pass) {
                imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getPass()));
            } else {
                imgCheckPoint.setImageBitmap(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getPassCommon()));
            }
        }

        options.icon(BitmapDescriptorFactory.fromView(view));
        Marker spotMarker = mMap.addMarker(options);
        spotMarker.setTitle(spotData.getSpotId());
        // The list is null after onDestroy. The marker is still added to the map then, but it is
        // not tracked.
        if (mMapMarkList != null) {
            mapMarkEntity.setMarker(spotMarker);
            mMapMarkList.add(mapMarkEntity);
        }
    }

    @Override
    public void updateMapMark(int position, MapMarkEntity markEntity) {
        // A new marker is built from the old marker's options, which callers have just given a new
        // icon. The old marker is removed, and the entry moves from its position to the end of the
        // list: updating index 0 of [A, B, C] gives [B, C, A']. Callers therefore stop iterating
        // right after this call.
        Marker repalceMark = mMap.addMarker(markEntity.getMarker().getOptions());
        markEntity.getMarker().remove();
        mMapMarkList.remove(position);
        MapMarkEntity mapMarkEntity = new MapMarkEntity();
        mapMarkEntity.setId(markEntity.getId());
        mapMarkEntity.setHiddenLevel(markEntity.getHiddenLevel());
        mapMarkEntity.setMarker(repalceMark);
        mapMarkEntity.setSpot(markEntity.isSpot);
        mapMarkEntity.setSpotImg(markEntity.getSpotImg());
        mMapMarkList.add(mapMarkEntity);
    }

    @Override
    public void showSpotDetailsView(GameSpotDataEntity spotDataEntity) {
        // Only one spot dialog is shown at a time, and the builder is reused.
        if (spotDetailsDialog != null && spotDetailsDialog.isShowing()) {
            return;
        }
        if (spotDetailsBuilder == null) {
            spotDetailsBuilder = new SpotDetailsDialog.Builder(mContext);
        }

        spotDetailsBuilder.setResourceManage(mResourceManage);
        spotDetailsBuilder.setImageUrl(spotDataEntity.getImg());
        spotDetailsBuilder.setVoiceText(spotDataEntity.getVoice());

        if (mPresenter.getGameIconData() != null) {
            Drawable drawableContentBg = mResourceManage.getDrawableResource(mPresenter.getGameIconData().getCheckPointBg());
            if (drawableContentBg != null) {
                spotDetailsBuilder.setMainBg(drawableContentBg);
            }
            Drawable drawableButtonBg = mResourceManage.getDrawableResource(mPresenter.getGameIconData().getCheckpointCloseBg());
            if (drawableButtonBg != null) {
                spotDetailsBuilder.setCloseBg(drawableButtonBg);
            }

            // The four horn images are passed in order 0 to 3 for the voice level animation.
            List<Drawable> volumeList = new ArrayList<>();
            volumeList.add(mResourceManage.getDrawableResource(mPresenter.getGameIconData().getHorn0()));
            volumeList.add(mResourceManage.getDrawableResource(mPresenter.getGameIconData().getHorn1()));
            volumeList.add(mResourceManage.getDrawableResource(mPresenter.getGameIconData().getHorn2()));
            volumeList.add(mResourceManage.getDrawableResource(mPresenter.getGameIconData().getHorn3()));

            spotDetailsBuilder.setVoiceBg(volumeList);
        }


        spotDetailsDialog = spotDetailsBuilder.create();
        spotDetailsDialog.show();
    }

    @Override
    public void showSpotDetailsFail() {

    }


    @Override
    public void showGuideView(int type) {
        // After a restored launch no guide is shown, and so nothing chained after a guide runs
        // from here either.
        if(mScanError==1){
            return;
        }

        switch (type) {
            case TYPE_GUIDE_MAP:
                mLaViewMap.setVisibility(View.VISIBLE);
                mLaViewFind.setVisibility(View.INVISIBLE);
                mLaViewPackage.setVisibility(View.INVISIBLE);

                mLaViewMap.setAnimation("guide_hand.json");
                mLaViewMap.loop(true);
                mLaViewMap.playAnimation();
                RelativeLayout.LayoutParams layoutParamsMap = (RelativeLayout.LayoutParams) imgGuideText.getLayoutParams();
                // The guide text is sized from the screen width and keeps its image's aspect
                // ratio. A 720 px wide screen gives a width of 720 * 567 / 1080 = 378 and a height
                // of 378 * 231 / 567 = 154.
                layoutParamsMap.width = ScreenUtil.getScreenWidth(mContext) * 567 / 1080;
                layoutParamsMap.height = layoutParamsMap.width * 231 / 567;
                imgGuideText.setLayoutParams(layoutParamsMap);
                imgGuideText.setImageResource(R.mipmap.ic_game_guide_map);
                // Marked as shown, so the caller's flag check skips this guide next time.
                mGuideMapFlag = true;
                break;
            case TYPE_GUIDE_FIND:
                mLaViewMap.setVisibility(View.INVISIBLE);
                mLaViewFind.setVisibility(View.VISIBLE);
                mLaViewPackage.setVisibility(View.INVISIBLE);

                mLaViewFind.setAnimation("guide_hand.json");
                mLaViewFind.loop(true);
                mLaViewFind.playAnimation();

                RelativeLayout.LayoutParams layoutParamsFind = (RelativeLayout.LayoutParams) imgGuideText.getLayoutParams();
                layoutParamsFind.width = ScreenUtil.getScreenWidth(mContext) * 665 / 1080;
                layoutParamsFind.height = layoutParamsFind.width * 246 / 665;
                imgGuideText.setLayoutParams(layoutParamsFind);
                imgGuideText.setImageResource(R.mipmap.ic_game_guide_find);
                mGuideFindFlag = true;
                break;
            case TYPE_GUIDE_PACKAGE:
                mLaViewMap.setVisibility(View.INVISIBLE);
                mLaViewFind.setVisibility(View.INVISIBLE);
                mLaViewPackage.setVisibility(View.VISIBLE);

                mLaViewPackage.setAnimation("guide_hand.json");
                mLaViewPackage.loop(true);
                mLaViewPackage.playAnimation();

                RelativeLayout.LayoutParams layoutParamsPackaget = (RelativeLayout.LayoutParams) imgGuideText.getLayoutParams();
                layoutParamsPackaget.width = ScreenUtil.getScreenWidth(mContext) * 638 / 1080;
                layoutParamsPackaget.height = layoutParamsPackaget.width * 231 / 638;
                imgGuideText.setLayoutParams(layoutParamsPackaget);
                imgGuideText.setImageResource(R.mipmap.ic_game_guide_package);
                mGuidePackageFlag = true;
                break;
        }

        // The overlay fades in over 500 ms. It becomes VISIBLE when the fade starts.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) (animation.getAnimatedValue());
                ViewHelper.setAlpha(layoutGuide, alpha);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                layoutGuide.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

        // A tap anywhere on the overlay closes it and runs the follow-up step for this guide type.
        layoutGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGuideView(type);
            }
        });
    }

    @Override
    public void dismissGuideView(final int type) { // 消失引导，并开始显示关卡

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) (animation.getAnimatedValue());
                ViewHelper.setAlpha(layoutGuide, alpha);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutGuide.setVisibility(View.GONE);
                // Follow-up after a guide closes: the map guide shows the tips, the find guide
                // starts the shine if the point asks for it, and the package guide requests the
                // next point.
                switch (type) {
                    case TYPE_GUIDE_MAP:
                        mPresenter.showGameTips(mCurrentPassCheckPointDataEntity.getPromptId());
                        break;
                    case TYPE_GUIDE_FIND:
                        if (mCurrentPassCheckPointDataEntity.getButtonShine() == 1) {
                            imgExplore.setImageDrawable(findAnimateDrawable);
                            findAnimateDrawable.start();
                        }
                        break;
                    case TYPE_GUIDE_PACKAGE:
                        mPresenter.getNextSpotPoint(mCurrentPassCheckPointDataEntity != null ? mCurrentPassCheckPointDataEntity.getId() : null);
                        break;
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
        layoutGuide.setVisibility(View.GONE);
        // All three hand animations are cancelled, whichever guide was shown.
        mLaViewMap.cancelAnimation();
        mLaViewFind.cancelAnimation();
        mLaViewPackage.cancelAnimation();

    }

    private BroadcastReceiver mTaskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered without a handler, so onReceive runs on the main thread
            // and the runOnUiThread calls below run at once.
            if (intent.getAction().equals("spot_pass")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("spotpass")) {
                        SpotPassEvent spotPassEvent = (SpotPassEvent) bundle.getSerializable("spotpass");
                        if (spotPassEvent != null) {
                            Log.i("gamejs", "spotPassEvent");
                            if (spotPassEvent.getActType() == 2) {//大型活动

                                // A large event's offline task shows the looping mission button
                                // and opens the mission dialog. The dialog leads to a code scan or
                                // to a game.
                                if (spotPassEvent.getMissionTaskType() == 0) {//线下任务
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (missionAnimationDrawable == null) {
                                                // Built once. Frames 0, 1, 2, 3, 2, 1, 0 at 160 ms
                                                // each make a 1120 ms loop.
                                                missionAnimationDrawable = new AnimationDrawable();
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg0())), 160);
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg1())), 160);
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg2())), 160);
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg3())), 160);
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg2())), 160);
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg1())), 160);
                                                missionAnimationDrawable.addFrame(new BitmapDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBtnBg0())), 160);
                                                missionAnimationDrawable.setOneShot(false);
                                            }
                                            imgMission.setVisibility(View.VISIBLE);
                                            imgMission.setImageDrawable(missionAnimationDrawable);
                                            missionAnimationDrawable.start();

                                            showMissionDialog();
                                        }
                                    });
                                    Log.i("gamejs", "显示任务背包");

                                } else {
                                    Log.i("gamejs", "线上任务请求通过");

                                    // An online task has no gold step, so only the pass becomes
                                    // pending. The pass is uploaded with a replay value of 1, and
                                    // any open mission dialog is closed.
                                    if (mSpotPassEntity == null) {
                                        mSpotPassEntity = new SpotPassEntity();
                                    }

                                    if (mMissionDialog != null) {
                                        mMissionDialog.dismiss();
                                    }

                                    mSpotPassEntity.setSpotId(spotPassEvent.getSpotId());
                                    mSpotPassEntity.setServerSynchronized(false);
                                    mSynchronizedCheckPoint = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mPresenter.uploadSpotPass(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(), 1);
                                        }
                                    });
                                }
                            } else {
                                Log.i("gamejs", "spotPassEvent go to");
                                if (mSpotPassEntity == null) {
                                    mSpotPassEntity = new SpotPassEntity();
                                }
                                // A normal pass records the game's result and marks both gold and
                                // pass as pending. The gold award request comes first, and its
                                // callbacks upload the pass.
                                mSpotPassEntity.setSpotId(spotPassEvent.getSpotId());
                                mSpotPassEntity.setGameType(spotPassEvent.getGameType());
                                mSpotPassEntity.setAccuracy(spotPassEvent.getAccuracy());
                                mSpotPassEntity.setGameId(spotPassEvent.getGameId());
                                mSpotPassEntity.setGameScore(spotPassEvent.getGameScore());

                                mSpotPassEntity.setServerSynchronized(false);
                                mSynchronizedGold = false;
                                mSynchronizedCheckPoint = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.getGoldAward(mRoomEntity.getRoomId(), mRoomEntity.getPlayerId(), mSpotPassEntity.getSpotId(), mSpotPassEntity.getGameType(), mSpotPassEntity.getAccuracy(), mSpotPassEntity.getGameId(), mSpotPassEntity.getGameScore(),mRoomEntity.getIsRePlay());

                                    }
                                });

                            }
                        }
                    }
                }

            } else if (intent.getAction().equals("game_word_sound_change")) {
                // Toggles the word-sound flag between 0 and 1 and saves it.
                if (mGameGuide.getWordSoundFlag() == 0) {
                    mGameGuide.setWordSoundFlag(1);
                } else {
                    mGameGuide.setWordSoundFlag(0);
                }
                mPresenter.updateGameFlags(mGameGuide);
            } else if (intent.getAction().equals("game_background_change")) {
                mGameGuide.getMusicFlag();
            } else if (intent.getAction().equals("game_background_start")) {
                Log.i("gamejs", "start");
                mGameGuide.getMusicFlag();
            } else if (intent.getAction().equals("game_background_pause")) {
                Log.i("gamejs", "paused");
            } else if (intent.getAction().equals("game_flag_change")) {
                // Another screen changed the stored flags, so the guide is reloaded from the
                // presenter.
                mGameGuide = mPresenter.getGameGuide();
            }
        }
    };

    /**
     * Sticky, so an AR setting posted before this activity registered is still delivered once
     * registration happens. It runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void upDateArOpen(ArOpenEvent event) {
        if (MyObjectUtils.isNotEmpty(event)) {
            mGameGuide.setOpenAr(event.getArOpen());
            mPresenter.UpDateArOpen(mGameGuide);
        }
    }

    @Override
    public void goToDetailsPager() {
        Intent intent = new Intent(mContext, CurrentShareActivity.class);
        // The stored paths are relative and get ApiClient.BASE_URL in front. Share type 2 and the
        // activity id go to the share page.
        intent.putExtra("url", ApiClient.BASE_URL + mDetailsUrl);
        intent.putExtra("share", ApiClient.BASE_URL + mShareUrl);
        intent.putExtra("nickname", mRoomEntity.getNickName());
        intent.putExtra("lineId", mRoomEntity.getLineId());
        intent.putExtra("luckdraw", mRoomEntity.isLuckDraw());
        intent.putExtra("skin", mRoomEntity.getSkinName());
        intent.putExtra("sharetype", 2);
        intent.putExtra("shareactid", mRoomEntity.getActId());
        startActivity(intent);



        // Guides are saved and the game is marked as ending before the local save is cleared and
        // the other screens are told the game is complete.
        mPresenter.updateGameGuide();
        mQuietGame = true;
        mPresenter.clearGameToLocal();
        HermesEventBus.getDefault().post(new ScanProcessEvent());
        HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
        this.finish();
    }

    @Override
    public void showGameSocketDisConnectDialog() {
        // Only one disconnect dialog is shown at a time.
        if (mSocketDismissDialog != null && mSocketDismissDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder socketDialogBuilder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_socket_dismiss, null);
        socketDialogBuilder.setView(dialogView);
        TextView tvPositive = (TextView) dialogView.findViewById(R.id.tv_positive);
        tvPositive.setText("重新连接");
        TextView tvNegative = (TextView) dialogView.findViewById(R.id.tv_negative);
        tvNegative.setText("退出活动");
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reconnect shows a non-cancelable progress dialog and connects again. The next
                // connect or disconnect callback dismisses the progress dialog.
                if (reconnectDialog == null) {
                    reconnectDialog = new ProgressDialog(mContext);
                    reconnectDialog.setMessage("正在连接服务器，请稍后...");
                    reconnectDialog.setCancelable(false);
                }
                reconnectDialog.show();
                if (mSocketDismissDialog != null) {
                    mSocketDismissDialog.dismiss();
                }
                mPresenter.socketConnect();
            }
        });

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving gives up the game: the local save is cleared, the server is told, the
                // other screens are notified, and the activity finishes.
                mPresenter.clearGameToLocal();
                mPresenter.gameQuit(mRoomEntity.getPlayerId(), mRoomEntity.getRoomId());
                mSocketDismissDialog.dismiss();
                HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
                CurrentActivity.this.finish();
            }
        });

        socketDialogBuilder.setView(dialogView);
        mSocketDismissDialog = socketDialogBuilder.create();
        mSocketDismissDialog.setCancelable(false);
        mSocketDismissDialog.show();
        // The dialog's width is set after show(), to the screen width minus 80 dp.
        mSocketDismissDialog.getWindow().setLayout(ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void showGamePauseDialog() {
        // A new builder is made for each pause. Skin backgrounds and switch images are only
        // applied when icon data is loaded.
        GameAudioDialog.Builder pauseDialogBuilder = new GameAudioDialog.Builder(this);
        if (mPresenter.getGameIconData() != null) {
            Drawable drawableContentBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogContentBG()));
            if (drawableContentBG != null) {
                pauseDialogBuilder.setContentBg(drawableContentBG);
            }
            Drawable drawableCloseBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogCancelBG()));
            if (drawableCloseBG != null) {
                pauseDialogBuilder.setButtonBg(drawableCloseBG);
            }

            Drawable drawableSwitchON = mResourceManage.getDrawableResource(mPresenter.getGameIconData().getSwitchOn());
            if (drawableSwitchON != null) {
                pauseDialogBuilder.setSwitchOn(drawableSwitchON);
            }
            Drawable drawableSwitchOFF = mResourceManage.getDrawableResource(mPresenter.getGameIconData().getSwitchOff());
            if (drawableSwitchOFF != null) {
                pauseDialogBuilder.setSwitchOff(drawableSwitchOFF);
            }
        }
        if (mPresenter.getGameFontData() != null) {
            pauseDialogBuilder.setGameFontDataEntity(mPresenter.getGameFontData());
        }

        // The dialog's button closes it and asks for the NPC quit prompt, which arrives in
        // showGameQuitDialog.
        pauseDialogBuilder.setButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.getGameQuitDialogContent();//要显示的NPC提示
            }
        });

        pauseDialogBuilder.setLocationClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 1 starts the location service and any other value stops it. The player
                // marker is then redrawn to match.
                if(which==1){//打开
                    mPresenter.initMapLocationService(mContext);
                }else{
                    stopService(new Intent(mContext,GameLocationService.class));
                }
                mPresenter.refreshPlayerMarker();//刷新地图玩家位置图标
            }
        });

        pauseDialogBuilder.create().show();
    }

    @Override
    public void showGameQuitDialog(GameExitDataEntity gameExitDataEntity) {
        GameDialog.Builder builder = new GameDialog.Builder(mContext);
        builder.setFontData(mPresenter.getGameFontData());
        builder.setMessage(gameExitDataEntity.getContent());
        builder.setTitle(gameExitDataEntity.getNpcName());
        builder.setVoiceType(gameExitDataEntity.getVoice());
        builder.setButtonVisible(true);
        if (StringUtil.isNotBlank(gameExitDataEntity.getNpcIcon())) {
            builder.setNpcIcon(mResourceManage.getFilePath(gameExitDataEntity.getNpcIcon()));
        }

        if (mPresenter.getGameIconData() != null) {
            Drawable drawableCloseBg = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogNameBG()));
            if (drawableCloseBg != null) {
                builder.setTitleBackground(drawableCloseBg);
            }
            Drawable drawableContentBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogContentBG()));
            if (drawableContentBG != null) {
                builder.setMessageBackground(drawableContentBG);
            }
            Drawable drawableVoiceBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogOKBG()));
            if (drawableVoiceBG != null) {
                builder.setPositiveBackground(drawableVoiceBG, drawableVoiceBG);
            }

            Drawable drawablePauseBG = AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogCancelBG()));
            if (drawablePauseBG != null) {
                builder.setNegativeBackground(drawablePauseBG, drawablePauseBG);
            }

        }

        // The positive button keeps playing. The negative button clears the save, tells the
        // server, stops speech and finishes.
        builder.setPositiveButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.clearGameToLocal();
                mPresenter.gameQuit(mRoomEntity.getPlayerId(), mRoomEntity.getRoomId());
                dialog.dismiss();
                XfVoiceManage.getInstance().stop();


                HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
                CurrentActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void showGameOutDialog() {
        // Runs once per activity. The game is marked as ending first so that the socket disconnect
        // below does not open the reconnect dialog. Quitting, logout and disconnect all happen
        // before the dialog is shown.
        if (mGameOutDialog == null) {
            mQuietGame = true;
            mPresenter.clearGameToLocal();
            mPresenter.gameQuit(mRoomEntity.getPlayerId(), mRoomEntity.getRoomId());
            mPresenter.loginOut(mContext);

            mPresenter.socketDisconnect();
            CustomNormalDialog.Builder customDialogBuilder = new CustomNormalDialog.Builder(mContext);
            customDialogBuilder.setTitleImg(getResources().getDrawable(R.mipmap.ic_user_login_error));
            customDialogBuilder.setMessage("登录异常，请重新登录...");
            customDialogBuilder.setCancelable(false);
            customDialogBuilder.setNegativeButton("退出活动", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
                    CurrentActivity.this.finish();
                }
            });
            // Re-login opens the login screen and also finishes this game.
            customDialogBuilder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
                    CurrentActivity.this.finish();
                }
            });
            mGameOutDialog = customDialogBuilder.create();
            mGameOutDialog.show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the game. It asks for the NPC quit prompt and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.getGameQuitDialogContent();//要显示的NPC提示

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marked as ending so that late disconnect callbacks stay silent. The lists are then
        // dropped, the skin bitmaps released, unpacked resources deleted, the location service and
        // speech stopped, and the receiver and event bus unregistered.
        mQuietGame = true;
        mPresenter.onDestroy();
        mNpcwordList = null;
        mMapMarkList = null;
        findAnimateDrawable = null;
        mCurrentPassCheckPointDataEntity = null;
        mPresenter.unRegisterReceiver(this);
        ResourceCheck.deleteUnPackResource();
        if(mResourceManage!=null){
            mResourceManage.releaseBitmap();
            mResourceManage=null;
        }
        this.stopService(new Intent(mContext, GameLocationService.class));
        HermesEventBus.getDefault().post(new ScanProcessEvent());
        XfVoiceManage.getInstance().stop();
        XfVoiceManage.getInstance().destroy();

        if (mTaskReceiver != null) {
            this.unregisterReceiver(mTaskReceiver);
        }
        HermesEventBus.getDefault().unregister(this);
        // 强制退出进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void showMissionDialog() {
        // Needs icon data and a current point. A new builder is made each time, filled with the
        // point's task texts and picture.
        if (mPresenter.getGameIconData() != null) {
            if (mCurrentPassCheckPointDataEntity != null) {
                missionBuilder = new MissionDialog.Builder(mContext);
                missionBuilder.setFontData(mPresenter.getGameFontData());
                if (mPresenter.getGameIconData().getTaskBg() != null) {
                    missionBuilder.setContentBg(AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getTaskBg())));
                }
                if (mPresenter.getGameIconData().getDialogOKBG() != null) {
                    missionBuilder.setButtonBg(AssetsUtils.getBackgroundNinePatchDrawable(mResourceManage.getBitmapResource(mPresenter.getGameIconData().getDialogOKBG())));
                }
                missionBuilder.setResourceManage(mResourceManage);
                missionBuilder.setCloseBg(mResourceManage.getDrawableResource(mPresenter.getGameIconData().getCheckpointCloseBg()));
                missionBuilder.setTitle(mCurrentPassCheckPointDataEntity.getTaskName());
                missionBuilder.setTopContent(mCurrentPassCheckPointDataEntity.getTaskContentTop());
                missionBuilder.setBottomContent(mCurrentPassCheckPointDataEntity.getTaskContentBottom());
                missionBuilder.setCenterPicture(mCurrentPassCheckPointDataEntity.getTaskCenterPic());
                missionBuilder.setButtonContent(mCurrentPassCheckPointDataEntity.getTaskBtnContent());
                missionBuilder.setNeturalButton(mCurrentPassCheckPointDataEntity.getTaskBtnContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Task type 0 opens the code scan screen with the activity, spot and
                        // line-spot ids. Any other type opens the game screen with "dxgame" set to
                        // 1.
                        if (mCurrentPassCheckPointDataEntity.getTaskType() == 0) {
                            Intent intent = new Intent(mContext, CodeScanActivity.class);
                            intent.putExtra("actId", mRoomEntity.getActId());
                            intent.putExtra("spotId", mCurrentPassCheckPointDataEntity.getSpotId());
                            intent.putExtra("lineSpotId", mCurrentPassCheckPointDataEntity.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, CurrentUnityGameActivity.class);
                            GameScanEntity gameScanEntity = new GameScanEntity();
                            gameScanEntity.setUid(mUserEntity.getUid());
                            gameScanEntity.setRoomId(mRoomEntity.getRoomId());
                            gameScanEntity.setActType(mRoomEntity.getActType());
                            gameScanEntity.setSpotId(mCurrentPassCheckPointDataEntity.getId());
                            gameScanEntity.setSkin(mRoomEntity.getSkinName());
                            gameScanEntity.setLineId(mRoomEntity.getLineId());
                            gameScanEntity.setCheckPointTaskType(mCurrentPassCheckPointDataEntity.getTaskType());
                            gameScanEntity.setIsReplay(mRoomEntity.getIsRePlay());
                            gameScanEntity.setIsDebug(mRoomEntity.getIsDebug());
                            gameScanEntity.setShowScanHelp(mRoomEntity.getShowScanHelp());
                            gameScanEntity.setArOpen(mGameGuide.getOpenAr());
                            intent.putExtra("game", gameScanEntity);
                            intent.putExtra("dxgame", 1);
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                mMissionDialog = missionBuilder.create();
                mMissionDialog.show();
                // Not cancelable, so it closes through its own button, or when an online pass
                // broadcast dismisses mMissionDialog.
                mMissionDialog.setCancelable(false);
            }
        }

    }

}
