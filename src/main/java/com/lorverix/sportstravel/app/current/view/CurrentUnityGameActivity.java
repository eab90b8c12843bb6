/*
 * Runs one checkpoint of the game. A Unity AR camera view fills the back of the layout, native
 * scan controls sit on top of it, and an H5 game loads in a hidden WebView until it is started. In
 * scan mode, a one-shot timeout and a repeating tip timer run until Unity reports the checkpoint's
 * target; the presenter then resolves a model path, which is sent back to Unity. A later button
 * press, after an optional distance check against the broadcast location, reveals the WebView. The
 * page and the activity handshake through the jsGameObject bridge: jsLoadComplete leads to
 * Bee.showChapter, whose loadChapterDone reply sets mH5Ready, and btnClick needs that before it
 * acts. The flags mGameBegin, mModelShowed and mShowedAnyway gate timers, prompts, back-key
 * handling and music broadcasts, and a nonzero dxgame extra skips scanning.
 */
package com.lorverix.sportstravel.app.current.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.unity3d.player.UnityPlayer;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.presenter.CurrentUnityGameContract;
import com.lorverix.sportstravel.app.current.presenter.CurrentUnityGamePresenter;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.expand.MyCacheUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameScanEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.ArOpenEvent;
import com.lorverix.sportstravel.support.eventbus.event.SpotPassEvent;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.support.resource.ResourceManage;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.u3d.UnityContract;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 当前任务 -u3d打开游戏 - 扫描页面
 */

public class CurrentUnityGameActivity extends GameBaseActivity implements CurrentUnityGameContract.View, UnityContract {

