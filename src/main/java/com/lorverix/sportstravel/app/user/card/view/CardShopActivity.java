/*
 * Shows the card shop as a web page inside a Tencent X5 WebView and tracks how deep the user has
 * browsed in it. initView builds the WebView, shows the loading dialog and asks the presenter for
 * the shop URL for mUid; it relies on initPresenter having already set mPresenter.
 * getCardShopUrlSuccess loads that URL, and the WebViewClient shows or hides the dialog on each
 * page and updates mCurrentLevel. The back button and the hardware back key walk back through the
 * web history first, and fall through to backToUser only when there is no history left.
 */
package com.lorverix.sportstravel.app.user.card.view;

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
import com.lorverix.sportstravel.app.user.card.presenter.CardShopContract;
import com.lorverix.sportstravel.app.user.card.presenter.CardShopPresenter;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.support.eventbus.card.GoldenAndCardsUpdateEvent;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 描述：卡片商店
 */
public class CardShopActivity extends BaseActivity implements CardShopContract.View {
    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.layout_webview)
    RelativeLayout mWebGroup;
    @BindView(R.id.layout_close)
    LinearLayout layoutClose;
    /**
     * Not bound by ButterKnife: created in initView from the application context and destroyed
     * again in backToUser, or in onDestroy while it is still attached.
     */
    WebView mWebView;

    /**
     * Stays null when the launching intent carries no "uid" extra, and is passed to the presenter
     * as it is.
     */
    private String mUid;
    // 网页层级，达到2级及以上时显示关闭按钮
    private int mCurrentLevel;

    ProgressDialog mProgressDialog;
    CardShopPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        dismissLoading();
        if (mWebView != null && mWebView.getParent() != null) {
            mWebGroup.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_shop;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CardShopPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("向向商城");

        // Only the "uid" extra is read; a missing bundle or key leaves mUid unset instead of
        // failing.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("uid"))
                mUid = mBundle.getString("uid");
        }

        mProgressDialog = new ProgressDialog.Builder(mContext).create();
        mWebGroup.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The WebView is added to mWebGroup in code so that backToUser can tear it down with
        // removeAllViews.
        mWebView = new WebView(getApplicationContext());
        mWebGroup.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The dialog opened here is closed by onPageFinished or onReceivedError once a page has
        // been requested.
        showLoading();
        mPresenter.getCardShopUrl(mUid);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps show from running a second time when onPageStarted fires while
        // the dialog is already up.
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @OnClick({R.id.layout_navigation_back, R.id.layout_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_close:
                backToUser();
                break;
            case R.id.layout_navigation_back:
                // Same rule as the hardware back key in onKeyDown: go back in the web history if
                // possible, otherwise leave the shop.
                if (mWebView != null && mWebView.canGoBack())
                    mWebView.goBack();
                else
                    backToUser();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCardShopUrlSuccess(String url) {
        // Loading the URL triggers onPageStarted and then onPageFinished, which drive the loading
        // dialog and the close button.
        mWebView.loadUrl(url);
    }

    @Override
    public void getCardShopUrlFail(String message) {
        dismissLoading();
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
    }

    @Override
    public void accountTokenError() {
        dismissLoading();
        showAccountErrorDialog();
    }

    /**
     * 按下返回键的响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the activity's default back handling never runs;
        // going back or finishing happens here instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();  //返回WebView的上一页面
                return false;
            } else {
                backToUser();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared exit path for the close button, the back button and the back key.
     */
    private void backToUser () {
        if (mWebGroup != null) {
            // Reloads, clears the cache including disk files, destroys the WebView, then detaches
            // it from the layout.
            mWebView.reload();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebGroup.removeAllViews();
        }
        // GoldenRecordActivity subscribes to this event and uses it to refresh the gold count and
        // reload its record list.
        HermesEventBus.getDefault().post(new GoldenAndCardsUpdateEvent());
        finish();
    }

    /**
     * onPageFinished keeps mCurrentLevel as a rough page depth: for example, first page 0, then
     * after two link clicks canGoBack is true each time, giving 1 and then 2, and the close button
     * appears. One goBack then leaves a forward entry, so the level drops to 1 and the button
     * hides again.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoading();
            if (mWebView.canGoForward())
                mCurrentLevel--;
            else if (mWebView.canGoBack())
                mCurrentLevel++;

            // Whenever no history is left behind the current page, the depth is reset to 0 instead
            // of being trusted.
            if (!mWebView.canGoBack())
                mCurrentLevel = 0;

            if (mCurrentLevel >= 2)
                layoutClose.setVisibility(View.VISIBLE);
            else
                layoutClose.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every navigation, including link clicks inside the page, puts the loading dialog up
            // again.
            showLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Dismissing here keeps a failed load from leaving the dialog on screen, since
            // onPageFinished might not close it.
            dismissLoading();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
