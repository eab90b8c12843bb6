/*
 * Runs an H5 lottery game in a transparent WebView layered over a full-screen CameraView. initView
 * reads the skin, lineId and alreadyDraw extras, registers JavaScriptObject as jsGameObject and
 * loads the cached game URL. When the page calls jsLoadComplete, the activity stops the loader and
 * calls Bee.luckDraw with those values. A finished draw is saved through SharedPreferencesManager,
 * and leaving before a draw asks for confirmation. A screenshot reported by the shared
 * ScreenshotContentObserver shows a dialog that posts AwardEvent and finishes the activity.
 */
package com.lorverix.sportstravel.app.current.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyCacheUtils;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.support.ScreenshotContentObserver;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.eventbus.event.AwardEvent;
import com.lorverix.sportstravel.view.LoadingView;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class CurrentAwardActivity extends BaseActivity {

    private Dialog mQuietDialog;
    private Dialog mScreenshotDialog;
    ScreenshotContentObserver mScreenshotContentObserver;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    String mSkinName;
    String mLineId;
    /**
     * Stays 0 when the alreadyDraw extra is absent. closeGame prompts before closing for any value
     * other than 1, while the back key prompts only for 0.
     */
    int mAlreadyDraw;
    WebView mWebView;
    RelativeLayout mWebGroup;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    /**
     * Methods the page calls through jsGameObject. Those that touch views, dialogs or activity
     * state post their work with runOnUiThread instead of acting on the calling thread.
     */
    public class JavaScriptObject {

        @android.webkit.JavascriptInterface
        public void jsLoadComplete() {
            Log.i("gamejs", "加载完成");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.stopLoading();
                    // Arguments go in as escaped single-quoted literals. For example, skin red,
                    // lineId 12 and mAlreadyDraw 0 produce Bee.luckDraw('red','12',0).
                    mWebView.loadUrl("javascript:Bee.luckDraw(" + toJsString(mSkinName) + "," + toJsString(mLineId) + "," + mAlreadyDraw + ")");
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void closeGame(String message) {
            Log.i("gamejs", message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mAlreadyDraw != 1) {
                        showQuiteDialog();
                    }else {
                        finish();
                    }
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void loadGame() {

        }

        @android.webkit.JavascriptInterface
        public void loadChapterDone() {

        }

        @android.webkit.JavascriptInterface
        public void activityDetail(String detail) {

        }

        @android.webkit.JavascriptInterface
        public void showBackground() {

        }

        @android.webkit.JavascriptInterface
        public void hideBackground() {

        }

        @android.webkit.JavascriptInterface
        public void alreadyDraw() {
            Log.i("gamejs", "抽奖完成");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The stored record for this mLineId and mAlreadyDraw both change to 1.
                    mAlreadyDraw = 1;
                    SharedPreferencesManager.saveAwardRecord(mContext, mLineId, 1);
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is assigned in initView, so observing starts here only if it already exists
        // once super.onCreate returns.
        if(mScreenshotContentObserver != null){
            mScreenshotContentObserver.startObserve();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before reload and destroy are called on it.
        mWebGroup.removeAllViews();
        mWebView.reload();
        mWebView.destroy();
        // Null-checked because the observer is assigned only in initView.
        if(mScreenshotContentObserver != null){
            mScreenshotContentObserver.stopObserve();
        }
    }

    private static String toJsString(String value) {
        String s = String.valueOf(value);
        // The capacity covers the two quotes. Escaped characters grow the builder beyond it.
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_award;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // Missing extras leave mSkinName and mLineId null and mAlreadyDraw 0.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey("skin")){
                mSkinName = extras.getString("skin");
            }
            if(extras.containsKey("lineId")){
                mLineId = extras.getString("lineId");
            }
            if(extras.containsKey("alreadyDraw")){
                mAlreadyDraw = extras.getInt("alreadyDraw");
            }
        }
        CameraView cameraView = new CameraView(mContext);
        cameraView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Index 0 places the CameraView beneath every other child of layoutMain.
        layoutMain.addView(cameraView, 0);
        mWebGroup = (RelativeLayout) findViewById(R.id.layout_web);
        // Colour 0 is fully transparent, so the container and the WebView let the layer behind
        // show through the page.
        mWebGroup.setBackgroundColor(0);
        mWebView = new WebView(mContext);
        mWebGroup.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setBackgroundColor(0);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        // The page reaches the bridge through the global name jsGameObject.
        mWebView.addJavascriptInterface(new JavaScriptObject(), "jsGameObject");
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The loader runs until the page calls jsLoadComplete.
        mLoadingView.startLoading();
        // Falls back to the H5 host when H5_GAME_URL is not cached.
        mWebView.loadUrl(MyCacheUtils.getString("H5_GAME_URL",ApiClient.GAME_URL));
        mScreenshotContentObserver = ScreenshotContentObserver.getInstance(MyApplication.getInstance());
        // The observer is a shared instance built on the application context. This listener sends
        // its screenshot callback to the UI thread before showing the dialog.
        mScreenshotContentObserver.setScreenShotListener(new ScreenshotContentObserver.ScreenshotListener() {
            @Override
            public void screenshotDone() {
                Log.i("imageP", "截屏成功");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showScreenShotSuccessDialog();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with mAlreadyDraw 0 opens a new quit dialog unless one is already showing, and the
        // key stops there; every other key reaches super.onKeyDown once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mQuietDialog == null) {
                if(mAlreadyDraw == 0) {
                    showQuiteDialog();
                    return true;
                }
            } else {
                if (!mQuietDialog.isShowing()) {
                    if(mAlreadyDraw == 0) {
                        showQuiteDialog();
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showQuiteDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("真的要放弃这次抽奖机会吗？");
        // Giving up here and confirming the screenshot dialog end the same way: AwardEvent is
        // posted to EventBus, the dialog is dismissed and the activity finishes.
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new AwardEvent());
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("不放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Each call builds a new dialog and keeps only the latest in mQuietDialog, which onKeyDown
        // checks with isShowing.
        mQuietDialog = builder.create();
        mQuietDialog.show();
    }

    private void showScreenShotSuccessDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("截图成功~可以在手机相册里找到截图哦？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new AwardEvent());
                dialog.dismiss();
                finish();
            }
        });
        mScreenshotDialog = builder.create();
        mScreenshotDialog.show();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load each navigation in place.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
