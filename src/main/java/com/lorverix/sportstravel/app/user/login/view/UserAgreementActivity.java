/*
 * Shows the user agreement page in a WebView loaded from the API's base address plus a fixed path,
 * with a back button that closes the screen. No presenter is created, so initPresenter is empty.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.support.api.ApiClient;

public class UserAgreementActivity extends BaseActivity{

    @BindView(R.id.layout_navigation_back) LinearLayout layoutBack;

    @BindView(R.id.tv_navigation_title) TextView tvPageTitle;

    @BindView(R.id.wv_agreement) WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The page is fetched at run time from the server behind ApiClient.BASE_URL, so this
        // screen needs network access to show it.
        webView.loadUrl(ApiClient.BASE_URL + "Temp/userAgreement");
        layoutBack.setVisibility(View.VISIBLE);
        tvPageTitle.setText(R.string.register_agreement);
    }

    @OnClick(R.id.layout_navigation_back)
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
        }
    }
}