    /**
     * Created in addUnityArContent. Lifecycle, focus, configuration, key and touch events are
     * forwarded to it while it is non-null, and destroy_2 quits it and clears the reference.
     */
    protected MyUnityPlayer mUnityPlayer;//unity播放器实例
    /**
     * Torch state as last set by the torch button; true after "1" was sent to Unity's
     * OpenFlashTorch, false after "0".
     */
    private boolean lightFlag = false;
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    /**
     * Container looked up in initWebView that holds the single WebView; it stays GONE until
     * startWebViewGame shows it. destroy_2 treats a non-null container as the sign that the
     * WebView was created alongside it.
     */
    RelativeLayout mWebGroup;
    WebView mWebViewGame;
    /**
     * Checkpoint data taken from the "game" extra. Most methods read it without a null check, so
     * it has to be present for the scan, distance and game callbacks to work.
     */
    GameScanEntity mGameScanEntity;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.img_scan_cancel)
    ImageView imgScanCancel;
    @BindView(R.id.img_scan_ok)
    ImageView imgScanOk;
    @BindView(R.id.img_light)
    ImageView imgLight;
    @BindView(R.id.img_scan_help)
    ImageView imgHelp;
    @BindView(R.id.layout_scan_help)
    RelativeLayout layoutScanHelp;
    @BindView(R.id.tv_explore_tips)
    TextView imgScanTips;
    @BindView(R.id.img_clue)
    ImageView imgClue;//线索
    @BindView(R.id.img_guide_text)
    ImageView imgGuideText;
    @BindView(R.id.la_guide_scan)
    LottieAnimationView laViewScan;
    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;
    /**
     * Message codes for mHandler: the overtime code is sent once, delayed, by initArOverTimer, and
     * the tips code is posted by the tip timer.
     */
    private final int MSG_AR_OVERTIME = 0;
    private final int MSG_AR_TIPSTIME = 1;
    /**
     * Set at the end of destroy_2 so its teardown runs once, even though both onPause (while
     * finishing) and onDestroy call it.
     */
    private boolean isDestroyed = false;//用来记录activity是否被销毁
    /**
     * Once true, getModelPath ignores any further target reports from Unity.
     */
    boolean mShowedAnyway;//是否是超时后显示的任意模型
    /**
     * Null until the first location broadcast carrying both lat and lng arrives; while either is
     * null, distance checks are skipped.
     */
    public Double mLat, mLon;
    /**
     * True once startWebViewGame has shown the H5 game. It switches the back key to the confirm
     * dialog, keeps onResume from re-arming scan timers, and makes onPause and onResume pause and
     * restart music. closeGame clears it.
     */
    boolean mGameBegin;
    /**
     * Set by showUnityModel; after that, timeouts and tip ticks no longer prompt the user.
     */
    boolean mModelShowed;
    /**
     * False until the page calls loadChapterDone; btnClick drops presses until then.
     */
    private boolean mH5Ready;
    /**
     * Read from the "dxgame" extra. 0 keeps the scanning flow and any nonzero value hides the scan
     * controls; only 1 makes loadChapterDone start the game directly.
     */
    int mContinueGame;
    /**
     * Continue-button image name from the icon data. When set, showUnityModel sends its file path
     * to Unity in place of the numeric value.
     */
    String mContinueBtn;
    ResourceManage mResourceManage;
    private Handler mHandler;
    /**
     * Tip timer from initScanTimeoutTipsTask. It is cancelled on pause, on timeout, when the
     * target is recognized, and in destroy_2.
     */
    Timer mTimer;
    /**
     * Last speech text and voice line from startSpeak, kept so changestatus can start speech again
     * after the setting is switched back on.
     */
    String mSpeakContent;
    int mVoiceType;
    private CurrentUnityGamePresenter mPresenter;
    private String mCamreaFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requests an opaque 32-bit pixel format for the window that hosts the Unity surface; it
        // is set before the superclass sets up the activity.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        super.onCreate(savedInstanceState);
        mShowedAnyway = false;
        mGameBegin = false;
        mModelShowed = false;
        // The receiver keeps mLat and mLon current for the distance checks; destroy_2 unregisters
        // it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("game_location_change");
        registerReceiver(mLocationReceiver, intentFilter);
    }


    @Override
    protected void onResume() {
        SharedPreferencesManager.saveOnStopBS(false);
        SharedPreferencesManager.saveIsBackgrounded(false);
        super.onResume();
        SharedPreferencesManager.saveOnStopBS(true);
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
        // Timers are armed only in scan mode and only while nothing has been recognized, so
        // returning after a model appeared or the game started does not restart the timeout.
        // onPause cancels both, so each qualifying resume starts a full timeout again.
        if (mContinueGame == 0 && !mGameBegin && !mModelShowed) {
            //开始扫描后超时没有加载出模型的话----执行超时策略
            initArOverTimer();
            //定时提示扫描
            initScanTimeoutTipsTask();
        }
        // Restarts the background music that onPause paused, but only once the H5 game is running.
        if (mGameBegin) {
            sendMediaIntent(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
        // Dropping the pending timeout keeps it from firing while the activity is not in front;
        // onResume re-arms it.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_AR_OVERTIME);
        }
        if (mGameBegin) {
            sendMediaIntent(2);
        }
        if(mTimer!=null){
            mTimer.cancel();
        }
        ToastUtil.toastCancel();
        // When the activity is finishing, teardown runs here rather than waiting for onDestroy, so
        // the Unity player and WebView are released as soon as the screen leaves. The isDestroyed
        // guard makes the later call from onDestroy return at once.
        if(isFinishing()){
            destroy_2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
    }

    /**
     * Releases the timer and toasts, the WebView, the skin bitmaps, the location receiver and
     * finally the Unity player, then asks for a garbage collection.
     */
    private void destroy_2(){
        if (isDestroyed) {
            return;
        }
        // An exception in any step of this block skips the remaining steps of the block, including
        // unregistering the receiver. The Unity player below is still quit because that step sits
        // outside the try.
        try {
            if(mTimer!=null){
                mTimer.cancel();
            }
            ToastUtil.toastCancel();
            if (mWebGroup != null) {
                mWebViewGame.reload();
                mWebViewGame.clearCache(true);
                mWebViewGame.destroy();
                mWebGroup.removeAllViews();
            }
            // Returns the skin bitmaps held by the resource manager; the icons, clue image and
            // continue button were all looked up through it.
            if(mResourceManage!=null){
                mResourceManage.releaseBitmap();
                mResourceManage=null;
            }
            if(mLocationReceiver!=null){
                unregisterReceiver(mLocationReceiver);
            }
        } catch (Exception e) {

        }
        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
            mUnityPlayer = null;
        }
        isDestroyed = true;
        mCamreaFlag = null;
        System.gc();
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events (repeated keys or character strings) are handed to Unity
        // here. Other key events go through normal dispatch and reach onKeyDown and onKeyUp.
        if (mUnityPlayer != null && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_unity;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CurrentUnityGamePresenter(this);
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
    }

    /**
     * Reads the extras, then builds the screen in a fixed order. The handler comes first so timers
     * can post to it. The Unity view comes next so it can be told the target id parsed from the
     * extras. Then come the scan controls for the chosen mode, and last the hidden WebView, which
     * starts loading the H5 page.
     */
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("game")) {
                mGameScanEntity = (GameScanEntity) bundle.getSerializable("game");
                // Resource manager for the checkpoint's skin. Icon, clue and continue-button files
                // are resolved through it.
                mResourceManage = new ResourceManage(mGameScanEntity.getSkin());
                if (StringUtil.isNotBlank(mGameScanEntity.getClueImage())) {
                    //线索提示
                    Glide.with(mContext).load(mResourceManage.getFilePath(mGameScanEntity.getClueImage())).skipMemoryCache(true).into(imgClue);
                }
            }
            // Without this extra, mContinueGame stays 0, which means scan mode.
            if (bundle.containsKey("dxgame")) {
                mContinueGame = bundle.getInt("dxgame");
            }
            // Asks the presenter for the icon data stored under this skin and line; the icons are
            // applied in loadIconSuccess.
            mPresenter.getIconData(ResourceCheck.getResourceFilePath(mGameScanEntity.getSkin(), mGameScanEntity.getLineId()));
        }

        initHandler();
        addUnityArContent();
        if (mContinueGame == 0) {
            //显示扫描
            showScanView();
        } else {
            //直接打开游戏的闯关方式----隐藏扫描
            hideScanView();
        }
        //隐藏h5游戏view
        initWebView();
        // The guide overlay is shown only while the saved guide flag is unset; showGuideView saves
        // it.
        if (!SharedPreferencesManager.getGameScanGuideFlag(getApplicationContext())) {
            //显示引导
            showGuideView();

        }
        // Pressing the scan button fades in the help overlay, and releasing it hides the overlay
        // again. Returning false leaves the event unconsumed, so the button's own handling,
        // including its click binding, still runs.
        imgScanOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mGameScanEntity != null) {
                            mGameScanEntity.getSoundFlag();
                        }
                        if (layoutScanHelp.getVisibility() == View.GONE) {
                            showGuardImageView();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (layoutScanHelp.getVisibility() == View.VISIBLE) {
                            layoutScanHelp.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * On timeout, tips stop first. If the checkpoint requires a location, a type 1 distance check
     * runs against the checkpoint; without a fix yet, the timeout does nothing further. If no
     * location is required, the help button appears when the checkpoint asks for it; otherwise
     * target info is requested with value 1, as the help button does.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_AR_OVERTIME:
                        ToastUtil.toastCancel();
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        Log.i("gamejs", "超时");
                        if (mGameScanEntity.getLocationFlag() == 1) {
                            //需判断地理位置
                            if (mLat != null && mLon != null) {
                                //根据所在位置经纬度  和站点经纬度  判断有效距离
                                LatLng startLat = new LatLng(mLat, mLon);
                                LatLng endLat = new LatLng(mGameScanEntity.getLat(), mGameScanEntity.getLng());
                                mPresenter.checkSpotDistance(startLat, endLat, mGameScanEntity.getDistance(), 1, mGameScanEntity.getIsDebug());
                            }

                        } else {
                            Log.i("gamejs", "超时不判断地理位置");
                            //-----超时后--不判断地理位置--根据后台是否需要扫描帮助按钮-
                            if (mGameScanEntity.getShowScanHelp() == 1) {
                                if (!mGameBegin && !mModelShowed) {
                                    ToastUtil.toastScanHelpTips(mContext);
                                    imgHelp.setVisibility(View.VISIBLE);
                                }
                            } else {
                                avLoading.setVisibility(View.VISIBLE);
                                avLoading.show();
                                checkShowARType(1);
                            }
                        }
                        break;
                    // The tip is shown only while nothing has been recognized and the game has not
                    // begun; the timer may still tick afterwards, but those ticks show nothing.
                    case MSG_AR_TIPSTIME:
                        if (!mGameBegin && !mModelShowed) {
                            //没扫描成功提示
                            ToastUtil.getInstance().toastScanTips(mContext);
                        }
                        break;
                }
            }
        };
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void initWebView() {
        // The page URL comes from the cached H5_GAME_URL, falling back to ApiClient.GAME_URL. The
        // page starts loading now while its container stays hidden, and mH5Ready is reset so
        // button presses wait for the chapter handshake.
        mWebGroup = (RelativeLayout) findViewById(R.id.webview_game);
        mWebGroup.setBackgroundColor(getResources().getColor(R.color.transparent));
        mWebViewGame = new WebView(getApplicationContext());
        mWebGroup.addView(mWebViewGame, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebViewGame.setWebViewClient(new MyWebViewClient());
        // Colour 0 is fully transparent; together with the transparent container, anything behind
        // the WebView stays visible where the page draws nothing.
        mWebViewGame.setBackgroundColor(0);
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings settings = mWebViewGame.getSettings();
        //把图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the methods of JavaScriptObject through the global name jsGameObject.
        mWebViewGame.addJavascriptInterface(new JavaScriptObject(), "jsGameObject");
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        mH5Ready = false;
        String gameUrl = MyCacheUtils.getString("H5_GAME_URL", ApiClient.GAME_URL);
        mWebViewGame.loadUrl(gameUrl);
        mWebGroup.setVisibility(View.GONE);
    }

    /**
     * Every bound button goes through this handler. The scan button has no case here; its press
     * feedback comes from the touch listener set in initView.
     */
    @OnClick({R.id.img_scan_cancel, R.id.img_scan_ok, R.id.img_scan_help, R.id.img_light})
    public void onViewClick(View view) {
        if (mGameScanEntity != null) {
            mGameScanEntity.getSoundFlag();
        }
        switch (view.getId()) {
            case R.id.img_scan_cancel:
                finish();
                break;
            case R.id.img_scan_help:
                //请求帮助按钮
                avLoading.setVisibility(View.VISIBLE);
                avLoading.show();
                checkShowARType(1);
                break;
            case R.id.img_light:
                // Flips the torch through Unity's Manager object ("1" on, "0" off) and swaps the
                // icon to match the new lightFlag.
                if (lightFlag) {
                    //关灯
                    UnityPlayer.UnitySendMessage("Manager", "OpenFlashTorch", "0");
                    lightFlag = false;
                    flashLightSwitch(0);
                } else {
                    //开灯
                    UnityPlayer.UnitySendMessage("Manager", "OpenFlashTorch", "1");
                    lightFlag = true;
                    flashLightSwitch(1);
                }
                break;
        }
    }

    /**
     * Inserting the player at index 0 places it behind every other child of layoutMain, so those
     * children draw over the camera. The target id is sent only when known, and the spinner keeps
     * running until arCameraReady hides it in scan mode.
     */
    @Override
    public void addUnityArContent() {
        mUnityPlayer = new MyUnityPlayer(this);
        layoutMain.addView(mUnityPlayer, 0);
        mUnityPlayer.requestFocus();
        //通知u3d要识别的识别码
        if (mGameScanEntity != null) {
            if(mGameScanEntity.getTargetId()!=null){
                UnityPlayer.UnitySendMessage("Manager", "Set_Identify_id", mGameScanEntity.getTargetId());
            }
        }
        avLoading.show();
    }

    /**
     * 扫描到模型----或者点赢按钮后----开始h5游戏
     */
    @Override
    public void startWebViewGame() {
        // Unity's assets are dropped and the camera is set to its plain mode. The camera is closed
        // first when arOpen is 0, because getArOpen()+"" equals "0" only for the value 0.
        if (mUnityPlayer != null) {
            MyUnityMessageUtils.assestDestroy();
            if((mGameScanEntity.getArOpen()+"").equals("0")){
                MyUnityMessageUtils.closeCamera();
            }
            MyUnityMessageUtils.pureCamera();
        }
        //展示h5游戏webview
        if (mWebGroup != null) {
            mWebGroup.setVisibility(View.VISIBLE);
            // Calls the page's Bee.startGame on the page that has been loading since initView.
            mWebViewGame.loadUrl("javascript:Bee.startGame()");
        }
        //游戏开始
        mGameBegin = true;
        //判断是否要发送切换音乐的广播
        if (mGameScanEntity.getMusicFlag() == 0) {
            // Music flag 0 marks a checkpoint with music; this broadcast uses the same action that
            // sendMediaIntent(0) sends.
            Intent intent = new Intent();
            intent.setAction("game_background_change");
            sendBroadcast(intent);
        }
    }

    /**
     * Each scan button gets a normal and a highlighted bitmap from the skin. The torch icon is
     * reset to its off state, and the help image falls back to the bundled mipmap when the skin
     * names none.
     */
    @Override
    public void loadIconSuccess(GameIconDataEntity entity) {
        //关闭按钮
        AssetsUtils.setImageViewBitmap(imgScanCancel,
                mResourceManage.getBitmapResource(entity.getMapExit())
                , mResourceManage.getBitmapResource(entity.getMapExitHighlight()));
        //扫描按钮
        AssetsUtils.setImageViewBitmap(imgScanOk,
                mResourceManage.getBitmapResource(entity.getFind())
                , mResourceManage.getBitmapResource(entity.getFindHighlight()));
        flashLightSwitch(0);
        //扫描帮助
        if (StringUtil.isNotBlank(entity.getScanHelp())) {
            imgHelp.setImageBitmap(mResourceManage.getBitmapResource(entity.getScanHelp()));
        } else {
            imgHelp.setImageResource(R.mipmap.bg_scan_help);
        }
        //h5游戏打开后按钮
        if (StringUtil.isNotBlank(entity.getContinueBtnbg())) {
            // Only the name is kept here; showUnityModel resolves it to a file path when it builds
            // the Unity message.
            mContinueBtn = entity.getContinueBtnbg();
        }
        //扫描按钮音效
        StringUtil.isNotBlank(entity.getSoundName());
    }

    /**
     * Type 0 means a press from btnClick passed the range check, so the game opens. Type 1 means
     * the check made after a timeout passed, and the same help-or-request choice is made as on a
     * timeout without location.
     */
    @Override
    public void checkSpotDistanceSuccess(int type) {
        Log.i("gamejs", "checkSpotDistanceSuccess,type" + type);
        //type == 0--点击扫描按钮成功----type==1---扫描超时成功
        if (type == 0) {
            //打开h5游戏
            startWebViewGame();
        } else if (type == 1) {
            //扫描超时
            if (mGameScanEntity.getShowScanHelp() == 1) {
                if (!mGameBegin && !mModelShowed) {
                    ToastUtil.toastScanHelpTips(mContext);
                    imgHelp.setVisibility(View.VISIBLE);
                }
            } else {
                avLoading.setVisibility(View.VISIBLE);
                avLoading.show();
                checkShowARType(1);
            }
        }
    }

    /**
     * Only a press (type 0) reports the shortfall. For example, a distance of 100 and a diff of
     * "35" tell the user they are 35 m outside the 100 m range. A failed check after a timeout
     * shows nothing.
     */
    @Override
    public void checkSpotDistanceFail(String diff, int type) {
        //type == 0--点击扫描按钮失败----type==1---扫描超时失败
        if (type == 0) {
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), "您未处于关卡有效范围的" + mGameScanEntity.getDistance()
                    + "米内,您与它相差" + diff + "米，建议您开启GPS定位以获取精准定位！", Toast.LENGTH_LONG);
        }
    }

    /**
     * 显示扫描
     */
    @Override
    public void showScanView() {
        // Shows only the cancel, scan and tip controls; the help and torch buttons are shown by
        // the timeout path and by arCameraReady.
        imgScanCancel.setVisibility(View.VISIBLE);
        imgScanOk.setVisibility(View.VISIBLE);
        imgScanTips.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏扫描
     */
    @Override
    public void hideScanView() {
        // Besides hiding every scan control, this tells Unity to switch the torch off.
        imgScanCancel.setVisibility(View.GONE);
        imgScanOk.setVisibility(View.GONE);
        imgScanTips.setVisibility(View.GONE);
        layoutScanHelp.setVisibility(View.GONE);
        imgHelp.setVisibility(View.GONE);
        imgLight.setVisibility(View.GONE);
        UnityPlayer.UnitySendMessage("Manager", "OpenFlashTorch", "0");
    }

    @Override
    public void btnClick() {
        // The work is posted to the UI thread because it updates views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Presses that arrive before loadChapterDone are dropped, because Bee.startGame
                // needs the chapter to be set.
                if(mH5Ready==false){
                    //H5未加载好
                    return;
                }
                if (mGameScanEntity != null) {
                    mGameScanEntity.getSoundFlag();
                }
                //判断是否需要进行地理位置
                if (mGameScanEntity.getLocationFlag() == 1) {
                    //需判断地理位置
                    if (mLat != null && mLon != null) {
                        //根据所在位置经纬度  和站点经纬度  判断有效距离
                        LatLng startLat = new LatLng(mLat, mLon);
                        LatLng endLat = new LatLng(mGameScanEntity.getLat(), mGameScanEntity.getLng());
                        mPresenter.checkSpotDistance(startLat, endLat, mGameScanEntity.getDistance(), 0, mGameScanEntity.getIsDebug());
                    } else {
                        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "地理位置异常，请返回地图界面重新定位!", Toast.LENGTH_LONG);
                    }
                } else {
                    //直接打开游戏
                    startWebViewGame();
                }
                // Reached on every path past the readiness check, so the scan controls are hidden
                // even when the location is missing or the check later fails.
                hideScanView();
            }
        });
    }

    /**
     * 检查获取的模型id  获取对应的模型路径
     */
    @Override
    public void checkShowARType(int value) {
        // Requests target info for this checkpoint's target and spot. The value is passed through
        // as the last argument: 0 after Unity recognized the target, 1 from the help button and
        // the timeout.
        mPresenter.getTargetInfo(mGameScanEntity.getTargetId(), 1, mGameScanEntity.getSpotId(), value);
    }

    /**
     * u3d加载完成------摄像头开启
     */
    @Override
    public void arCameraReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In scan mode, a ready camera ends the spinner and offers the torch unless a
                // model or the game is already showing. In direct mode, the camera is switched to
                // its plain mode at once.
                if (mContinueGame == 0) {
                    avLoading.hide();
                    if (!mModelShowed && !mGameBegin) {
                        imgLight.setVisibility(View.VISIBLE);
                    }
                } else {
                    MyUnityMessageUtils.pureCamera();
                }
            }
        });

    }

    /**
     * u3d加载模型完成
     */
    @Override
    public void getModelPath(String targetId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //如果是任意显示了----说明已经超时显示
                if (mShowedAnyway) {
                    return;
                }
                //防止多个模型切换时候---u3d上报出现错乱
                Log.i("targetid", targetId);
                // Reports for any id other than this checkpoint's target are ignored.
                if (!targetId.equals(mGameScanEntity.getTargetId())) {
                    return;
                }
                // A match ends scanning: tips and the pending timeout are stopped, and target info
                // is requested with value 0.
                ToastUtil.toastCancel();
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                avLoading.setVisibility(View.VISIBLE);
                avLoading.show();
                checkShowARType(0);
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_AR_OVERTIME);
                }
            }
        });
    }

    /**
     * 获取加载模型路径成功
     */
    @Override
    public void getTargetModelSuccess(String targetonline, int moduleType, int anyway) {
        // Scan controls are hidden before the model is sent, and showUnityModel is called with
        // value 1.
        hideScanView();
        //模型扫描成功
        showUnityModel(targetonline, 1, moduleType, anyway);
    }

    /**
     * 获取模型路径失败
     */
    @Override
    public void getTargetModelFail(String msg) {
        // Stops the spinner and shows the presenter's message; the scan flags are left unchanged.
        avLoading.hide();
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * 显示u3d模型
     */
    @Override
    public void showUnityModel(String targetonline, int value, int moduleType, int anyway) {
        // Builds the comma-separated GetPath message for Unity's Manager: model path;
        // continue-button path or value; module type; and the target id, or the marker
        // ErrorTransform when anyway is 1. A leading slash is dropped from both paths. For
        // example, "/m/a.ab" with no continue button, value 1, module type 2, anyway 0 and target
        // "T9" gives "m/a.ab,1,2,T9".
        avLoading.hide();
        String msg = "";
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtil.isNotBlank(targetonline) && targetonline.startsWith("/")) {
            //去掉开头的"/"
            targetonline = targetonline.replaceFirst("/", "");
        }
        stringBuilder.append(targetonline);
        stringBuilder.append(",");
        if (StringUtil.isNotBlank(mContinueBtn)) {
            //h5启动后按钮
            String continueBtnPath = mResourceManage.getFilePath(mContinueBtn);
            if (StringUtil.isNotBlank(continueBtnPath) && continueBtnPath.startsWith("/")) {
                //去掉开头的"/"
                continueBtnPath = continueBtnPath.replaceFirst("/", "");
            }
            stringBuilder.append(continueBtnPath);
        } else {
            //是否显示打开游戏的按钮
            stringBuilder.append(value);
        }
        stringBuilder.append(",");
        stringBuilder.append(moduleType);
        stringBuilder.append(",");
        //拼接识别码
        if (anyway == 1) {
            stringBuilder.append("ErrorTransform");
        } else {
            stringBuilder.append(mGameScanEntity.getTargetId() != null ? mGameScanEntity.getTargetId() : "");
        }

        msg = stringBuilder.toString();
        UnityPlayer.UnitySendMessage("Manager", "GetPath", msg);
        Log.i("gamejs", msg);
        // Marking the model as shown silences later timeout and tip prompts. After an anyway
        // model, getModelPath also ignores further reports.
        mModelShowed = true;
        if (anyway == 1) {
            //任意模型隐藏扫描按钮
            hideScanView();
            mShowedAnyway = true;
        }
    }

    /**
     * 获取游戏道具----通知h5显示关卡
     */
    @Override
    public void getGameToolsDataSuccess(List<GameTools> gameTools) {
        // A null list sends nothing to the page. An empty list still sends one item with an empty
        // id and count, so the item array is never empty.
        if (gameTools != null) {
            try {
                JSONArray jsonArray = new JSONArray();
                if (gameTools.size() == 0) {
                    JSONObject object = new JSONObject();
                    object.put("item_id", "");
                    object.put("item_number", "");
                    jsonArray.put(object);
                } else {
                    for (GameTools tools : gameTools) {
                        JSONObject object = new JSONObject();
                        object.put("item_id", tools.getToolsId());
                        object.put("item_number", tools.getToolsCount());
                        jsonArray.put(object);
                    }
                }
                JSONObject jsonTool = new JSONObject();
                jsonTool.put("item", jsonArray);

                int musicflag;//音乐是否播放
                int voiceflag;//声音是否播放
                int wordFlag;//字幕同步文字是否播放
                // Each entity flag uses 0 for on, while the page expects 1 for on. For example,
                // music flag 0 becomes musicflag 1, and sound flag 1 becomes voiceflag 0.
                if (mGameScanEntity.getMusicFlag() == 0) {
                    //0-有音乐---
                    musicflag = 1;
                } else {
                    musicflag = 0;
                }
                if (mGameScanEntity.getSoundFlag() == 0) {
                    voiceflag = 1;
                } else {
                    voiceflag = 0;
                }
                if (mGameScanEntity.getWordSoundFlag() == 0) {
                    wordFlag = 1;
                } else {
                    wordFlag = 0;
                }
                int arOpen = mGameScanEntity.getArOpen();

                // Produces a call like Bee.showChapter('skin',5,{"item":[...]},0,3,1,1,0,0,1):
                // skin in quotes, then spot, tools, replay, line, the three flags, debug and
                // arOpen. The page answers with loadChapterDone; if anything throws, the exception
                // is swallowed and no chapter is sent.
                String gameJs = "javascript:Bee.showChapter('" + mGameScanEntity.getSkin() + "',"
                        + mGameScanEntity.getSpotId()
                        + "," + jsonTool.toString()
                        + "," + mGameScanEntity.getIsReplay()
                        + "," + mGameScanEntity.getLineId()
                        + "," + musicflag
                        + "," + voiceflag
                        + "," + wordFlag
                        + "," + mGameScanEntity.getIsDebug()
                        + "," + arOpen + ")";
                mWebViewGame.loadUrl(gameJs);
                Log.d("CurrentUnityGameActivit", gameJs);
            } catch (Exception e) {

            }
        }
    }

    /**
     * ar消息超时策略
     * 默认超时时长为30秒
     */
    @Override
    public void initArOverTimer() {
        // Any earlier pending timeout is removed first, so only one is ever queued.
        mHandler.removeMessages(MSG_AR_OVERTIME);
        // The configured value is in seconds, and 0 selects the default. For example, 0 gives
        // 30000 ms and 20 gives 20000 ms.
        long overTimelong = mGameScanEntity.getOverTime() * 1000;
        long slongTime = overTimelong == 0 ? 30 * 1000 : overTimelong;
        // 超时后发送消息
        mHandler.sendEmptyMessageDelayed(MSG_AR_OVERTIME, slongTime);
    }

    /**
     * 显示引导界面
     */
    @Override
    public void showGuideView() {
        // The guide text image is sized from the screen width with an 825 by 224 aspect. A 1080 px
        // screen gives 825 by 224; a 720 px screen gives 550 by 149 after integer division.
        RelativeLayout.LayoutParams textparams = (RelativeLayout.LayoutParams) imgGuideText.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        //宽度按825/1080屏宽
        int width = screenWidth * 825 / 1080;
        textparams.width = width;
        //高度按825*224比例
        int height = width * 224 / 825;
        textparams.height = height;
        imgGuideText.setLayoutParams(textparams);
        // The overlay fades in over 500 ms, the looping hand animation starts when the fade ends,
        // and a tap anywhere on the overlay dismisses it.
        final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
        showAnimator.setDuration(500);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curentValue = (float) showAnimator.getAnimatedValue();
                ViewHelper.setAlpha(layoutGuide, curentValue);
            }
        });
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                layoutGuide.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                laViewScan.setVisibility(View.VISIBLE);
                laViewScan.setAnimation("guide_hand.json");
                laViewScan.loop(true);
                laViewScan.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        layoutGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissGuideView();
            }
        });
        showAnimator.start();
        //记录引导已显示
        SharedPreferencesManager.saveGameScanGuideFlag(getApplicationContext(), 1);

    }

    /**
     * 消失引导界面
     */
    @Override
    public void dismissGuideView() {
        // The overlay is hidden and the hand animation stopped only when the 500 ms fade-out ends,
        // so the fade stays visible.
        ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0F, 0F);
        hideAnimator.setDuration(500);
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curentValue = (float) hideAnimator.getAnimatedValue();
                ViewHelper.setAlpha(layoutGuide, curentValue);
            }
        });
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutGuide.setVisibility(View.GONE);
                laViewScan.cancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        hideAnimator.start();
    }

    /**
     * 按下按钮时显示扫描帮助
     * 0.15秒渐显
     */
    @Override
    public void showGuardImageView() {
        //一次动画对象，参数可变  
        ValueAnimator scalenimator = ValueAnimator.ofFloat(0F, 1.0F);
        //设置播放时长  
        scalenimator.setDuration(150);
        // Alpha follows the animated value from 0 to 1 over 150 ms. The overlay becomes visible at
        // the start and stays until the touch listener hides it on release.
        scalenimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float curentValue = (float) animator.getAnimatedValue();
                ViewHelper.setAlpha(layoutScanHelp, curentValue);
            }
        });
        scalenimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                layoutScanHelp.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        scalenimator.start();
    }

    /**
     * 每19秒----提示扫描
     */
    @Override
    public void initScanTimeoutTipsTask() {
        // The TimerTask runs on the Timer's own thread, so it only posts a message and the handler
        // shows the tip. The first tip comes after 19 s, then one every 19 s. Each call creates a
        // new Timer and replaces mTimer.
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message showTipsMsg = new Message();
                showTipsMsg.what = MSG_AR_TIPSTIME;
                mHandler.sendMessage(showTipsMsg);
            }
        };
        mTimer.schedule(timerTask, 19000, 19000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up event goes to Unity while the player exists.
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. Once the game is running, it asks for confirmation. Before
        // that, it restarts background music, drops every pending handler message, and closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mGameBegin) {
                //到了h5了----弹出提示框---是否返回地图页面
                showBackToMapDialog();
            }else{
                sendMediaIntent(1);
                mHandler.removeCallbacksAndMessages(null);
                finish();
            }
            return true;
        }
        // Other keys go to Unity while it exists.
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed go to Unity while it exists.
        if(mUnityPlayer!=null){
            return mUnityPlayer.injectEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * These overrides are not used by this screen: the void ones do nothing, and the parameter
     * getters return null.
     */
    @Override
    public void getKMPhoto(String photoPath) {

    }

    @Override
    public void getKMVideo(String path) {
    }

    @Override
    public void gotoGameShare(String shareData) {
    }

    @Override
    public void gotoMTLottery(String imagePath) {
    }

    @Override
    public void changePositionStatus(String state) {
    }

    @Override
    public void leaveTeamFormation() {
    }

    @Override
    public String getQuestionGameModuleParams() {
        return null;
    }

    @Override
    public String getKmGameTypeMultiParams() {
        return null;
    }

    @Override
    public void arSceneStarted() {
    }

    @Override
    public void indexSceneStarted() {
    }

    @Override
    public void loadARGameComplete() {
    }

    @Override
    public void loadGameComplete() {
    }

    @Override
    public void loadingProgress(String percent) {
    }

    @Override
    public void getPhotos(String imagePath) {
    }

    @Override
    public void scanResult(String result) {
    }

    @Override
    public void openScanQrCodeMode(int openType) {
    }

    @Override
    public String getGameModuleParams() {
        return null;
    }

    @Override
    public void gameBack(String exit) {
    }

    @Override
    public void showStatus(int result) {
    }

    @Override
    public void videoStatus(String isOpen) {
    }


    /**
     * 显示返回地图确定弹框
     */
    public void showBackToMapDialog() {
        // Confirming restarts the background music and closes the screen. For act type 2, it first
        // broadcasts spot_pass with task type 0, the same event closeGame sends when the game was
        // not passed. Cancel only dismisses the dialog.
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("你确定要返回地图页面吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mGameScanEntity.getActType() == 2) {
                    //任务的话---隐藏任务详情界面
                    SpotPassEvent event = new SpotPassEvent();
                    event.setActType(mGameScanEntity.getActType());
                    event.setMissionTaskType(0);
                    Intent intent = new Intent();
                    intent.putExtra("spotpass", event);
                    intent.setAction("spot_pass");
                    sendBroadcast(intent);
                }
                sendMediaIntent(1);
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 发送广播进行音乐的控制----0-切音乐----1-播放音乐---2-暂停音乐
     */
    @Override
    public void sendMediaIntent(int type) {
        // Any other type still sends a broadcast, but with no action set. For example, onPause
        // with the game running sends game_background_pause, and onResume sends
        // game_background_start.
        Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.setAction("game_background_change");
                break;
            case 1:
                intent.setAction("game_background_start");
                break;
            case 2:
                intent.setAction("game_background_pause");
                break;
        }
        sendBroadcast(intent);
    }


    /**
     * 切换闪光灯图标----0-关----1-开
     */
    @Override
    public void flashLightSwitch(int flashNum) {
        // Skin icons are used when the presenter holds icon data naming a file for the requested
        // state. Otherwise the bundled on/off mipmaps are used, so the button has an image before
        // the icon data arrives.
        if (mPresenter.mGameIconDataEntity != null) {
            String resourceFile = "";
            if (flashNum == 0) {
                resourceFile = mPresenter.mGameIconDataEntity.getFlashLightOff();
            } else {
                resourceFile = mPresenter.mGameIconDataEntity.getFlashLightOn();
            }
            if (StringUtil.isNotBlank(resourceFile)) {
                //闪光灯
                imgLight.setImageBitmap(mResourceManage.getBitmapResource(resourceFile));
            } else {
                if (flashNum == 0) {
                    imgLight.setImageResource(R.mipmap.bg_scan_light_off);
                } else {
                    imgLight.setImageResource(R.mipmap.bg_scan_light_on);
                }
            }
        } else {
            if (flashNum == 0) {
                imgLight.setImageResource(R.mipmap.bg_scan_light_off);
            } else {
                imgLight.setImageResource(R.mipmap.bg_scan_light_on);
            }
        }
    }

    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("game_location_change")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The position is updated only when both lat and lng are present, so a
                    // broadcast carrying just one of them leaves the pair unchanged.
                    if (extras.containsKey("lat") && extras.containsKey("lng")) {
                        mLat = extras.getDouble("lat", 0);
                        mLon = extras.getDouble("lng", 0);
                        Log.i("gamePosition", mLat + "," + mLon);
                    }
                }
            }
        }
    };

    /**
     * js相关操作回调方法
     */
    public class JavaScriptObject {
        /**
         * Page scripts call these methods on a WebView background thread. The methods that touch
         * views or activity state post their work with runOnUiThread.
         */
        @JavascriptInterface
        public void showBackground() {
            Log.i("gamejs", "显示扫描控件");
        }

        @JavascriptInterface
        public void hideBackground() {
        }

        @JavascriptInterface
        public void activityDetail(String uid) {

        }

        /**
         * js通知android ---关掉游戏
         *
         * @param res
         */
        @JavascriptInterface
        public void closeGame(final String res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first field of res decides the outcome, and "1" means passed. For act
                    // type 2, only the spot and task type are reported. Otherwise the next four
                    // fields carry game id, score, accuracy and game type, as in "1,12,80,95,2",
                    // so at least five fields are read. Any other first field sends task type 0
                    // for act type 2 and nothing for other act types. A blank res leaves the
                    // screen open, and an exception skips the close.
                    try {
                        if (StringUtil.isNotBlank(res)) {
                            String[] split = res.split(",");
                            if (split[0].equals("1")) {
                                if (mGameScanEntity.getActType() == 2) {
                                    //任务的话---隐藏任务详情界面
                                    SpotPassEvent spotPassEvent = new SpotPassEvent();
                                    spotPassEvent.setActType(mGameScanEntity.getActType());
                                    spotPassEvent.setSpotId(mGameScanEntity.getSpotId());
                                    spotPassEvent.setMissionTaskType(mGameScanEntity.getCheckPointTaskType());
                                    Intent intent = new Intent();
                                    intent.putExtra("spotpass", spotPassEvent);
                                    intent.setAction("spot_pass");
                                    sendBroadcast(intent);
                                } else {
                                    //发送一个通知给地图-- 带上游戏结果
                                    SpotPassEvent spotPassEvent = new SpotPassEvent();
                                    spotPassEvent.setActType(mGameScanEntity.getActType());
                                    spotPassEvent.setSpotId(mGameScanEntity.getSpotId());
                                    spotPassEvent.setMissionTaskType(mGameScanEntity.getCheckPointTaskType());
                                    spotPassEvent.setGameId(split[1]);
                                    spotPassEvent.setGameScore(split[2]);
                                    spotPassEvent.setAccuracy(split[3]);
                                    spotPassEvent.setGameType(split[4]);
                                    Intent intent = new Intent();
                                    intent.putExtra("spotpass", spotPassEvent);
                                    intent.setAction("spot_pass");
                                    sendBroadcast(intent);
                                }

                            } else {
                                if (mGameScanEntity.getActType() == 2) {
                                    //任务的话---隐藏任务详情界面
                                    SpotPassEvent event = new SpotPassEvent();
                                    event.setActType(mGameScanEntity.getActType());
                                    event.setMissionTaskType(0);
                                    Intent intent = new Intent();
                                    intent.putExtra("spotpass", event);
                                    intent.setAction("spot_pass");
                                    sendBroadcast(intent);
                                }
                            }
                            sendMediaIntent(1);
                            mGameBegin = false;
                            finish();
                        }
                    } catch (Exception e) {

                    }
                    Log.i("gamejs", "success:" + res);
                }
            });
        }

        @JavascriptInterface
        public void musicSwitch() {
            Log.i("gamejs", "改变背景音乐:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Tracks switch only for a checkpoint with music (flag 0) whose game is
                    // running.
                    if (mGameScanEntity.getMusicFlag() == 0) {
                        if (mGameBegin) {
                            sendMediaIntent(0);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void alreadyDraw() {
        }

        @JavascriptInterface
        public void changestatus() {
            Log.i("gamejs", "改变状态");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Toggles the speech setting stored on the entity (0 on, 1 off). Turning it
                    // off pauses speech that is playing and otherwise stops it. Turning it on
                    // resumes paused speech and otherwise restarts the last text from startSpeak.
                    // The broadcast then announces the change.
                    if (mGameScanEntity.getWordSoundFlag() == 0) {
                        //变成不播放
                        mGameScanEntity.setWordSoundFlag(1);
                        if (XfVoiceManage.getInstance().isPlaying()) {
                            XfVoiceManage.getInstance().pause();
                        } else {
                            XfVoiceManage.getInstance().stop();
                        }
                    } else {
                        mGameScanEntity.setWordSoundFlag(0);
                        //恢复或重新播放语音
                        if (XfVoiceManage.getInstance().isPausing()) {
                            XfVoiceManage.getInstance().resume();
                        } else {
                            if (StringUtil.isNotBlank(mSpeakContent)) {
                                XfVoiceManage.getInstance().start(mSpeakContent, mVoiceType);
                            }
                        }
                    }
                    Intent pushIntent = new Intent();
                    pushIntent.setAction("game_word_sound_change");
                    sendBroadcast(pushIntent);
                }
            });
        }

        /**
         * 语音播放
         */
        @JavascriptInterface
        public void startSpeak(final String data) {
            Log.i("gamejs", "开始播放：" + data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // data is JSON such as {"content":"...","lineId":3}; missing fields fall
                        // back to "" and 0, and malformed JSON is ignored. Both values are stored
                        // even when speech is off, so changestatus can start them later.
                        JSONObject jsonObject = new JSONObject(data);
                        mSpeakContent = jsonObject.optString("content");
                        mVoiceType = jsonObject.optInt("lineId");
                        if (mGameScanEntity.getWordSoundFlag() == 0) {
                            XfVoiceManage.getInstance().start(mSpeakContent, mVoiceType);
                        }
                    } catch (JSONException e) {

                    }
                }
            });
        }

        /**
         * 语音停止
         */
        @JavascriptInterface
        public void stopSpeak() {
            Log.i("gamejs", "停止播放");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops speech whatever the stored speech flag says.
                    XfVoiceManage.getInstance().stop();
                }
            });

        }

        /**
         * js通知加载完成
         */
        @JavascriptInterface
        public void jsLoadComplete() {
            Log.i("gamejs", "加载完成了");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //游戏加载好后通知h5各种游戏显示的配置信息
                    mPresenter.getGameToolsData(mGameScanEntity.getUid(), mGameScanEntity.getRoomId());
                }
            });
        }


        /**
         * js加载关卡完毕
         */
        @JavascriptInterface
        public void loadChapterDone() {
            Log.i("gamejs", "设置关卡完成");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // From now on, btnClick accepts presses. In direct mode (dxgame 1), the scan
                    // UI is dropped and the game starts without any scan.
                    mH5Ready = true;
                    if (mContinueGame == 1) {
                        hideScanView();
                        avLoading.hide();
                        startWebViewGame();
                    }
                }
            });

        }

        @JavascriptInterface
        public void loadGame() {
            Log.i("gamejs", "加载游戏");
        }

        /**
         * 打开相机
         * @param isOpen 1打开相机   0关闭相机 （默认）
         */
        @JavascriptInterface
        public void openCamera(String isOpen) {
            Log.d("JavaScriptObject","打开摄像头:"+isOpen);
            runOnUiThread(() ->{
                // Acts only when the requested state differs from the stored arOpen; for example,
                // arOpen 1 with "0" closes the camera. A repeated state or any other string does
                // nothing. The new state is stored on the entity and posted as a sticky
                // ArOpenEvent, so subscribers that register later still get the latest value.
                String currentArOpen =  ""+mGameScanEntity.getArOpen();
                if(isOpen.equals("0") && !isOpen.equals(currentArOpen)){
                    //需关闭相机
                    MyUnityMessageUtils.assestDestroy();
                    MyUnityMessageUtils.closeCamera();
                    //通知下界面更新
                    ArOpenEvent event = new ArOpenEvent();
                    event.setArOpen("0");
                    mGameScanEntity.setArOpen(0);
                    HermesEventBus.getDefault().postSticky(event);
                }else if(isOpen.equals("1") && !isOpen.equals(currentArOpen)){//需打开相机
                    MyUnityMessageUtils.openCamera();
                    MyUnityMessageUtils.pureCamera();
                    ArOpenEvent event = new ArOpenEvent();
                    event.setArOpen("1");
                    mGameScanEntity.setArOpen(1);
                    HermesEventBus.getDefault().postSticky(event);
                }
            });
        }

    }

    private class MyWebViewClient extends WebViewClient {


        /**
         * Returning false keeps every navigation inside this WebView instead of handing links to
         * another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);

        }

    }
}
