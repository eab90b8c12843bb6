/*
 * Runs an ordered list of game modules for one checkpoint step inside a full-screen overlay. It
 * drives an embedded Unity player for AR scanning, mini-games and photo capture, and it adds
 * native Android views for dialogue, pictures, quizzes and tool exchanges. setDate, setModuleList
 * and setThemeData are expected before showView, which slides the overlay in and lets
 * checkModuleStatus pick the starting index. startModule then routes by module type, either
 * straight to a module method or, after asking Unity to switch scene, to a load-complete method
 * that routes again. Every module ends through singleModuleComplete, which reports to
 * UnityViewModuleListener and advances mModuleIndex until moduleBack and loadIndexSceneComplete
 * hide the overlay.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.FileUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.unity3d.player.UnityPlayer;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.listener.DxNpcFullScreenWordViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxNpcWordViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxPictureTextViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxQuestionViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxToolsDeliverViewListener;
import com.lorverix.sportstravel.app.dx.listener.DxToolsReceiveViewListener;
import com.lorverix.sportstravel.app.dx.listener.ModuleContract;
import com.lorverix.sportstravel.app.dx.listener.PictureModuleListener;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.manger.ModuleManager;
import com.lorverix.sportstravel.app.dx.manger.ScanFunctionManager;
import com.lorverix.sportstravel.app.dx.presenter.DxMapPresenter;
import com.lorverix.sportstravel.app.dx.view.DxMapActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxWebActivity;
import com.lorverix.sportstravel.app.home.model.UnityArService;
import com.lorverix.sportstravel.app.home.model.UnityArServiceImpl;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.widget.ITouchImageView;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxNpcWordEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.TeamApiClient;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.location.LocationCheckManage;
import com.lorverix.sportstravel.support.media.GameMediaPlayerManage;
import com.lorverix.sportstravel.support.resource.UnityModelDownloadManage;
import com.lorverix.sportstravel.support.umshare.UmShareManager;
import com.lorverix.sportstravel.view.CustomVideoView;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 扫描AR View
 */
