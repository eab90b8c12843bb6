/*
 * Hosts a Unity AR scene inside an Android screen for a scan-and-dialogue game. The Unity view
 * sits behind the native overlay, and the scan controls appear once Unity reports its camera
 * ready. A recognised target that matches the intent's target id makes the presenter fetch a
 * model, and the result is sent back to Unity to display. A Unity button callback then clears the
 * AR assets and loads an NPC word list, which plays in a custom view and closes the screen when
 * done. The flags mModelShowed, mModelLoading and mWordStart block duplicate fetches and decide
 * how Back behaves, while lifecycle, focus, configuration and input events are forwarded to the
 * Unity player whenever it exists.
 */
package com.lorverix.sportstravel.app.current.view;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.unity3d.player.UnityPlayer;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.presenter.CurrentForeheadGameContract;
import com.lorverix.sportstravel.app.current.presenter.CurrentForeheadGamePresenter;
import com.lorverix.sportstravel.app.current.view.custom.CustomForeheadNpcWordView;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.expand.MyCacheUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.u3d.UnityContract;

import java.util.List;

public class CurrentForeheadGameActivity extends GameBaseActivity implements CurrentForeheadGameContract.View, UnityContract {

    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.img_light)
    ImageView imgLight;
    @BindView(R.id.img_scan_ok)
    ImageView imgScanOk;
    @BindView(R.id.tv_explore_tips)
    TextView imgScanTips;
    @BindView(R.id.img_scan_cancel)
    ImageView imgScanCancel;
    @BindView(R.id.layout_scan_help)
    RelativeLayout layoutScanHelp;
    @BindView(R.id.img_scan_help)
    ImageView imgHelp;
    @BindView(R.id.img_clue)
    ImageView imgClue;
    @BindView(R.id.img_guide_text)
    ImageView imgGuideText;
    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;
    @BindView(R.id.la_guide_scan)
    LottieAnimationView laViewScan;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.avLoading_layout)
    RelativeLayout mAvLoadingLayout;
    @BindView(R.id.npcWordView)
    CustomForeheadNpcWordView mCustomForeheadNpcWordView;
    /**
     * Filled from the optional "targetId" extra; it is sent to Unity when the camera is ready and
     * is the only path getModelPath accepts.
     */
    String mTargetId;
    String mClueImg;
    /**
     * Tracks the torch state last requested through the light button, and flashLightSwitch keeps
     * the icon in step with it.
     */
    boolean lightFlag = false;
    /**
     * Set once a non-empty NPC word list starts playing; from then on Back asks for confirmation
     * instead of closing at once.
     */
    boolean mWordStart;
    /**
     * True once the model path has been sent to Unity, and from then on getModelPath ignores every
     * further match.
     */
    boolean mModelShowed;
    /**
     * True from the moment getModelPath starts a fetch until dismissLoading clears it.
     */
    boolean mModelLoading;
    CurrentForeheadGamePresenter mPresenter;
    /**
     * Created in addUnityArContent during initView and set back to null in onDestroy, which is why
     * every forwarding method checks it first.
     */
    protected MyUnityPlayer mUnityPlayer;
    /**
     * UnityContract callbacks with empty bodies, so these Unity events have no effect on this
     * screen.
     */
    @Override
    public void loadingProgress(String data) {

    }

    @Override
    public void loadGameComplete() {

    }
    @Override
    public void showStatus(int status) {

    }
    @Override
    public void getPhotos(String data) {

    }
    @Override
    public void openScanQrCodeMode(int mode) {

    }
    @Override
    public void scanResult(String data) {

    }
    @Override
    public void gameBack(String data) {

    }

    @Override
    public void loadARGameComplete() {

    }
    @Override
    public void changePositionStatus(String data) {

    }
    @Override
    public void indexSceneStarted() {

    }
    @Override
    public void videoStatus(String data) {

    }
    @Override
    public void arSceneStarted() {

    }
    @Override
    public void getKMPhoto(String data) {

    }
    @Override
    public void getKMVideo(String data) {

    }
    @Override
    public void gotoGameShare(String data) {

    }

    @Override
    public void gotoMTLottery(String data) {

    }

    @Override
    public void leaveTeamFormation() {

    }

    /**
     * The layout must contain every id that the view binding class looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_forehead;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window pixel format is set before super.onCreate runs; RGBX_8888 is an opaque 32-bit
        // format.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        super.onCreate(savedInstanceState);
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
        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // Unity is quit and the field nulled so later callbacks skip it, then the whole app
        // process is killed, so nothing else in this process outlives this screen.
        super.onDestroy();
        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
            mUnityPlayer = null;
        }
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onConfigurationChanged(Configuration image) {
        // Configuration changes are passed on so the Unity player can react to rotation and
        // similar changes.
        super.onConfigurationChanged(image);
        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(image);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * 拦截遥控器按键事件原有机制
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mUnityPlayer != null && event.getAction() == KeyEvent.ACTION_MULTIPLE)
            // 多模字符串是在一个事件中发送的连续重复的键代码
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    /**
     * This screen supplies no module parameters, so each of these getters returns null.
     */
    @Override
    public String getKmGameTypeMultiParams() {
        return null;
    }
    @Override
    public String getGameModuleParams() {
        return null;
    }

    @Override
    public String getQuestionGameModuleParams() {
        return null;
    }
    @Override
    public void showLoading() {


    }

    @Override
    protected void initPresenter() {
        // The presenter holds this view and reports back through the View methods below, such as
        // getTargetModelSuccess, dismissLoading and getNpcWordListSuccess.
        mPresenter = new CurrentForeheadGamePresenter(this);
    }

    @Override
    protected void initView() {
        // Window fade transitions of 100 ms are set only on API 21 and above, where window
        // transitions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade().setDuration(100));
            getWindow().setExitTransition(new Fade().setDuration(100));
        }

        // Both extras are optional; if targetId is missing, mTargetId stays null and getModelPath
        // rejects every path.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("targetId")) {
                mTargetId = extras.getString("targetId");
            }
            if (extras.containsKey("clue")) {
                mClueImg = extras.getString("clue");
                // The clue image is loaded only for a non-blank name, after ApiClient.fetchResUrl
                // resolves it to a full URL.
                if (StringUtil.isNotBlank(mClueImg)) {
                    Glide.with(mContext).load(ApiClient.fetchResUrl(mClueImg)).into(imgClue);
                }
            }
        }

        // Starting state: no model shown, no dialogue, light icon off, and scan controls hidden
        // until arCameraReady shows them; the Unity view is added last with the spinner showing.
        mModelShowed = false;
        mWordStart = false;
        flashLightSwitch(0);
        MyViewUtils.setGone(imgLight);
        MyViewUtils.setGone(imgScanOk);
        MyViewUtils.setGone(imgScanCancel);
        MyViewUtils.setGone(imgScanTips);
        addUnityArContent();

        // Press-and-hold on the OK button: ACTION_DOWN fades in the help layout and ACTION_UP
        // hides it at once. Returning false lets the button's own touch handling run, so it keeps
        // receiving the later ACTION_UP and its click listener still fires.
        imgScanOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN :
                        if (layoutScanHelp.getVisibility() == View.GONE) {
                            showGuardImageView();
                        }
                        break;
                    case MotionEvent.ACTION_UP :
                        //长按结束 消失
                        if (layoutScanHelp.getVisibility() == View.VISIBLE) {
                            layoutScanHelp.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.img_light, R.id.img_scan_cancel, R.id.img_scan_ok, R.id.img_scan_help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_light:
                // Toggles the torch by sending "OpenFlashTorch" to Unity with "0" or "1", then
                // flips the flag and swaps the icon to match.
                if (lightFlag) {
                    UnityPlayer.UnitySendMessage("Manager", "OpenFlashTorch", "0");
                    lightFlag = false;
                    flashLightSwitch(0);
                } else {
                    UnityPlayer.UnitySendMessage("Manager", "OpenFlashTorch", "1");// 闪光灯开
                    lightFlag = true;
                    flashLightSwitch(1);
                }

                break;
            case R.id.img_scan_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called once the model is on screen; it removes every scan control and tells Unity to turn
     * the torch off.
     */
    public void hideScanView() {
        imgScanCancel.setVisibility(View.GONE);
        imgScanOk.setVisibility(View.GONE);
        imgScanTips.setVisibility(View.GONE);
        layoutScanHelp.setVisibility(View.GONE);
        imgHelp.setVisibility(View.GONE);
        imgLight.setVisibility(View.GONE);
        UnityPlayer.UnitySendMessage("Manager", "OpenFlashTorch", "0");
    }

    @Override
    public void addUnityArContent() {
        // The Unity view is inserted at index 0 so every overlay view in layoutMain is drawn above
        // it, and it takes focus to receive input. The spinner stays up until arCameraReady or
        // dismissLoading hides it.
        mUnityPlayer = new MyUnityPlayer(this);
        layoutMain.addView(mUnityPlayer, 0);
        mUnityPlayer.requestFocus();
        MyViewUtils.setVisibility(mAvLoadingLayout);
        avLoading.show();
    }

    @Override
    public void flashLightSwitch(int status) {
        // Status 0 selects the off icon, and any other value selects the on icon.
        if (status == 0) {
            imgLight.setImageResource(R.mipmap.bg_forehead_scan_light_off);
        } else {
            imgLight.setImageResource(R.mipmap.bg_forehead_scan_light_on);
        }
    }

    @Override
    public void getNpcWordListSuccess(List<GameNpcWordEntity> result) {
        // A null or empty list does nothing, so mWordStart stays false and Back still closes
        // directly. Inside the listener, close() asks for confirmation and wordComplete() ends the
        // screen.
        if (result != null && result.size() > 0) {
            mWordStart = true;
            mCustomForeheadNpcWordView.setVisibility(View.VISIBLE);
            mCustomForeheadNpcWordView.startWord(result, new CustomForeheadNpcWordView.WordDialogItemClickListener() {
                @Override
                public void positiveClick() {

                }

                @Override
                public void negativeClick() {

                }

                @Override
                public void neturalClick() {

                }

                @Override
                public void close() {
                    showCloseTipsDialog();
                }

                @Override
                public void wordComplete() {
                    finish();
                }
            });
        }
    }

    @Override
    public void getTargetModelSuccess(String path, ArInfoEntity data) {
        MyViewUtils.setGone(mAvLoadingLayout);
        avLoading.hide();

        // Sends a comma-separated message: the Unity path, the literal 2, the pattern, then the
        // target id. For example, pattern "p" and id "t" give "<unity path>,2,p,t".
        UnityPlayer.UnitySendMessage("Manager", "GetPath", StringUtil.getUnityPath(path)+ "," + 2 +  "," + data.getPattern() + "," + data.getTargetId());

        hideScanView();
        // Set after the message is sent; from here on getModelPath fetches nothing more.
        // mModelLoading is cleared only by dismissLoading.
        mModelShowed = true;
    }

    @Override
    public void dismissLoading() {
        // Clearing the pending flag lets a later recognition fetch again, unless a model is
        // already shown.
        mModelLoading = false;
        MyViewUtils.setGone(mAvLoadingLayout);
        avLoading.hide();
    }

    /**
     *  获取npc对话
     */
    @Override
    public void btnClick() {
        // As in the other Unity callbacks here, the work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUnityPlayer != null) {
                    // The AR assets are destroyed and the camera reset before the word list is
                    // requested.
                    MyUnityMessageUtils.assestDestroy();
                    MyUnityMessageUtils.pureCamera();
                }

                mPresenter.getNpcwrodList();
            }
        });

    }

    @Override
    public void getModelPath(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity can report the same recognised target many times. Only a match made while
                // no model is shown and no fetch is pending triggers a fetch.
                if (mModelShowed || mModelLoading) return;

                // Rejects the match when mTargetId is blank or differs from path. For example,
                // with mTargetId "12", path "12" goes on to fetch while "13" returns.
                if (!StringUtil.isNotBlank(mTargetId) || !path.equals(mTargetId)) {
                    return;
                }

                MyViewUtils.setVisibility(mAvLoadingLayout);
                avLoading.setVisibility(View.VISIBLE);
                avLoading.show();

                // 根据resid获取对应模型文件地址
                mModelLoading = true;
                // The type value 2 matches the literal 2 sent in the GetPath message to Unity.
                mPresenter.getTargetInfo(path, 2);
            }
        });
    }

    @Override
    public void arCameraReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyViewUtils.setGone(mAvLoadingLayout);
                avLoading.hide();

                // Tells Unity which target id to recognise; with a blank id nothing is sent.
                if (StringUtil.isNotBlank(mTargetId)) {
                    UnityPlayer.UnitySendMessage("Manager", "Set_Identify_id", mTargetId);
                }

                MyViewUtils.setVisibility(imgLight);
                MyViewUtils.setVisibility(imgScanOk);
                MyViewUtils.setVisibility(imgScanCancel);
                MyViewUtils.setVisibility(imgScanTips);

                //判断是否是第一次玩该游戏 是显示指引
                if (MyCacheUtils.getString("forehead_guide", "0") == "0") {
                    showGuideView();
                    MyCacheUtils.putString("forehead_guide", "1");
                }
            }
        });
    }

    /**
     * "确定" closes the dialog and finishes the screen, while "取消" only closes the dialog.
     */
    public void showCloseTipsDialog() {
        CustomNormalDialog.Builder tipsDialog = new CustomNormalDialog.Builder(mContext);

        tipsDialog.setMessage("精彩还在继续，您确定要离开吗？");
        tipsDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });

        tipsDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        tipsDialog.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it opens the confirmation while dialogue is running and
        // finishes the screen otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWordStart) {
                showCloseTipsDialog();
            } else {
                finish();
            }

            return true; // 阻止关闭事件
        }
        // Every other key goes to Unity while the player exists, so super.onKeyDown is reached
        // only when there is no player.
        if (mUnityPlayer != null)
            // 派遣关键事件和遥控器事件给Android
            return mUnityPlayer.injectEvent(event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed reach this method and are handed to Unity while the
        // player exists.
        if (mUnityPlayer != null)
            // 派遣触摸事件给Android
            return mUnityPlayer.injectEvent(event);
        return super.onTouchEvent(event);
    }

    public void showGuardImageView() {
        // Fades the help layout's alpha from 0 to 1 over 150 ms, making it visible when the
        // animation starts.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setDuration(150);
        //添加监听器
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取新的属性值
                float val = (float) animation.getAnimatedValue();
                ViewHelper.setAlpha(layoutScanHelp, val);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                layoutScanHelp.setVisibility(View.VISIBLE);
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
        //启动动画
        va.start();
    }
    public void showGuideView() {
        RelativeLayout.LayoutParams guideParams = (RelativeLayout.LayoutParams) imgGuideText.getLayoutParams();
        //设置image view的布局宽度
        guideParams.width = 825 * ScreenUtil.getScreenWidth(mContext)/1080;
        //设置image view的高度
        guideParams.height = (guideParams.width*224)/825;
        //设置ImageView的布局属性
        imgGuideText.setLayoutParams(guideParams);

        // A 500 ms fade-in; when it ends, the looping Lottie hand animation from "guide_hand.json"
        // starts. A tap anywhere on the guide dismisses it.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.setDuration(500);
        //添加监听器
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取新的属性值
                float val = (float) animation.getAnimatedValue();
                ViewHelper.setAlpha(layoutGuide, val);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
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
            public void onClick(View v) {
                dismissGuideView();
            }
        });
        //启动动画
        va.start();
    }

    public void dismissGuideView() {
        // A reverse fade from 1 to 0 over 500 ms; at the end the guide is hidden and the hand
        // animation stopped.
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.setDuration(500);
        //添加监听器
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取新的属性值
                float val = (float) animation.getAnimatedValue();
                ViewHelper.setAlpha(layoutGuide, val);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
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
        //启动动画
        va.start();
    }
}
