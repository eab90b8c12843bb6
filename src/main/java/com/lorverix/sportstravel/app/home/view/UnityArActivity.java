/*
 * Hosts a Unity AR player inside an Android screen and drives a small state machine (scan,
 * loading, model, KM, QR code, QR code home, ZCM) from callbacks sent by the Unity side and by
 * UnityArPresenter. initView asks for permissions and starts a background HandlerThread; once
 * permissions pass, addArContent attaches a MyUnityPlayer and enters loading, and arSceneStarted
 * then picks the scan or QR-home state from the "artype" extra. Scan results, whether from the
 * camera or from a picked photo, go through checkInvitation, which reads a JSON payload after the
 * last "=" and either opens DxStartActivity or returns a result to the caller. Most exits finish
 * the screen and then kill the whole process after a short delay, and several of these launches
 * run on the background handler.
 */
package com.lorverix.sportstravel.app.home.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.FileUtils;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.umeng.socialize.UMShareAPI;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.app.dx.custom.DxUnityKMView;
import com.lorverix.sportstravel.app.dx.manger.ScanFunctionManager;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxSearchCommandData;
import com.lorverix.sportstravel.app.dxhome.view.DxSearchActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.home.presenter.UnityArContract;
import com.lorverix.sportstravel.app.home.presenter.UnityArPresenter;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.qrcode.DecodeQrCode;
import com.lorverix.sportstravel.common.expand.qrcode.QrCode;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.dx.DxInvitationEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.picture.GlideLoader;
import com.lorverix.sportstravel.u3d.UnityContract;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 扫描界面
 */
public class UnityArActivity extends BaseActivity implements UnityArContract.View, UnityContract {

    /**
     * Created in initPresenter; it holds the current ArInfoEntity that btnClick reads.
     */
    UnityArPresenter mPresenter;

    /**
     * Stays null until permissions pass and addArContent runs, so every lifecycle and input method
     * checks it before forwarding to Unity.
     */
    protected MyUnityPlayer mUnityPlayer;
    /**
     * Starts as STATE_SACN, so an early setState(STATE_SACN) returns at once without touching the
     * loading views.
     */
    private int mCurrentState = STATE_SACN;
    private static final String TAG = "UnityArActivity";
    //0扫一扫，1邀请
    private int arType;