public class DxUnityView extends RelativeLayout implements ModuleContract {
    private static final String TAG = "DxUnityView";
    @BindView(R.id.img_scan_cancel)
    ImageView imgCancel;
    @BindView(R.id.img_scan_ok)
    ITouchImageView imgScanOk;
    @BindView(R.id.img_light)
    ImageView imgLight;
    @BindView(R.id.layout_scan_ui)
    RelativeLayout layoutScanUi;
    @BindView(R.id.img_scan_cancel_mp4)
    ImageView imgScanCancelMp4;
    @BindView(R.id.img_next_mp4)
    ImageView imgNextMp4;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.avLoading_text)
    TextView avLoadingText;
    @BindView(R.id.img_scan_help)
    ImageView imgScanHelp;
    @BindView(R.id.help_tip)
    ConstraintLayout helpTip;
    @BindView(R.id.ar_test_btn)
    Button mArTestBtn;
    @BindView(R.id.img_extra_cancel)
    ImageView mExtraCancel;
    /**
     * Unity player's view. showCameraView attaches it to layoutMain at index 0 on first use, so it
     * is drawn beneath the scan controls; while it is null it has not been attached yet.
     */
    View mArView;
    View mScanView;
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.tv_explore_tips)
    TextView mExPloretips;
    /**
     * Supplied by setDate and shared with the host. onResume, onPause, showCameraView and hideView
     * each check it for null, so calls made before setDate do nothing to Unity.
     */
    MyUnityPlayer mMyUnityPlayer;
    /**
     * Created on first use in checkTargetInfoCache. getTargetInfo dereferences it without a check,
     * so it is only reached through that method.
     */
    UnityArService mUnityArService;
    private Context mContext;
    private DxScanGuideView mDxScanGuideView;
    private Activity mActivity;
    private DxMapPresenter mPresenter;
    /**
     * Last fix passed to setMyLocation. When it is null or has a non-positive coordinate, the
     * location checks fall back to LocationCheckManage.
     */
    Location mLocation;
    UnityModelDownloadManage mUnityModelDownloadManage;
    CustomVideoView mVideoView;
    /**
     * Drives the repeating scan tip. It is cancelled and nulled in onPause, checkTargetId and
     * scanOverTime, so the next initScanTipsTask call builds a fresh timer.
     */
    Timer mTimer;
    /**
     * Unity path of a module's game file. It keeps its value between modules and is replaced only
     * when the current module names a game file.
     */
    private String gamePath;
    /** 扫描超时控制 */
    private final int MSG_AR_OVERTIME = 0x0;
    /** 扫描状态提示文字 */
    private final int MSG_AR_TIPS = 0x1;
    /**
     * Created lazily by initHandler. It carries the one-shot overtime message and the repeated tip
     * messages posted from the timer thread.
     */
    private Handler mHandler;
    /** 触发扫描标识 */
    boolean mModelShowed = false;
    /** 强制触发标识 */
    boolean mShowedAnyway = false;
    /** 判断当前是否是调试模式 */
    boolean mIsDebug = false;
    /**
     * Only matters in debug mode. With mIsDebug set, checkUserIfInArea rejects out-of-range
     * players only when this flag is true.
     */
    boolean mDebugCheckLocation = false;
    /**
     * When set, scanOverTime shows the help tip instead of forcing a fallback trigger.
     * initArOverTimer recomputes it from the room settings for each scan.
     */
    boolean mShowScanHelp = false;
    /**
     * Player's tool inventory, held by reference. changeToolsList mutates its entries' counts in
     * place and persists them.
     */
    private List<DxToolsEntity> mCurrentToolsList;
    /**
     * Flash icons decoded from theme resources. releaseBitmap recycles them, and flashLightSwitch
     * decodes them again if they are found recycled.
     */
    private Bitmap bitmapLightOff;
    private Bitmap bitmapLightOn;
    private boolean lightFlag = false;
    private UnityViewModuleListener mUnityViewModuleListener;
    /**
     * Working copy of the current group's modules. setModuleList replaces it only when it is given
     * a non-empty list, so a null or empty argument keeps the previous modules.
     */
    List<DxModuleEntity> mModuleList = new ArrayList<>();
    /**
     * Index of the running module. Each advance uses a pre-increment before a recursive
     * startModule call, so the field and the argument always match.
     */
    private int mModuleIndex;
    /**
     * Identifies the step and module group on every UnityViewModuleListener callback and on score
     * uploads.
     */
    int mCheckPointId;
    int mStepId;
    int mModuleGroupId;
    /**
     * Set through setSos. While it is true, the location checks always pass and initArOverTimer
     * switches scan help off.
     */
    private boolean mIsSos;
    private ToolsCountChangeListener mToolsCountChangeListener;

    DxIconEntity mDxIconEntity;
    DxFontEntity mDxFontEntity;
    DxRoomEntity mDxRoomEntity;
    DxModuleEntity mDxModuleEntity;

    DxPhotoView mDxPhotoView;
    DxPictureView mDxPictureView;
    DxNpcWordView mDxNpcWordView;
    DxPictureTextView mDxPictureTextView;
    DxToolsReceiveView mDxToolsReceiveView;
    DxToolsDeliverView mDxToolsDeliverView;
    DxQuestionView mDxQuestionView;
    DxUnityKMView mDxUnityKM;
    private DxPhotoViewNew mDxPhotoViewNew;
    private DxSmallWordView mDxSmallWordView;
    private DxNpcWordFullScreenView mDxNpcWordFullScreenView;
    private DxNpcWordNewFullScreenView mDxNpcWordNewFullScreenView;
    private DxGameLockView mDxGameLockView;
    private DxShareDialog mDxShareDialog;
    /**
     * Which Unity scene this view believes is loaded, one of the UNITY_ constants below.
     * startModule compares against it to decide whether it must ask Unity for a scene change
     * first.
     */
    private int currentUnityScene;
    private static final int UNITY_NONE = 0;
    private static final int UNITY_AR = 1;
    private static final int UNITY_LINE = 2;
    private static final int UNITY_NEW = 3;

    /**
     * Scratch list used only inside addModuleView. It holds at most the one view just built and is
     * cleared both before and after use.
     */
    private List<View> container;
    /**
     * Set by moduleBack. The next loadIndexSceneComplete then hides the whole overlay instead of
     * starting a video module.
     */
    private boolean moduleReturn;
    /**
     * Unity path of the themed continue button. It is resolved in setThemeData and handed to Unity
     * with every AR model.
     */
    private String unityButtonPath;
    /**
     * Reset to false by showView. While it is true, back presses close the Unity game directly and
     * hideView skips onModuleGroupComplete.
     */
    private boolean mUnityRankingShowed;
    private boolean isTeam;
    private String mTroopsId;
    /**
     * Slide distance for the 300 ms enter and exit animations in showView and hideView.
     */
    private int screenHeight;
    /**
     * Every module view that addModuleView has attached. hideAllModuleView walks this list to hide
     * them all.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Worker thread started in initView and stopped in onDestroy. Several Unity messages and game
     * launches are posted here so they run off the main thread.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    /**
     * Audio settings from setDate. musicResume restarts background music only when its music flag
     * is 0.
     */
    private DxSettingFlag mDxSettingFlag;

    public DxUnityView(Context context) {
        this(context, null);
    }

    public DxUnityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. initView inflates the layout and starts the background
     * thread, so every instance owns a thread that onDestroy must stop.
     */
    public DxUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that calls initHandler. Its
     * messages touch views and show toasts, so the first call must come from the main thread.
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_AR_OVERTIME:
                        // MSG_AR_OVERTIME is sent once per initArOverTimer call, after that
                        // method's computed delay.
                        scanOverTime();
                        break;

                    case MSG_AR_TIPS:
                        // Tip messages keep arriving every 19 seconds from the timer, but a toast
                        // is shown only while no model or trigger has fired.
                        if (!mModelShowed) {
                            ToastUtil.getInstance().toastScanTips(mContext.getApplicationContext());
                        }
                        break;
                        default:
                            break;
                }
            }
        };
    }

    /**
     * Restarts the overtime message and the tip timer that onPause cancelled, but only when the
     * scan controls are visible and nothing has triggered yet. It then resumes Unity if the
     * overlay is showing.
     */
    public void onResume() {
        if (getVisibility() == VISIBLE) {
            if (layoutScanUi.getVisibility() == VISIBLE) {
                if (!mModelShowed) {
                    initArOverTimer();
                    initScanTipsTask();
                }
            }

            if (getVisibility() == VISIBLE && null != mMyUnityPlayer) {
                mMyUnityPlayer.resume();
            }
        }
    }

    /**
     * Must be the last call on this view. quitSafely lets already queued Unity messages run before
     * the looper stops, join waits for the thread to end, and the nulled handler means no later
     * code may post to it.
     */
    public void onDestroy() {

        // quitSafely is only available from API 18, which is the first level above JELLY_BEAN_MR1;
        // older devices drop any queued work through quit.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mBackgroundThread.quitSafely();
        } else {
            mBackgroundThread.quit();
        }
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            Log.e(TAG, "stopBackgroundThread: ", e);
        }
    }

    /**
     * Cancels only the overtime message; the tip timer is stopped by cancelling mTimer. hideView
     * also calls this at the end of its exit animation.
     */
    public void onPause() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_AR_OVERTIME);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (getVisibility() == VISIBLE && null != mMyUnityPlayer) {
            mMyUnityPlayer.pause();
        }

        // Releases any JZVideoPlayer playback, such as the full-screen video dialog, when the host
        // pauses.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Inflates activity_dx_unity, binds the fields against that inflated tree, and fills this view
     * with it. It also captures the screen height for the slide animations and starts the
     * background worker.
     */
    private void initView() {
        setBackgroundColor(mContext.getResources().getColor(R.color.black));
        mScanView = MyViewUtils.toView(mContext, R.layout.activity_dx_unity);
        ButterKnife.bind(this, mScanView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mScanView, layoutParams);

        screenHeight = ScreenUtil.getScreenHeight(mContext);
        // The scan controls start hidden; initScanUI is the only method here that shows them.
        MyViewUtils.setGone(layoutScanUi);

        mBackgroundThread = new HandlerThread("DxUnityView", Process.THREAD_PRIORITY_BACKGROUND);
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * 设置是否启动位置检测
     * @param isDebug
     */
    public void setDebugCheckLocation(boolean isDebug) {
        mDebugCheckLocation = isDebug;
    }

    public boolean isDebugCheckLocation() {
        return mDebugCheckLocation;
    }

    /**
     * 引导扫描
     */
    private void setImageOk() {
        if (null == mDxScanGuideView) {
            mDxScanGuideView = new DxScanGuideView(mContext);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mDxScanGuideView.setVisibility(GONE);
            mDxScanGuideView.setDxScanGuideViewListener(() -> {
                MyViewUtils.setVisibility(mExPloretips);
                MyViewUtils.setVisibility(imgScanOk);
            });
            addView(mDxScanGuideView, layoutParams);
        }

        if (null == mDxModuleEntity || null == MapFunctionManager.getInstance()
                .getResourceManage()) {
            return;
        }

        MyViewUtils.setGone(imgScanOk);
        MyViewUtils.setGone(mExPloretips);
        mDxScanGuideView.showScanGuide(mDxModuleEntity.getClueName());
    }

    /**
     * Stores the collaborators that later calls dereference without checks, such as mPresenter in
     * gesture modules and mActivity in score updates, so it has to run before showView.
     */
    public void setDate(Activity activity, DxMapPresenter presenter, MyUnityPlayer unityPlayer,
                 DxSettingFlag dxSettingFlag, boolean showScanHelp, boolean isDebug) {
        mActivity = activity;
        mPresenter = presenter;
        mMyUnityPlayer = unityPlayer;
        mShowScanHelp = showScanHelp;
        mDxSettingFlag = dxSettingFlag;
        mIsDebug = isDebug;
    }

    /**
     * Stores the ids reported back on completion. The closing hideAllModuleView(false) hides views
     * left from an earlier group and lowers the video surface.
     */
    public void setModuleList(DxRoomEntity roomEntity, int checkpointId, int stepId, int moduleGroupId,
                              List<DxModuleEntity> dxModuleEntityList) {
        mDxRoomEntity = roomEntity;
        mCheckPointId = checkpointId;
        mStepId = stepId;
        mModuleGroupId = moduleGroupId;

        if (dxModuleEntityList != null && dxModuleEntityList.size() > 0) {
            mModuleList.clear();
            mModuleList.addAll(dxModuleEntityList);
        }

        hideAllModuleView(false);
    }

    /**
     * Resolves the continue-button path and themes the extra back button. When the resource
     * manager or icon set is missing, it returns early and unityButtonPath keeps any earlier
     * value.
     */
    public void setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {
        mDxIconEntity = dxIconEntity;
        mDxFontEntity = dxFontEntity;

        if (MyObjectUtils.isEmpty(MapFunctionManager.getInstance()
                .getResourceManage()) || MyObjectUtils.isEmpty(mDxIconEntity)) {
            return;
        }

        String continueBtn = mDxIconEntity.getContinueBtnBg();
        if (MyStringUtils.isNotEmpty(continueBtn)) {
            unityButtonPath = StringUtil.getUnityPath
                    (MapFunctionManager.getInstance().getResourceManage().getFilePath(continueBtn));
        }

        String back = mDxIconEntity.getModuleBack();
        AssetsUtils.assetsUiSetting(mExtraCancel, back, null, R.mipmap.icon_unity_video_back,
                MapFunctionManager.getInstance().getResourceManage());
    }

    public void setMyLocation(Location location) {
        mLocation = location;
    }

    public void setCurrentToolsList(List<DxToolsEntity> list) {
        mCurrentToolsList = list;
    }

    public void setIsTeam(boolean team) {
        isTeam = team;
    }

    public void setTroopsId(String id) {
        mTroopsId = id;
    }

    public void setToolsCountChangeListener(ToolsCountChangeListener listener) {
        mToolsCountChangeListener = listener;
    }

    /**
     * Slides the overlay up from screenHeight to 0 over 300 ms with deceleration. Visibility and
     * the AR camera switch happen at animation start; the module chain begins only once the slide
     * ends.
     */
    public void showView() {
        ObjectAnimator animator = MyAnimationUtils.getInstance().getTranslation(this, false, (float) screenHeight,
                0, 300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                MyViewUtils.setVisibility(layoutMain);
                setVisibility(VISIBLE);
                ScanFunctionManager.getInstance().changeCameraStatue(UNITY_AR, mArView, mMyUnityPlayer);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MyUnityMessageUtils.closeTypePhoto();
                // Module selection and its Unity messages run before showCameraView attaches and
                // resumes the Unity view, and before the two flags below are reset for this
                // showing.
                checkModuleStatus();
                avLoadingText.setText("正在启动...");
                showCameraView();
                mUnityRankingShowed = false;
                mModelShowed = false;
            }
        });
        animator.start();
    }

    /**
     * 显示排行页
     *
     * @param url
     */
    public void showRankView(String url) {
        if (MyStringUtils.isNotEmpty(url)) {
            Intent intent = new Intent(mContext, DxWebActivity.class);
            ShareData shareData = new ShareData(url, "", "", "", "", false);
            shareData.setType("1");
            MyBundleUtils.putObject(intent, "dxwebdata", shareData);
            mActivity.startActivity(intent);
        }
    }

    /**
     * On the first call it attaches the Unity view, gives it focus and asks Unity for the plain
     * camera. Later calls only resume the player. It does nothing without a player.
     */
    public void showCameraView() {
        if (null == mMyUnityPlayer) {
            return;
        }
        if (null == mArView) {
            mArView = mMyUnityPlayer.getView();
            layoutMain.addView(mArView, 0);
            mArView.requestFocus();
            MyUnityMessageUtils.pureCamera();
        }
        mMyUnityPlayer.resume();
    }

    /**
     * Picks the last module that is finished (status 1) and not repeatable, or index 0 if there is
     * none. For statuses [1, 1, 0] with no repeats, it starts at 1; startModule then skips 1 as
     * finished and runs 2. An empty list hides the overlay straight away.
     */
    public void checkModuleStatus() {
        if (MyListUtils.isNotEmpty(mModuleList)) {
            mModuleIndex = 0;
            DxModuleEntity moduleEntity;
            for (int i = 0; i < mModuleList.size(); i++) {
                moduleEntity = mModuleList.get(i);
                int status = moduleEntity.getStatus();
                boolean isRepeat = moduleEntity.isCanRepeat();
                if (status == 1 && !isRepeat) {
                    mModuleIndex = i;
                }
            }
            startModule(mModuleIndex);
        } else {
            hideView();
        }
    }

    /**
     * Chooses how to run the module at position. Past the end it calls moduleBack, which ends the
     * group. Null or finished non-repeatable modules, and unknown types, are skipped by recursing
     * with the next index.
     */
    public void startModule(int position) {
        MyViewUtils.setGone(mExtraCancel);
        if (position >= mModuleList.size()) {
            moduleBack();
            return;
        }

        mDxModuleEntity = mModuleList.get(position);

        if (null == mDxModuleEntity) {
            startModule(++mModuleIndex);
            return;
        }

        if (mDxModuleEntity.getStatus() == 1 && !mDxModuleEntity.isCanRepeat()) {
            startModule(++mModuleIndex);
            return;
        }

        int moduleType = mDxModuleEntity.getModuleType();
        hideAllModuleView(false);
        // Video modules play over the index scene. If Unity is in another scene it is asked to
        // return, and the video then starts from loadIndexSceneComplete; otherwise that method is
        // called at once.
        if (ModuleManager.isVideoModule(moduleType)) {
            if (currentUnityScene != UNITY_NONE) {
                MyUnityMessageUtils.returnIndexScene();
            } else {
                loadIndexSceneComplete();
            }
        } else if (ModuleManager.isGameLockModule(moduleType)) {
            if (currentUnityScene != UNITY_NONE) {
                MyUnityMessageUtils.returnIndexScene();
            }
            gameLockModule();
        } else if (ModuleManager.isNeedARSupportModule(moduleType)) {
            if (currentUnityScene != UNITY_AR) {
                showLoading();
                MyUnityMessageUtils.loadARScene();
            } else {
                MyUnityMessageUtils.assestDestroy();
                loadARSceneComplete();
            }
        } else if (ModuleManager.isUnityGameModule(moduleType)) {
            currentUnityScene = UNITY_LINE;
            showLoading();

            if (mDxModuleEntity.isKmGameType()) {
                unityKmModule();
            }

            gameModule();
        } else if (ModuleManager.isUnityGestureGameModule(moduleType)) {
            currentUnityScene = UNITY_LINE;
            // Clears the presenter's formation and gesture flags so state from an earlier gesture
            // module does not carry over.
            mPresenter.mRequestEnterFormation = false;
            mPresenter.mGestureCheckSuccess = false;
            showLoading();
            drawMagic();
        } else if (ModuleManager.isUnityTypeWord(moduleType)) {
            currentUnityScene = UNITY_NEW;
            showLoading();
            unityWordModule();
        } else {
            startModule(++mModuleIndex);
        }
    }

    /**
     * 播放4:3 视频播放.
     */
    @Override
    public void videoModule() {
        musicPause();
        String name = mDxModuleEntity.getMp4Name();
        if (MyStringUtils.isNotEmpty(name) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance()
                .getResourceManage())) {
            File file = new File(MapFunctionManager.getInstance()
                    .getResourceManage().getFilePath(name));
            if (file.exists()) {
                checkIsNeedAddModule(mVideoView, 1);
                // Raises the video surface above the window so it covers the Unity view; the
                // teardown code lowers it again before removing the view.
                mVideoView.setZOrderOnTop(true);
                mVideoView.setVideoPath(MapFunctionManager.getInstance().getResourceManage().getFilePath(name));
                MyViewUtils.setVisibility(mVideoView);
                mVideoView.setOnPreparedListener(mp -> mVideoView.start());

                // After playback the module waits for one touch that tears the player down and
                // reports completion. When isMp4Auto is true, the teardown runs immediately and
                // the touch listener is cleared again.
                mVideoView.setOnCompletionListener(mp -> {
                    mVideoView.setOnTouchListener((view, motionEvent) -> {
                        mVideoView.setOnTouchListener(null);
                        MyViewUtils.setGone(mVideoView);
                        mVideoView.setZOrderOnTop(false);
                        removeView(mVideoView);
                        mVideoView = null;

                        singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                        // Returning false leaves the touch unconsumed; the listener has already
                        // removed itself so it fires only once.
                        return false;
                    });

                    if (mDxModuleEntity.isMp4Auto()) {
                        mVideoView.setOnTouchListener(null);
                        MyViewUtils.setGone(mVideoView);
                        mVideoView.setZOrderOnTop(false);
                        removeView(mVideoView);
                        mVideoView = null;
                        singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                    }
                });
            } else {
                startModule(++mModuleIndex);
            }
        } else {
            startModule(++mModuleIndex);
        }
    }

    /**
     * 16:9 视频 播放器.
     */
    @Override
    public void videoFullScreenModule() {
        musicPause();
        String mp4Name = mDxModuleEntity.getMp4Name();
        if (MyStringUtils.isNotEmpty(mp4Name) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance()
                .getResourceManage())) {
            String url = MapFunctionManager.getInstance().getResourceManage().getFilePath(mp4Name);
            DxMp4FullScreen.newInstance().setUrl(url).setThemeData(mDxIconEntity)
                    .setOnClickPositive(dialog -> {
                        dialog.dismiss();
                        JZVideoPlayer.releaseAllVideos();
                        JZVideoPlayer.clearSavedProgress(mContext, url);
                        singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                    }).setOnClickNegative(dialog -> {
                dialog.dismiss();
                JZVideoPlayer.releaseAllVideos();
                JZVideoPlayer.clearSavedProgress(mContext, url);
                hideView();
            }).show(((AppCompatActivity) mActivity).getSupportFragmentManager());
        } else {
            singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
        }
    }

    /**
     * 图片展示
     */
    @Override
    public void pictureModule() {
        musicResume();
        List<String> list = mDxModuleEntity.getImgList();
        if (MyListUtils.isNotEmpty(list) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {
            checkIsNeedAddModule(mDxPictureView, 2);
            mDxPictureView.setPictureModuleListener(new PictureModuleListener() {
                @Override
                public void onComplete() {
                    MyViewUtils.setGone(mDxPictureView);
                    removeView(mDxPictureView);
                    mDxPictureView = null;
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                }
            });
            mDxPictureView.setDataList(list);
        } else {
            startModule(++mModuleIndex);
        }
    }

    /**
     * npc 对话模块
     */
    @Override
    public void npcWordModule() {
        musicResume();
        List<DxNpcWordEntity> npcWordEntityList = mDxModuleEntity.getNpcWordList();
        if (MyListUtils.isNotEmpty(npcWordEntityList) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {

            checkIsNeedAddModule(mDxNpcWordView, 3);
            mDxNpcWordView.setDxNpcWordViewListener(new DxNpcWordViewListener() {
                @Override
                public void onComplete() {
                    removeView(mDxNpcWordView);
                    mDxNpcWordView = null;
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                }

                @Override
                public void onBack() {
                    onBackClick();
                }
            });
            mDxNpcWordView.setBackButtonVisible(true);
            mDxNpcWordView.startWord(npcWordEntityList);
        } else {
            startModule(++mModuleIndex);
        }
    }

    @Override
    public void npcModelWordModule() {
        musicResume();
        List<DxNpcWordEntity> npcWordEntityList = mDxModuleEntity.getNpcWordList();
        if (MyListUtils.isNotEmpty(npcWordEntityList) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {

            checkIsNeedAddModule(mDxNpcWordView, 4);
            mDxNpcWordView.setDxNpcWordViewListener(new DxNpcWordViewListener() {
                @Override
                public void onComplete() {
                    removeView(mDxNpcWordView);
                    mDxNpcWordView = null;
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                }

                @Override
                public void onBack() {
                    onBackClick();
                }
            });

            mDxNpcWordView.setBackButtonVisible(true);
            mDxNpcWordView.startTemplateWord(npcWordEntityList, mDxModuleEntity.getTemplateType(), "0");
        } else {
            startModule(++mModuleIndex);
        }
    }

    /**
     * 图文模块
     */
    @Override
    public void pictureAndTextModule() {
        musicResume();
        checkIsNeedAddModule(mDxPictureTextView, 5);
        mDxPictureTextView.setData(mDxModuleEntity.getImageName(), mDxModuleEntity.getImageTextContent());

        mDxPictureTextView.setDxPictureTextViewListener(new DxPictureTextViewListener() {
            @Override
            public void onComplete() {
                removeView(mDxPictureTextView);
                mDxPictureTextView = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }

            @Override
            public void onBack() {
                onBackClick();
            }
        });
        mDxPictureTextView.setBackButtonVisible(true);
        mDxPictureTextView.show();
    }

    /**
     * 工具领取
     */
    @Override
    public void toolsReceiveModule() {
        musicResume();
        checkIsNeedAddModule(mDxToolsReceiveView, 6);
        mDxToolsReceiveView.setData(mCurrentToolsList, mDxModuleEntity.getToolsList());
        mDxToolsReceiveView.setDxToolsReceiveViewListener(new DxToolsReceiveViewListener() {
            @Override
            public void onComplete(List<DxToolsEntity> list) {
                changeToolsList(true, list);
                removeView(mDxToolsReceiveView);
                mDxToolsReceiveView = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }
        });

        mDxToolsReceiveView.show();
    }

    /**
     * 工具提交
     */
    @Override
    public void toolsDeliverModule() {
        musicResume();
        checkIsNeedAddModule(mDxToolsDeliverView, 7);
        mDxToolsDeliverView.setData(mCurrentToolsList, mDxModuleEntity.getToolsList())
                .setTips(mDxModuleEntity.getToolDeliverTip(), mDxModuleEntity.getToolDeliverTipColor())
                .setBackButtonVisible(true)
                .setDxToolsDeliverViewListener(new DxToolsDeliverViewListener() {
                    @Override
                    public void onComplete(List<DxToolsEntity> list) {
                        removeView(mDxToolsDeliverView);
                        mDxToolsDeliverView = null;
                        singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                    }

                    @Override
                    public void onBack() {
                        onBackClick();
                    }

                    @Override
                    public void onBackDirectly() {
                        moduleBack();
                    }
                }).show();
    }

    /**
     * 更改工具列表
     *
     * @param add
     * @param list
     */
    public void changeToolsList(boolean add, List<DxToolsEntity> list) {
        // An empty received list or an empty inventory returns before anything is persisted or
        // announced.
        if (!MyListUtils.isNotEmpty(list) || !MyListUtils.isNotEmpty(mCurrentToolsList)) {
            return;
        }

        int i, l;

        if (add) {
            for (i = 0; i < list.size(); i++) {
                for (l = 0; l < mCurrentToolsList.size(); l++) {
                    if (list.get(i).getId() == mCurrentToolsList.get(l).getId()) {
                        DxToolsEntity entity = mCurrentToolsList.get(l);
                        entity.setCount(entity.getCount() + list.get(i).getCount());
                        mCurrentToolsList.set(l, entity);
                        break;
                    }
                }
            }
        }

        // Locks on this view while every inventory count is written for the room and the listener
        // is notified.
        synchronized (this) {
            if (MyListUtils.isNotEmpty(mCurrentToolsList)) {
                for (i = 0; i < mCurrentToolsList.size(); i++) {
                    DxToolsEntity entity = mCurrentToolsList.get(i);
                    if (MyObjectUtils.isNotEmpty(mDxRoomEntity)) {
                        DxLocalApiClient.getInstance().updateToolsCount(String.valueOf(mDxRoomEntity.getRoomId()),
                                entity.getId(), entity.getCount());
                    }
                }

                if (MyObjectUtils.isNotEmpty(mToolsCountChangeListener)) {
                    mToolsCountChangeListener.onToolsCountChanged();
                }
            }
        }
    }

    /**
     * 问答.
     */
    @Override
    public void questionModule() {
        musicResume();
        checkIsNeedAddModule(mDxQuestionView, 8);
        mDxQuestionView.setData(mDxModuleEntity.getQuestionList());
        mDxQuestionView.setDxQuestionViewListener(new DxQuestionViewListener() {
            @Override
            public void onComplete(String rightScore) {
                ((DxMapActivity) mActivity).upDateScore(mCheckPointId, "" + mDxModuleEntity.getModuleId(),
                        rightScore, mDxModuleEntity.getPoints());
                removeView(mDxQuestionView);
                mDxQuestionView = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }

            @Override
            public void onBack() {
                onBackClick();
            }
        });
        mDxQuestionView.setBackButtonVisible(true);
        mDxQuestionView.show();
    }

    @Override
    public void scanModule() {
        musicResume();
        initScanUI();
        mBackgroundHandler.post(MyUnityMessageUtils::scanCamera);
        mModelShowed = false;
        initScanTipsTask();
        initArOverTimer();
    }

    @Override
    public void gameModule() {
        musicPause();
        ScanFunctionManager.getInstance().checkSensorGyroscope(mContext);
        mBackgroundHandler.post(this::showUnityGame);
    }

    @Override
    public void typePhotoModule() {
        musicPause();
        checkIsNeedAddModule(mDxPhotoView, 11);
        MyUnityMessageUtils.goTypePhoto();
        mDxPhotoView.setDxPhotoViewListener(new DxPhotoView.DxPhotoViewListener() {
            @Override
            public void onMakeClick() {
                if (null != mDxPhotoView) {
                    mDxPhotoView.releaseCache(false);
                    mDxPhotoView.hidePhoto();
                }

                if (null != mDxModuleEntity && null != mDxRoomEntity) {
                    mPresenter.getModelService().deleteLocalPhoto(mDxRoomEntity.getActId(), mCheckPointId,
                            mDxModuleEntity.getModuleId(), mDxRoomEntity.getLineId());
                }

                ScanFunctionManager.getInstance().setPoseImage(mDxModuleEntity);
                MyUnityMessageUtils.goTypePhoto();
            }

            @Override
            public void onSubmitClick() {
                if (null != mPresenter) {
                    mPresenter.checkPhotoStatusForResult(mDxRoomEntity.getUid(), mDxRoomEntity.getRoomId(),
                            mDxRoomEntity.getTroopsId(), mCheckPointId, mDxModuleEntity.getModuleId(), 1);
                }
            }

            @Override
            public void onCompleteClick() {
                mPresenter.stopPhotoCheckTask();

                if (null != mDxModuleEntity && null != mDxRoomEntity) {
                    mPresenter.getModelService().deleteLocalPhoto(mDxRoomEntity.getActId(), mCheckPointId,
                            mDxModuleEntity.getModuleId(), mDxRoomEntity.getLineId());
                }

                MyUnityMessageUtils.closeTypePhoto();
                if (null != mDxPhotoView) {
                    mDxPhotoView.releaseCache(false);
                }
                removeView(mDxPhotoView);
                mDxPhotoView = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }

            @Override
            public void onGoOther() {
                mPresenter.stopPhotoCheckTask();
                MyUnityMessageUtils.closeTypePhoto();
                if (null != mDxPhotoView) {
                    mDxPhotoView.release();
                    removeView(mDxPhotoView);
                    mDxPhotoView = null;
                }
                MyUnityMessageUtils.closeGame();
            }

            @Override
            public void onClose() {
                mPresenter.stopPhotoCheckTask();
                onBackClick();
            }

            @Override
            public void onShareClick() {
                if (MyObjectUtils.isNotEmpty(mDxPhotoView) && MyObjectUtils.isNotEmpty(mDxRoomEntity)) {
                    String actId = mDxRoomEntity.getActId();
                    mDxPhotoView.share(mActivity, actId);
                }
            }

            @Override
            public void onGoPhotoClick() {
                ScanFunctionManager.getInstance().setPoseImage(mDxModuleEntity);
                mPresenter.stopPhotoCheckTask();
            }
        });
        mDxPhotoView.setOrder(mDxRoomEntity.isOrderProcess());
        mDxPhotoView.setTipsRules(mDxModuleEntity.getTipRules());
        mDxPhotoView.showView();

        // Type 0 asks for the current photo status, whose result fills the view through
        // checkPhotoStatusSuccess.
        if (null != mPresenter) {
            mPresenter.checkPhotoStatusForResult(mDxRoomEntity.getUid(), mDxRoomEntity.getRoomId(),
                    mDxRoomEntity.getTroopsId(), mCheckPointId, mDxModuleEntity.getModuleId(), 0);
        }
    }

    /**
     * Handles the photo status result. Type 0 loads the local record into the photo view, or sets
     * status -2 when there is none. Any other type opens the already-submitted dialog for status 1
     * or 2, and otherwise the confirm dialog. mDxPhotoView must exist on the type 0 path.
     */
    public void checkPhotoStatusSuccess(int type, int status) {
        if (type == 0) {
            if (null != mPresenter) {
                if (null != mDxModuleEntity) {
                    String prompt = mDxModuleEntity.getPromptImage();
                    mDxPhotoView.showGuide(prompt);
                }

                List<DxPhotoEntity> list = mPresenter.getModelService().getLocalPhotoList(mDxRoomEntity
                        .getActId(), mDxRoomEntity.getLineId());
                DxPhotoEntity dxPhotoEntity = updatePhotoStatus(list);
                if (null != dxPhotoEntity) {
                    mDxPhotoView.setCheckImgPath(dxPhotoEntity.getCheckImgPath());
                    mDxPhotoView.setShareImgPath(dxPhotoEntity.getShareImgPath());
                    mDxPhotoView.setPassedImagePath(dxPhotoEntity.getPostureImage());
                    mDxPhotoView.setCurrentStatus(dxPhotoEntity.getStatus());
                } else {
                    mDxPhotoView.setCurrentStatus(-2);
                }
            }

        } else {
            if (status == 1 || status == 2) {
                showPhotoAlreadySubmitDialog();
            } else {
                showPhotoSubmitConfirmDialog();
            }
        }
    }

    /**
     * 确认代表本队提交图片
     */
    private void showPhotoSubmitConfirmDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("提交后不可更改，是否继续代表本队上传？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (null != mPresenter && null != mDxPhotoView) {

                mPresenter.uploadPhoto(mDxRoomEntity.getUid(), mDxPhotoView.getShareImgPath(), mCheckPointId,
                        mDxModuleEntity.getModuleId(), mDxRoomEntity.getRoomId(),
                        isTeam ? mTroopsId : "0", mDxModuleEntity.isNeedAudit());
            }
            MyUnityMessageUtils.closeTypePhoto();
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 队伍已提交图片提示
     */
    private void showPhotoAlreadySubmitDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("您的队伍已提交图片！");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (null != mPresenter) {
                mPresenter.uploadPhotoSuccess(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId(),
                        mCheckPointId, mDxModuleEntity.getModuleId(), mDxModuleEntity.isNeedAudit());
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 二维码模块
     */
    @Override
    public void qrCodeModule() {
        musicResume();
        if (MyObjectUtils.isNotEmpty(mDxIconEntity)) {
            String back = mDxIconEntity.getModuleBack();
            AssetsUtils.assetsUiSetting(mExtraCancel, back, null, R.mipmap.icon_unity_video_back,
                    MapFunctionManager.getInstance().getResourceManage());
        }
        ScanFunctionManager.getInstance().goQrcode(mExtraCancel, mArTestBtn);
        MyUnityMessageUtils.showCodeScanTipsText("1");
    }

    /**
     * 视频MP4
     */
    @Override
    public void unityMp4Module() {
        musicPause();
        initScanUI();
    }

    /**
     * 图片打字
     */
    @Override
    public void unityWordModule() {
        musicResume();
        String wordKey = mDxModuleEntity.getUnityWord();
        String unitySceneName = mDxModuleEntity.getUnitySceneName();
        if (MyStringUtils.isNotEmpty(wordKey) && MyStringUtils.isNotEmpty(unitySceneName) && !unitySceneName.equals
                ("null")) {
            mBackgroundHandler.post(() -> ScanFunctionManager.getInstance().goUnityWord(wordKey, unitySceneName,
                    MapFunctionManager.getInstance().getResourceManage().getSkinPath()));
        } else {
            Log.d(TAG, "地址为空");
            singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
        }
    }

    /***
     * 开课玛 任务
     */
    @Override
    public void unityKmModule() {
        checkIsNeedAddModule(mDxUnityKM, 10);
    }

    @Override
    public void typePhotoNewModule() {
        musicPause();

        if (MyObjectUtils.isNotEmpty(mDxIconEntity)) {
            String back = mDxIconEntity.getModuleBack();
            AssetsUtils.assetsUiSetting(mExtraCancel, back, null, R.mipmap.icon_unity_video_back,
                    MapFunctionManager.getInstance().getResourceManage());
        }

        checkIsNeedAddModule(mDxPhotoViewNew, 17);
        ScanFunctionManager.getInstance().goTypePhotoNew(mDxModuleEntity);
        MyViewUtils.setVisibility(mExtraCancel);
        mDxPhotoViewNew.showView();
        if (null != mDxModuleEntity) {
            String prompt = mDxModuleEntity.getPromptImage();
            mDxPhotoViewNew.showGuide(prompt);
            mDxPhotoViewNew.setTipsRules(mDxModuleEntity.getTipRules());
        }
        mDxPhotoViewNew.setDxPhotoViewListener(new DxPhotoViewNew.DxPhotoViewNewListener() {
            @Override
            public void onBack() {
                onBackClick();
            }

            @Override
            public void onComplete(String shareUrl) {
                MyUnityMessageUtils.closeTypePhotoNew();
                if (null != mPresenter) {
                    mPresenter.uploadStudentPhoto(mDxRoomEntity.getUid(), shareUrl, mCheckPointId,
                            mDxModuleEntity.getModuleId(), mDxRoomEntity.getRoomId(), isTeam ? mTroopsId : "0");
                }
                removeView(mDxPhotoViewNew);
                mDxPhotoViewNew = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }

            @Override
            public void onRecord() {
                ScanFunctionManager.getInstance().goTypePhotoNew(mDxModuleEntity);
            }
        });
    }

    @Override
    public void showSmallWord() {
        musicResume();
        checkIsNeedAddModule(mDxSmallWordView, 18);
        mDxSmallWordView.setListener(new DxSmallWordView.DxSmallWordViewListener() {
            @Override
            public void onComplete() {
                removeView(mDxSmallWordView);
                mDxSmallWordView = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }

            @Override
            public void onBack() {
                onBackClick();
            }
        });

        mDxSmallWordView.startWord(mDxModuleEntity.getNpcWordList());
    }

    /**
     * 文字全屏1
     */
    @Override
    public void npcWordFullScreenModule() {
        musicResume();
        List<DxNpcWordEntity> npcWordEntityList = mDxModuleEntity.getNpcWordList();
        if (MyListUtils.isNotEmpty(npcWordEntityList)) {

            checkIsNeedAddModule(mDxNpcWordFullScreenView, 19);
            mDxNpcWordFullScreenView.setDxNpcFullScreenWordViewListener(new DxNpcFullScreenWordViewListener() {
                @Override
                public void onComplete() {
                    removeView(mDxNpcWordFullScreenView);
                    mDxNpcWordFullScreenView = null;
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                }

                @Override
                public void onBack() {
                    onBackClick();
                }
            });

            mDxNpcWordFullScreenView.setBackButtonVisible(true);
            mDxNpcWordFullScreenView.startWord(npcWordEntityList);
        } else {
            startModule(++mModuleIndex);
        }
    }

    @Override
    public void newNpcWordFullScreenModule() {
        musicResume();
        List<DxNpcWordEntity> npcWordEntityList = mDxModuleEntity.getNpcWordList();
        if (MyListUtils.isNotEmpty(npcWordEntityList)) {
            checkIsNeedAddModule(mDxNpcWordNewFullScreenView, 24);
            mDxNpcWordNewFullScreenView.setDxNpcFullScreenWordViewListener(new DxNpcWordNewFullScreenView
                    .DxNpcFullScreenWordViewListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    removeView(mDxNpcWordNewFullScreenView);
                    mDxNpcWordNewFullScreenView = null;
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                }

                @Override
                public void onBack() {
                    onBackClick();
                }
            });

            mDxNpcWordNewFullScreenView.setBackButtonVisible(true);
            mDxNpcWordNewFullScreenView.startWord(npcWordEntityList);
        } else {
            startModule(++mModuleIndex);
        }
    }

    @Override
    public void npcWordModuleFullScreenModule() {
        musicResume();
        List<DxNpcWordEntity> npcWordEntityList = mDxModuleEntity.getNpcWordList();
        if (MyListUtils.isNotEmpty(npcWordEntityList) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {

            checkIsNeedAddModule(mDxNpcWordFullScreenView, 20);
            mDxNpcWordFullScreenView.setDxNpcFullScreenWordViewListener(new DxNpcFullScreenWordViewListener() {
                @Override
                public void onComplete() {
                    removeView(mDxNpcWordFullScreenView);
                    mDxNpcWordFullScreenView = null;
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                }

                @Override
                public void onBack() {
                    onBackClick();
                }
            });

            mDxNpcWordFullScreenView.setBackButtonVisible(true);
            mDxNpcWordFullScreenView.startTemplateWord(npcWordEntityList, mDxModuleEntity.getTemplateType(), "0");
        } else {
            startModule(++mModuleIndex);
        }
    }

    /**
     * 手势绘制
     */
    @Override
    public void drawMagic() {
        musicPause();
        ScanFunctionManager.getInstance().checkSensorGyroscope(mContext);
        mBackgroundHandler.post(() -> {
            mModelShowed = false;
            String game = mDxModuleEntity.getGameFileName();
            String type = mDxModuleEntity.getDrawMagicType();

            if (MyStringUtils.isNotEmpty(game)) {
                gamePath = StringUtil.getUnityPath
                        (MapFunctionManager.getInstance().getResourceManage().getFilePath(game));
            }

            MyUnityMessageUtils.goDrawMagic(gamePath + "," + (mIsDebug ? 1 : 0) + "," + type);
        });
    }

    /**
     * 锁模块
     */
    @Override
    public void gameLockModule() {
        if (null == mDxGameLockView) {
            mDxGameLockView = new DxGameLockView(mContext);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mDxGameLockView, layoutParams);
        }

        mDxGameLockView.setThemeData(mDxIconEntity, mDxFontEntity);
        mDxGameLockView.startModule(mDxModuleEntity, mDxRoomEntity.getPlayerId(),
                isTeam ? 2 : 1, mIsDebug);

        mDxGameLockView.setOnGameLockViewListener(new DxGameLockView.GameLockViewListener() {
            @Override
            public void onComplete() {
                removeView(mDxGameLockView);
                mDxGameLockView = null;
                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            }

            @Override
            public void onClose() {
                removeView(mDxGameLockView);
                mDxGameLockView = null;
                MyUnityMessageUtils.closeGame();
            }
        });
    }

    /**
     * 检查模块是否存在,不存在则添加
     *
     * @param view
     * @param type
     */
    private void checkIsNeedAddModule(View view, int type) {
        if (null == view) {
            addModuleView(type);
        }
    }

    /**
     * 添加空的模块
     *
     * @param grade
     */
    private void addModuleView(int grade) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (MyObjectUtils.isEmpty(container)) {
            container = new ArrayList<>();
        }
        container.clear();

        switch (grade) {
            case 1:
                mVideoView = new CustomVideoView(mContext);
                mVideoView.setLayoutParams(layoutParams);
                container.add(mVideoView);
                break;

            case 2:
                mDxPictureView = new DxPictureView(mContext);
                mDxPictureView.setLayoutParams(layoutParams);
                container.add(mDxPictureView);
                break;

            case 3:
            case 4:
                mDxNpcWordView = new DxNpcWordView(mContext);
                mDxNpcWordView.setLayoutParams(layoutParams);
                mDxNpcWordView.setThemeData(mDxIconEntity, mDxFontEntity);
                // Word views need mDxRoomEntity for the activity and line ids, so setModuleList
                // must have supplied a room.
                mDxNpcWordView.setActId(mDxRoomEntity.getActId());
                mDxNpcWordView.setLineId(mDxRoomEntity.getLineId());
                container.add(mDxNpcWordView);
                break;

            case 5:
                mDxPictureTextView = new DxPictureTextView(mContext);
                mDxPictureTextView.setLayoutParams(layoutParams);
                mDxPictureTextView.setThemeData(mDxIconEntity, mDxFontEntity);
                container.add(mDxPictureTextView);
                break;

            case 6:
                mDxToolsReceiveView = new DxToolsReceiveView(mContext);
                mDxToolsReceiveView.setLayoutParams(layoutParams);
                mDxToolsReceiveView.setThemeData(mDxIconEntity, mDxFontEntity);
                container.add(mDxToolsReceiveView);
                break;

            case 7:
                mDxToolsDeliverView = new DxToolsDeliverView(mContext);
                mDxToolsDeliverView.setLayoutParams(layoutParams);
                mDxToolsDeliverView.setThemeData(mDxIconEntity, mDxFontEntity);
                container.add(mDxToolsDeliverView);
                break;

            case 8:
                mDxQuestionView = new DxQuestionView(mContext);
                mDxQuestionView.setLayoutParams(layoutParams);
                mDxQuestionView.setThemeData(mDxIconEntity, mDxFontEntity);
                container.add(mDxQuestionView);
                break;

            case 10:
                if (mDxModuleEntity.isKmGameType()) {
                    mDxUnityKM = new DxUnityKMView(mContext);
                    mDxUnityKM.setLayoutParams(layoutParams);
                    mDxUnityKM.setThemeData(mDxIconEntity);
                    container.add(mDxUnityKM);
                }
                break;

            case 11:
                mDxPhotoView = new DxPhotoView(mContext);
                mDxPhotoView.setLayoutParams(layoutParams);
                mDxPhotoView.setThemeData(mDxIconEntity, mDxFontEntity);
                mDxPhotoView.setNeedAudit(mDxModuleEntity.isNeedAudit());
                container.add(mDxPhotoView);
                break;

            case 17:
                mDxPhotoViewNew = new DxPhotoViewNew(mContext);
                mDxPhotoViewNew.setLayoutParams(layoutParams);
                mDxPhotoViewNew.setThemeData(mDxIconEntity);
                container.add(mDxPhotoViewNew);
                break;

            case 18:
                mDxSmallWordView = new DxSmallWordView(mContext);
                mDxSmallWordView.setLayoutParams(layoutParams);
                mDxSmallWordView.setData(mDxRoomEntity.getActId(), mDxIconEntity, mDxFontEntity, true, mDxRoomEntity
                        .getLineId());
                container.add(mDxSmallWordView);
                break;

            case 19:
            case 20:
                mDxNpcWordFullScreenView = new DxNpcWordFullScreenView(mContext);
                mDxNpcWordFullScreenView.setLayoutParams(layoutParams);
                mDxNpcWordFullScreenView.setThemeData(mDxIconEntity, mDxFontEntity);
                mDxNpcWordFullScreenView.setActId(mDxRoomEntity.getActId());
                mDxNpcWordFullScreenView.setLineId(mDxRoomEntity.getLineId());
                container.add(mDxNpcWordFullScreenView);
                break;

            case 24:
                mDxNpcWordNewFullScreenView = new DxNpcWordNewFullScreenView(mContext);
                mDxNpcWordNewFullScreenView.setLayoutParams(layoutParams);
                mDxNpcWordNewFullScreenView.setThemeData(mDxIconEntity, mDxFontEntity);
                mDxNpcWordNewFullScreenView.setActId(mDxRoomEntity.getActId());
                mDxNpcWordNewFullScreenView.setLineId(mDxRoomEntity.getLineId());
                container.add(mDxNpcWordNewFullScreenView);
                break;
                default:
                    break;
        }

        // The list is empty for codes with no case, and for case 10 when the module is not a KM
        // game; then nothing is attached.
        if (MyListUtils.isNotEmpty(container)) {
            MyViewUtils.setGone(container.get(0));
            addView(container.get(0));
            viewList.add(container.get(0));
            container.clear();
        }
    }

    /**
     * 隐藏所有模块
     *
     * @param videoZ
     */
    private void hideAllModuleView(boolean videoZ) {
        for (View view : viewList) {
            if (MyObjectUtils.isNotEmpty(view)) {
                MyViewUtils.setGone(view);
            }
        }

        if (!videoZ) {
            if (MyObjectUtils.isNotEmpty(mVideoView)) {
                mVideoView.setZOrderOnTop(false);
            }
        }
    }

    /**
     * onSingleModuleComplete fires for every finished module. onMainModulePass decides whether the
     * chain continues after a main module, and onModuleGroupComplete fires from hideView.
     */
    public interface UnityViewModuleListener {

        void onSingleModuleComplete(int checkpointId, int stepId, int moduleGroupId, int moduleId);

        boolean onMainModulePass(int checkpointId, int stepId);

        void onModuleGroupComplete(int checkpointId, int stepId);
    }

    /**
     * Reports the finished module first. A main module advances only when the listener returns
     * true; without a listener a main module does not advance. Other modules always advance to the
     * next index.
     */
    private void singleModuleComplete(int moduleId, boolean isMainModule) {
        if (mUnityViewModuleListener != null) {
            mUnityViewModuleListener.onSingleModuleComplete(mCheckPointId, mStepId, mModuleGroupId, moduleId);
        }

        if (isMainModule) {
            if (mUnityViewModuleListener != null) {
                boolean goFmout = mUnityViewModuleListener.onMainModulePass(mCheckPointId, mStepId);
                if (goFmout) {
                    startModule(++mModuleIndex);
                }
            }
        } else {
            startModule(++mModuleIndex);
        }
    }

    public interface ToolsCountChangeListener {

        void onToolsCountChanged();
    }

    /**
     * Runs once the AR scene is ready, either from startModule directly or from a later external
     * call. It clears Unity's video UI and routes by module type. Some types first set the camera
     * mode that module expects.
     */
    public void loadARSceneComplete() {
        hideLoading();
        currentUnityScene = UNITY_AR;
        if (mDxModuleEntity != null) {
            int id = mDxModuleEntity.getModuleType();
            MyUnityMessageUtils.hideVideoUITips();
            MyUnityMessageUtils.hideVideoUI();
            switch (id) {
                case 2:
                    pictureModule();
                    break;

                case 3:
                    npcWordModule();
                    break;

                case 4:
                    npcModelWordModule();
                    break;

                case 5:
                    pictureAndTextModule();
                    break;

                case 6:
                    toolsReceiveModule();
                    break;

                case 7:
                    toolsDeliverModule();
                    break;

                case 8:
                    questionModule();
                    break;

                // Scan modules request the scan camera and send target parameters in mode 0.
                // Location tracking starts if the module needs a position and none has been set.
                case 9:
                    scanModule();
                    MyUnityMessageUtils.scanCamera();
                    sendUnityScanParam(0);
                    if (mDxModuleEntity.isNeedLocation() && mLocation == null) {
                        LocationCheckManage.getInstance().startLocationCheck();
                    }
                    break;

                case 11:
                    MyUnityMessageUtils.pureCamera();
                    typePhotoModule();
                    break;

                // QR modules use the scan camera without the AR scan animation.
                case 13:
                    MyUnityMessageUtils.scanCamera();
                    MyUnityMessageUtils.hideArscanAnimation();
                    qrCodeModule();
                    break;

                // AR-video modules show Unity's video UI and send target parameters in mode 0, so
                // a matching target later triggers showUnityMp4.
                case 14:
                    MyUnityMessageUtils.scanCamera();
                    MyUnityMessageUtils.showVideoUI();
                    unityMp4Module();
                    sendUnityScanParam(0);
                    break;

                case 17:
                    MyUnityMessageUtils.pureCamera();
                    typePhotoNewModule();
                    break;
                case 18:
                    showSmallWord();
                    break;

                case 19:
                    npcWordFullScreenModule();
                    break;

                case 24:
                    newNpcWordFullScreenModule();
                    break;

                case 20:
                    npcWordModuleFullScreenModule();
                    break;
                    default:
                        break;
            }
        }
    }

    /**
     * Routes a photo path reported from Unity to the photo view of the running module; types other
     * than 11 and 17 ignore it.
     */
    public void getPhotoPath(String path) {
        Log.i("photopath", path);
        if (MyObjectUtils.isNotEmpty(mDxModuleEntity)) {
            int type = mDxModuleEntity.getModuleType();
            switch (type) {
                case 11:
                    ScanFunctionManager.getInstance().showTypePhoto(mContext, path, mDxPhotoView);
                    break;

                case 17:
                    ScanFunctionManager.getInstance().showTypePhoto(mActivity, path, mDxPhotoViewNew, mDxRoomEntity
                            .getActId());
                    break;
                    default:
                        break;
            }
        }
    }

    /**
     * Applies only to type 21 modules that need a location, and SOS mode always passes. Otherwise
     * it measures the straight-line distance to the check point. With a 50 m radius and an 80 m
     * distance, it hides the scan UI, shows the distance error and returns false.
     */
    private boolean checkGestureGameLocation() {
        int moduleType = mDxModuleEntity.getModuleType();
        if (moduleType == 21 && mDxModuleEntity.isNeedLocation()) {
            if (mIsSos) {
                return true;
            }

            double lat, lng;
            // A zero or negative coordinate from the stored fix counts as missing, so
            // LocationCheckManage's last user position is used instead.
            if (null != mLocation && mLocation.getLatitude() > 0 && mLocation.getLongitude() > 0) {
                lat = mLocation.getLatitude();
                lng = mLocation.getLongitude();
            } else {
                lat = LocationCheckManage.getInstance().getUserLat();
                lng = LocationCheckManage.getInstance().getUserLng();
            }

            if (lat > 0 && lng > 0) {
                float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                        new LatLng(mDxModuleEntity.getCheckLat(), mDxModuleEntity.getCheckLng()));
                if (checkUserIfInArea(distance, mDxModuleEntity.getDistance())) {
                    hideScanView();
                    showLocationErrorDialog((int) distance, mDxModuleEntity.getModuleType(), false);
                    return false;
                }
            } else {
                hideScanView();
                showLocationErrorDialog(mDxModuleEntity.getDistance(), mDxModuleEntity.getModuleType(), true);
                return false;
            }
        }

        return true;
    }

    /**
     * 判断是targetId
     *
     * @param targetId
     * @return
     */
    private boolean checkModuleTargetId(String targetId) {
        // True when targetId equals the module's single target id or any entry of its target list.
        // targetId must not be null, since equals is called on it.
        boolean result = false;
        if (targetId.equals(mDxModuleEntity.getTargetId())) {
            return true;
        } else if (MyListUtils.isNotEmpty(mDxModuleEntity.getTargetIdList())) {
            for (String tId: mDxModuleEntity.getTargetIdList()) {
                if (tId.equals(targetId)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 传入扫描信息
     *
     * @param scanMode 扫描模式
     */
    private void sendUnityScanParam(int scanMode) {
        if (null != mDxModuleEntity) {
            if (MyListUtils.isNotEmpty(mDxModuleEntity.getTargetIdList())) {
                for (String tId: mDxModuleEntity.getTargetIdList()) {
                    MyUnityMessageUtils.checkARScanMode(mDxModuleEntity.getIsOpenCloud() + "," + tId + "," +
                            StringUtil.getUnityPath(MapFunctionManager.getInstance().getResourceManage().getFilePath
                                    (mDxModuleEntity.getJsonFile())) + "," + scanMode);
                }
            } else {
                MyUnityMessageUtils.checkARScanMode(mDxModuleEntity.getIsOpenCloud() + "," + mDxModuleEntity
                        .getTargetId() + "," + StringUtil.getUnityPath(MapFunctionManager.getInstance()
                        .getResourceManage().getFilePath(mDxModuleEntity.getJsonFile())) + "," + scanMode);
            }
        }
    }

    /**
     * Unity reports a recognized target. Targets that do not belong to the current module are
     * ignored. For types 9 and 21, guides and timers stop and the model fetch runs with
     * showedAnyway false; type 14 starts the AR video.
     */
    public void checkTargetId(String targetId) {
        Log.i(TAG, targetId);

        if (null == mDxModuleEntity || !checkModuleTargetId(targetId)) {
            return;
        }

        int moduleType = mDxModuleEntity.getModuleType();
        switch (moduleType) {
            case 9:
                case 21:
                    if (null != mDxScanGuideView) {
                        mDxScanGuideView.release();
                        mDxScanGuideView.hideScanGuide();
                    }
                    MyViewUtils.setGone(helpTip);
                    showLoading();
                    // Removing the overtime message stops scanOverTime from firing a forced
                    // trigger after a real recognition.
                    if (null != mHandler) {
                        mHandler.removeMessages(MSG_AR_OVERTIME);
                    }

                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }

                    boolean isLegal = checkGestureGameLocation();
                    if (!isLegal) {
                        return;
                    }

                    checkTargetInfoCache(mDxModuleEntity.getTargetId(), 3, String.valueOf(mDxModuleEntity
                            .getModuleId()), false);
                    break;

                case 14:
                    showUnityMp4(targetId);
                    break;
                    default:
                        break;
        }
    }

    /**
     * 先检查缓存的模型
     *
     * @param targetId
     * @param type
     * @param moduleId
     */
    private void checkTargetInfoCache(String targetId, int type, String moduleId, boolean showedAnyway) {
        if (null == mUnityArService) {
            mUnityArService = new UnityArServiceImpl();
        }

        MyUnityMessageUtils.hideArscanAnimation();
        long collectTime = SharedPreferencesManager.getArModelTime(MyApplication.getInstance(),
                targetId + moduleId);
        long nowTime = System.currentTimeMillis();
        if ((nowTime - collectTime) > 600000L) {
            getTargetInfo(targetId, type, moduleId, showedAnyway);
        } else {
            ArInfoEntity arInfoEntity = mUnityArService.getTargetInfoCache(targetId);
            if (null != arInfoEntity && StringUtil.isNotBlank(arInfoEntity.getModelUrl())) {
                // isShowModel 0 means the target has no 3D model, so the module continues without
                // one.
                if (arInfoEntity.getIsShowModel() == 0) {
                    goWithoutModel(showedAnyway);
                } else {
                    downloadTargetModel(arInfoEntity, showedAnyway);
                }
            } else {
                getTargetInfo(targetId, type, moduleId, showedAnyway);
            }
        }
    }

    /**
     * 获取ar模型信息
     *
     * @param targetId
     * @param type
     * @param moduleId
     */
    private void getTargetInfo(String targetId, int type, String moduleId, boolean showedAnyway) {
        mUnityArService.getTargetInfo(targetId, type, moduleId, new ResponseListener<ArInfoEntity>() {
            @Override
            public void success(ArInfoEntity arModel) {
                SharedPreferencesManager.saveArModelTime(MyApplication.getInstance(),
                        System.currentTimeMillis(), arModel.getTargetId() + arModel.getLineId());

                mUnityArService.addTargetInfoCache(arModel);
                if (arModel != null) {
                    if (arModel.getIsShowModel() == 0) {
                        goWithoutModel(showedAnyway);
                    } else {
                        downloadTargetModel(arModel, showedAnyway);
                    }
                } else {
                    ToastUtil.getInstance().toastCustomView(mContext.getApplicationContext(), "未获取到信息，请退出重试！", 1);
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                ToastUtil.getInstance().toastCustomView(mContext.getApplicationContext(), "请检查你的网络！", 1);
            }
        });
    }

    /**
     * 下载模型文件
     * @param arInfoEntity ar信息实体
     * @param showedAnyway 强制触发标识
     */
    private void downloadTargetModel(ArInfoEntity arInfoEntity, boolean showedAnyway) {
        if (null == arInfoEntity || !StringUtil.isNotBlank(arInfoEntity.getModelUrl())) {
            return;
        }

        if (null == mUnityModelDownloadManage) {
            mUnityModelDownloadManage = new UnityModelDownloadManage();
        }

        boolean hasDownload = true;
        String modifyTime = SharedPreferencesManager.getArModelModifyTime(MyApplication.getInstance(), arInfoEntity
                .getModelId());

        if (modifyTime.equals(arInfoEntity.getModifyTime())) {
            hasDownload = false;
        }

        mUnityModelDownloadManage.setDownloadListener(new UnityModelDownloadManage.DownloadSuccessListener() {
            @Override
            public void onLoading(int progress) {

            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onUnZiped(String path) {
                SharedPreferencesManager.saveArModelModifyTime(MyApplication.getInstance(), arInfoEntity.getModelId(),
                        arInfoEntity.getModifyTime());

                showUnityModel(path, 1, arInfoEntity.getPattern(), showedAnyway);
            }
        });

        mUnityModelDownloadManage.startDownload(arInfoEntity.getModelUrl(), arInfoEntity.getModelName(), hasDownload);
    }

    /**
     * 显示3d模型
     *
     * @param modelPath 本地模型文件路径
     * @param mode
     * @param pattern
     * @param showedAnyway 强制触发标识
     */
    public void showUnityModel(String modelPath, int mode, int pattern, boolean showedAnyway) {
        String targetId = mDxModuleEntity != null ? mDxModuleEntity.getTargetId() : "";
        ScanFunctionManager.getInstance().goArModule(modelPath, unityButtonPath, mode, pattern,
                targetId, showedAnyway);
        if (showedAnyway) {
            ((DxMapActivity) mActivity).upDateScore(mCheckPointId, "" + mDxModuleEntity.getModuleId(),
                    "0.5", mDxModuleEntity.getPoints());
        } else {
            ((DxMapActivity) mActivity).upDateScore(mCheckPointId, "" + mDxModuleEntity.getModuleId(),
                    "1.0", mDxModuleEntity.getPoints());
        }
        mModelShowed = true;
        mShowedAnyway = showedAnyway;
        hideScanView();
    }

    /**
     * 启动Unity游戏
     */
    private void showUnityGame() {
        String game = mDxModuleEntity.getGameFileName();
        if (MyStringUtils.isNotEmpty(game)) {
            gamePath = StringUtil.getUnityPath(MapFunctionManager.getInstance().getResourceManage().getFilePath(game));
        }
        if (StringUtil.isNotBlank(mDxModuleEntity.getVideoFile())) {
            MyUnityMessageUtils.setXingXingVideoPath(MapFunctionManager.getInstance().getResourceManage().getFilePath
                    (mDxModuleEntity.getVideoFile()));
        } else {
            MyUnityMessageUtils.setXingXingVideoPath("");
        }

        if (mDxModuleEntity.isKmGameType()) {
            MyUnityMessageUtils.openKMPlat(gamePath + ",1", 1);
        } else {
            MyUnityMessageUtils.goUnityGame(gamePath + "," + (mIsDebug ? 1 : 0));
        }
        if (StringUtil.isNotBlank(mDxModuleEntity.getJsonFile())) {
            if (MyListUtils.isNotEmpty(mDxModuleEntity.getTargetIdList())) {
                MyUnityMessageUtils.setGameCommonParams(mDxModuleEntity.getTargetIdList().get(0) + "," +
                        StringUtil.getUnityPath(MapFunctionManager.getInstance()
                        .getResourceManage().getFilePath(mDxModuleEntity.getJsonFile())));
            }
        }

        if (StringUtil.isNotBlank(mDxModuleEntity.getGameBgName())) {
            MyUnityMessageUtils.setGameBgParams(StringUtil.getUnityPath(MapFunctionManager.getInstance()
                    .getResourceManage().getFilePath(mDxModuleEntity.getGameBgName())));

        }
    }

    /**
     * Only AR-video modules react. "0" hides loading, "1" shows the next button, and "2" shows a
     * playback error toast.
     */
    public void videoStatus(String status) {
        if (null != mDxModuleEntity && mDxModuleEntity.getModuleType() == 14) {
            if (TextUtils.equals(status, "0")) {
                hideLoading();
            } else if (TextUtils.equals(status, "1")) {
                MyViewUtils.setVisibility(imgNextMp4);
            } else if (TextUtils.equals(status, "2")) {
                ToastUtil.getInstance().toastCustomView(mContext.getApplicationContext(), "视频出错！", 1);
            }
        }
    }

    /**
     * Starts Unity video playback for the recognized target and swaps the scan UI for the video's
     * back and next buttons. mDxIconEntity must be set here. The next button stays hidden until
     * videoStatus reports "1".
     */
    private void showUnityMp4(String targetId) {
        String path = mDxModuleEntity.getMp4Path();

        if (MyStringUtils.isNotEmpty(path)) {
            showLoading();

            ScanFunctionManager.getInstance().goUnityMp4(path, targetId, mDxModuleEntity.getIsTransparent());
            MyViewUtils.setGone(layoutScanUi);
            if (mDxScanGuideView != null) {
                mDxScanGuideView.release();
                mDxScanGuideView.hideScanGuide();
            }

            String back = mDxIconEntity.getModuleBack();
            String backClick =  mDxIconEntity.getModuleBackH();
            AssetsUtils.assetsUiSetting(imgScanCancelMp4, back, backClick,
                    MapFunctionManager.getInstance().getResourceManage());
            MyViewUtils.setVisibility(imgScanCancelMp4);

            String next = mDxIconEntity.getUnityMp4Next();
            AssetsUtils.assetsUiSetting(imgNextMp4, next, MapFunctionManager.getInstance().getResourceManage());
            MyViewUtils.setGone(imgNextMp4);
        } else {
            Log.d(TAG, "地址为空");
        }
    }

    /**
     * Continues past a target that has no model. It uses the same 0.5 or 1.0 scoring as
     * showUnityModel and tells Unity continue was pressed.
     */
    public void goWithoutModel(boolean showedAnyway) {
        mModelShowed = true;
        hideScanView();
        MyUnityMessageUtils.continueClick();
        if (showedAnyway) {
            ((DxMapActivity) mActivity).upDateScore(mCheckPointId, "" + mDxModuleEntity.getModuleId(), "0.5", mDxModuleEntity.getPoints());
        } else {
            ((DxMapActivity) mActivity).upDateScore(mCheckPointId, "" + mDxModuleEntity.getModuleId(), "1.0", mDxModuleEntity.getPoints());
        }
    }

    /**
     * Completes at once unless the module is type 9, needs a location and SOS is off. Non-zero x
     * and y are used as latitude and longitude; otherwise the manager's position is used. Being
     * out of range, or having no position at all, shows an error dialog instead.
     */
    public void unityContinueBtnClick(double x, double y) {
        MyUnityMessageUtils.closeFlash();
        if (null != mDxModuleEntity) {
            if (!mDxModuleEntity.isNeedLocation()
                    || mDxModuleEntity.getModuleType() != 9 || mIsSos) {
                showUnityModelComplete();
                return;
            }

            double lat, lng;
            if (x != 0 && y != 0) {
                lat = x;
                lng = y;
            } else {
                lat = LocationCheckManage.getInstance().getUserLat();
                lng = LocationCheckManage.getInstance().getUserLng();
            }

            if (lat != 0 && lng != 0) {
                float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                        new LatLng(mDxModuleEntity.getCheckLat(), mDxModuleEntity.getCheckLng()));
                if (checkUserIfInArea(distance, mDxModuleEntity.getDistance())) {
                    showLocationErrorDialog((int) distance, mDxModuleEntity.getModuleType(), false);
                } else {
                    showUnityModelComplete();
                }
            } else {
                showLocationErrorDialog(0, mDxModuleEntity.getModuleType(), true);
            }
        }
    }

    /**
     * Returns true when the player is farther than the allowed radius, which callers treat as a
     * location error. A distance of 120 with a radius of 100 gives true; 80 gives false. Debug
     * mode without location checking always gives false.
     */
    private boolean checkUserIfInArea(float distance, float arDistance) {
        boolean success = false;

        if (distance > arDistance) {
            success = true;
        }

        if (mIsDebug && !mDebugCheckLocation) {
            success = false;
        }
        return success;
    }

    /**
     * The GPS variant reports a missing position; the other reports the given distance. The dialog
     * cannot be cancelled. Its button leaves through moduleBack only for types 9 and 21.
     */
    private void showLocationErrorDialog(int distance, int moduleType, boolean isGps) {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        if (isGps) {
            builder.setMessage("未获取到地理位置信息，请开启定位设置或检查定位权限!");
        } else {
            builder.setMessage("您未处于本关有效范围内，还差" + distance + "米，" +
                    "请先到达目标点再进行扫描~");
        }

        builder.setPositiveButton("好的", (dialog, which) -> {
            if (moduleType == 9
                    || moduleType == 21) {
                moduleBack();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Parses Unity's score. A score of 0 or more is recorded, except for type 21, and the module
     * completes; "85" is sent as "85.0". A negative score hides the overlay, and unparsable text
     * is only logged.
     */
    public void unityGameComplete(String score) {
        try {
            double point = Double.parseDouble(score);

            if (point >= 0) {
                if (mDxModuleEntity.getModuleType() != 21) {
                    ((DxMapActivity) mActivity).upDateScore(mCheckPointId, "" + mDxModuleEntity.getModuleId(),
                            "" + point, mDxModuleEntity.getPoints());
                }

                singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
            } else {
                hideView();
            }
        } catch (Exception e) {
            Log.d(TAG, "e:" + e);
        }
    }

    /**
     * Queues asset destruction and the plain camera on the worker, frees the cached bitmaps, and
     * reports completion on the calling thread.
     */
    private void showUnityModelComplete() {
        mBackgroundHandler.post(() -> {
            MyUnityMessageUtils.assestDestroy();
            MyUnityMessageUtils.pureCamera();
        });

        releaseBitmap();
        singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
    }

    /**
     * Runs when no target was recognized in time. It stops tips and the guide, then shows the help
     * tip or forces the fallback trigger, which scores 0.5 when a model is shown.
     */
    private void scanOverTime() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }

        if (null != mDxScanGuideView) {
            mDxScanGuideView.release();
            mDxScanGuideView.hideScanGuide();
        }

        // A model already shown or a missing module means the timeout has nothing left to do.
        if (null == mDxModuleEntity || mModelShowed) {
            return;
        }

        if (mShowScanHelp) {
            MyViewUtils.setVisibility(helpTip);
            imgScanHelp.setVisibility(VISIBLE);
        } else {
            showLoading();

            if (null != mDxModuleEntity) {
                boolean isLegal = checkGestureGameLocation();
                if (!isLegal) {
                    return;
                }

                checkTargetInfoCache(mDxModuleEntity.getTargetId(), 3,
                        String.valueOf(mDxModuleEntity.getModuleId()), true);
            }
        }
    }

    /**
     * The first tip comes after 19 seconds and then every 19 seconds. The task runs on the Timer
     * thread, so it only posts a message and the handler shows the toast.
     */
    private void initScanTipsTask() {
        if (null == mHandler) {
            initHandler();
        }

        if (null == mTimer) {
            mTimer = new Timer();
        }

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = MSG_AR_TIPS;
                mHandler.sendMessage(message);
            }
        };
        mTimer.schedule(task, 19000, 19000);
    }

    /**
     * Default delay is 5000 ms; a positive module overTime in seconds replaces it, so 8 gives 8000
     * ms. mDxRoomEntity must be set when a module exists, since its scan-help setting is read
     * here.
     */
    private void initArOverTimer() {
        if (null == mHandler) {
            initHandler();
        }

        long overTime = 5000;
        if (null != mDxModuleEntity) {
            if (mIsSos) {
                mShowScanHelp = false;
            } else {
                mShowScanHelp = mDxRoomEntity.getShowScanHelp() == 1;
                if (mDxModuleEntity.getOverTime() > 0) {
                    overTime = mDxModuleEntity.getOverTime() * 1000L;
                }
            }
        }

        mHandler.sendEmptyMessageDelayed(MSG_AR_OVERTIME, overTime);
    }

    /**
     * Themes the flash, help, cancel and find icons and starts the guide. This happens only when
     * resources and icons exist, but the scan layer is shown in either case. The flash icon is
     * reset to off.
     */
    private void initScanUI() {
        if (null != MapFunctionManager.getInstance().getResourceManage() && null != mDxIconEntity) {
            flashLightSwitch(0);

            String icon = mDxIconEntity.getArHelp();
            AssetsUtils.assetsUiSetting(imgScanHelp, icon, null, R.mipmap
                    .bg_scan_help, MapFunctionManager.getInstance().getResourceManage());

            AssetsUtils.assetsUiSetting(imgCancel, mDxIconEntity.getModuleBack(), mDxIconEntity.getModuleBackH(),
                    MapFunctionManager.getInstance().getResourceManage());

            AssetsUtils.assetsUiSetting(imgScanOk, mDxIconEntity.getFindIcon(), mDxIconEntity.getFindIconH(),
                    MapFunctionManager.getInstance().getResourceManage());
            setImageOk();
        }

        MyViewUtils.setVisibility(layoutScanUi);
    }

    /**
     * Flag 0 shows the off icon and any other value the on icon. Themed bitmaps are decoded once
     * and again only after being recycled; without a theme entry or resources, the built-in
     * mipmaps are used.
     */
    private void flashLightSwitch(int flag) {
        if (MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())
                && MyObjectUtils.isNotEmpty(mDxIconEntity)) {
            if (flag != 0) {
                String lightOn = mDxIconEntity.getFlashIconOn();
                if (MyStringUtils.isNotEmpty(lightOn)) {
                    if (MyObjectUtils.isEmpty(bitmapLightOn) || bitmapLightOn.isRecycled()) {
                        bitmapLightOn = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(lightOn);
                    }
                    imgLight.setImageBitmap(bitmapLightOn);
                } else {
                    imgLight.setImageResource(R.mipmap.bg_scan_light_on);
                }
            } else {
                String lightOff = mDxIconEntity.getFlashIconOff();
                if (MyStringUtils.isNotEmpty(lightOff)) {
                    if (MyObjectUtils.isEmpty(bitmapLightOff) || bitmapLightOff.isRecycled()) {
                        bitmapLightOff = MapFunctionManager.getInstance().getResourceManage().getBitmapResource
                                (lightOff);
                    }
                    imgLight.setImageBitmap(bitmapLightOff);
                } else {
                    imgLight.setImageResource(R.mipmap.bg_scan_light_off);
                }
            }
        } else {
            if (flag != 0) {
                imgLight.setImageResource(R.mipmap.bg_scan_light_on);
            } else {
                imgLight.setImageResource(R.mipmap.bg_scan_light_off);
            }
        }
    }

    /**
     * 照片合成成功后
     *
     * @param photo
     */
    public void uploadPhotoSuccess(DxPhotoEntity photo) {
        if (null != mDxPhotoView) {
            if (null != photo) {
                photo.setCheckImgPath(mDxPhotoView.getCheckImgPath());
                photo.setShareImgPath(mDxPhotoView.getShareImgPath());
            }

            if (mDxModuleEntity.isNeedAudit()) {
                ToastUtil.getInstance().toastCustomView(mContext, "图片上传成功,请等待审核!", 0);
                mDxPhotoView.setCurrentStatus(1);
            } else {
                mDxPhotoView.setCurrentStatus(2);
            }
        }
    }

    public void uploadPhotoFail() {
        ToastUtil.toast(mContext, "图片上传失败,请重试!");
    }

    /**
     * Delegates to ScanFunctionManager to match local photo records against this module and
     * checkpoint, and to update the photo view.
     */
    public DxPhotoEntity updatePhotoStatus(List<DxPhotoEntity> list) {
        return ScanFunctionManager.getInstance().upDateTypePhotoStatue(list, mDxModuleEntity,
                mDxPhotoView, mCheckPointId);
    }

    /**
     * Only an exact match with the module's code message closes the scanner and completes. A
     * mismatch shows an error and sends codeScanFinish to Unity.
     */
    public void checkCodeResult(String scanString) {
        String mCodeMsg = mDxModuleEntity.getCodeMsg();
        if (MyStringUtils.isNotEmpty(mCodeMsg) && mCodeMsg.equals(scanString)) {
            MyUnityMessageUtils.closeQrcode();
            ToastUtil.getInstance().toastCustomView(mContext, "打卡成功!", 0);
            MyViewUtils.setGone(mExtraCancel);
            singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "二维码信息不匹配,请重试!", 1);
            MyUnityMessageUtils.codeScanFinish();
        }
    }

    /**
     * A recording file under 100 bytes counts as not recorded, so the KM view's files are deleted
     * and the user is asked to long-press again.
     */
    public void goKmVideo(String path) {
        File file = new File(path);
        if (FileUtils.isFileExists(file)) {
            long length = FileUtils.getFileLength(path);
            if (length < 100) {
                mDxUnityKM.deleteDir();
                ToastUtil.getInstance().toastCustomView(mContext, "请长按录制视频哦!", 1);
            } else {
                showUnityVideo(true, path);
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "请长按录制视频哦!", 1);
        }

    }

    public void goKmPhoto(String path) {
        showUnityVideo(false, path);
    }

    /**
     * Shows the KM result as video or photo for this activity id. mDxUnityKM must exist, which
     * unityKmModule ensures for KM game types.
     */
    private void showUnityVideo(boolean ifMp4, String path) {
        if (ifMp4) {
            mDxUnityKM.setMedia(mActivity, true, path, mDxRoomEntity.getActId()).show();
        } else {
            mDxUnityKM.setMedia(mActivity, false, path, mDxRoomEntity.getActId()).show();
        }
    }

    /**
     * Hides every scan-phase element: the scan layer, the loading indicator, the guide and both
     * help views.
     */
    private void hideScanView() {
        MyViewUtils.setGone(layoutScanUi);
        hideLoading();
        if (mDxScanGuideView != null) {
            mDxScanGuideView.hideScanGuide();
        }
        MyViewUtils.setGone(helpTip);
        MyViewUtils.setGone(imgScanHelp);
    }

    /**
     * An open ranking closes the game at once. For KM games a visible KM overlay is hidden first,
     * so only a second press asks about leaving.
     */
    public void showBackDialog() {
        if (mUnityRankingShowed) {
            MyUnityMessageUtils.closeGame();
            return;
        }

        if (MyObjectUtils.isEmpty(mDxModuleEntity)) {
            return;
        }

        int type = mDxModuleEntity.getModuleType();
        switch (type) {
            case 10:
                if (mDxModuleEntity.isKmGameType()) {
                    if (MyViewUtils.isGone(mDxUnityKM)) {
                        backDialog();
                    } else {
                        mDxUnityKM.hide();
                    }
                } else {
                    backDialog();
                }
                break;

                default:
                    backDialog();
                    break;
        }
    }

    private void backDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("确定要返回地图界面吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
            onBackClick();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
        });

        builder.create().show();
    }

    /**
     * Tears down the running module by type. Native views are released, removed and nulled before
     * moduleBack ends the group. Unity-driven types only send closeGame, type 15 sends closeWord,
     * and unknown types destroy assets on the worker before moduleBack.
     */
    private void onBackClick() {
        if (mDxScanGuideView != null) {
            mDxScanGuideView.release();
            mDxScanGuideView.hideScanGuide();
        }
        MyViewUtils.setGone(helpTip);

        if (MyObjectUtils.isEmpty(mDxModuleEntity)) {
            return;
        }
        int type = mDxModuleEntity.getModuleType();
        switch (type) {
            // 图片
            case 2:
                if (null != mDxPictureView) {
                    mDxPictureView.release();
                    mDxPictureView.setVisibility(GONE);
                    removeView(mDxPictureView);
                    mDxPictureView = null;
                }

                moduleBack();
                break;

                case 3:
                case 4:
                    if (null != mDxNpcWordView) {
                        mDxNpcWordView.release();
                        mDxNpcWordView.setVisibility(GONE);
                        removeView(mDxNpcWordView);
                        mDxNpcWordView = null;
                    }

                    moduleBack();
                    break;

                case 5:
                    if (null != mDxPictureTextView) {
                        mDxPictureTextView.release();
                        mDxPictureTextView.setVisibility(GONE);
                        removeView(mDxPictureTextView);
                        mDxPictureTextView = null;
                    }

                    moduleBack();
                    break;

                case 6:
                    if (null != mDxToolsReceiveView) {
                        mDxToolsReceiveView.release();
                        mDxToolsReceiveView.setVisibility(GONE);
                        removeView(mDxToolsReceiveView);
                        mDxToolsReceiveView = null;
                    }

                    moduleBack();
                    break;

                case 7:
                    if (null != mDxToolsDeliverView) {
                        mDxToolsDeliverView.release();
                        mDxToolsDeliverView.setVisibility(GONE);
                        removeView(mDxToolsDeliverView);
                        mDxToolsDeliverView = null;
                    }

                    moduleBack();
                    break;

                case 8:
                    if (null != mDxQuestionView) {
                        mDxQuestionView.release();
                        mDxQuestionView.setVisibility(GONE);
                        removeView(mDxQuestionView);
                        mDxQuestionView = null;
                    }

                    moduleBack();
                    break;

                // These Unity-driven types only close the game; no native view is removed here.
                case 9:
                case 21:
                case 22:
                case 10:
                // 二维码
                case 13:
                    MyUnityMessageUtils.closeGame();
                    break;

                // 拍照
                case 11:
                    if (null != mDxPhotoView) {
                        mDxPhotoView.hideView();
                        removeView(mDxPhotoView);
                        mDxPhotoView = null;
                    }

                    MyUnityMessageUtils.closeGame();
                    break;

                case 17:
                    if (MyObjectUtils.isNotEmpty(mDxPhotoViewNew)) {
                        mDxPhotoViewNew.hide();
                        removeView(mDxPhotoViewNew);
                        mDxPhotoViewNew = null;
                    }

                    MyUnityMessageUtils.closeGame();
                    break;

                case 18:
                    if (mDxSmallWordView != null) {
                        mDxSmallWordView.release();
                        mDxSmallWordView.setVisibility(GONE);
                        removeView(mDxSmallWordView);
                        mDxSmallWordView = null;
                    }

                    moduleBack();
                    break;

                case 19:
                case 20:
                    if (null != mDxNpcWordFullScreenView) {
                        mDxNpcWordFullScreenView.release();
                        mDxNpcWordFullScreenView.setVisibility(GONE);
                        removeView(mDxNpcWordFullScreenView);
                        mDxNpcWordFullScreenView = null;
                    }

                    moduleBack();
                    break;

                case 24:
                    if (null != mDxNpcWordNewFullScreenView) {
                        mDxNpcWordNewFullScreenView.release();
                        mDxNpcWordNewFullScreenView.setVisibility(GONE);
                        removeView(mDxNpcWordNewFullScreenView);
                        mDxNpcWordNewFullScreenView = null;
                    }

                    moduleBack();
                    break;

                case 15:
                    MyUnityMessageUtils.closeWord();
                    break;
            case 14:
                MyViewUtils.setGone(imgNextMp4);
                MyViewUtils.setGone(imgScanCancelMp4);
                MyUnityMessageUtils.closeGame();
                break;

            // Asset destruction is queued on the background worker, while moduleBack runs right
            // away on the calling thread.
            default:
                mBackgroundHandler.post(() -> {
                    MyUnityMessageUtils.assestDestroy();
                });
                moduleBack();
                break;
        }
    }

    public void setUnityViewModuleListener(UnityViewModuleListener listener) {
        mUnityViewModuleListener = listener;
    }

    /**
     * Only KM-family type 10 modules share. The dialog is created once and reused, and the chosen
     * value 1 to 4 is passed straight on as the share channel.
     */
    public void showShare() {
        if (null == mDxModuleEntity || mDxModuleEntity.getModuleType() != 10) {
            return;
        }

        if (null == mDxShareDialog) {
            mDxShareDialog = DxShareDialog.newInstance();
        }

        String url = mDxModuleEntity.getShareUrl();
        String desc = mDxModuleEntity.getShareDesc();
        String mImgUrl = mDxModuleEntity.getShareIcon();
        String title = mDxModuleEntity.getShareTitle();
        mDxShareDialog.setActivity(mActivity).setOnClickListener((IBaseDialog dialog, Object value) -> {
                switch ((int) value) {
                    case 1:
                        UmShareManager.getInstance().shareWebUnityGame(mActivity, url, title, desc, mImgUrl, 1);
                        break;

                    case 2:
                        UmShareManager.getInstance().shareWebUnityGame(mActivity, url, title, desc, mImgUrl, 2);
                        break;

                    case 3:
                        UmShareManager.getInstance().shareWebUnityGame(mActivity, url, title, desc, mImgUrl, 3);
                        break;

                    case 4:
                        UmShareManager.getInstance().shareWebUnityGame(mActivity, url, title, desc, mImgUrl, 4);
                        break;
                        default:
                            break;
                }
            }).show(((AppCompatActivity) mActivity).getSupportFragmentManager());

    }

    public void setSos(boolean sos) {
        mIsSos = sos;
    }

    public boolean getSos() {
        return mIsSos;
    }

    /**
     * Slides the overlay down over 300 ms. At the end it pauses Unity and timers and reports the
     * group done unless a ranking was shown. It frees photo and voice resources, sends "0" to
     * Unity's ShowCameraPanel when a photo view remains, and frees bitmaps.
     */
    public void hideView() {
        ObjectAnimator animator = MyAnimationUtils.getInstance().getTranslation
                (this, false, 0, (float) screenHeight, 300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                layoutMain.setVisibility(GONE);
                MyUnityMessageUtils.destoryAgenTypeScene();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                hideScanView();
                if (null != mMyUnityPlayer) {
                    mMyUnityPlayer.pause();
                }
                onPause();

                if (!mUnityRankingShowed) {
                    if (null != mUnityViewModuleListener) {
                        mUnityViewModuleListener.onModuleGroupComplete(mCheckPointId, mStepId);
                    }
                }

                if (null != mDxPhotoView) {
                    mDxPhotoView.releaseCache(true);
                    UnityPlayer.UnitySendMessage("CameraManager", "ShowCameraPanel", "0");
                }

                if (null != mDxNpcWordView) {
                    mDxNpcWordView.releaseVoice();
                }

                releaseBitmap();
                System.gc();
            }
        });
        animator.start();
    }

    /**
     * Every bound click plays the in-game sound before it is handled.
     */
    @OnClick({R.id.img_scan_cancel, R.id.img_scan_cancel_mp4, R.id.img_scan_help, R.id.img_scan_ok,
            R.id.img_light, R.id.ar_test_btn, R.id.img_extra_cancel, R.id.img_next_mp4})
    public void onViewClick(View view) {
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (view.getId()) {
            case R.id.img_scan_cancel:
                onBackClick();
                break;

            case R.id.img_scan_cancel_mp4:
                // The video cancel button acts only while an AR-video module is running.
                int type = mDxModuleEntity.getModuleType();
                if (type == 14) {
                    onBackClick();
                }
                break;

            // Manual help: it behaves like a timeout trigger, checking location and then forcing
            // the model with showedAnyway true.
            case R.id.img_scan_help:
                MyViewUtils.setGone(helpTip);
                if (mDxScanGuideView != null) {
                    mDxScanGuideView.hideScanGuide();
                }
                showLoading();

                if (null != mDxModuleEntity) {
                    boolean isLegal = checkGestureGameLocation();
                    if (!isLegal) {
                        return;
                    }

                    checkTargetInfoCache(mDxModuleEntity.getTargetId(), 3,
                            String.valueOf(mDxModuleEntity.getModuleId()), true);
                }
                break;

                case R.id.img_scan_ok:
                    setImageOk();
                    break;

                // lightFlag tracks the torch. Unity and the icon are switched together before the
                // flag flips.
                case R.id.img_light:
                    if (lightFlag) {
                        MyUnityMessageUtils.closeFlash();
                        flashLightSwitch(0);
                    } else {
                        MyUnityMessageUtils.openFlash();
                        flashLightSwitch(1);
                    }
                    lightFlag = !lightFlag;
                    break;

                case R.id.img_next_mp4:
                    if (mDxModuleEntity.getModuleType() == 14) {
                        MyViewUtils.setGone(imgNextMp4);
                    }
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                    break;

                // Completes the current module as if a QR check-in succeeded, without comparing
                // any code.
                case R.id.ar_test_btn:
                    MyUnityMessageUtils.closeQrcode();
                    MyUnityMessageUtils.pureCamera();

                    ToastUtil.getInstance().toastCustomView(mContext, "打卡成功!", 0);
                    singleModuleComplete(mDxModuleEntity.getModuleId(), mDxModuleEntity.isMainModule());
                    MyViewUtils.setGone(mArTestBtn);
                    MyViewUtils.setGone(mExtraCancel);
                    break;

                // Both branches close the game and hide the button; the ranking branch returns
                // early instead of breaking.
                case R.id.img_extra_cancel:
                    if (mUnityRankingShowed) {
                        MyUnityMessageUtils.closeGame();
                        MyViewUtils.setGone(mExtraCancel);
                        return;
                    }

                    MyUnityMessageUtils.closeGame();
                    MyViewUtils.setGone(mExtraCancel);
                    break;
                    default:
                        break;
        }
    }

    /**
     * Recycles the flash bitmaps and asks the resource manager to free the clue image.
     * flashLightSwitch decodes the flash icons again on the next use.
     */
    private void releaseBitmap() {
        if (null != bitmapLightOff && !bitmapLightOff.isRecycled()) {
            bitmapLightOff.recycle();
        }

        if (null != bitmapLightOn && !bitmapLightOn.isRecycled()) {
            bitmapLightOn.recycle();
        }

        if (MyObjectUtils.isNotEmpty(mDxModuleEntity) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance()
                .getResourceManage())) {
            MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxModuleEntity.getClueName());
        }
    }

    /**
     * 组队加入新阵营
     *
     * @param camp 阵营
     */
    public void changePositionStatus(String camp) {
        if (null != mDxModuleEntity) {
            TeamApiClient.getInstance().changeFormationStatus(mDxRoomEntity.getPlayerId(),
                    mDxModuleEntity.getModuleId(), Integer.parseInt(camp));
        }
    }

    /**
     * 离开阵营
     */
    public void leaveTeamFormation() {
        if (null != mDxModuleEntity) {
            TeamApiClient.getInstance().leaveTeamFormation(mDxRoomEntity.getPlayerId(), mDxModuleEntity.getModuleId());
        }
    }

    /**
     * AR game scene ready: it starts location tracking if needed, then shows the scan UI and
     * timers. Target parameters are sent in mode 1, while scan modules use mode 0.
     */
    public void loadARGameComplete() {
        hideLoading();
        if (mDxModuleEntity.isNeedLocation() && mLocation == null) {
            LocationCheckManage.getInstance().startLocationCheck();
        }
        initScanUI();
        initScanTipsTask();
        initArOverTimer();
        sendUnityScanParam(1);
    }

    /**
     * Marks this return as the end of the group; the overlay is hidden only when
     * loadIndexSceneComplete runs afterwards.
     */
    private void moduleBack() {
        moduleReturn = true;
        MyUnityMessageUtils.returnIndexScene();
    }

    /**
     * Marks the index scene as active. After moduleBack it hides the overlay; otherwise it starts
     * the pending video module, full screen when videoControl is 1 and the 4:3 player for any
     * other value.
     */
    public void loadIndexSceneComplete() {
        currentUnityScene = UNITY_NONE;
        if (moduleReturn) {
            moduleReturn = false;
            hideView();
        } else {
            if (ModuleManager.isVideoModule(mDxModuleEntity.getModuleType())) {
                if (mDxModuleEntity.getVideoControl() == 1) {
                    videoFullScreenModule();
                } else {
                    videoModule();
                }
            }
        }
    }

    /**
     * Returns "playerId,moduleId", or null until both the room and a module are set.
     */
    public String getKmGameTypeMultiParam() {
        String result = null;
        if (null != mDxRoomEntity && null != mDxModuleEntity) {
            result = mDxRoomEntity.getPlayerId() + "," + mDxModuleEntity.getModuleId();
        }
        return result;
    }

    public String getGameModuleParams() {
        return null == mDxModuleEntity ? null : String.valueOf(mDxModuleEntity.getModuleId());
    }

    /**
     * Returns "moduleId,playerId,team" with team "1" or "0", or null without a room and module.
     */
    public String getQuestionGameModuleParams() {
        String result = null;
        if (null != mDxRoomEntity && null != mDxModuleEntity) {
            result = mDxModuleEntity.getModuleId() + "," + mDxRoomEntity.getPlayerId() + "," + (isTeam ? "1" : "0");

        }
        return result;
    }

    public boolean checkUnityViewModuleId(int moduleId) {
        return null != mDxModuleEntity && mDxModuleEntity.getModuleId() == moduleId;
    }

    public void musicPause() {
        if (GameMediaPlayerManage.getInstance().isPlaying()) {
            GameMediaPlayerManage.getInstance().paused();
        }
    }

    /**
     * Resumes background music only if it is not playing and the settings music flag is 0; with no
     * settings it stays off.
     */
    public void musicResume() {
        if (!GameMediaPlayerManage.getInstance().isPlaying()) {
            if (null != mDxSettingFlag && mDxSettingFlag.getMusicFlag() == 0) {
                GameMediaPlayerManage.getInstance().resume();
            }
        }
    }

    /**
     * pro is shown as a percentage while a scene loads, so "40" reads as 40%.
     */
    public void setLoadingProgress(String pro) {
        avLoadingText.setText("正在加载场景：" + pro + "%");
    }

    public void showLoading() {
        MyViewUtils.setVisibility(avLoading);
        avLoadingText.setVisibility(VISIBLE);
        avLoading.show();
    }

    /**
     * Clearing the text as well means the next showLoading starts blank until a message or
     * progress is set.
     */
    public void hideLoading() {
        avLoading.hide();
        avLoadingText.setVisibility(GONE);
        avLoadingText.setText("");
    }
}
