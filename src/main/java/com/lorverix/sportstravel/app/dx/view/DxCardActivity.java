/*
 * Shows a card-use web page in a WebView that is built at runtime. On leaving, it destroys the
 * WebView, posts a DxCardStatusUpdateEvent carrying the card id so the map screen can refresh, and
 * finishes. The on-screen back button and the hardware back key walk the page history first and
 * leave only when no history remains; the close button leaves at once. MyWebViewClient shows and
 * hides the loading dialog as pages start and finish. It also tracks a navigation depth that
 * decides whether the close button is shown.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.UrlUtils;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.support.eventbus.dx.DxCardStatusUpdateEvent;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class DxCardActivity extends BaseActivity {
    String mUrl;
    String mCardId;

    @BindView(R.id.layout_close)
    LinearLayout layoutClose;

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.layout_webview)
    RelativeLayout mWebGroup;
    WebView mWebView;
    ProgressDialog mProgressDialog;

    /**
     * Estimated depth in the web history, reset to 0 whenever the page cannot go back; the close
     * button appears at a depth of 2 or more.
     */
    private int mCurrentLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_shop;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("卡券使用");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("url")) {
                mUrl = bundle.getString("url");
                // The url extra arrives URL-encoded and is decoded before loading. If the extra is
                // absent, mUrl stays null.
                mUrl = UrlUtils.getURLDecoderString(mUrl);
            }
            if (bundle.containsKey("cardId")) {
                mCardId = bundle.getString("cardId");
            }
        }

        mProgressDialog = new ProgressDialog.Builder(mContext).create();
        mWebGroup.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Built from the application context and added in code so that it fills mWebGroup;
        // backToMap removes it again with removeAllViews.
        mWebView = new WebView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mWebGroup.addView(mWebView, params);

        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // The dialog is shown before the load. onPageStarted calls showLoading again, and its
        // isShowing check stops a second show.
        showLoading();
        mWebView.loadUrl(mUrl);
    }

     public void showLoading() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

     public void dismissLoading() {
        // Dismisses without an isShowing check, so it can be called on every page finish and every
        // load error.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @OnClick({R.id.layout_navigation_back, R.id.layout_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_navigation_back://返回
                // Back walks the web history first and leaves for the map only from the first
                // page.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    //返回地图首页并刷新数据
                    backToMap();
                }
                break;
            case R.id.layout_close://关闭到首页

                //返回地图首页并刷新数据
                backToMap();
                break;
            default:
                break;
        }
    }

    /**
     * 键盘按下事件，当是返回时，判断网页是否可以后退，是则后退，不是就返回地图首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return false without calling super, so the default back handling never
        // runs for this key; backToMap does the finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return false;
            } else {
                //返回地图首页并刷新数据
                backToMap();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /***
     * 返回首页
     */
    private void backToMap() {
        //销毁webView
        if (mWebGroup != null) {
            // The WebView is reloaded, its cache cleared and then destroyed before it is detached
            // from mWebGroup.
            mWebView.reload();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebGroup.removeAllViews();
        }

        //事件通知地图首页刷新卡券数据
        DxCardStatusUpdateEvent mEvent = new DxCardStatusUpdateEvent();
        // cardId is null if the extra was absent, and the event is posted either way.
        mEvent.cardId = mCardId;
        // The event is posted before finish() closes this screen.
        HermesEventBus.getDefault().post(mEvent);
        //关闭当前页
        finish();
    }

    /**
     * webView辅助类
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoading();
            // Depth heuristic: a page that leaves forward history was reached by going back, so
            // depth drops by one. Otherwise a page with back history counts as a step forward.
            // Example: open A (0), tap to B (1), tap to C (2, close shown), go back to B (forward
            // history exists, so 1, close hidden).
            if (mWebView.canGoForward()) {
                mCurrentLevel--;
            } else if (mWebView.canGoBack()) {
                mCurrentLevel++;
            }

            //如果不能往回走 初始化状态
            if (!mWebView.canGoBack()) {
                mCurrentLevel = 0;
            }

            if (mCurrentLevel >= 2) {
                layoutClose.setVisibility(View.VISIBLE);
            } else {
                layoutClose.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            dismissLoading();
        }
    }

    /***
     * 进度条展示辅助类
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Only forwards to super; loading progress is not shown anywhere.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