    /**
     * Set by gameLoadReturnIndex and consumed once by indexSceneStarted, so the next index-scene
     * start downloads a game instead of reloading the AR platform scene.
     */
    private boolean mLoadGame;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.avLoading_text)
    TextView avLoadingText;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    /**
     * Rebuilt from backBuilder each time showBackDialog runs.
     */
    private CustomNormalDialog backDialog;
    private CustomNormalDialog.Builder backBuilder;

    /**
     * Values accepted by setState; MODEL, KM, QRCODE_HOME and ZCM are only entered from
     * STATE_LOADING.
     */
    public static final int STATE_SACN = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_MODEL = 10003;
    public static final int STATE_KM = 10004;
    public static final int STATE_QRCODE = 10005;
    public static final int STATE_QRCODE_HOME = 10006;
    public static final int STATE_ZCM = 10007;

    /**
     * Result codes sent to the caller: RESULT_CODE when the user leaves through "go" or an invite
     * finishes, RESULT_CODE_QRCODE with aid and teamCode extras when an invitation is scanned with
     * arType 1.
     */
    public static final int RESULT_CODE = 999;
    public static final int RESULT_CODE_QRCODE = 1000;


    @BindView(R.id.change)
    ImageView change;
    @BindView(R.id.loadingContent)
    RelativeLayout loadingContent;
    @BindView(R.id.unityVideo)
    DxUnityKMView unityVideo;
    /**
     * Tracks which panel the change button shows; changeScanPanel flips it after each switch.
     */
    private boolean isQrcode;

    /**
     * Background thread and handler built in initBackgroundThread and torn down in onDestroy;
     * Unity configuration and focus changes, as well as some activity launches, are posted to it.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window pixel format is set before super.onCreate, so it is already in place when the
        // base class builds the content view.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().initUtils();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1002 is the request code given to the image selector in openPhoto; the first picked path
        // is decoded as a QR code, and its text reaches qrResult.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && intent != null) {
                ArrayList<String> result = intent.getStringArrayListExtra("select_result");
                // Only the first entry is decoded because the selector is opened in single-select
                // mode.
                if (result.size() > 0) {
                    QrCode.decode(UnityArActivity.this,result.get(0));
                }
            }
        }
        // Runs for every request code, so share results from UMShareAPI still get through.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any JZVideoPlayer playback before pausing Unity, so no video keeps playing
        // while the screen is in the background.
        JZVideoPlayer.releaseAllVideos();
        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnityPlayer != null)
            mUnityPlayer.quit();
        // quitSafely exists only from API 18, so older devices fall back to quit; join then waits
        // until the looper thread has ended.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mBackgroundThread.quitSafely();
        } else{
            mBackgroundThread.quit();
        }
        try {
            mBackgroundThread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "stopBackgroundThread: ", e);
        } finally {
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded on the background thread rather than the main thread; it depends on
        // initBackgroundThread having run in initView.
        if (mUnityPlayer != null)
            mBackgroundHandler.post(()-> mUnityPlayer.configurationChanged(newConfig));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mBackgroundHandler.post(()-> mUnityPlayer.windowFocusChanged(hasFocus));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected here; ordinary key presses go through super and
        // reach onKeyDown or onKeyUp, which forward them separately.
        if (mUnityPlayer != null && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unity;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UnityArPresenter(this);
    }

    @Override
    protected void getDate(Bundle b) {
        // 0 means scan and 1 means invitation; this value decides both the state after startup and
        // how a scanned invitation is returned.
        arType = MyBundleUtils.getInt(b, "artype");
    }

    @Override
    protected void initView() {
        // Permission checking comes before thread creation, but the thread is started whatever the
        // permission result.
        checkPermission();
        initBackgroundThread();
    }

    private void initBackgroundThread() {
        // Named after the class and run at background priority; its looper backs
        // mBackgroundHandler.
        mBackgroundThread = new HandlerThread(getClass().getSimpleName(), android.os.Process.THREAD_PRIORITY_BACKGROUND);
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * 动态权限申请
     */
    @Override
    public void checkPermission() {
        PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_BIOSPSY_AUDIO, "体验AR需要开启摄像头、存储、电话、位置信息、麦克风权限，是否现在前往开启？", new PermissionListener() {
            @Override
            public void onPassed() {
                //进入ar
                addArContent();
                full(false);
            }
        });
    }

    @Override
    public void addArContent() {
        avLoadingText.setText("正在启动...");
        // Entering STATE_LOADING first is what lets arSceneStarted later move to
        // STATE_QRCODE_HOME, since setState accepts that state only from loading.
        setState(STATE_LOADING);
        mUnityPlayer = new MyUnityPlayer(this);
        // Inserted at index 0 so the Unity view sits under the loading overlay and the other
        // children of layoutContent.
        layoutContent.addView(mUnityPlayer, 0);
        mUnityPlayer.requestFocus();
    }



    @Override
    public void arSceneStarted() {
        // Called from the Unity side, so the state change is moved to the main thread before it
        // touches views.
        MyThreadUtil.postMain(() -> {
            //检查是哪

            //个入口进入的
            checkArType();

        });
    }


    //关闭AR
    public void arPlatformClose() {
        runOnUiThread(() -> back());
    }

    //搜索
    public void keyWordClick() {
        runOnUiThread(() -> {
            startActivity(new Intent(mContext, DxSearchActivity.class));
        });
    }

    /**
     * Asks for read permission, then opens a single-select picker with request code 1002;
     * onActivityResult handles the pick.
     */
    public void openPhoto() {
        runOnUiThread(() -> {
            PermissionHelper.requestPermissions(UnityArActivity.this, Permissions.PERMISSIONS_READ, "编辑头像需开启读取相册权限,是否现在前往开启呢?", new PermissionListener() {
                @Override
                public void onPassed() {
                    ImageConfig imageConfig
                            = new ImageConfig.Builder(new GlideLoader())
                            .steepToolBarColor(UnityArActivity.this.getResources().getColor(R.color.color_main))
                            .titleBgColor(UnityArActivity.this.getResources().getColor(R.color.color_main))
                            .singleSelect()
                            .requestCode(1002)
                            .build();
                    ImageSelector.open(UnityArActivity.this, imageConfig);
                }
            });
        });
    }
    //扫描识别
    @DecodeQrCode
    private void qrResult(String str) {
        checkInvitation(str);

    }

    //邀请接受完成
    public void handleInvite() {
        runOnUiThread(() -> {
            setResult(RESULT_CODE);
            outActivity();
        });
    }


    /**
     * 检查是哪个入口进入的
     */
    @Override
    public void checkArType() {
        // Any arType other than 0 or 1 leaves the state unchanged.
        if (arType == 0) {
            setState(STATE_SACN);
        } else if (arType == 1) {
            setState(STATE_QRCODE_HOME);
        }
    }


    //扫描到模型
    @Override
    public void getModelPath(String url) {
        // The current Unity asset is destroyed and the loading overlay shown before the presenter
        // fetches target info for the new URL.
        runOnUiThread(() -> {
            Log.i("unity3d", url);
            MyUnityMessageUtils.assestDestroy();
            setState(STATE_LOADING);
            mPresenter.getTargetInfo(url, 2);
        });
    }

    //扫描到普通视频
    @Override
    public void showPlatformArVideo(ArInfoEntity arInfoEntity) {
        dismissLoading();
        // Unity receives one comma-joined string in the order video URL, target id, transparency
        // flag, for example "u,t1,1".
        MyUnityMessageUtils.playMp4(arInfoEntity.getVideolUrl() + "," + arInfoEntity.getTargetId() + "," + arInfoEntity.getIsTransparent());
    }

    //扫描到游戏
    @Override
    public void gotoUnityGameScene(String sceneName, boolean isTypeMultiKM) {
        // The Unity path gets ",0" appended, and multi-KM scenes go to openKMPlat with 0 while the
        // rest go to goUnityGame; an empty scene name does nothing.
        if (MyStringUtils.isNotEmpty(sceneName)) {
            // 游戏场景
            String unityGameScane = StringUtil.getUnityPath(sceneName) + ","+0;
            if (isTypeMultiKM) {
                MyUnityMessageUtils.openKMPlat(unityGameScane,0);
            } else {
                MyUnityMessageUtils.goUnityGame(unityGameScane);
            }
        }
    }

    //加载游戏
    @Override
    public void gameLoadReturnIndex() {
        // Sets the flag before asking Unity to return to the index scene, so indexSceneStarted
        // knows to download the game instead of loading the AR platform.
        mLoadGame = true;
        showLoading();
        MyUnityMessageUtils.returnIndexScene();
    }

    @Override
    public void getTargetModelSuccess(String parentPath, ArInfoEntity arInfoEntity) {
        // If the screen is not in STATE_LOADING, setState ignores the change, but the model is
        // still sent to ScanFunctionManager.
        setState(STATE_MODEL);
        showUnityModel(parentPath, arInfoEntity);
    }

    //扫描出模型后显示模型
    @Override
    public void showUnityModel(String path, ArInfoEntity arInfoEntity) {
        ScanFunctionManager.getInstance().goArModulePlat(path, arInfoEntity);
    }

    @Override
    public void btnClick() {

        // Branches on the presenter's scan type: 2 opens an activity start page, 3 opens a web
        // page, 8 loads a game, and other types do nothing.
        runOnUiThread(() -> {
                    if (mPresenter.getArInfoEntity() != null) {
                        if (mPresenter.getArInfoEntity().getScanType() == 2) {
                            if (StringUtil.isNotBlank(mPresenter.getArInfoEntity().getActId())) {
                                // The timestamp is taken on the UI thread when the button is
                                // pressed, before the work is posted, and is stored with the
                                // cached search entry.
                                long timeSearch = System.currentTimeMillis();
                                List<DxSearchCommandData> dataList=new ArrayList<>();
                                mBackgroundHandler.post(()-> {
                                    Intent intent = new Intent(mContext, DxStartActivity.class);
                                    intent.putExtra("aid", mPresenter.getArInfoEntity().getActId());
                                    intent.putExtra("lineid", mPresenter.getArInfoEntity().getLineId());
                                    intent.putExtra("entertype", 1);
                                    dataList.add(new DxSearchCommandData(mPresenter.getArInfoEntity().getName(),
                                            mPresenter.getArInfoEntity().getDescribe(),
                                            mPresenter.getArInfoEntity().getMin_picture(),
                                            mPresenter.getArInfoEntity().getType(),
                                            mPresenter.getArInfoEntity().getTarget(),
                                            mPresenter.getArInfoEntity().getTargetid(),
                                            timeSearch,
                                            mPresenter.getArInfoEntity().getShareTitle(),
                                            mPresenter.getArInfoEntity().getShareDes(),
                                            mPresenter.getArInfoEntity().getSharePic()
                                    ));
                                    // The scanned target is added to the search cache before the
                                    // start page opens and this screen is finished, followed 300
                                    // ms later by a kill of the process.
                                    LocalApiClient.getInstance().addDxSeachCacheList(dataList);
                                    startActivity(intent);
                                    finish();
                                    // 延迟销毁进程
                                    MyThreadUtil.postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 300);
                                });
                            }

                        } else if (mPresenter.getArInfoEntity().getScanType() == 3) {
                            // Nothing happens if skipUrl is blank; otherwise the URL opens in
                            // WebActivity titled "详情", and the process is killed after a delay.
                            mBackgroundHandler.post(()-> {
                                if (StringUtil.isNotBlank(mPresenter.getArInfoEntity().getSkipUrl())) {
                                    Intent intent = new Intent(mContext, WebActivity.class);
                                    intent.putExtra("title", "详情");
                                    intent.putExtra("url", mPresenter.getArInfoEntity().getSkipUrl());
                                    startActivity(intent);
                                    finish();
                                    // 延迟销毁进程
                                    MyThreadUtil.postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 300);
                                }
                            });

                        } else if (mPresenter.getArInfoEntity().getScanType() == 8) {
                            // Type 8 hands off to the index-scene and download sequence in
                            // gameLoadReturnIndex and indexSceneStarted.
                            gameLoadReturnIndex();
                        }
                    }
                }
        );

    }

    @Override
    public void getTargetModelFail(String msg) {
        // Going back to scan hides the loading overlay before the failure message is shown.
        setState(STATE_SACN);
        ToastUtil.getInstance().toastCustomView(mContext, msg, 1);
    }

    //km
    @Override
    public void showKMModule(ArInfoEntity arInfoEntity) {
        setState(STATE_KM);
    }

    @Override
    public void getKMVideo(String path) {
        MyThreadUtil.postMain(() -> {
            // A recording counts only if the file exists and is at least 100 bytes long; a 40-byte
            // file, for example, has its directory deleted, and the user is told to long-press to
            // record.
            if (FileUtils.isFileExists(new File(path))) {
                if (FileUtils.getFileLength(path) < 100) {
                    unityVideo.deleteDir();
                    ToastUtil.getInstance().toastCustomView(mContext, "请长按录制视频哦!", 1);
                } else {
                    showUnityVideo(true, path);
                }
            } else {
                ToastUtil.getInstance().toastCustomView(mContext, "请长按录制视频哦!", 1);
            }
        });
    }

    @Override
    public void getKMPhoto(String phohto) {
        MyThreadUtil.postMain(() -> {
            showUnityVideo(false, phohto);
        });
    }

    /**
     * Both branches call setMedia with an empty fourth argument and differ only in the video flag.
     */
    public void showUnityVideo(boolean isVideo, String path) {
        if (isVideo) {
            unityVideo.setMedia(this, true, path, "").show();
        } else {
            unityVideo.setMedia(this, false, path, "").show();
        }
    }

    //切换
    private void changeScanPanel() {
        // The first press shows the QR panel (isQrcode is false), the second returns to scan, and
        // so on.
        if (!isQrcode) {
            setState(STATE_QRCODE);
        } else {
            setState(STATE_SACN);
        }
        isQrcode = !isQrcode;

    }




    @Override
    public void scanResult(String url) {
        checkInvitation(url);
    }

    @Override
    public void checkInvitation(String url) {
        // Runs on the main thread because it shows toasts; every branch, including failed parses,
        // ends by telling Unity the code scan has finished.
        MyThreadUtil.postMain(() -> {
            if (MyStringUtils.isNotEmpty(url)) {
                // 是邀请
                if (url.startsWith("action") && url.contains("=")) {
                    try {
                        // Only the text after the last "=" is parsed, so a payload of
                        // "action...={json}" yields just the JSON; any parse exception falls
                        // through to the same failure toast.
                        DxInvitationEntity invitationEntity = MyJsonUtil.jsonToBean(url.substring(url.lastIndexOf("=") + 1), DxInvitationEntity.class);
                        if (MyObjectUtils.isNotEmpty(invitationEntity)) {
                            String actId = invitationEntity.getActId();
                            String number = invitationEntity.getNumber();
                            if (MyStringUtils.isNotEmpty(actId) && MyStringUtils.isNotEmpty(number)) {
                                // Needs both actId and number. With arType 0 it opens the team
                                // room directly, with arType 1 it returns the values to the
                                // caller, and any other arType only finishes; in each case the
                                // process is killed 300 ms later.
                                mBackgroundHandler.post(()-> {
                                    if (arType == 0)
                                        //启动活动
                                    {
                                        Intent newIntent = new Intent(mContext, DxStartActivity.class);
                                        newIntent.putExtra("aid", actId);
                                        newIntent.putExtra("teamCode", number);
                                        newIntent.putExtra("enterTeamRoomType", 1);
                                        startActivity(newIntent);
                                    } else if (arType == 1)
                                        //回更新
                                    {
                                        Intent intent = new Intent();
                                        intent.putExtra("aid", actId);
                                        intent.putExtra("teamCode", number);
                                        intent.putExtra("enterTeamRoomType", 1);
                                        setResult(RESULT_CODE_QRCODE, intent);
                                    }
                                    finish();
                                    // 延迟销毁进程
                                    MyThreadUtil.postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 300);
                                });

                            } else {
                                Toast.makeText(mContext, "扫码失败,请重试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "扫码失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, "扫码失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                } else if (url.startsWith("showActivity") && url.contains("=")) {
                    // The payload after the last "=" must be a JSON object with a non-blank
                    // act_id; otherwise, or on a parse error, the "not recognized" toast is shown.
                    JSONObject jsonObject = null;
                    String act_id = "";
                    try {
                        jsonObject = new JSONObject(url.substring(url.lastIndexOf("=") + 1));
                        act_id = jsonObject.optString("act_id");
                        if (StringUtil.isNotBlank(act_id)) {
                            Intent newIntent = new Intent(mContext, DxStartActivity.class);
                            newIntent.putExtra("aid", act_id);
                            startActivity(newIntent);
                            // Finish and a delayed process kill follow the launch, as in the other
                            // exit paths.
                            finish();
                            // 延迟销毁进程
                            MyThreadUtil.postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 300);
                        } else {
                            Toast.makeText(mContext, "未识别出图片,请重试", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(mContext, "未识别出图片,请重试", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "扫码失败,请重试", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(mContext, "未识别出图片,请重试", Toast.LENGTH_SHORT).show();
            }
            //扫描结束
            MyUnityMessageUtils.codeScanFinish();
        });


    }


    @Override
    public void showZCMModule(ArInfoEntity arInfoEntity) {
        // Like MODEL and KM, this is entered only from loading; the gyroscope check and the ZCM
        // platform message are sent inside setState.
        setState(STATE_ZCM);
    }

    @OnClick({R.id.change, R.id.layout_navigation_back, R.id.ll_go})
    public void onViewClick(View view) {
        // The base click handler runs first for every view, then the id picks back, panel switch
        // or exit with RESULT_CODE.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                back();
                break;
            case R.id.change:
                changeScanPanel();
                break;
            case R.id.ll_go:
                setResult(RESULT_CODE);
                outActivity();
                break;

        }
    }

    /**
     * A repeat of the current state is ignored. For MODEL, KM, QRCODE_HOME and ZCM the early
     * return also skips the assignment at the end, so from STATE_SACN a call to
     * setState(STATE_MODEL) leaves both the state and the overlay as they were.
     */
    public void setState(int state) {
        if (state == mCurrentState) {
            return;
        }
        switch (state) {
            case STATE_SACN:
                dismissLoading();
                break;
            case STATE_LOADING:
                showLoading();
                break;
            case STATE_MODEL:
                if (mCurrentState != STATE_LOADING) {
                    return;
                }
                dismissLoading();
                break;
            case STATE_KM:
                if (mCurrentState != STATE_LOADING) {
                    return;
                }
                dismissLoading();
                break;
            case STATE_QRCODE:
                // Unlike QRCODE_HOME, the plain QR panel can be entered from any state, so
                // changeScanPanel works while the user is scanning.
                MyUnityMessageUtils.showQrcode();
                dismissLoading();
                break;
            case STATE_QRCODE_HOME:
                if (mCurrentState != STATE_LOADING) {
                    return;
                }
                MyUnityMessageUtils.showQrcode();
                MyUnityMessageUtils.showHandlerInvite();
                dismissLoading();
                break;

            case STATE_ZCM:
                if (mCurrentState != STATE_LOADING) {
                    return;
                }
                ScanFunctionManager.getInstance().checkSensorGyroscope(mContext);
                MyUnityMessageUtils.goZCMPlat();
                dismissLoading();
                break;

        }

        // Updated only after the side effects, and only when no guard above has returned.
        mCurrentState = state;
    }

    /**
     * Used only with false here, which clears fullscreen and FLAG_LAYOUT_NO_LIMITS from the window
     * attributes.
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; back is consumed here, and every other key goes to Unity
        // once the player exists.
        if (keyCode == 4) {
            back();
            return true;
        }
        if (mUnityPlayer != null)
            return mUnityPlayer.injectEvent(event);

        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Decides what back means in each state: scan, loading and QR states exit at once, while
        // model, KM and ZCM first clean up Unity or ask the user to confirm.
        switch (mCurrentState) {
            case STATE_SACN:
            case STATE_LOADING:

            case STATE_QRCODE:
            case STATE_QRCODE_HOME:
                outActivity();
                break;
            // The Unity asset is destroyed first and the exit waits 500 ms, giving Unity time to
            // handle the message before the process is killed.
            case STATE_MODEL:
                // 场景销毁
                MyUnityMessageUtils.assestDestroy();
                // 延迟退出界面
                MyThreadUtil.postDelayed(() -> outActivity(), 500);
                break;
            case STATE_KM:
                // While the recorded-media preview is visible, back only hides it; once it is
                // gone, the confirmation dialog is shown.
                if (MyViewUtils.isGone(unityVideo)) {
                    showBackDialog(STATE_KM);
                } else {
                    unityVideo.hide();
                }
                break;
            case STATE_ZCM:
                showBackDialog(STATE_ZCM);
                break;
            default:
                outActivity();
                break;

        }
    }

    /**
     * The process is killed 300 ms after finish, so the close animation starts before the app goes
     * away.
     */
    private void outActivity() {
        finish();
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
        // 延迟销毁进程
        MyThreadUtil.postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 300);
    }

    private void showBackDialog(int state) {
        // The builder is created once and reused, but the message, buttons and dialog are set
        // again on each call so the confirm action uses the current state.
        if (MyObjectUtils.isEmpty(backBuilder)) {
            backBuilder = new CustomNormalDialog.Builder(mContext);
        }

        backBuilder.setMessage("您确定要返回扫描界面吗？");
        backBuilder.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    // On confirm, Unity closes the KM or game view, the loading overlay is shown
                    // again, and the screen returns to loading until Unity reports the next state.
                    switch (state) {
                        case STATE_KM:
                            MyUnityMessageUtils.closeKM();
                            MyViewUtils.setVisibility(loadingContent);
                            setState(STATE_LOADING);
                            break;
                        case STATE_ZCM:
                            MyUnityMessageUtils.closeGame();
                            MyViewUtils.setVisibility(loadingContent);
                            setState(STATE_LOADING);

                            break;
                    }
                });
        backBuilder.setNegativeButton("取消",
                (dialog, which) -> {
                    dialog.dismiss();
                });
        backDialog = backBuilder.create();
        MyViewUtils.showDialog(backDialog);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events, like touch events below, all go to Unity once it exists, so the
        // activity's own handling is reached only before the player is attached.
        if (mUnityPlayer != null) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mUnityPlayer != null) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off so horizontal swipes reach the AR view.
        return false;
    }

    @Override
    public void showLoading() {
        // Shows the overlay container and spinner; the caller sets the text separately, as in
        // addArContent or the progress callbacks.
        MyViewUtils.setVisibility(loadingContent);
        MyViewUtils.setVisibility(avLoading);
        avLoading.show();
        avLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        // Hides the overlay and clears the text, but leaves the text view visible so the next
        // progress update appears without extra calls.
        MyViewUtils.setGone(loadingContent);
        avLoading.hide();
        avLoadingText.setText("");
        avLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatus(int status) {
        runOnUiThread(() -> {

        });
    }


    @Override
    public void openScanQrCodeMode(int mode) {

    }


    @Override
    public void indexSceneStarted() {
        // The flag is cleared before the download starts, so later index-scene starts load the AR
        // platform scene for the current arType again.
        if (mLoadGame) {
            mLoadGame = false;
            mPresenter.downloadUnityGameScene();
        } else {
            // 加载主游戏场景
            MyUnityMessageUtils.loadARPlatformScene(arType);
        }

    }

    @Override
    public void videoStatus(String status) {
        // Status "0" removes the loading overlay, "1" is ignored and "2" shows a video error
        // toast; any other value does nothing.
        MyThreadUtil.postMain(() -> {
            if (TextUtils.equals(status,"0")){
                dismissLoading();
            } else if (TextUtils.equals(status,"1")){
            } else if (TextUtils.equals(status,"2")){
                ToastUtil.getInstance().toastCustomView(mContext.getApplicationContext(), "视频出错！", 1);
            }
        });
    }

    @Override
    public void getPhotos(String id) {

    }

    @Override
    public void gotoMTLottery(String id) {

    }

    @Override
    public void gotoGameShare(String id) {

    }

    @Override
    public void changePositionStatus(String id) {

    }

    @Override
    public void gameBack(String id) {

    }

    @Override
    public String getKmGameTypeMultiParams() {
        // The parameter getters in this group return null for this screen.
        return null;
    }

    @Override
    public String getQuestionGameModuleParams() {
        return null;
    }

    @Override
    public String getGameModuleParams() {
        return null;
    }

    @Override
    public void loadGameComplete() {
        // Loading is dismissed on the UI thread, while the gyroscope check runs on whatever thread
        // Unity called from.
        runOnUiThread(() -> {
            dismissLoading();
        });
        ScanFunctionManager.getInstance().checkSensorGyroscope(mContext);
    }

    @Override
    public void loadARGameComplete() {
        runOnUiThread(() -> {
            dismissLoading();
        });
    }

    @Override
    public void arCameraReady() {

    }

    /**
     * Receives progress as a string from Unity and shows it as a percentage under the loading
     * spinner.
     */
    @Override
    public void loadingProgress(String id) {
        runOnUiThread(() -> {
            avLoadingText.setText("正在加载场景：" + id + "%");
        });
    }

    @Override
    public void gameSceneLoadingProgress(int progress) {
        runOnUiThread(() -> {
            avLoadingText.setText("正在载入场景：" + progress + "%");
        });
    }

    @Override
    public void leaveTeamFormation() {

    }
}
