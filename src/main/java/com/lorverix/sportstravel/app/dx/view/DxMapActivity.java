/*
 * Runs the map screen of a checkpoint game: it reads the room from the launching intent, asks
 * DxMapPresenter for map, icon, tool and checkpoint data, and draws the map bounds, image overlay,
 * checkpoint markers and themed buttons as the View callbacks arrive. Story content plays as
 * module groups: each init…ModuleGroup method loads a module list onto the presenter, stores its
 * own listener in mSingleModuleListener, resets mModuleIndex to 0, and startSingleModule walks the
 * list view by view until that listener's onComplete moves the game to its next stage. Unity steps
 * open through DxUnityView, and the UnityContract callbacks route Unity's results back to it on
 * the main thread. Passed steps and checkpoints are uploaded with retry dialogs, then shown on the
 * markers and the process view. On startup, restoreGameData picks where a saved game resumes.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.iflytek.cloud.SpeechUtility;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.jetradarmobile.snowfall.SnowfallView;
import com.previewlibrary.ZoomMediaLoader;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.socialize.UMShareAPI;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.CurrentShareActivity;
import com.lorverix.sportstravel.app.dx.custom.DxCardReceiveDialog;
import com.lorverix.sportstravel.app.dx.custom.DxCloudView;
import com.lorverix.sportstravel.app.dx.custom.DxExitDialog;
import com.lorverix.sportstravel.app.dx.custom.DxGameLogView;
import com.lorverix.sportstravel.app.dx.custom.DxLotteryWebView;
import com.lorverix.sportstravel.app.dx.custom.DxMessageView;
import com.lorverix.sportstravel.app.dx.custom.DxNormalExitDialog;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordFullScreenView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordNewFullScreenView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordView;
import com.lorverix.sportstravel.app.dx.custom.DxPackageView;
import com.lorverix.sportstravel.app.dx.custom.DxPictureTextView;
import com.lorverix.sportstravel.app.dx.custom.DxPictureView;
import com.lorverix.sportstravel.app.dx.custom.DxProcessView;
import com.lorverix.sportstravel.app.dx.custom.DxQuestionView;
import com.lorverix.sportstravel.app.dx.custom.DxRewardReceiveView;
import com.lorverix.sportstravel.app.dx.custom.DxSettingDialog;
import com.lorverix.sportstravel.app.dx.custom.DxSmallWordView;
import com.lorverix.sportstravel.app.dx.custom.DxToolsDeliverView;
import com.lorverix.sportstravel.app.dx.custom.DxToolsReceiveView;
import com.lorverix.sportstravel.app.dx.custom.DxUnityView;
import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.app.dx.listener.DxNpcFullScreenWordViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxNpcWordViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxPictureTextViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxQuestionViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxSmallWordViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxToolsDeliverViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxToolsReceiveViewListener;
import com.lorverix.sportstravel.app.dx.listener.ModuleGroupEditListenerAdapter;
import com.lorverix.sportstravel.app.dx.listener.UploadCheckpointStatusListener;
import com.lorverix.sportstravel.app.dx.listener.UploadStepStatusListener;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.presenter.DxMapContract;
import com.lorverix.sportstravel.app.dx.presenter.DxMapPresenter;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyDeviceUtils;
import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.PermissionUtil;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.UnityCacheUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxMapEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.eventbus.dx.DxCardStatusUpdateEvent;
import com.lorverix.sportstravel.support.eventbus.dx.MapLoadedEvent;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.location.LocationCheckManage;
import com.lorverix.sportstravel.support.media.GameMediaPlayerManage;
import com.lorverix.sportstravel.support.picture.GamePictureLoader;
import com.lorverix.sportstravel.support.picture.GlideLoader;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;
import com.lorverix.sportstravel.u3d.UnityContract;
import com.lorverix.sportstravel.view.CustomVideoView;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Serves both as the presenter's view and as the Unity bridge. isTeam returns false in this class,
 * so every team branch below stays inactive unless a subclass overrides it;
 * changeCameraToTeamCheckPoint, getNextCheckPointWithTips and killProcess are protected hooks of
 * the same kind.
 */
