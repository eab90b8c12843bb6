/*
 * A full-screen dialog that shows a lottery web page in a Tencent X5 web view built at runtime.
 * initView creates the web view and adds it to the bound container. It then sets up caching, DOM
 * storage and JavaScript, and loads the URL if setUrl ran earlier. setUrl can also be called once
 * the view exists, and then it loads at once. Page progress drives the bound progress bar, and
 * onDestroyView stops, detaches and destroys the web view.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.view.CustomWebView;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

/**
 * <pre>
 *     desc   : 抽奖
 * </pre>
 */

public class DxLotteryWebView  extends IBaseDialog {
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.pb)
    ProgressBar mPb;
    private String mUrl;
    /**
     * Created in initWeb, so it is null before initView and again after onDestroyView. setUrl uses
     * that null check to decide whether to load now or leave loading to initWeb.
     */
    private CustomWebView mWebView;

    /**
     * The arguments bundle stays empty; the URL reaches the dialog through setUrl, usually chained
     * right after this call.
     */
    public static DxLotteryWebView newInstance() {
        Bundle args = new Bundle();
        DxLotteryWebView fragment = new DxLotteryWebView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        initDialog();
        initWeb();
    }
    private void initWeb() {
        // Built in code rather than taken from the layout, then sized to fill the whole container.
        mWebView = new CustomWebView(mContext);
        mContainer.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses cached content whenever it exists, even if stale, and goes to the network only on a
        // cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        // The extension can be null, so the scroll-bar fading setting is applied only when it is
        // present.
        IX5WebViewExtension x5WebViewExtension = mWebView.getX5WebViewExtension();
        if (x5WebViewExtension!=null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置渲染优先级
        // Setting a client, even an empty one, makes links open inside this web view instead of
        // being handed to another app.
        mWebView.setWebViewClient(new WebViewClient() {
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // mPb is cleared by the binding on unbind, while the page may still report
                // progress, so the bar is touched only while bound.
                if (mPb != null){
                    // At 100 the bar is hidden; for lower values the progress number is pushed to
                    // the bar.
                    if (newProgress >= 100) {
                        mPb.setVisibility(View.GONE);
                    } else {
                        if (mPb.getVisibility() == View.GONE) {
                            mPb.setVisibility(View.GONE);
                        } else {
                            mPb.setVisibility(View.VISIBLE);
                        }
                        mPb.setProgress(newProgress);
                    }
                }
            }
        });
        // This loads only when setUrl ran before initView. Otherwise a later setUrl call does the
        // loading.
        if (MyStringUtils.isNotEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }
    /**
     * Returns this for chaining. For example, newInstance().setUrl(u) before the dialog is shown
     * only stores u, while a call after initView also loads it immediately.
     */
    public DxLotteryWebView setUrl(String url) {
        this.mUrl = url;
        if (mWebView !=null && MyStringUtils.isNotEmpty(this.mUrl)) {
            mWebView.loadUrl(mUrl);
        }
        return this;
    }

    private void initDialog() {

    }

    @Override
    public void onDestroyView() {
        // The order is: stop loading, remove from the parent, destroy, then null the field.
        // Nulling keeps a later setUrl from reaching a destroyed view.
        if (mWebView != null) {
            mWebView.stopLoading();
            if (mContainer != null) {
                mContainer.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.custom_dx_lottery;
    }

    @Override
    protected boolean isSupportFullScreen() {
        return true;
    }

    @Override
    protected boolean isSupportAnim() {
        return true;
    }

    @Override
    protected boolean isSupportNoStatueBar() {
        return true;
    }


    /**
     * Both the back area and the title are wired to this handler, but only the back area dismisses
     * the dialog.
     */
    @OnClick({R.id.layout_back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                    dismiss();
                break;
            case R.id.title:
                break;
        }
    }
}
