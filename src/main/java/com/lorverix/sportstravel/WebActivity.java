/*
 * Shows a web page inside a Tencent X5 WebView. initView enables JavaScript and keeps navigation
 * in this view. It then reads the optional "url" and "title" extras from the launching intent to
 * load the page and set the header text. The back bar closes the screen, and every activity result
 * is also forwarded to the Umeng share API.
 */
package com.lorverix.sportstravel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

/**
 * 网页WebActivity
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.layout_navigation_back)
    LinearLayout layoutBack;

    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle;


    @BindView(R.id.wv_agreement)
    WebView webView;

    String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initView() {
        // A plain WebViewClient makes links the page follows open in this WebView instead of going
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        layoutBack.setVisibility(View.VISIBLE);


        // getExtras is null when the intent carries no extras. In that case nothing loads and the
        // title keeps its layout default.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {


            // If the "url" key is absent, the WebView stays blank and mUrl stays null.
            if (bundle.containsKey("url")) {
                mUrl = bundle.getString("url");
                webView.loadUrl(bundle.getString("url"));

            }
            if (bundle.containsKey("title")) {
                tvPageTitle.setText(bundle.getString("title"));

            }



        }
    }

    @Override
    protected void initPresenter() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @OnClick(R.id.layout_navigation_back)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;



        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