public class DxMapActivity extends GameBaseActivity implements DxMapContract.View, UnityContract {
    private static final int REQUEST_CODE_CHOOSE = 0;
    /**
     * Built in initUnity and shared with DxUnityView. The focus, configuration, key and touch
     * forwarding methods null-check it, so events that arrive while it is null fall back to the
     * default activity handling.
     */
    public MyUnityPlayer mUnityPlayer;
    @BindView(R.id.btn_dx_map_switch)
    ImageView btnMapSwitch;
    @BindView(R.id.btn_dx_find)
    ImageView btnFind;
    @BindView(R.id.btn_dx_log)
    ImageView btnGameLog;
    @BindView(R.id.btn_dx_guard)
    ImageView btnGuard;
    @BindView(R.id.btn_dx_game_map)
    ImageView btnGameMap;
    @BindView(R.id.btn_dx_setting)
    ImageView btnSetting;
    @BindView(R.id.btn_dx_package)
    ImageView btnPackage;
    @BindView(R.id.btn_dx_photo_upload)
    ImageView btnUploadPhoto;
    @BindView(R.id.dxNpcWordView)
    DxNpcWordView mDxNpcWordView;
    @BindView(R.id.dxUnityView)
    DxUnityView mDxUnityView;
    @BindView(R.id.dxPackageView)
    DxPackageView mDxPackageView;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.layout_ui)
    RelativeLayout layoutUi;
    @BindView(R.id.dxSmallWordView)
    DxSmallWordView mDxSmallWordView;
    @BindView(R.id.dxFullScreenWord)
    DxNpcWordFullScreenView mDxFullScreenWord;
    @BindView(R.id.dxNewFullScreenWord)
    DxNpcWordNewFullScreenView mDxNpcWordNewFullScreenView;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.festival_bg)
    ImageView mFestivalBg;
    @BindView(R.id.snowFalls)
    SnowfallView mSnowfallView;
    @BindView(R.id.cloud)
    DxCloudView cloud;
    DxProcessView mDxProcessView;
    @BindView(R.id.location_start)
    Button btnTesterStartLocationCheck;
    /**
     * Read only through isCloseTeam. When true, showNextCheckPointTipsView returns early, and in
     * team play the find button shows the "no next checkpoint" toast instead.
     */
    protected boolean mCloseTeam;
    protected DxRoomEntity mDxRoomEntity;
    DxSettingFlag mDxSettingFlag;
    /**
     * Set only when a step's footer group finishes on a checkpoint that is now passed. The process
     * view calls it later, so it reads presenter state at click time.
     */
    DxProcessView.DxStepViewClickListener mDxStepViewClickListener;
    /**
     * initActivityFooterModuleGroup hides every view in this list before the activity's closing
     * modules play; this class never adds to it.
     */
    protected List<View> allViews = new ArrayList<>();
    protected List<Dialog> allDialogs = new ArrayList<>();
    /**
     * Makes sure only the first location fix recentres the camera. showSettingDialog clears it
     * when location is switched back on, so the next fix recentres once more.
     */
    boolean cameraChanged        = false;
    /**
     * Zoom used by every changeMapCamera call. It starts at 17 and is replaced by the map entity's
     * zoom level once getDxMapDataSuccess runs.
     */
    float   mCurrentMapZoomLevel = 17;
    /**
     * One marker per checkpoint, whose title is the checkpoint id as a string; the click listener
     * and updateMapMark look markers up by that title.
     */
    List<Marker> mMarkList = new ArrayList<>();
    protected AMap                              mMap;
    MyLocationStyle                             mMyLocationStyle;
    DxPictureView                               mDxPictureView;
    DxPictureTextView                           mDxPictureTextView;
    DxQuestionView                              mDxQuestionView;
    /**
     * The single next-checkpoint indicator drawn by showOrderNext. It has no title, so the marker
     * click listener ignores it.
     */
    Marker                                      mGuideMarker;
    /**
     * Null means the plain base map is showing; switchMap uses this to decide whether to remove
     * the overlay or add it.
     */
    GroundOverlay                               mMapGroundOverlay;
    Dialog                                      mQuiteDialog;
    DxToolsReceiveView                          mDxToolsReceiveView;
    DxToolsDeliverView                          mDxToolsDeliverView;
    /**
     * Set true when a step upload succeeds and false by stepPassFail; mCheckPointPassed below is
     * set by the checkpoint upload results in the same way.
     */
    boolean                                     mStepPassed = false;
    boolean                                     mCheckPointPassed = false;
    Location                                    mMyLocation;
    /**
     * Resolved file path of the map entity's overlay picture; addGroundOverlay adds nothing while
     * it is blank.
     */
    String                                      mOverlayImagePath;
    BitmapDescriptor mMapBitmapDescriptor;
    /**
     * Bounds computed from the map data; used both as the camera limit and as the overlay's
     * placement.
     */
    LatLngBounds mLatLngBounds;
    private DxGameLogView mDxGameLogView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme and the fullscreen flag are applied before super.onCreate, because Android
        // needs a theme set before any view is created.
        setTheme(R.style.UnityTheme);
        //全屏显示
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Speech setup and utility setup come first, so that later view code can use them.
        initXf();
        MyApplication.getInstance().initUtils();
        // Registers for @Subscribe methods such as cardStatusUpdate; onDestroy unregisters again.
        HermesEventBus.getDefault().register(this);
        ZoomMediaLoader.getInstance().init(new GamePictureLoader());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dx_map;
    }

    @Override
    protected void onResume() {
        // The Unity view, the background music and the presenter all resume together with the
        // activity; each is null-checked, since the music call and the presenter can outlive or
        // precede view setup.
        super.onResume();

        if (mDxUnityView != null) {
            mDxUnityView.onResume();
        }
        musicResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }

    }

    @Override
    protected void onPause() {
        // Pauses Unity and the music, and releases every JZVideoPlayer, so nothing keeps playing
        // in the background.
        super.onPause();

        if (mDxUnityView != null) {
            mDxUnityView.onPause();
        }
        musicPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The cloud animation is cancelled before super.onDestroy, while the bound view is still
        // usable.
        cloud.cancel();
        super.onDestroy();
        // Bitmaps held by the shared resource manager are released first; the presenter is then
        // destroyed and set to null so late callbacks see no presenter.
        if (MapFunctionManager.getInstance().getResourceManage() != null) {
            MapFunctionManager.getInstance().getResourceManage().releaseBitmap();
        }

        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

        if (mDxUnityView != null) {
            mDxUnityView.onDestroy();
        }

        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
        }

        HermesEventBus.getDefault().unregister(this);
        // Called last, after the Unity player has quit and the event bus is unregistered, because
        // it ends the whole process.
        killProcess();
    }

    /**
     * Ends the entire app process, not only this activity; it is protected so a subclass can
     * change what happens on destroy.
     */
    protected void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null) {
            mUnityPlayer.configurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    // onKeyUp/dispatchKeyEvent pass key event to Unity
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are injected here. Every other key event goes through
        // normal dispatch and reaches onKeyDown or onKeyUp.
        if (mUnityPlayer != null && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DxMapPresenter(this);
    }

    @Override
    protected void initView() {
        // Order matters: getData sets mDxRoomEntity and mDxSettingFlag, which every later step
        // reads, and initData runs near the end because it starts the loading that triggers the
        // View callbacks.
        initMap();
        getData();
        setSettingAndSwitch();// 设置界面
        initProgressDialog();//进度提示窗
        initPackage();
        initProgressView();
        initUnity();
        initCloud();
        initOpenNext();
        initData();
        checkForTester();
    }

    @Override
    public void initMap() {
        // The map is fetched from the map fragment only once and then shared with
        // MapFunctionManager, which later builds markers and location styles against it.
        if (mMap == null) {
            mMap = ((TextureSupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map)).getMap();
            MapFunctionManager.getInstance().setMap(mMap);
            mMap.setOnMarkerClickListener(marker -> {
                // Checkpoint markers carry their id as a title (see addMapMark); a title of "12",
                // for example, opens checkpoint 12. Untitled markers such as the guide marker are
                // ignored.
                if (StringUtil.isNotBlank(marker.getTitle())) {
                    int checkPointId = Integer.parseInt(marker.getTitle());
                    if (isOrder()) {
                        //关卡是顺序关
                        if (MapFunctionManager.getInstance().checkOrderPlayingOrPassed(mPresenter, marker)) {
                            MapFunctionManager.getInstance().showProgressGo(mDxProcessView, checkPointId, null);
                        }
                    } else {
                        //非顺序关可以直接打开窗口
                        MapFunctionManager.getInstance().showProgressGo(mDxProcessView, checkPointId, null);
                    }
                }
                // Returning true tells the map that the click is handled, so its own default
                // marker behaviour does not run.
                return true;
            });
        }
    }

    /**
     * 获取传过来的数据内容
     */
    @Override
    public void getData() {
        // The room is rebuilt from the intent extras. If there is none, the method returns and the
        // room and settings fields stay unset.
        Bundle bundle = getIntent().getExtras();
        mDxRoomEntity = MapFunctionManager.getInstance().getDxRoom(bundle);
        if (mDxRoomEntity == null) {
            return;
        }
        // The resource manager is built for the room's skin here, before any icon, overlay or
        // video path is resolved through it.
        MapFunctionManager.getInstance().initResourceManage(mDxRoomEntity.getSkin());
        mPresenter.setDxRoomEntity(mDxRoomEntity);
        mPresenter.getModelService().addLocalDxRoom(mDxRoomEntity);
        // Settings are keyed by activity id and line id, so each route of an activity keeps its
        // own music, location and overlay flags.
        mDxSettingFlag = MapFunctionManager.getInstance().getDxSettingFlag(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId());
    }

    protected void setSettingAndSwitch() {
        // The map-switch button is hidden unless the room allows switching; the settings button is
        // always made visible.
        if (!mDxRoomEntity.isMapSwitch()) {
            btnMapSwitch.setVisibility(View.GONE);
        }
        MyViewUtils.setVisibility(btnSetting);
    }

    @Override
    public void initProgressDialog() {
        mProgressDialog = MapFunctionManager.getInstance().getProgressView(mContext);
    }

    @Override
    public void initPackage() {
        // In team mode the card pack is always disabled; otherwise the room's card flag decides.
        mDxPackageView.setPresenter(mPresenter);
        //组队模式下卡包不能操作
        if (isTeam()) {
            mDxPackageView.setCardEnable(false);
        } else {
            mDxPackageView.setCardEnable(mDxRoomEntity.isCardEnable());
        }
        mDxPackageView.setDxPackageViewListener(new DxPackageView.DxPackageViewListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onOpen() {

            }
        });
    }

    @Override
    public void initProgressView() {
        mDxProcessView = (DxProcessView) findViewById(R.id.dxProcessView);//导览界面

        mDxProcessView.setSupportFragmentManager(getSupportFragmentManager());
        // The process view takes 1 for order mode and 0 for free order.
        mDxProcessView.setOrderType(mDxRoomEntity.isOrderProcess() ? 1 : 0);
        mDxProcessView.setIsTeam(isTeam());
        mDxProcessView.setPresenter(mPresenter);
        mDxProcessView.setDxProcessViewListener(new DxProcessView.DxProcessViewListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onOpen() {

            }

            // Status 1 makes updateMapMark show the "playing" icon; lastCheckPointId records which
            // checkpoint was last started.
            @Override
            public void onMissionStart(DxCheckPointEntity dxCheckPointEntity) {
                //点击弹出区域开始游戏
                mPresenter.updateCheckPointStatus(dxCheckPointEntity.getId(), 1);
                //更新地图上的图标
                updateMapMark(dxCheckPointEntity.getId(), 1);
                //记录最后开始的关卡id
                mPresenter.lastCheckPointId = dxCheckPointEntity.getId();
            }

            @Override
            public void onGotoUnityGame(DxStepEntity dxStepEntity) {
                // Taps within 1000 ms of the previous one are dropped, so one step cannot open
                // twice.
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return;
                }
                //进入Unity游戏
                mPresenter.lastCheckPointId = dxStepEntity.getCheckPointId();
                // The Unity module list is stored on the presenter, where DxUnityView and
                // onSingleModuleComplete both read it. If it is empty, no Unity view opens.
                mPresenter.mModuleList = mPresenter.getModuleList(dxStepEntity.getUnityModuleId());
                if (MyListUtils.isNotEmpty(mPresenter.mModuleList)) {
                    DxCheckPointEntity dxCheckPointEntity = mPresenter.getCheckPointEntity(dxStepEntity.getCheckPointId());
                    if (dxCheckPointEntity != null) {
                        // Decision table: location check off → open the step; location check on
                        // and already checked, or SOS used → open the step; otherwise check the
                        // location first, which opens the step only when the player is in range.
                        if (dxCheckPointEntity.isLbsOpen()) {
                            if (dxCheckPointEntity.isLbsChecked() || mDxUnityView.getSos()) {
                                //该关卡已经校验过区域 或已点击SOS支援
                                gotoUnityView(dxCheckPointEntity, dxStepEntity);
                            } else {
                                //校验区域并回调结果
                                checkPointLocationCheck(dxCheckPointEntity, dxStepEntity);
                            }
                        } else {
                            // 未开启区域检测
                            gotoUnityView(dxCheckPointEntity, dxStepEntity);
                        }
                    }
                }
                // 点击之后无法操作其他控件
                setGameButtonClickable(false, false);
            }
        });
    }

    @Override
    public void initUnity() {
        mDxUnityView.setIsTeam(isTeam());
        if (isTeam()) {
            String troopsId = mDxRoomEntity.getTroopsId();
            mDxUnityView.setTroopsId(troopsId);
        }
        mDxUnityView.setUnityViewModuleListener(new DxUnityView.UnityViewModuleListener() {
            @Override
            public void onSingleModuleComplete(int checkPointId, int stepId, int moduleGroupId, int moduleId) {
                //游戏中的单个模板处理
                if (mDxRoomEntity != null) {
                    mPresenter.getModelService().addLocalDxStepModule(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), checkPointId, stepId, moduleGroupId
                            , moduleId, mDxRoomEntity.getLineId());
                }

                //更新当前模板的执行情况
                if (MyListUtils.isNotEmpty(mPresenter.mModuleList)) {
                    for (int j = 0; j < mPresenter.mModuleList.size(); j++) {
                        if (mPresenter.mModuleList.get(j).getModuleId() == moduleId) {
                            mPresenter.mModuleList.get(j).setStatus(1);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onModuleGroupComplete(int checkPointId, int stepId) {
                //当前关卡的模板组执行完成
                if (mPresenter.checkStepIfPass(checkPointId, stepId)) {
                    //如果步骤完成，执行步骤结束的模板
                    mDxProcessView.hideViewWithoutAnimation();
                    initStepFooterModuleGroup(checkPointId, stepId);
                } else {
                    //步骤没有完成，恢复按钮可点击
                    setGameButtonClickable(true, false);
                }
                onUnityWindowBack();
                musicResume();//关闭模板后启动音乐
            }

            @Override
            public boolean onMainModulePass(int checkPointId, int stepId) {
                //主模板完成
                mDxProcessView.hideViewWithoutAnimation();
                // The presenter's result goes back to DxUnityView as the return value, so the view
                // learns whether recording the step pass succeeded.
                return mPresenter.updateStepStatus(mDxRoomEntity.getActId(), checkPointId, stepId, mDxRoomEntity.getLineId());
            }
        });

        mUnityPlayer = new MyUnityPlayer(this);
        // The room's integer flags become booleans: 1 means showing the scan help or debug mode,
        // any other value means off.
        mDxUnityView.setDate(this, mPresenter, mUnityPlayer, mDxSettingFlag, mDxRoomEntity.getShowScanHelp() == 1, mDxRoomEntity.getIsDebug() == 1);
    }

    @Override
    public void initCloud() {
        MapFunctionManager.getInstance().playCloud(cloud, mDxSettingFlag);
    }

    @Override
    public void initOpenNext() {
        if (isOpenNext()) {
            if (!isOrder() && !isShowNextMode()) {//非顺序关且非显示下一关模式
                MyViewUtils.setGone(btnFind);
            } else {
                MyViewUtils.setVisibility(btnFind);
            }
        } else {
            //如果没有开启查找ta的开关，则无论任何时候都不要显示查找ta的按钮
            MyViewUtils.setGone(btnFind);
        }
    }

    @Override
    public void initData() {
        // The loading indicator shown here is hidden in getDxMapDataSuccess.
        avLoading.setVisibility(View.VISIBLE);
        avLoading.show();
        // Only activity type 3 with a non-blank team code sends that code; every other case passes
        // null.
        if (mDxRoomEntity.getActType() == 3 && StringUtil.isNotBlank(mDxRoomEntity.getTeamCode())) {
            mPresenter.getOnlineJsonData(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(),
                    ResourceCheck.getResourceFilePath(mDxRoomEntity.getSkin(), mDxRoomEntity.getLineId()), mDxRoomEntity.getLineId(), mDxRoomEntity.getTeamCode());
        } else {
            mPresenter.getOnlineJsonData(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(),
                    ResourceCheck.getResourceFilePath(mDxRoomEntity.getSkin(), mDxRoomEntity.getLineId()), mDxRoomEntity.getLineId(), null);
        }

        // Posted right after the data request call, not from a data callback.
        HermesEventBus.getDefault().post(new MapLoadedEvent());
    }

    @Override
    public void getDxMapDataSuccess(DxMapEntity dxMapEntity) {
        // The loading indicator is hidden even when the map entity is null, in which case no
        // bounds, zoom or overlay are set.
        avLoading.hide();
        if (dxMapEntity != null) {
            //地图数据加载完成，设置地图基础配置信息
            LatLng centerPoint = new LatLng(dxMapEntity.getLat(), dxMapEntity.getLng());
            // The bounds are derived from the map data around its centre point and kept for both
            // the camera limit and the overlay placement.
            mLatLngBounds = MapFunctionManager.getInstance().getMapBounds(dxMapEntity, centerPoint);
            if (StringUtil.isNotBlank(dxMapEntity.getMap_picture())) {
                mOverlayImagePath = MapFunctionManager.getInstance().getResourceManage().
                        getFilePath(dxMapEntity.getMap_picture());
                // The overlay path is always resolved, but the overlay is drawn at start only when
                // the settings allow it; switchMap can add it later from the same path.
                if (MapFunctionManager.getInstance().checkOpenOverlay(mDxSettingFlag)) {
                    addGroundOverlay();
                }
            }
            mMap.setMapStatusLimits(mLatLngBounds);
            mMap.setMaxZoomLevel((float) dxMapEntity.getMaxZoomLevel());
            mMap.setMinZoomLevel((float) dxMapEntity.getMinZoomLevel());
            // The starting zoom is applied and also stored, so later camera moves keep this zoom
            // instead of the default 17.
            mMap.moveCamera(CameraUpdateFactory.zoomTo((float) dxMapEntity.getMapZoomLevel()));
            mCurrentMapZoomLevel = (float) dxMapEntity.getMapZoomLevel();

            // In free-order mode the camera centres on the map's centre point; in order mode
            // checkIsOrderProcess moves it to the current checkpoint instead.
            if (!isOrder()) {
                changeMapCamera(centerPoint);
            }
        }
    }

    @Override
    public void loadIconData(DxIconEntity iconData) {
        if (MapFunctionManager.getInstance().getResourceManage() == null || iconData == null) {
            return;
        }
        if (StringUtil.isNotBlank(iconData.getMapSwitchIcon())) {
            Bitmap bmpIndex = MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(iconData.getMapSwitchIcon(), 35, 35);
            // A blank pressed-state icon falls back to the normal icon, so the button looks the
            // same when pressed.
            Bitmap bmpHover = StringUtil.isNotBlank(iconData.getMapSwitchIconH()) ?
                    MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(iconData.getMapSwitchIconH(), 35, 35) : null;
            AssetsUtils.setImageViewBitmap(btnMapSwitch, bmpIndex, bmpHover != null ? bmpHover : bmpIndex);
        }

        if (StringUtil.isNotBlank(iconData.getTask_step_open_btn())) {
            // 显示日志按钮
            btnGameLog.setVisibility(View.VISIBLE);
            AssetsUtils.assetsUiSetting(btnGameLog,
                    iconData.getTask_step_open_btn(),
                    iconData.getTask_step_open_btn_down(),
                    MapFunctionManager.getInstance().getResourceManage());
        } else {
            btnGameLog.setVisibility(View.GONE);
        }

        if (StringUtil.isNotBlank(iconData.getSettingIcon())) {
            Bitmap bmpIndex = MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(iconData.getSettingIcon(), 35, 35);
            Bitmap bmpHover = StringUtil.isNotBlank(iconData.getSettingIconH()) ?
                    MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(iconData.getSettingIconH(), 35, 35) : null;
            AssetsUtils.setImageViewBitmap(btnSetting, bmpIndex, bmpHover != null ? bmpHover : bmpIndex);
        }

        if (StringUtil.isNotBlank(iconData.getPackageIcon())) {
            // Package icons are decoded at 70×70 dp, double the 35 dp used for the map-switch and
            // settings icons.
            Bitmap bmpIndex = MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(iconData.getPackageIcon(), 70, 70);
            Bitmap bmpHover = StringUtil.isNotBlank(iconData.getPackageIconH()) ?
                    MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(iconData.getPackageIconH(), 70, 70) : null;
            AssetsUtils.setImageViewBitmap(btnPackage, bmpIndex, bmpHover != null ? bmpHover : bmpIndex);

        }

        if (StringUtil.isNotBlank(iconData.getNextNormal())) {
            AssetsUtils.assetsUiSetting(btnFind, iconData.getNextNormal(),
                    iconData.getNextPress(),
                    MapFunctionManager.getInstance().getResourceManage());
        }

        if (StringUtil.isNotBlank(iconData.getFestivalBg())) {
            // A festival background turns on the snowfall effect. Without one, the snowfall view
            // is removed from the layout rather than hidden, so it cannot reappear.
            mSnowfallView.setVisibility(View.VISIBLE);
            Bitmap bitmap = MapFunctionManager.getInstance().getResourceManage()
                    .getBitmapResource(iconData.getFestivalBg());
            if (MyObjectUtils.isNotEmpty(bitmap)) {
                AssetsUtils.setImageViewBitmap(mFestivalBg, bitmap, bitmap);
            }
        } else {
            layoutMain.removeView(mSnowfallView);
        }

        if (StringUtil.isNotBlank(iconData.getGuardIcon())) {
            AssetsUtils.assetsUiSetting(btnGuard,
                    iconData.getGuardIcon(),
                    iconData.getGuardIconH(),
                    MapFunctionManager.getInstance().getResourceManage());
        }

        // The game-map button is themed only if it is visible at this moment, which
        // checkForGameMaker decides; when visible with no icon, it gets the main colour as
        // background.
        if (btnGameMap.getVisibility() == View.VISIBLE) {
            if (StringUtil.isNotBlank(iconData.getGameMapIcon())) {
                AssetsUtils.assetsUiSetting(btnGameMap,
                        iconData.getGameMapIcon(),
                        iconData.getGameMapIconH(),
                        MapFunctionManager.getInstance().getResourceManage());
            } else {
                btnGameMap.setBackgroundColor(getResources().getColor(R.color.color_main));
            }
        }

        // Location starts only after the icon data has arrived, not during initView.
        startLocation();

        mDxPackageView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        mDxNpcWordView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        mDxFullScreenWord.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        mDxNpcWordNewFullScreenView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        mDxProcessView.setActivity(this);
        mDxProcessView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        mDxUnityView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        initBackgroundMusic();
    }

    @Override
    public void startLocation() {
        // The location style and its change listener are built once; later calls, such as those
        // from the settings dialog, only re-apply the style and possibly enable the location
        // layer.
        if (mMyLocationStyle == null) {
            mMyLocationStyle = MapFunctionManager.getInstance().setLocationStyle(mContext, mPresenter);
            mMap.setOnMyLocationChangeListener(location -> {
                mMyLocation = location;
                if (mDxUnityView != null) {
                    mDxUnityView.setMyLocation(mMyLocation);
                }
                // Only the first non-null fix moves the camera, and only in free-order mode; later
                // fixes just update mMyLocation and DxUnityView.
                if (!cameraChanged) {
                    if (location != null) {
                        cameraChanged = true;
                        if (!isOrder()) {
                            changeMapCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                    }
                }
            });
        }
        mMap.setMyLocationStyle(mMyLocationStyle);
        // The location layer is enabled only when the settings turn location on; the permission
        // request goes through MapFunctionManager.
        if (MapFunctionManager.getInstance().checkIsOpenLocation(mDxSettingFlag)) {
            MapFunctionManager.getInstance().requestOpenLocation(mContext, this);
            mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0, the location layer is enabled only when MapFunctionManager accepts
        // the granted results; an empty result array, for example a cancelled request, leaves it
        // off.
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                if (MapFunctionManager.getInstance().checkOpenLocationPermissions(grantResults)) {
                    mMap.setMyLocationEnabled(true);
                }
            }
        }
    }

    @Override
    public void initBackgroundMusic() {
        MapFunctionManager.getInstance().initBackgroundMusic(mPresenter, mDxSettingFlag);
    }

    @Override
    public void loadCheckPointData(List<DxCheckPointEntity> dxCheckPointList) {
        if (dxCheckPointList != null && dxCheckPointList.size() > 0) {
            for (int i = 0; i < dxCheckPointList.size(); i++) {
                //第一次加载数据，初始化当前要操作的关卡
                if (mPresenter.mDxCheckPointEntity == null && dxCheckPointList.get(i).getStatus() != 2) {
                    mPresenter.mDxCheckPointEntity = dxCheckPointList.get(i);
                }
                addMapMark(dxCheckPointList.get(i));
            }
            mDxProcessView.setData(dxCheckPointList);
        }
        // Called even when the list is null or empty, so resume logic always runs after checkpoint
        // data loads.
        restoreGameData();
    }

    @Override
    public void addMapMark(DxCheckPointEntity pointEntity) {
        if (pointEntity == null) {
            return;
        }
        MarkerOptions markerOptions = MapFunctionManager.getInstance().getMarkOption(mContext, mPresenter, pointEntity);
        Marker marker = mMap.addMarker(markerOptions);
        marker.setTitle(String.valueOf(pointEntity.getId()));
        if (mMarkList != null) {
            mMarkList.add(marker);
        }
    }

    /**
     * 恢复游戏数据 未完成的步骤
     */
    @Override
    public void restoreGameData() {
        if (mDxRoomEntity != null) {
            Observable.just(mDxRoomEntity)
                    .compose(bindToLifecycle())
                    .filter(r -> {
                        //1.检查活动开头模板是否已执行
                        boolean unFinishHeader = false;
                        // The header counts as already handled when showType is not 0 (a resumed
                        // game) and headerFlag is 1; otherwise the header group runs now and the
                        // chain stops.
                        if (mDxRoomEntity.getShowType() != 0 && mDxSettingFlag.getHeaderFlag() == 1) {
                            unFinishHeader = true;
                        }

                        if (!unFinishHeader) {
                            initActivityHeaderModule();
                        }
                        return unFinishHeader;
                    })
                    .filter(r -> {
                        // Any checkpoint upload left pending from an earlier session is resent
                        // before resume is decided.
                        checkServerRequestRecord();
                        //2.寻找是否存在未完成的步骤
                        DxStepEntity step = mPresenter.getUnFinishDxStep(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), mDxRoomEntity.getLineId());
                        boolean unFinishStep = true;
                        if (step != null) {
                            unFinishStep = false;
                            mPresenter.setCurrentDxStepEntity(step.getCheckPointId(), step.getId());
                            mPresenter.setCurrentDxCheckPointEntity(step.getCheckPointId());
                            // An unfinished step is resumed by replaying its footer module group
                            // and re-deriving the current checkpoint in order mode; the chain
                            // stops here.
                            initStepFooterModuleGroup(step.getCheckPointId(), step.getId());
                            checkIsOrderProcess();
                        }
                        return unFinishStep;
                    })
                    .filter(r -> {
                        //3.判断是否有未完成的关卡
                        DxCheckPointEntity checkPoint = mPresenter.getUnFinishDxCheckPoint(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), mDxRoomEntity.getLineId());
                        boolean unFinishCheckPoint = true;
                        if (checkPoint != null) {
                            unFinishCheckPoint = false;
                            mPresenter.setCurrentDxCheckPointEntity(checkPoint.getId());
                            // With no unfinished step but an unfinished checkpoint, that
                            // checkpoint's footer group runs and the camera moves to it in order
                            // modes.
                            initCheckPointFooterModuleGroup();
                            changeCameraToCheckPoint(checkPoint.getLat(), checkPoint.getLng());
                        }
                        return unFinishCheckPoint;
                    })
                    .filter(r -> {
                        //4.如果所有关卡都完成
                        boolean checkPointAllPass = mPresenter.checkPointAllPass();
                        if (checkPointAllPass) {
                            // In team play a stored "clickstop" value of "1" holds back the
                            // activity footer even when every checkpoint is passed, as it does live.
                            if (isTeam() && TextUtils.equals(DxLocalApiClient.getInstance().getKeyValue("clickstop"), "1")) {
                                checkPointAllPass = false;
                            }
                        }
                        if (checkPointAllPass) {
                            initActivityFooterModuleGroup();
                        }
                        // The chain continues only when not every checkpoint is passed, or when
                        // team play holds back the footer; it then ends in checkIsOrderProcess
                        // below.
                        return !checkPointAllPass;
                    }).subscribe(r -> {
                // Reached only when the header is done and there is no unfinished step, no
                // unfinished checkpoint and no finished game, as on a fresh start after the
                // header.
                checkIsOrderProcess();
            });
        }
    }

    protected void checkServerRequestRecord() {
        // A positive request id marks a checkpoint pass saved locally but not yet confirmed; zero
        // or less means nothing is pending.
        int requestId = mPresenter.getModelService().checkCheckPointRequestRecord(mDxRoomEntity.getActId(),
                mDxRoomEntity.getLineId());
        if (requestId > 0) {
            startToUploadCheckPointPassStatus(requestId);
        }
    }

    /**
     * 执行活动开头的模板组
     */
    @Override
    public void initActivityHeaderModule() {
        mPresenter.mModuleList = mPresenter.getModuleList(mPresenter.mHeaderModuleId);
        // Nulling before reassigning makes no difference to the result; the new listener replaces
        // the old one in both fields.
        mActivityHeaderGroupListener = null;
        mActivityHeaderGroupListener = new ModuleGroupEditListenerAdapter() {
            @Override
            public void onComplete() {
                super.onComplete();
                //设置header标识已完成
                mPresenter.getModelService().updateHeaderFlag(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId());
                mPresenter.getModelService().clearLocalDxMapModuleList(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId());
                //如果是顺序关，定位到下一关
                checkIsOrderProcess();
                //提示下一关
                showNextCheckPointTipsView(false);
                setGameButtonClickable(true, false);
            }
        };
        // Every module-group starter follows this pattern: set the shared listener, rewind the
        // index, lock the buttons, play from module 0.
        mSingleModuleListener = mActivityHeaderGroupListener;
        mModuleIndex = 0;
        setGameButtonClickable(false, false);
        startSingleModule(mModuleIndex);
    }

    /**
     * The module being played now. The reused completion listeners read this field when they fire,
     * so they always report the module currently on screen.
     */
    DxModuleEntity mDxModuleEntity;
    /**
     * The only listener that startSingleModule notifies when the list runs out; each module-group
     * starter replaces it, so starting a new group abandons the previous group's completion.
     */
    ModuleGroupEditListenerAdapter mSingleModuleListener;
    ModuleGroupEditListenerAdapter mActivityHeaderGroupListener;
    ModuleGroupEditListenerAdapter mCheckPointFooterListener;
    ModuleGroupEditListenerAdapter mActivityFooterListener;
    ModuleGroupEditListenerAdapter mStepPassOnlyListener;
    /**
     * Position in the presenter's module list; it moves forward by pre-increment each time a
     * module finishes or is skipped.
     */
    int mModuleIndex;

    /**
     * 执行步骤结束的模板组
     * 单个模板执行完成后使用 startSingleModule(++mModuleIndex);
     *
     * @param checkPointId
     * @param stepId
     */
    @Override
    public void initStepFooterModuleGroup(int checkPointId, int stepId) {
        if (mPresenter.mDxStepEntity == null) {
            return;
        }
        // Modules come from the current step's footer id, not from the step id passed in.
        mPresenter.mModuleList = mPresenter.getModuleList(mPresenter.mDxStepEntity.getFooterModuleId());
        mStepPassOnlyListener = null;
        mStepPassOnlyListener = new ModuleGroupEditListenerAdapter() {
            /**
             * Records the step's module flag, clears the map module list and shows the process
             * view at the step. Only a passed checkpoint gets a click callback, which later shows
             * the reward view or the footer module group.
             */
            @Override
            public void onComplete() {
                mPresenter.getModelService().updateStepModuleFlag(mDxRoomEntity.getActId(),
                        mDxRoomEntity.getRoomId(),
                        mPresenter.mDxStepEntity.getCheckPointId(),
                        mPresenter.mDxStepEntity.getId(), mDxRoomEntity.getLineId());
                mPresenter.getModelService().clearLocalDxMapModuleList(mDxRoomEntity.getActId(),
                        mDxRoomEntity.getLineId());
                // Only a passed checkpoint gets a click callback; otherwise showProcessView receives null,
                // so clicking the process view runs nothing.
                if (mPresenter.checkPointIfPass(mPresenter.mDxStepEntity.getCheckPointId())) {
                    Log.i("newgame", "步骤完成，关卡已通关");
                    // The callback is stored on the activity and reads mDxCheckPointEntity when clicked,
                    // not now; if that entity is null by then, the click does nothing.
                    mDxStepViewClickListener = () -> {
                        if (mPresenter.mDxCheckPointEntity != null) {
                            // Message type 2 carries the passed checkpoint's points as text, e.g. 30
                            // points become the message "30"; solo play or zero points posts no
                            // message. It is posted before the footer group moves on to the next
                            // checkpoint.
                            if (isTeam() && mPresenter.mDxCheckPointEntity.getPoints() > 0) {
                                DxGameMessageEntity entity = new DxGameMessageEntity();
                                entity.setMessageType(2);
                                entity.setMessage(String.valueOf(mPresenter.mDxCheckPointEntity.getPoints()));
                                getMessageView().addMessage(entity);
                            }
                            if (MyListUtils.isNotEmpty(mPresenter.mDxCheckPointEntity.getToolsList())) {
                                showCheckPointRewardReceiveView();
                            } else {
                                initCheckPointFooterModuleGroup();
                            }
                        }
                    };
                    mDxProcessView.showProcessView(mPresenter.mDxStepEntity.getCheckPointId(), stepId, mDxStepViewClickListener);
                } else {
                    Log.i("newgame", "步骤完成，关卡未通关");
                    mDxProcessView.showProcessView(mPresenter.mDxStepEntity.getCheckPointId(), stepId, null);
                }
                // Runs after either branch, so buttons are re-enabled whether or not the checkpoint
                // passed.
                setGameButtonClickable(true, true);
            }
        };
        // Listener, index reset, button lock and start follow the same order as in the other
        // module-group starters.
        mSingleModuleListener = mStepPassOnlyListener;
        mModuleIndex = 0;
        setGameButtonClickable(false, false);
        startSingleModule(mModuleIndex);
    }

    /**
     * 执行关卡结束的模板组，完成后检查是否全部完成
     */
    @Override
    public void initCheckPointFooterModuleGroup() {
        if (mPresenter.mDxCheckPointList == null) {
            return;
        }
        // The footer id is read from the presenter's current checkpoint, so that entity must be
        // set before this runs.
        mPresenter.mModuleList = mPresenter.getModuleList(mPresenter.mDxCheckPointEntity.getFooterModuleId());
        mCheckPointFooterListener = null;
        mCheckPointFooterListener = new ModuleGroupEditListenerAdapter() {
            @Override
            public void onComplete() {
                //关卡完成
                mPresenter.mDxCheckPointEntity.setFootModuleStatus(1);
                mPresenter.updateCheckPointModuleFlag(mPresenter.mDxCheckPointEntity.getId(), 1);
                mPresenter.getModelService().clearLocalDxMapModuleList(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId());
                //如果当前关卡有卡片 弹出卡片进行领取
                if (MyListUtils.isNotEmpty(mPresenter.mReceiveCardsList)) {
                    showCardsReceiveDialog();
                } else {
                    checkAfterOneCheckPointPassed();
                }

                // The buttons are re-enabled only after a 1200 ms delay, even if a dialog or the
                // next group has already locked them again.
                setGameButtonClickable(true, true);
            }
        };
        mSingleModuleListener = mCheckPointFooterListener;
        mModuleIndex = 0;
        setGameButtonClickable(false, false);
        startSingleModule(mModuleIndex);
    }

    /**
     * Decides whether the whole game is over after one checkpoint passes. Team order play ends
     * when the last checkpoint passes, other modes end when every checkpoint passes, and team play
     * with "clickstop" set to "1" never ends here. Example: solo with 3 of 4 passed gives false,
     * so the next checkpoint is prepared and its tip shown.
     */
    private void checkAfterOneCheckPointPassed() {
        boolean isPass = false;
        if (isTeam() && isOrder()) {
            isPass = mPresenter.checkLastCheckPointPass();
        } else {
            isPass = mPresenter.checkPointAllPass();// 检查是否全部通过
        }
        if (isPass) {
            if (isTeam() && TextUtils.equals(DxLocalApiClient.getInstance().getKeyValue("clickstop"), "1")) {
                isPass = false;
            }
        }
        if (isPass) {
            //全部通过，执行活动结尾的模板组
            initActivityFooterModuleGroup();
        } else {
            checkIsOrderProcess();
            showNextCheckPointTipsView(true);
        }
    }

    /**
     * 执行活动结尾的模板组，完成后结束活动
     */
    @Override
    public void initActivityFooterModuleGroup() {
        // Every view in allViews is hidden first, so only the closing modules are visible.
        for (View view : allViews) {
            MyViewUtils.setGone(view);
        }

        mPresenter.mModuleList = mPresenter.getModuleList(mPresenter.mFooterModuleId);
        mActivityFooterListener = null;
        mActivityFooterListener = new ModuleGroupEditListenerAdapter() {
            @Override
            public void onComplete() {
                onActivityComplete();
                setGameButtonClickable(true, false);
            }
        };
        mSingleModuleListener = mActivityFooterListener;
        mModuleIndex = 0;
        setGameButtonClickable(false, false);
        startSingleModule(mModuleIndex);
    }

    /**
     * Only in order or show-next mode: picks the presenter's next checkpoint, marks it as started,
     * refreshes the process view and points the camera at it. The camera move and guide marker
     * apply in solo play; team play uses the hook instead.
     */
    protected void checkIsOrderProcess() {
        if (isOrder() || isShowNextMode()) {
            //顺序关，检查并初始化下一个关卡
            DxCheckPointEntity entity = mPresenter.getOrderTypeNextCheckPointEntity(isTeam());
            if (entity != null) {
                mPresenter.mDxCheckPointEntity = entity;
                // A passed checkpoint (status 2) still becomes current, but its statuses are left
                // alone and the process view is not refreshed.
                if (entity.getStatus() != 2) {
                    // Only status 0 is raised to 3 (and teamStatus 0 likewise); other values such
                    // as 1 stay as they are.
                    if (mPresenter.mDxCheckPointEntity.getStatus() == 0) {
                        mPresenter.mDxCheckPointEntity.setStatus(3);
                    }
                    if (mPresenter.mDxCheckPointEntity.getTeamStatus() == 0) {
                        mPresenter.mDxCheckPointEntity.setTeamStatus(3);
                    }
                    mDxProcessView.setDataList(mPresenter.mDxCheckPointList);
                    mDxProcessView.setOrderTypeCurrentId(mPresenter.mDxCheckPointEntity.getId());
                }
                if (!isTeam()) {
                    changeCameraToCheckPoint(mPresenter.mDxCheckPointEntity.getLat(), mPresenter.mDxCheckPointEntity.getLng());
                    showOrderNext(mPresenter.mDxCheckPointEntity.getLat(), mPresenter.mDxCheckPointEntity.getLng());
                } else {
                    changeCameraToTeamCheckPoint();
                }
            }
        }
    }

    /**
     * Draws the "next checkpoint" marker above a checkpoint, only when the room is in order mode
     * and the theme has an image for it.
     */
    protected void showOrderNext(double latitude, double longitude) {
        if (mDxRoomEntity.isOrderProcess()) {// 顺序关才显示下一关的指示图标
            LatLng position = new LatLng(latitude, longitude);
            String nextImage = mPresenter.mDxIconEntity.getOrderNextImg();
            if (MyStringUtils.isNotEmpty(nextImage)) {
                MarkerOptions orderMarkOption = new MarkerOptions();
                orderMarkOption.position(position);
                // z-index 78 keeps the indicator above the ground overlay, which uses 20.
                orderMarkOption.zIndex(78f);
                // An anchor y of 1.48 puts the icon's bottom edge about half its height above the
                // point, so it floats over the checkpoint marker instead of covering it.
                orderMarkOption.anchor(0.5f, 1.48f);

                View view = LayoutInflater.from(mContext).inflate(R.layout.view_dx_chcekpoint_order, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_hint);
                imgView.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(nextImage));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                orderMarkOption.icon(bitmap);
                // The previous indicator is removed and destroyed first, so at most one exists at
                // a time.
                if (MyObjectUtils.isNotEmpty(mGuideMarker)) {
                    mGuideMarker.remove();
                    mGuideMarker.destroy();
                }
                mGuideMarker = mMap.addMarker(orderMarkOption);
            }
        } else {
            Log.d("DxMapActivity", "空的");
        }
    }

    /**
     * Empty here, so team play in this class moves no camera; it exists for subclasses to fill in.
     */
    protected void changeCameraToTeamCheckPoint() {
    }

    /**
     * 检测是否需要提示下一关
     */
    @Override
    public void showNextCheckPointTipsView(boolean tips) {
        boolean triggerNext = false;
        if (isOrder() || isShowNextMode()) {
            triggerNext = true;
        }

        if (triggerNext) {
            if (!isOpenNext()) {
                return;
            }
            if (isCloseTeam()) {
                return;
            }
            DxCheckPointEntity entity = getNextCheckPointWithTips(isTeam());
            if (entity == null) {
                if (tips) {
                    if (isShowNextMode()) {
                        if (mPresenter.checkPointAllPass()) {
                            ToastUtil.getInstance().toastCustomView(mContext, "没有下一关了", 1);
                        } else {
                            ToastUtil.getInstance().toastCustomView(mContext, "您还有其他关卡未完成，请返回完成!", 1);
                        }
                    } else {
                        ToastUtil.getInstance().toastCustomView(mContext, "没有下一关了", 1);
                    }
                }
            } else {
                showCheckPointStepView(entity.getId());
            }
        }
    }

    private void showCheckPointStepView(int checkPointId) {
        // A null click callback means the process view only shows the checkpoint and runs nothing
        // extra when clicked.
        mDxProcessView.showProcessView(checkPointId, null);
    }

    /**
     * Protected so a subclass can choose the next checkpoint differently; here it is the
     * presenter's order-mode choice.
     */
    protected DxCheckPointEntity getNextCheckPointWithTips(boolean isTeam) {
        return mPresenter.getOrderTypeNextCheckPointEntity(isTeam);
    }

    protected boolean isOrder() {
        // Null-safe: before getData has set a room, this reports free-order mode.
        return MyObjectUtils.isNotEmpty(mDxRoomEntity) && mDxRoomEntity.isOrderProcess();
    }

    protected boolean isOpenNext() {
        return MyObjectUtils.isNotEmpty(mDxSettingFlag) && mDxSettingFlag.getOpenNext();
    }

    protected boolean isShowNextMode() {
        // Order mode 1 is the "show next" mode, which uses the next-checkpoint flow even when the
        // route is not strictly ordered.
        return MyObjectUtils.isNotEmpty(mDxRoomEntity) && mDxRoomEntity.getOrderMode() == 1;
    }

    protected boolean isCloseTeam() {
        return mCloseTeam;
    }

    protected boolean isTeam() {
        // Always false in this class; a team subclass overrides it to turn on the team branches.
        return false;
    }

    @Override
    public void changeCameraToCheckPoint(final Double latitude, final Double longitude) {
        if (isOrder() || isShowNextMode()) {// 顺序模式下移动地图镜头到关卡
            changeMapCamera(new LatLng(latitude, longitude));
        }
    }

    // 地图镜头移动
    @Override
    public void changeMapCamera(LatLng latLng) {
        // Keeps the current zoom level and resets tilt and bearing to 0, animating over 500 ms.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, mCurrentMapZoomLevel, 0, 0));
        mMap.animateCamera(update, 500, null);

    }

    /**
     * Toggles between the plain map and the custom overlay and saves the choice: flag 1 when the
     * overlay is removed, 0 when it is added.
     */
    protected void switchMap() {
        if (mMapGroundOverlay != null) {
            mMapGroundOverlay.remove();
            mMapGroundOverlay = null;
            if (mMapBitmapDescriptor != null) {
                // The bitmap descriptor is recycled together with the overlay, so image memory is
                // freed while the plain map shows.
                mMapBitmapDescriptor.recycle();
                mMapBitmapDescriptor = null;
            }
            mPresenter.getModelService().updateMapSwitchFlag(mDxRoomEntity.getActId(), 1, mDxRoomEntity.getLineId());
        } else {
            addGroundOverlay();
            mPresenter.getModelService().updateMapSwitchFlag(mDxRoomEntity.getActId(), 0, mDxRoomEntity.getLineId());
        }
    }

    // 添加自定义地图层
    @Override
    public void addGroundOverlay() {
        // An existing overlay is removed and its descriptor recycled before a new one is built, so
        // repeated calls do not stack overlays.
        if (mMapGroundOverlay != null) {
            mMapGroundOverlay.remove();
            if (mMapBitmapDescriptor != null) {
                mMapBitmapDescriptor.recycle();
                mMapBitmapDescriptor = null;
            }
        }
        if (StringUtil.isBlank(mOverlayImagePath)) {
            return;
        }
        Bitmap mapBitmap = MapFunctionManager.getInstance().getResourceManage().getMapBitmap(mOverlayImagePath);
        if (mapBitmap != null) {
            mMapBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mapBitmap);
            // The overlay is centred and stretched over mLatLngBounds at full opacity
            // (transparency 0). z-index 20 keeps it under the guide marker at 78.
            mMapGroundOverlay = mMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(0.5f, 0.5f)
                    .transparency(0)
                    .image(mMapBitmapDescriptor)
                    .positionFromBounds(mLatLngBounds)
                    .zIndex(20f));
            // The source bitmap is recycled once the descriptor and overlay exist, leaving the
            // descriptor as the only image the overlay uses.
            if (!mapBitmap.isRecycled()) {
                mapBitmap.recycle();
            }
        }
    }

    @Override
    public void updateMapMark(int checkPointId, int status) {
        if (mMarkList != null && mMarkList.size() > 0) {
            Marker markerTemp = null;
            int index = -1;
            for (int i = 0; i < mMarkList.size(); i++) {
                // Matched by title string, e.g. checkpoint 7 matches title "7"; an unmatched id
                // leaves the map unchanged.
                if (mMarkList.get(i).getTitle().equals(String.valueOf(checkPointId))) {
                    markerTemp = mMarkList.get(i);
                    index = i;
                    break;
                }
            }

            if (markerTemp != null) {
                View markView = LayoutInflater.from(mContext).inflate(R.layout.view_dx_checkpoint, null);
                ImageView markImage = (ImageView) markView.findViewById(R.id.img_dx_checkpoint_mark);
                if (mPresenter.mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {
                    // Status 1 uses the theme's playing icon and status 2 its passed icon, each
                    // with a built-in fallback image; any other status, or missing icon data,
                    // keeps the layout's default image.
                    switch (status) {
                        case 1:
                            if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getCheckPointPlayingIcon())) {
                                markImage.setImageBitmap(MapFunctionManager.getInstance().getResourceManage()
                                        .getBitmapResource(mPresenter.mDxIconEntity.getCheckPointPlayingIcon()));
                            } else {
                                markImage.setImageResource(R.mipmap.ic_dx_checkpoint_mark_current);
                            }
                            break;
                        case 2:
                            if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getCheckPointPassIcon())) {
                                markImage.setImageBitmap(MapFunctionManager.getInstance().getResourceManage()
                                        .getBitmapResource(mPresenter.mDxIconEntity.getCheckPointPassIcon()));
                            } else {
                                markImage.setImageResource(R.mipmap.ic_dx_checkpoint_mark_pass);
                            }
                            break;
                    }
                }

                markerTemp.getOptions().icon(BitmapDescriptorFactory.fromView(markView));
                Marker newMarker = mMap.addMarker(markerTemp.getOptions());
                newMarker.setTitle(String.valueOf(checkPointId));
                markerTemp.remove();

                if (index >= 0) {
                    mMarkList.remove(index);
                }
                mMarkList.add(newMarker);

            }
        }
    }

    @Override
    public void loadToolsData(List<DxToolsEntity> toolsEntities) {
        mDxPackageView.setToolsData(toolsEntities);// 给背包界面添加道具数据
        mDxUnityView.setCurrentToolsList(mPresenter.mToolsList);
    }

    @Override
    public void stepPassSuccess(DxStepEntity dxStepEntity, boolean unityModule) {
        // Every step pass goes through the upload chain, which may then upload the checkpoint
        // pass.
        startToUploadStepPassStatus(dxStepEntity);
    }

    /**
     * On success the process view is refreshed and the step marked passed; a checkpoint that is
     * now passed starts its own upload, otherwise loading hides. On failure, a dialog that cannot
     * be cancelled retries the same upload until it succeeds or the step entity is gone.
     */
    private void startToUploadStepPassStatus(DxStepEntity dxStepEntity) {
        // The listener is kept in a field so that the retry button can pass the same listener
        // again, repeating the chain.
        mUploadStepStatusListener = new UploadStepStatusListener() {
            @Override
            public void onSuccess(int checkPointId) {
                mDxProcessView.setData(mPresenter.mDxCheckPointList);
                // Set before the checkpoint check, so it is true even while the checkpoint upload
                // is still running.
                mStepPassed = true;
                if (mPresenter.checkPointIfPass(checkPointId)) {
                    if (mDxRoomEntity != null) {
                        // Loading is not dismissed on this path, only on the not-passed branch.
                        startToUploadCheckPointPassStatus(checkPointId);
                    }
                } else {
                    dismissLoading();
                    mCheckPointPassed = false;
                }
            }

            @Override
            public void onFail(String message) {
                dismissLoading();
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("上传服务器信息失败，请检查网络重试!");
                builder.setCancelable(false);
                builder.setPositiveButton("重新上传", (dialog, which) -> {
                    dialog.dismiss();
                    // If the step entity is null by the time retry is tapped, the dialog just closes and
                    // no upload is sent.
                    if (mPresenter.mDxStepEntity != null) {
                        showLoading();
                        mPresenter.uploadStepStatus(mDxRoomEntity.getRoomId(),
                                mDxRoomEntity.getPlayerId(),
                                mPresenter.mDxStepEntity.getCheckPointId(),
                                mPresenter.mDxStepEntity.getId(),
                                mUploadStepStatusListener);
                    }
                });
                builder.create().show();
            }
        };
        // Loading shows before the first upload; each onFail hides it and the retry shows it
        // again.
        showLoading();
        mPresenter.uploadStepStatus(mDxRoomEntity.getRoomId(), mDxRoomEntity.getPlayerId(), dxStepEntity.getCheckPointId(), dxStepEntity.getId(), mUploadStepStatusListener);
    }

    /**
     * These hold the current upload chains so their own retry dialogs can resend with the same
     * callback.
     */
    UploadStepStatusListener mUploadStepStatusListener;
    UploadCheckpointStatusListener mUploadCheckpointStatusListener;

    /**
     * 上传关卡通关状态
     *
     * @param requestId
     */
    final void startToUploadCheckPointPassStatus(final int requestId) {
        // On success the checkpoint becomes status 2, so its marker switches to the passed icon
        // and the process view shows the pass screen.
        mUploadCheckpointStatusListener = new UploadCheckpointStatusListener() {
            @Override
            public void onSuccess(int id) {
                dismissLoading();
                // Set before the process view is touched, so it is true even when no process view
                // exists.
                mCheckPointPassed = true;
                // Status 2 goes to both the presenter and the map mark so the two record the same state
                // for this id.
                mPresenter.updateCheckPointStatus(id, 2);
                updateMapMark(id, 2);
                // With no process view, only the flag, presenter state and map mark change.
                if (mDxProcessView != null) {
                    mDxProcessView.setData(mPresenter.mDxCheckPointList);
                    mDxProcessView.showCheckPointPassView();
                }
            }

            @Override
            public void onFail(String message) {
                dismissLoading();
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("上传服务器信息失败，请检查网络重试!");
                builder.setCancelable(false);
                builder.setPositiveButton("重新上传", (dialog, which) -> {
                    // Only this retry plays the click sound; the step-upload retry does not.
                    SmallSoundUtil.getInstance().playSoundInGame();
                    dialog.dismiss();
                    // The retry sends the id of the failed call again.
                    showLoading();
                    mPresenter.uploadCheckPointStatus(mDxRoomEntity.getRoomId(),
                            mDxRoomEntity.getPlayerId(),
                            requestId,
                            mDxRoomEntity.getLineId(),
                            mUploadCheckpointStatusListener);
                });
                builder.create().show();
            }
        };
        // The loading indicator shown here is hidden by both onSuccess and onFail.
        showLoading();
        mPresenter.uploadCheckPointStatus(mDxRoomEntity.getRoomId(), mDxRoomEntity.getPlayerId(),
                requestId, mDxRoomEntity.getLineId(), mUploadCheckpointStatusListener);
    }

    /**
     * 步骤通关失败
     *
     * @param checkPointId
     * @param stepId
     */
    @Override
    public void stepPassFail(int checkPointId, int stepId) {
        // Only the flag changes; the buttons and views stay as they are.
        mStepPassed = false;
    }

    /**
     * Plays the module at position. An empty list, or a position past the end, calls the group
     * listener's onComplete; null modules, modules with status 1 and unknown types are skipped by
     * recursing with the next index. Views report completion through singleModuleComplete, which
     * advances again. Example: modules [A, B(status 1), C]: A plays → B skipped → C plays → index
     * 3 ≥ 3 → onComplete.
     */
    private void startSingleModule(int position) {
        if (mPresenter.mModuleList == null || mPresenter.mModuleList.size() <= 0) {
            if (mSingleModuleListener != null) {
                mSingleModuleListener.onComplete();
            }
            return;
        }

        // Example: with 2 modules, index 2 is past the end and finishes the group.
        if (position >= mPresenter.mModuleList.size()) {
            if (mSingleModuleListener != null) {
                mSingleModuleListener.onComplete();
            }
            return;
        }

        mDxModuleEntity = mPresenter.mModuleList.get(position);
        // Skipping recurses instead of looping, so a long run of finished modules adds one stack
        // frame per module.
        if (mDxModuleEntity == null) {
            startSingleModule(++mModuleIndex);
            return;
        }
        // Status 1 marks a module already played, e.g. one restored from a saved game, so it is
        // not shown again.
        if (mDxModuleEntity.getStatus() == 1) {
            startSingleModule(++mModuleIndex);
            return;
        }

        // Type 2: plays DxPictureView over the image list; with no images the module is skipped.
        if (mDxModuleEntity.getModuleType() == 2) {
            if (mDxPictureView != null) {
                mDxPictureView.setVisibility(View.GONE);
            }

            List<String> picList = mDxModuleEntity.getImgList();
            if (picList != null && picList.size() > 0) {
                // Built once, full screen inside layoutMain and hidden until setDataList shows it;
                // later type 2 modules reuse the same view.
                if (mDxPictureView == null) {
                    mDxPictureView = new DxPictureView(mContext);
                    RelativeLayout.LayoutParams dxPictureParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    mDxPictureView.setLayoutParams(dxPictureParams);
                    layoutMain.addView(mDxPictureView);
                    mDxPictureView.setVisibility(View.GONE);
                }
                // A new listener is set every time; it hides the view and reports the module from
                // mDxModuleEntity as it is when completion fires.
                mDxPictureView.setPictureModuleListener(new DxPictureView.PictureModuleListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {
                        mDxPictureView.setVisibility(View.GONE);
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                });
                mDxPictureView.setDataList(picList);
            } else {
                startSingleModule(++mModuleIndex);
            }
        } else if (mDxModuleEntity.getModuleType() == 3) {
            // Type 3: NPC dialogue. The listener is built once and reused, which works because it
            // reads mDxModuleEntity when it fires.
            if (mDxNpcWordViewListener == null) {
                mDxNpcWordViewListener = new DxNpcWordViewListener() {
                    @Override
                    public void onComplete() {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }

            mDxNpcWordView.setDxNpcWordViewListener(mDxNpcWordViewListener);
            mDxNpcWordView.setBackButtonVisible(false);
            mDxNpcWordView.setActId(mDxRoomEntity.getActId());
            mDxNpcWordView.setLineId(mDxRoomEntity.getLineId());
            mDxNpcWordView.startWord(mDxModuleEntity.getNpcWordList());
        } else if (mDxModuleEntity.getModuleType() == 24) {
            //新的全屏对话界面
            mDxNpcWordNewFullScreenView.setDxNpcFullScreenWordViewListener(new DxNpcWordNewFullScreenView.DxNpcFullScreenWordViewListener() {
                @Override
                public void onBack() {
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                }
            });
            mDxNpcWordNewFullScreenView.setBackButtonVisible(false);
            mDxNpcWordNewFullScreenView.setActId(mDxRoomEntity.getActId());
            mDxNpcWordNewFullScreenView.setLineId(mDxRoomEntity.getLineId());
            mDxNpcWordNewFullScreenView.startWord(mDxModuleEntity.getNpcWordList());
        } else if (mDxModuleEntity.getModuleType() == 19) {
            // Type 19: NPC dialogue in the older full-screen view, with a cached listener.
            if (mDxNpcFullScreenWordViewListener == null) {
                mDxNpcFullScreenWordViewListener = new DxNpcFullScreenWordViewListener() {
                    @Override
                    public void onComplete() {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }

            mDxFullScreenWord.setDxNpcFullScreenWordViewListener(mDxNpcFullScreenWordViewListener);
            mDxFullScreenWord.setBackButtonVisible(false);
            mDxFullScreenWord.setActId(mDxRoomEntity.getActId());
            mDxFullScreenWord.setLineId(mDxRoomEntity.getLineId());
            mDxFullScreenWord.startWord(mDxModuleEntity.getNpcWordList());
        } else if (mDxModuleEntity.getModuleType() == 4) {
            // Type 4: NPC dialogue from a template, filled with the current checkpoint's passed
            // count as text, e.g. 3 becomes "3". It starts only while a current checkpoint exists.
            if (mDxNcpTempleWordViewListener == null) {
                mDxNcpTempleWordViewListener = new DxNpcWordViewListener() {
                    @Override
                    public void onComplete() {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }

            mDxNpcWordView.setBackButtonVisible(false);
            mDxNpcWordView.setDxNpcWordViewListener(mDxNcpTempleWordViewListener);
            mDxNpcWordView.setBackButtonVisible(false);
            mDxNpcWordView.setActId(mDxRoomEntity.getActId());
            mDxNpcWordView.setLineId(mDxRoomEntity.getLineId());
            if (mPresenter.mDxCheckPointEntity != null) {
                mDxNpcWordView.startTemplateWord(mDxModuleEntity.getNpcWordList(), mDxModuleEntity.getTemplateType(),
                        String.valueOf(mPresenter.mDxCheckPointEntity.getPassedNumber()));
            }
        } else if (mDxModuleEntity.getModuleType() == 20) {
            // Type 20: the full-screen form of the type 4 template dialogue, using the same
            // passed-count text.
            if (mDxNcpTempleFullScreenWordViewListener == null) {
                mDxNcpTempleFullScreenWordViewListener = new DxNpcFullScreenWordViewListener() {
                    @Override
                    public void onComplete() {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }

            mDxFullScreenWord.setBackButtonVisible(false);
            mDxFullScreenWord.setDxNpcFullScreenWordViewListener(mDxNcpTempleFullScreenWordViewListener);
            mDxFullScreenWord.setBackButtonVisible(false);
            mDxFullScreenWord.setActId(mDxRoomEntity.getActId());
            mDxFullScreenWord.setLineId(mDxRoomEntity.getLineId());
            if (mPresenter.mDxCheckPointEntity != null) {
                mDxFullScreenWord.startTemplateWord(mDxModuleEntity.getNpcWordList(),
                        mDxModuleEntity.getTemplateType(), String.valueOf(mPresenter.mDxCheckPointEntity.getPassedNumber()));
            }
        } else if (mDxModuleEntity.getModuleType() == 5) {
            // Type 5: picture and text. The view is created, added and themed on first use, then
            // refilled and shown each time.
            if (mDxPictureTextView != null) {
                mDxPictureTextView.setVisibility(View.GONE);
            }

            if (mDxPictureTextView == null) {
                mDxPictureTextView = new DxPictureTextView(mContext);
                RelativeLayout.LayoutParams dxPictureTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                mDxPictureTextView.setLayoutParams(dxPictureTextViewParams);
                layoutMain.addView(mDxPictureTextView);
                mDxPictureTextView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
                mDxPictureTextView.setVisibility(View.GONE);
            }

            if (mDxPictureTextViewListener == null) {
                mDxPictureTextViewListener = new DxPictureTextViewListener() {
                    @Override
                    public void onComplete() {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }

            mDxPictureTextView.setDxPictureTextViewListener(mDxPictureTextViewListener);
            mDxPictureTextView.setData(mDxModuleEntity.getImageName(), mDxModuleEntity.getImageTextContent());
            mDxPictureTextView.setBackButtonVisible(false);
            mDxPictureTextView.show();
        } else if (mDxModuleEntity.getModuleType() == 6) {
            // Type 6: receiving tools. The view gets both the player's current tools and the tools
            // this module hands out.
            if (mDxToolsReceiveView != null) {
                mDxToolsReceiveView.setVisibility(View.GONE);
            }
            if (mDxToolsReceiveView == null) {
                mDxToolsReceiveView = new DxToolsReceiveView(mContext);
                RelativeLayout.LayoutParams dxToolsReceiveViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                mDxToolsReceiveView.setLayoutParams(dxToolsReceiveViewParams);
                layoutMain.addView(mDxToolsReceiveView);
                mDxToolsReceiveView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
                mDxToolsReceiveView.setVisibility(View.GONE);
            }

            if (mDxToolsReceiveViewListener == null) {
                mDxToolsReceiveViewListener = new DxToolsReceiveViewListener() {
                    @Override
                    public void onComplete(List<DxToolsEntity> toolsEntityList) {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }
            mDxToolsReceiveView.setDxToolsReceiveViewListener(mDxToolsReceiveViewListener);
            mDxToolsReceiveView.setData(mPresenter.mToolsList, mDxModuleEntity.getToolsList());
            mDxToolsReceiveView.show();
        } else if (mDxModuleEntity.getModuleType() == 7) {
            // Type 7: delivering tools, with a tip text and colour from the module; the view
            // inserts itself into layoutMain on first use.
            if (mDxToolsDeliverView != null) {
                mDxToolsDeliverView.setVisibility(View.GONE);
            }

            if (mDxToolsDeliverView == null) {
                mDxToolsDeliverView = new DxToolsDeliverView(mContext);
                DxToolsDeliverView.insertDxToolsDeliverView(layoutMain, mDxToolsDeliverView);
                mDxToolsDeliverView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
            }

            if (mDxToolsDeliverViewListener == null) {
                mDxToolsDeliverViewListener = new DxToolsDeliverViewListener() {
                    @Override
                    public void onComplete(List<DxToolsEntity> toolsEntityList) {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }
            mDxToolsDeliverView.setDxToolsDeliverViewListener(mDxToolsDeliverViewListener)
                    .setTips(mDxModuleEntity.getToolDeliverTip(), mDxModuleEntity.getToolDeliverTipColor())
                    .setData(mPresenter.mToolsList, mDxModuleEntity.getToolsList()).setBackButtonVisible(false).show();
        } else if (mDxModuleEntity.getModuleType() == 8) {
            // Type 8: a question. Completion saves the answer under the module id, then moves on.
            if (mDxQuestionView != null) {
                mDxQuestionView.setVisibility(View.GONE);
            }

            if (mDxQuestionView == null) {
                mDxQuestionView = new DxQuestionView(mContext);
                DxQuestionView.insertDxQuestionView(layoutMain, mDxQuestionView);
                mDxQuestionView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
            }

            if (mDxQuestionViewListener == null) {
                mDxQuestionViewListener = new DxQuestionViewListener() {

                    @Override
                    public void onComplete(String answer) {
                        String key = String.valueOf(mDxModuleEntity.getModuleId());
                        // The score is stored under the current checkpoint, so mDxCheckPointEntity
                        // must be set when a question module finishes.
                        upDateScore(mPresenter.mDxCheckPointEntity.getId(), key, answer, mDxModuleEntity.getPoints());
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }

            mDxQuestionView.setDxQuestionViewListener(mDxQuestionViewListener);
            mDxQuestionView.setData(mDxModuleEntity.getQuestionList());
            mDxQuestionView.setBackButtonVisible(false);
            mDxQuestionView.show();
        } else if (mDxModuleEntity.getModuleType() == 18) {
            //小对话框
            if (mDxSmallWordView != null) {
                mDxSmallWordView.setVisibility(View.GONE);
            }

            if (mDxSmallWordView == null) {
                mDxSmallWordView = new DxSmallWordView(mContext);
            }

            if (mDxSmallWordViewListener == null) {
                mDxSmallWordViewListener = new DxSmallWordViewListener() {
                    @Override
                    public void onComplete() {
                        singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                    }
                };
            }
            mDxSmallWordView.setData(mDxRoomEntity.getActId(), mPresenter.mDxIconEntity, mPresenter.mDxFontEntity, false,
                    mDxRoomEntity.getLineId());
            mDxSmallWordView.setListener(mDxSmallWordViewListener);
            mDxSmallWordView.startWord(mDxModuleEntity.getNpcWordList());

        } else if (mDxModuleEntity.getModuleType() == 1) {
            // Type 1: plays a video from the skin's files. A blank name, missing resource manager
            // or missing file skips the module.
            if (mVideoView != null) {
                mVideoView.setVisibility(View.GONE);
            }

            if (mVideoView == null) {
                mVideoView = new CustomVideoView(mContext);
                RelativeLayout.LayoutParams videoViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                mVideoView.setLayoutParams(videoViewParams);
                layoutMain.addView(mVideoView);
            }

            String mp4Name = mDxModuleEntity.getMp4Name();
            if (MyStringUtils.isNotEmpty(mp4Name)) {
                if (MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {
                    if (new File(MapFunctionManager.getInstance().getResourceManage().getFilePath(mp4Name)).exists()) {
                        // The video surface is drawn on top while playing and lowered again when
                        // it closes, so it does not cover later views.
                        mVideoView.setZOrderOnTop(true);
                        mVideoView.setVideoPath(MapFunctionManager.getInstance().getResourceManage().getFilePath(mp4Name));
                        MyViewUtils.setVisibility(mVideoView);
                        mVideoView.setOnPreparedListener(mp -> mVideoView.start());
                        // When the video ends, the next tap closes it and finishes the module,
                        // removing its own listener first so it fires once. Returning false lets
                        // the tap continue to other handlers. With auto-finish set, it closes at
                        // once.
                        mVideoView.setOnCompletionListener(mp -> {
                            mVideoView.setOnTouchListener((v, event) -> {
                                mVideoView.setOnTouchListener(null);
                                MyViewUtils.setGone(mVideoView);
                                mVideoView.setZOrderOnTop(false);
                                singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                                return false;
                            });

                            if (mDxModuleEntity.isMp4Auto()) {
                                mVideoView.setOnTouchListener(null);
                                MyViewUtils.setGone(mVideoView);
                                mVideoView.setZOrderOnTop(false);
                                singleModuleComplete(mDxModuleEntity.getModuleGroupId(), mDxModuleEntity.getModuleId());
                            }
                        });
                    } else {
                        startSingleModule(++mModuleIndex);
                    }
                } else {
                    startSingleModule(++mModuleIndex);
                }
            } else {
                startSingleModule(++mModuleIndex);
            }
        } else {
            // Any other module type is skipped without being shown.
            startSingleModule(++mModuleIndex);
        }
    }

    /**
     * Records the finished module locally, which the group's onComplete clears again, and then
     * plays the next index.
     */
    protected void singleModuleComplete(int moduleGroupId, int moduleId) {
        if (mDxRoomEntity != null) {
            mPresenter.getModelService().addLocalDxMapModule(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), moduleGroupId, moduleId,
                    mDxRoomEntity.getLineId());
        }
        startSingleModule(++mModuleIndex);
    }

    @Override
    public void goToSharePager() {
        Intent intent = new Intent(mContext, CurrentShareActivity.class);
        intent.putExtra("url", ApiClient.BASE_URL + "Temp/androidShare/room_id/" + mDxRoomEntity.getRoomId() + "/player_id/" + mDxRoomEntity.getPlayerId() + "/isteam/0/versions/" + MyApplication.getInstance().getAppVersionName());
        intent.putExtra("share", ApiClient.BASE_URL + "Temp/shareDown/room_id/" + mDxRoomEntity.getRoomId() + "/player_id/" + mDxRoomEntity.getPlayerId() + "/isteam/0/versions/" + MyApplication.getInstance().getAppVersionName());
        intent.putExtra("nickname", mDxRoomEntity.getNickName());
        intent.putExtra("playerid", mDxRoomEntity.getPlayerId());
        intent.putExtra("teamType", 0);
        intent.putExtra("actType", mDxRoomEntity.getActType());
        intent.putExtra("sharecontent", mDxRoomEntity.getShareContent());
        intent.putExtra("shareactid", mDxRoomEntity.getActId());
        intent.putExtra("sharetype", 2);
        startActivity(intent);
    }

    @Override
    public void hasCertification(String certification) {
        Intent intent = new Intent(mContext, CurrentShareActivity.class);
        intent.putExtra("url", ApiClient.BASE_URL + "Temp/androidShare/room_id/" + mDxRoomEntity.getRoomId() + "/player_id/" + mDxRoomEntity.getPlayerId() + "/isteam/0/versions/" + MyApplication.getInstance().getAppVersionName());
        intent.putExtra("share", ApiClient.BASE_URL + "Temp/shareDown/room_id/" + mDxRoomEntity.getRoomId() + "/player_id/" + mDxRoomEntity.getPlayerId() + "/isteam/0/versions/" + MyApplication.getInstance().getAppVersionName());
        intent.putExtra("nickname", mDxRoomEntity.getNickName());
        intent.putExtra("sharecontent", mDxRoomEntity.getShareContent());
        intent.putExtra("playerid", mDxRoomEntity.getPlayerId());
        intent.putExtra("teamType", 0);
        intent.putExtra("actType", mDxRoomEntity.getActType());
        intent.putExtra("certification", certification);
        intent.putExtra("shareactid", mDxRoomEntity.getActId());
        intent.putExtra("sharetype", 2);
        startActivity(intent);
        finishActivity();
    }

    @Override
    public void noCertification() {
        goToSharePager();
        finishActivity();
    }

    @Override
    public void finishActivity() {
        mPresenter.getModelService().clearLocalData(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId());
        //通知游戏已完成
        HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
        //清除Unity缓存
        UnityCacheUtil.clearCache();
        finish();
    }

    public String getActId() {
        return mDxRoomEntity.getActId();
    }

    public String getRoomId() {
        // The room id is turned into text with string concatenation, e.g. 12 becomes "12".
        return "" + mDxRoomEntity.getRoomId();
    }

    public String getPointScore(String roomId, String actId, int checkPointId, String lineId) {
        return DxLocalApiClient.getInstance().getDxPointScore(roomId, actId, checkPointId, lineId);
    }

    public void upDataPointScore(String roomId, String actId, int checkPointId, String values, String lineId) {
        DxLocalApiClient.getInstance().upDataDxPointScore(roomId, actId, checkPointId, values, lineId);
    }

    public Map<String, String> getPointScoreEntity(String pointScore) {
        return MapFunctionManager.getInstance().pointScoreString2Map(pointScore);
    }

    /**
     * Read-modify-write of the checkpoint's score JSON, done inside a lock on the activity so two
     * writes cannot lose each other's keys. Example: stored {"5":"1"}, key "8", value "0" →
     * {"5":"1","8":"0"}. In team play with points > 0, value × points is posted as a type 3
     * message: "0.5" × 10 → "5".
     */
    public void upDateScore(int checkPointId, String key, String value, int points) {
        synchronized (this) {
            String roomId = getRoomId();
            String actId = getActId();
            Map<String, String> map = getPointScoreEntity(getPointScore(roomId, actId, checkPointId, mDxRoomEntity.getLineId()));
            map.put(key, value);
            String pointScore = MyJsonUtil.objectToJson(map);
            upDataPointScore(roomId, actId, checkPointId, pointScore, mDxRoomEntity.getLineId());
            if (isTeam() && points > 0) {
                // Reached only in team play with positive points, and then value must parse as a
                // number; the product is cut to an int, so 2.7 becomes 2.
                double realPoints = Double.parseDouble(value) * points;
                DxGameMessageEntity entity = new DxGameMessageEntity();
                entity.setMessageType(3);
                entity.setMessage(String.valueOf((int) realPoints));
                getMessageView().addMessage(entity);
            }
        }
    }

    @Override
    public void openScanQrCodeMode(int mode) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void onActivityComplete() {
        //最后一关结束，提交，进入分享界面
        int playerId = mDxRoomEntity.getPlayerId();
        mPresenter.checkHasCertification(playerId, 0);
    }

    @Override
    public void updateCardStatusSuccess(CardEntity entity) {
        if (mDxCardReceiveBuilder != null) {
            mDxCardReceiveBuilder.updateCardStatus(entity);
        }
        if (mDxPackageView != null) {
            mDxPackageView.updateCardStatus(entity);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Whenever the Unity player exists, every key-up goes to it and its result is returned, so
        // the activity's own key-up handling never runs then.
        if (mUnityPlayer != null) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so the system back key cannot leave the game; the quit dialog in
        // settings is the way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself, rather than a child view, go to Unity while the
        // player exists.
        if (mUnityPlayer != null) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void showLoading() {
        // Showing is skipped while the dialog is already up, so nested upload retries do not stack
        // dialogs.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    DxCardReceiveDialog.Builder mDxCardReceiveBuilder;

    @Override
    public void showCardsReceiveDialog() {
        if (mDxCardReceiveBuilder == null) {
            mDxCardReceiveBuilder = new DxCardReceiveDialog.Builder(mContext);
        }
        mDxCardReceiveBuilder.setCardList(mPresenter.mReceiveCardsList);
        mDxCardReceiveBuilder.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        mDxCardReceiveBuilder.setDismissListener(new DxCardReceiveDialog.DismissListener() {
            @Override
            public void onDismiss() {
                checkAfterOneCheckPointPassed();
            }

            @Override
            public void onCardUsed(String cardId) {
                mPresenter.useCard(cardId);
            }
        });
        mDxCardReceiveBuilder.create().show();
    }

    @Override
    public void musicPause() {
        if (GameMediaPlayerManage.getInstance().isPlaying()) {
            GameMediaPlayerManage.getInstance().paused();
        }
    }

    @Override
    public void musicResume() {
        if (!GameMediaPlayerManage.getInstance().isPlaying()) {
            if (mDxSettingFlag != null) {
                if (mDxSettingFlag.getMusicFlag() == 0) {
                    GameMediaPlayerManage.getInstance().resume();
                }
            }
        }
    }

    @Override
    public void showSettingDialog() {
        DxSettingDialog.Builder builder = new DxSettingDialog.Builder(mContext);
        builder.setActId(mDxRoomEntity.getActId());
        builder.setLineId(mDxRoomEntity.getLineId());
        builder.setPositiveButtonClickListener((dialog, which) -> {
            showQuiteDialog();
        });
        builder.setBtnGone(false);
        if (mDxRoomEntity.getShowSetting() == 1) {
            builder.setBtnGone(true);
        }
        builder.setSettingFlag(mDxSettingFlag);
        builder.setSettingItemClickListener((isChanged, isLocationOn) -> {
            // The settings are reloaded from storage after every item click, so flags changed in
            // the dialog reach this activity.
            mDxSettingFlag = mPresenter.getModelService().getDxSettingFlag(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId());
            if (isChanged) {
                if (isLocationOn) {
                    // Clearing cameraChanged lets the next fix recentre the camera, as on first
                    // start.
                    cameraChanged = false;
                    startLocation();
                } else {
                    mMap.setMyLocationEnabled(false);
                }
            }
        });
        builder.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        builder.create().show();
    }

    @Override
    public void showQuiteDialog() {
        if (mQuiteDialog == null) {
            DxExitDialog.Builder builder = new DxExitDialog.Builder(mContext);
            builder.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
            builder.setIsTeam(false);
            builder.setPositiveButtonClickListener((dialog, which) -> {
                musicPause();
                HermesEventBus.getDefault().post(new CurrentGameCompleteEvent(mDxRoomEntity.getActId(), mDxRoomEntity.getUid(), mDxRoomEntity.getLineId()));
                finish();
            });
            mQuiteDialog = builder.create();
        }
        if (!mQuiteDialog.isShowing()) {
            mQuiteDialog.show();
        }
    }

    @OnClick({R.id.location_start, R.id.btn_dx_map_switch, R.id.btn_dx_find, R.id.btn_dx_log,
            R.id.btn_dx_guard, R.id.btn_dx_setting, R.id.btn_dx_package, R.id.btn_dx_game_map,
            R.id.btn_dx_photo_upload})
    public void onViewClick(View view) {
        if (ClickUtils.isFastDoubleClick(1000)) {
            return;
        }
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (view.getId()) {
            case R.id.btn_dx_photo_upload:
                showPhotoSelect();
                break;
            case R.id.btn_dx_map_switch:
                switchMap();//点击切换地图
                break;
            case R.id.btn_dx_find:
                // Find works in order mode with openNext on, or in show-next mode. Solo play with
                // every checkpoint passed only toasts; otherwise the next-checkpoint tip shows
                // with tips on.
                if ((isOrder() && isOpenNext()) || isShowNextMode()) {
                    if (isTeam()) {
                        if (isCloseTeam()) {
                            ToastUtil.getInstance().toastCustomView(mContext, "没有下一关了", 1);
                        } else {
                            showNextCheckPointTipsView(true);
                        }
                    } else {
                        if (mPresenter.checkPointAllPass()) {
                            ToastUtil.getInstance().toastCustomView(mContext, "没有下一关了", 1);
                        } else {
                            showNextCheckPointTipsView(true);
                        }
                    }
                }
                break;
            case R.id.btn_dx_log:// 卡点日志
                showLogView();
                break;
            case R.id.btn_dx_guard:
                // Opens the process view with id 0, then scrolls to the current checkpoint when
                // there is one.
                mDxProcessView.showProcessView(0, null);
                if (mPresenter.mDxCheckPointEntity != null) {
                    mDxProcessView.scroll(mPresenter.mDxCheckPointEntity.getId());
                }
                break;
            case R.id.btn_dx_setting:// 设置
                showSettingDialog();
                break;
            case R.id.btn_dx_game_map:// 游戏地图
                // The game-map screen gets the skin and line id, so it can load the same resource
                // files.
                Intent intent = new Intent(mContext, DxGdMapActivity.class);
                intent.putExtra("skin", mDxRoomEntity.getSkin());
                intent.putExtra("lineId", mDxRoomEntity.getLineId());
                startActivity(intent);
                break;
            case R.id.btn_dx_package:
                // The package is refreshed from the presenter's tool list before it opens, so it
                // shows the latest tools.
                mDxPackageView.setToolsData(mPresenter.mToolsList);
                mDxPackageView.show();
                break;
            case R.id.location_start:
                // Tester button: turns location checking on or off for debug rooms.
                // checkPointLocationCheck skips the distance rule in debug rooms unless this is
                // on.
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("是否开启对测试人员的位置检测");
                builder.setPositiveButton("开启", (dialog, which) -> {
                    if (mDxUnityView != null) {
                        mDxUnityView.setDebugCheckLocation(true);
                    }
                });
                builder.setNegativeButton("关闭", ((dialog, which) -> {
                    if (mDxUnityView != null) {
                        mDxUnityView.setDebugCheckLocation(false);
                    }
                }));
                builder.create().show();
                break;
        }
    }

    DxPictureTextViewListener mDxPictureTextViewListener;
    private DxSmallWordViewListener mDxSmallWordViewListener;
    /**
     * Created lazily by getMessageView and reset to null when its close listener runs.
     */
    DxMessageView dxMessageView;
    private DxRewardReceiveView mDxRewardReceiveView;
    DxToolsReceiveViewListener mDxToolsReceiveViewListener;
    DxToolsDeliverViewListener mDxToolsDeliverViewListener;
    DxQuestionViewListener mDxQuestionViewListener;
    private DxLotteryWebView mDxLotteryWebView;
    private DxNormalExitDialog mDxNormalExitDialog;

    @Override
    public DxUnityView getDxUnityView() {
        return mDxUnityView;
    }

    @Override
    public DxPackageView getDxPackageView() {
        return mDxPackageView;
    }

    /**
     * Created in initPresenter and set to null in onDestroy.
     */
    DxMapPresenter mPresenter;

    ProgressDialog mProgressDialog;
    DxNpcWordViewListener mDxNpcWordViewListener;
    DxNpcWordViewListener mDxNcpTempleWordViewListener;
    private DxNpcFullScreenWordViewListener mDxNcpTempleFullScreenWordViewListener;
    private DxNpcFullScreenWordViewListener mDxNpcFullScreenWordViewListener;
    private CustomVideoView mVideoView;

    @Override
    public DxRoomEntity getDxRoomEntity() {
        return mDxRoomEntity;
    }

    /**
     * Empty here; onModuleGroupComplete calls it after every Unity module group, so subclasses can
     * react.
     */
    @Override
    public void onUnityWindowBack() {
    }

    @Override
    public void btnClick() {
        //点击继续挑战时回调
        runOnUiThread(() -> {
            if (mDxUnityView != null) {
                double latitude = 0;
                double longitude = 0;
                if (mMyLocation != null) {
                    latitude = mMyLocation.getLatitude();
                    longitude = mMyLocation.getLongitude();
                }
                mDxUnityView.unityContinueBtnClick(latitude, longitude);
            }
        });
    }

    @Override
    public void getModelPath(String id) {
        //扫码返回结果
        runOnUiThread(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.checkTargetId(id);
            }
        });
    }

    @Override
    public void gameBack(String result) {
        //关卡结果返回
        runOnUiThread(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.unityGameComplete(result);
            }
        });
    }

    @Override
    public void getPhotos(String result) {
        //发送图片到服务器返回
        runOnUiThread(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.getPhotoPath(result);
            }
        });
    }

    @Override
    public void scanResult(String code) {
        runOnUiThread(() -> {
            if (StringUtil.isNotBlank(code)) {
                MyDeviceUtils.vibrate(200);
                mDxUnityView.checkCodeResult(code);
            }
        });
    }

    @Override
    public void arSceneStarted() {
        runOnUiThread(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.loadARSceneComplete();
            }
        });
    }

    @Override
    public void arCameraReady() {

    }

    @Override
    public void getKMVideo(String videoName) {
        //创意视频回调
        MyThreadUtil.postMain(() -> {
            if (MyObjectUtils.isNotEmpty(mDxUnityView)) {
                mDxUnityView.goKmVideo(videoName);
            }
        });
    }

    @Override
    public void getKMPhoto(String photoName) {
        //创意图片回调
        MyThreadUtil.postMain(() -> {
            if (MyObjectUtils.isNotEmpty(mDxUnityView)) {
                mDxUnityView.goKmPhoto(photoName);
            }
        });
    }

    @Override
    public void changePositionStatus(String statusId) {
        // Both presenter flags are set to true before DxUnityView handles the new formation
        // status.
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mPresenter.mRequestEnterFormation = true;
                mPresenter.mGestureCheckSuccess = true;
                mDxUnityView.changePositionStatus(statusId);
            }
        });
    }

    @Override
    public void leaveTeamFormation() {
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.leaveTeamFormation();
            }
        });
    }

    @Override
    public void loadARGameComplete() {
        //ARGame隐藏loading页
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.loadARGameComplete();
            }
        });
    }

    @Override
    public void indexSceneStarted() {
        //首页加载完成
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.loadIndexSceneComplete();
            }
        });
    }

    /**
     * 打开抽奖页面
     *
     * @param nothing
     */
    @Override
    public void gotoMTLottery(String nothing) {
        MyThreadUtil.postMain(() -> {
            if (mDxRoomEntity != null) {
                String url = UrlFactory.getDxLotteryUrl(mDxRoomEntity.getRoomId() + "", mDxRoomEntity.getPlayerId() + "");
                if (mDxLotteryWebView == null) {
                    mDxLotteryWebView = DxLotteryWebView.newInstance();
                }
                mDxLotteryWebView.setUrl(url)
                        .setOnDismissListener(() -> {
                            if (mDxNormalExitDialog == null) {
                                mDxNormalExitDialog = DxNormalExitDialog.newInstance();
                            }
                            mDxNormalExitDialog.setMessage("是否抽奖完毕?")
                                    .setPositiveText("是")
                                    .setNegativeText("否")
                                    .setOnClickPositive(dialog -> {
                                        MyUnityMessageUtils.closeGameMt4();
                                    })
                                    .setCancel(false)
                                    .show(getSupportFragmentManager());
                        })
                        .show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 游戏分享
     *
     * @param nothing
     */
    @Override
    public void gotoGameShare(String nothing) {
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.showShare();
            }
        });
    }

    @Override
    public void videoStatus(String status) {
        Log.i("videoStatus", "videoStatus:" + status);
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.videoStatus(status);
            }
        });
    }

    @Override
    public String getKmGameTypeMultiParams() {
        if (mDxUnityView != null) {
            return mDxUnityView.getKmGameTypeMultiParam();
        }
        return null;
    }

    @Override
    public String getQuestionGameModuleParams() {
        if (mDxUnityView != null) {
            return mDxUnityView.getQuestionGameModuleParams();
        }
        return null;
    }

    @Override
    public String getGameModuleParams() {
        if (mDxUnityView != null) {
            return mDxUnityView.getGameModuleParams();
        }
        return null;
    }


    @Subscribe
    public void cardStatusUpdate(DxCardStatusUpdateEvent event) {
        //更新卡片状态
        if (event != null) {
            if (StringUtil.isNotBlank(event.cardId)) {
                mPresenter.getCardStatus(event.cardId);
            }
        }
    }

    private void checkForTester() {
        // The tester location button is visible only in debug rooms; with no room, its visibility
        // is left as it is.
        if (mDxRoomEntity != null) {
            if (mDxRoomEntity.getIsDebug() == 1) {
                btnTesterStartLocationCheck.setVisibility(View.VISIBLE);
            } else {
                btnTesterStartLocationCheck.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void checkPointLocationCheck(final DxCheckPointEntity dxCheckPointEntity, final DxStepEntity dxStepEntity) {
        // A zero latitude or longitude is taken as an unset point: only a toast appears, and no
        // location is requested.
        if (dxCheckPointEntity.getLbsLat() != 0 && dxCheckPointEntity.getLbsLng() != 0) {
            LocationCheckManage.getInstance().showLoading(mContext);
            LocationCheckManage.getInstance().getCurrentLocation(new LocationCheckManage.CheckLocationListener() {
                @Override
                public void checkLocationSuccess(double latitude, double longtitude) {
                    LocationCheckManage.getInstance().stopLocated();
                    // Returns when the checkpoint was already marked checked, which can happen if
                    // it was passed during the wait.
                    if (dxCheckPointEntity.isLbsChecked()) {
                        //该关卡已经检测通过，无需再次检测
                        return;
                    }
                    float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longtitude),
                            new LatLng(dxCheckPointEntity.getLbsLat(), dxCheckPointEntity.getLbsLng()));

                    // Example: 152.7 m away with a 100 m radius is out of range, and the toast
                    // says 152 m, because the distance is cut to an int.
                    boolean isDistanceOut = distance > dxCheckPointEntity.getLbsDistance();

                    // Debug rooms skip the range rule unless the tester turned location checking
                    // on.
                    if (mDxRoomEntity.getIsDebug() == 1 && !mDxUnityView.isDebugCheckLocation()) {
                        isDistanceOut = false;
                    }

                    if (isDistanceOut) {
                        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "您未处于本关有效范围内，\n还差" + (int) distance + "米，请先到达目标点~", 1);
                    } else {
                        dxCheckPointEntity.setLbsChecked(true);
                        gotoUnityView(dxCheckPointEntity, dxStepEntity);
                    }
                    setGameButtonClickable(true, true);
                }

                @Override
                public void checkLocationFail() {
                    ToastUtil.getInstance().toastCustomView(getApplicationContext(), "获取定位失败，请重试！", 1);
                    setGameButtonClickable(true, true);
                }
            });
        } else {
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), "关卡坐标异常！", 1);
        }
    }

    @Override
    public void gotoUnityView(DxCheckPointEntity dxCheckPointEntity, DxStepEntity dxStepEntity) {
        mDxUnityView.setModuleList(mDxRoomEntity, dxStepEntity.getCheckPointId(), dxStepEntity.getId(),
                dxStepEntity.getUnityModuleId(), mPresenter.mModuleList);
        mDxUnityView.showView();
        if (!PermissionUtil.hasSelfPermissions(this, Permissions.PERMISSIONS_BIOSPSY_AUDIO)
                && !PermissionUtil.shouldShowRequestPermissionRationale(this, Permissions.PERMISSIONS_BIOSPSY_AUDIO)) {
            //相机权限被禁止时不会弹出权限提醒框，toast提醒用户游戏需要相机权限
            ToastUtil.toast(mContext, "相机权限已被拒绝申请,请到系统权限管理里开启相机权限!");
        }
    }

    /**
     * 根据是否为游戏制作者显示游戏地图按钮
     *
     * @param gameMaker
     */
    @Override
    public void checkForGameMaker(boolean gameMaker) {
        if (gameMaker) {
            btnGameMap.setVisibility(View.VISIBLE);
        } else {
            btnGameMap.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadGameComplete() {
        //游戏加载完成，隐藏加载界面
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.hideLoading();
            }
        });
    }

    /**
     * The log view is built once, tied to this activity's lifecycle and reports the room's team
     * type. Team type 0 loads the log by room id, any other type by troops id.
     */
    private void showLogView() {
        if (mDxGameLogView == null) {
            mDxGameLogView = new DxGameLogView(this) {
                @Override
                public <T> LifecycleTransformer<T> setLifecycle() {
                    return DxMapActivity.this.bindToLife();
                }

                @Override
                public int teamType() {
                    return mDxRoomEntity.getTeamType();
                }
            };
            RelativeLayout.LayoutParams dxGameLogViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutMain.addView(mDxGameLogView, dxGameLogViewParams);
            mDxGameLogView.setThemeData(mPresenter.mDxIconEntity, mPresenter.mDxFontEntity);
        }
        if (mDxRoomEntity.getTeamType() == 0) {
            mDxGameLogView.showView(String.valueOf(mDxRoomEntity.getRoomId()));
        } else {
            mDxGameLogView.showView(String.valueOf(mDxRoomEntity.getTroopsId()));
        }
    }

    /***
     * 设置游戏按钮是否可点击
     *
     * @param canClick
     * @param showMsg  true 则延迟1200毫秒后恢复可点击
     */
    final void setGameButtonClickable(boolean canClick, boolean showMsg) {
        if (showMsg) {
            MyThreadUtil.postDelayed(() -> {
                setGameButtonClickable(true, false);
            }, 1200);
        } else {
            btnPackage.setEnabled(canClick);
            btnFind.setEnabled(canClick);
            btnGameMap.setEnabled(canClick);
            btnGuard.setEnabled(canClick);
        }
    }

    /**
     * Creates the message bar on first use: full width, 35 dp high, 120 dp from the top and hidden
     * until a message is added. When it closes it removes itself and clears the field, so the next
     * call builds a new one.
     */
    protected DxMessageView getMessageView() {
        if (dxMessageView == null) {
            dxMessageView = new DxMessageView(mContext);
            RelativeLayout.LayoutParams dxMessageViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dipTopx(mContext, 35));
            dxMessageViewParams.topMargin = ScreenUtil.dipTopx(mContext, 120);
            dxMessageView.setLayoutParams(dxMessageViewParams);
            layoutMain.addView(dxMessageView);
            dxMessageView.setVisibility(View.GONE);
            dxMessageView.setOnMessageViewCloseListener(() -> {
                layoutMain.removeView(dxMessageView);
                dxMessageView = null;
            });
        }
        return dxMessageView;
    }

    /**
     * 显示关卡奖励领取界面
     */
    final void showCheckPointRewardReceiveView() {
        // The reward view is created only while none exists. When it finishes it starts the
        // checkpoint's footer group, removes itself and clears the field.
        if (mPresenter.mDxCheckPointEntity != null && mDxRewardReceiveView == null) {
            mDxRewardReceiveView = new DxRewardReceiveView(mContext);
            RelativeLayout.LayoutParams dxRewardReceiveViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutMain.addView(mDxRewardReceiveView, dxRewardReceiveViewParams);
        }
        mDxRewardReceiveView.setRewardReceiveViewListener(() -> {
            //领取完成，执行关卡结束的模板组
            initCheckPointFooterModuleGroup();
            layoutMain.removeView(mDxRewardReceiveView);
            mDxRewardReceiveView = null;
        });
        if (mPresenter.mDxIconEntity != null) {
            mDxRewardReceiveView.setPackageIconPath(mPresenter.mDxIconEntity.getPackageIcon());
        }
        // The view is filled with the current checkpoint's tool list, the same list that made the
        // step-footer callback choose this view.
        mDxRewardReceiveView.setData(mPresenter.mDxCheckPointEntity.getToolsList());
        mDxRewardReceiveView.show();
    }

    @Override
    public void loadingProgress(final String progress) {
        // Loading progress from Unity is passed to DxUnityView on the main thread.
        MyThreadUtil.postMain(() -> {
            if (mDxUnityView != null) {
                mDxUnityView.setLoadingProgress(progress);
            }
        });
    }

    private void initXf() {
        // The speech SDK is configured with its parameter string before XfVoiceManage's instance
        // is first requested.
        SpeechUtility.createUtility(DxMapActivity.this, "appid=YOUR_XF_APP_ID,force_login=true");
        XfVoiceManage.getInstance();
    }

    /**
     * 照片选择上传
     */
    private void showPhotoSelect() {
        // The picker opens only after read permission is granted, with request code 0, which
        // onActivityResult uses to pick out the result.
        PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_READ, "需开启读取相册权限,是否现在前往开启呢?", new PermissionListener() {
            @Override
            public void onPassed() {
                ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        // 如果在4.4以上，则修改状态栏颜色
                        .steepToolBarColor(getResources().getColor(R.color.color_main))
                        // 标题的背景颜色
                        .titleBgColor(getResources().getColor(R.color.color_main))
                        .requestCode(0)
                        .build();
                ImageSelector.open(DxMapActivity.this, imageConfig);
            }
        });
    }

    @Override
    public void uploadSelectPhotoResult(boolean success) {
        if (success) {
            ToastUtil.toast(getApplicationContext(), "提交图片成功！");
        } else {
            ToastUtil.toast(getApplicationContext(), "提交图片失败，请重新提交！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the share SDK, which needs it to finish share flows
        // started from this activity.
        UMShareAPI.get(DxMapActivity.this).onActivityResult(requestCode, resultCode, data);
        //处理选择图片的结果
        if (requestCode == 0) {
            // Only a successful pick with data uploads anything; the selected paths come from the
            // "select_result" extra and are sent together with the room's line, user, room and
            // troops ids.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    mPresenter.uploadSelectPhotos(mDxRoomEntity.getLineId(), mDxRoomEntity.getUid(),
                            String.valueOf(mDxRoomEntity.getRoomId()),
                            mDxRoomEntity.getTroopsId(), resultList);
                }
            }
        }
    }
}
