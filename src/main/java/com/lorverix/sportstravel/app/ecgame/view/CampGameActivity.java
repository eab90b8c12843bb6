/*
 * Hosts a Unity player and acts as its native side. Lifecycle, focus, configuration and input
 * events are forwarded to the player, and UnityContract callbacks are answered. The launching
 * intent supplies param, skin, scene and code: getEcGameParams hands param back to the game, skin
 * and scene form the scene path loaded in indexSceneStarted, and code goes into the result-page
 * URL opened by gameBack. Location checks and a reward video ad are round trips whose results are
 * pushed back to Unity as messages. The ad reward is reported only after the ad closes.
 */
package com.lorverix.sportstravel.app.ecgame.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.location.LocationCheckManage;
import com.lorverix.sportstravel.u3d.UnityContract;

public class CampGameActivity extends Activity implements UnityContract, RewardVideoADListener {

    /**
     * Owned by this activity: it is resumed, paused and quit together with it, and receives its
     * focus, configuration and input events.
     */
    protected MyUnityPlayer mUnityPlayer;
    LinearLayout layoutContent;
    String mParam;
    String mScene;
    String mSkin;
    String mCode;
    /**
     * Guards indexSceneStarted so the game scene is requested once per activity instance, even if
     * the index scene starts again.
     */
    private boolean mLoadGame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egc_camp_game);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        Bundle extras = getIntent().getExtras();
        // Each extra is read only if present, so a missing one leaves its field null. A null mSkin
        // or mScene then appears as the text "null" in the paths built later, because of string
        // concatenation.
        if (extras != null) {
            if (extras.containsKey("param")) {
                mParam = extras.getString("param");
            }
            if (extras.containsKey("skin")) {
                mSkin = extras.getString("skin");
            }
            if (extras.containsKey("scene")) {
                mScene = extras.getString("scene");
            }
            if (extras.containsKey("code")) {
                mCode = extras.getString("code");
            }
        }

        layoutContent = findViewById(R.id.layoutContent);
        mUnityPlayer = new MyUnityPlayer(this);
        layoutContent.addView(mUnityPlayer, 0);
        mUnityPlayer.requestFocus();

        // Created once and reused by every requestAD call, with this activity as its listener.
        mRewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this);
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
        super.onDestroy();
        if (mUnityPlayer != null)
            mUnityPlayer.quit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events go to Unity here. Ordinary down and up events continue
        // through normal dispatch into onKeyDown and onKeyUp, which forward them.
        if (mUnityPlayer != null && event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mUnityPlayer != null)
            return mUnityPlayer.injectEvent(event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mUnityPlayer != null)
            return mUnityPlayer.injectEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press goes to the player, so the activity's default key handling is bypassed.
        // The boolean from injectEvent decides whether the event counts as consumed.
        return mUnityPlayer.injectEvent(event);
    }


    // 校验定位
    private void checkLocation(final String param) {
        // A blank param is reported as out of range immediately, without starting a location
        // request.
        if (StringUtil.isNotBlank(param)) {
            LocationCheckManage.getInstance().getCurrentLocation(new LocationCheckManage.CheckLocationListener() {
                @Override
                public void checkLocationSuccess(double latitude, double longitude) {
                    // Location updates stop after the first fix, so each check uses a single
                    // reading.
                    LocationCheckManage.getInstance().stopLocated();

                    // param is expected as "lat,lng,range". For example "30.5,114.3,200" passes
                    // only when the device is within 200 metres of that point. An unparseable
                    // number reports "-1".
                    String[] locParam = param.split(",");
                    if (locParam.length >= 3) {
                        LatLng myLatLng = new LatLng(latitude, longitude);

                        if (StringUtil.isNotBlank(locParam[0]) && StringUtil.isNotBlank(locParam[1])) {
                            try {
                            // The comparison uses <=, so a device exactly at the limit counts as
                            // inside. With a range of 200, a distance of 200.0 sends "1" and a
                            // distance of 200.4 sends "-1".
                            LatLng sportLatLng = new LatLng(Double.parseDouble(locParam[0]), Double.parseDouble(locParam[1]));
                            // 范围
                            int distance = Integer.parseInt(locParam[2]);

                            // 计算两个点距离
                            float mDistance = AMapUtils.calculateLineDistance(myLatLng, sportLatLng);

                            if (mDistance <= distance) {
                                sendLocationCheckResult("1");
                            } else {
                                sendLocationCheckResult("-1");
                            }
                            } catch (NumberFormatException e) {
                                sendLocationCheckResult("-1");
                            }
                        } else {
                            sendLocationCheckResult("-1");
                        }
                    } else {
                        sendLocationCheckResult("-1");
                    }
                }

                @Override
                public void checkLocationFail() {
                    // A failed location lookup is reported the same way as being out of range, so
                    // Unity only ever sees "1" or "-1" from this check.
                    sendLocationCheckResult("-1");
                }
            });
        } else {
            sendLocationCheckResult("-1");
        }
    }

    // 返回定位值 -1 不在范围内 1 在范围内
    private void sendLocationCheckResult(String result) {
        // Every outcome of checkLocation ends here, whether it comes from the location listener or
        // directly from the blank-param branch.
        UnityPlayer.UnitySendMessage("GameManager", "RequestLocationCallback", result);
    }

    public void requestEgcLocation(final String param) {
        // The check is moved onto the UI thread before the location request starts, whatever
        // thread the caller uses.
        runOnUiThread(() -> checkLocation(param));
    }


    public String getEcGameParams() {
        return mParam;
    }

    public String getFilePath(String fileName) {
        // For example, skin "red" and fileName "a.png" give GAME_RESOURCE_PATH followed by
        // "red/Resources/a.png".
        String path = Constants.GAME_RESOURCE_PATH + mSkin + "/Resources/" + fileName;
        return path;
    }

    @Override
    public void gameBack(String responseCode) {
        Log.i("testlog", "gameBack:" + responseCode);
        // Only "-1" ends the game: it opens the result web page for mCode and finishes this
        // activity. Any other code is only logged.
        if (responseCode.equals("-1")) {
            // The base address comes from UrlConfig's team setting; the page name and mCode are
            // appended as query parameters.
            String url = UrlConfig.setting(UrlConfig.KEY_TEAM, UrlConfig.LUA_SERVER) + "temp/getpage?pageName=egcrank&code=" + mCode;
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "游戏结果");
            intent.putExtra("url", url);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void indexSceneStarted() {
        if (!mLoadGame) {
            // ",0" is appended to the scene path before it passes through StringUtil.getUnityPath
            // and is sent to the loading scene.
            String game = Constants.GAME_RESOURCE_PATH + mSkin + "/Resources/" + mScene + ",0";
            game = StringUtil.getUnityPath(game);
            MyUnityMessageUtils.gotoEcgGameLoadingScene(game);
            mLoadGame = true;
        }
    }

    @Override
    public void arSceneStarted() {

    }

    @Override
    public void loadingProgress(String progress) {

    }

    @Override
    public void loadGameComplete() {

    }

    @Override
    public void btnClick() {

    }

    @Override
    public void gotoGameShare(String screenshotPath) {

    }

    @Override
    public void gotoMTLottery(String lotteryData) {

    }

    @Override
    public void getKMPhoto(String photoName) {

    }

    @Override
    public void getPhotos(String photoNames) {

    }

    @Override
    public void getKMVideo(String videoName) {

    }

    @Override
    public void getModelPath(String modelPath) {

    }

    @Override
    public void openScanQrCodeMode(int isopen) {

    }

    @Override
    public void scanResult(String result) {

    }

    @Override
    public void loadARGameComplete() {

    }

    @Override
    public void changePositionStatus(String light) {

    }

    @Override
    public void arCameraReady() {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void leaveTeamFormation() {

    }

    @Override
    public String getGameModuleParams() {
        return null;
    }

    @Override
    public String getKmGameTypeMultiParams() {
        return null;
    }

    @Override
    public String getQuestionGameModuleParams() {
        return null;
    }

    @Override
    public void videoStatus(String status) {

    }

    /********************************   广告加载与显示   ********************************/


    RewardVideoAD mRewardVideoAD;
    /**
     * Set by onReward and consumed by onADClose. It is cleared at every new request so a reward
     * from an earlier ad cannot carry over.
     */
    boolean onReward;

    void requestAD() {
        Log.i("gdtAD", "requestAD");
        runOnUiThread(() -> {
            onReward = false;
            // A fast repeated request is dropped after the flag is reset, so no ad is loaded for
            // it.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (mRewardVideoAD != null) {
                mRewardVideoAD.loadAD();
            }
        });
    }

    @Override
    public void onADLoad() {
        // Showing starts as soon as loading completes, so each successful load plays the video
        // immediately.
        mRewardVideoAD.showAD();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {
        Log.i("gdtAD", "onReward");
        // Only marks the reward here; Unity is told later, when the ad closes.
        onReward = true;
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        Log.i("gdtAD", "onADClose");
        // The flag is checked and reset on the UI thread, the same thread requestAD resets it on,
        // so each reward triggers showADComplete at most once.
        runOnUiThread(() -> {
            if (onReward) {
                onReward = false;
                MyUnityMessageUtils.showADComplete();
            }
        });
    }

    @Override
    public void onError(AdError adError) {

    }
}
