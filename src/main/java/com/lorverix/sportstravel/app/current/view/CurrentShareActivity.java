/*
 * Hosts a web page inside a CustomWebView, with a share button that either shares a link through
 * UmShareManager or, in lottery mode, opens CurrentAwardActivity. getDate copies the intent extras
 * into fields. initView builds the web view, loads mUrl and picks the button label, and
 * onViewClick acts on those stored fields. The web clients show and hide a progress dialog and
 * reveal the share button; after a page finishes, an optional certification dialog posts a name to
 * the server and opens the certification detail page. An AwardEvent from the EventBus switches
 * lottery mode off, and onDestroy tears down the web view, the bus registration and the share API.
 */
package com.lorverix.sportstravel.app.current.view;

import android.animation.ArgbEvaluator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxCertificationDialog;
import com.lorverix.sportstravel.app.dxhome.view.DxCertifiactionDetailActivity;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.AwardEvent;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.EmptyEntity;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;
import com.lorverix.sportstravel.support.umshare.UmShareManager;
import com.lorverix.sportstravel.view.CustomWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分享
 */
public class CurrentShareActivity extends BaseActivity {

    /**
     * Empty container; the web view is created and added in code by initView, not bound from the
     * layout.
     */
    @BindView(R.id.layout_webview)
    RelativeLayout mWebGroup;

    @BindView(R.id.tv_game_share)
    TextView tvShare;

    @BindView(R.id.title)
    FrameLayout title;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Created in initView rather than bound, so it exists only after initView has run; onDestroy
     * reloads, clears and destroys it.
     */
    CustomWebView webView;
    String mUrl;
    String mShareUrl;
    String mNickname;
    String mLineId;
    String mSkinName;
    /**
     * Lottery mode decides what the share button does; it starts from the "luckdraw" extra and
     * only onEventMainThread turns it off.
     */
    boolean mIsLuckDraw;

    ProgressDialog mProgressDialog;
    private String mShareContent;
    private String mCertificationUrl;
    int mTeamType;
    int mPlayerId;
    private int mShareType;
    private String mActId;
    /**
     * Created lazily on the first finished page and then reused, so every later page finish
     * reshows the same dialog instance.
     */
    private DxCertificationDialog mDxCertificationDialog;

    private String mShareBtnText;
    private int mActType;
    /**
     * Blend endpoints for the scroll listener: colorOne is the shared start for both blends,
     * colorTwo is the background's end and colorThree is the title text's end.
     */
    private int colorOne;
    private int colorTwo;
    private int colorThree;
    /**
     * Scroll delta last computed by the scroll listener; it feeds the colour fraction.
     */
    private float dy;
    private boolean isBlack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_share;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; without this registration onEventMainThread
        // would never receive AwardEvent.
        EventBus.getDefault().register(this);

        colorOne = ContextCompat.getColor(this,R.color.transparent);
        colorTwo = ContextCompat.getColor(this, R.color.color_main);
        colorThree = ContextCompat.getColor(this, R.color.white);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null mWebGroup means the views were bound and initView ran, so webView exists; it
        // is destroyed before the container drops it.
        if(mWebGroup!=null){
            webView.reload();
            webView.clearCache(true);
            webView.destroy();
            mWebGroup.removeAllViews();
        }

        EventBus.getDefault().unregister(this);

        // Releases the UMShareAPI instance obtained for this activity, which onActivityResult also
        // uses.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void getDate(Bundle bundle) {
        // The fields filled here are read later by initView, onViewClick and the web clients.
        mUrl = MyBundleUtils.getString(bundle,"url");
        mShareUrl = MyBundleUtils.getString(bundle,"share");
        mNickname = MyBundleUtils.getString(bundle,"nickname");
        mLineId = MyBundleUtils.getString(bundle,"lineId");
        mSkinName = MyBundleUtils.getString(bundle,"skin");
        mIsLuckDraw = MyBundleUtils.getBoolen(bundle,"luckdraw");

        mShareContent = MyBundleUtils.getString(bundle,"sharecontent");
        mCertificationUrl = MyBundleUtils.getString(bundle,"certification");
        // mTeamType and mPlayerId are used only as arguments to addCertficateName.
        mTeamType = MyBundleUtils.getInt(bundle,"teamType");
        mPlayerId = MyBundleUtils.getInt(bundle,"playerid");
        mShareType = MyBundleUtils.getInt(bundle,"sharetype");
        // mShareType and mActId are passed unchanged to shareContentUrl.
        mActId = MyBundleUtils.getString(bundle,"shareactid");
        mShareBtnText = MyBundleUtils.getString(bundle,"shareBtnText");
        // mActType only gates the custom button label in initView: it applies when the value is 5.
        mActType = MyBundleUtils.getInt(bundle,"actType");

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // One dialog shared by both web clients: page start shows it, and page finish, a load
        // error or progress of 60 or more dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.game_share_record_loading));
        mWebGroup.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Built on the application context and added with match-parent size, so it fills
        // mWebGroup.
        webView = new CustomWebView(getApplicationContext());
        mWebGroup.addView(webView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // A blank URL loads nothing, so none of the page callbacks that dismiss the dialog or
        // reveal the share button ever run.
        if (StringUtil.isNotBlank(mUrl)){
            webView.loadUrl(mUrl);
        }

        // fade the title bar in as the page scrolls
        webView.setOnScrollChangeListener((l, t, oldl, oldt) -> {
            // The fraction is the scroll offset over 345, capped at 1: an offset of 172.5 gives 0.5 and a
            // half-way blend, while 690 gives 2, clamped to 1, for the full colorTwo background
            // and colorThree text.
            dy = t;

            float maxDy = 345;
            float fraction = dy/maxDy;
            if(fraction>1){
                fraction = 1;
            }
            ArgbEvaluator argbEvaluator  = new ArgbEvaluator();
            Integer colorcurrent =  (Integer)argbEvaluator.evaluate(fraction, colorOne, colorTwo);
            int b = (Integer) argbEvaluator.evaluate(fraction, colorOne, colorThree);
            title.setBackgroundColor(colorcurrent);
            tvTitle.setTextColor(b);

        });

        // Runs before the lottery check, so in lottery mode with a zero record the lottery label
        // replaces this custom one.
        if (StringUtil.isNotBlank(mShareBtnText)&&mActType==5){
            tvShare.setText(mShareBtnText);
        }

        if(mIsLuckDraw){
            // Only a stored record of 0 for this line changes the label; any other value keeps the
            // custom or layout label.
            if(SharedPreferencesManager.getAwardRecord(mContext,mLineId)==0){
                tvShare.setText("点我抽奖");
            }
        }
    }

    /**
     * Both the back layout and the share button arrive here through the click listeners set in
     * CurrentShareActivity_ViewBinding.
     */
    @OnClick({R.id.layout_back, R.id.tv_game_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_game_share:
                // Lottery mode with a record of 1 shares the link; any other record, 0 included,
                // opens CurrentAwardActivity instead.
                if (mIsLuckDraw) {
                    if (SharedPreferencesManager.getAwardRecord(mContext, mLineId) == 1) {
                        String title = "嘿！我发现了一个超好玩的东西！";
                        String content = "我正在使用向向等待与你一起寻宝，你准备好了吗？";
                        if (StringUtil.isNotBlank(mShareContent)) {
                            // mShareContent is "title#content", and 【nickname】 becomes 我. "A#B"
                            // gives title A and content B. "A#" splits to ["A"] because trailing
                            // empty parts are dropped, so only the title changes. Three or more
                            // parts match neither branch and keep both defaults.
                            String[] array = mShareContent.split("#");
                            if (array.length == 1) {
                                title = array[0];
                                if (title.contains("【nickname】")) {
                                    title = title.replace("【nickname】", "我");
                                }
                            }
                            if (array.length == 2) {
                                if (array[0].contains("【nickname】")) {
                                    title = array[0].replace("【nickname】", "我");
                                } else {
                                    title = array[0];
                                }
                                if (array[1].contains("【nickname】")) {
                                    content = array[1].replace("【nickname】", "我");
                                } else {
                                    content = array[1];
                                }
                            }
                        }
                        // Empty parts fall back to the defaults: "#B" splits to ["", "B"], the
                        // title comes out empty and is replaced by the default title.
                        String myTitle = MyStringUtils.isEmpty(title) ? "嘿！我发现了一个超好玩的东西！" : title;
                        String myContent = MyStringUtils.isEmpty(content) ? "我正在使用向向等待与你一起寻宝，你准备好了吗？" : content;
                        UmShareManager.getInstance().shareContentUrl(this,myTitle,myContent,mShareUrl,mLineId,mShareType,mActId);
                    } else {
                        // The stored record is handed on as "alreadyDraw", together with the skin
                        // and line id.
                        int type = SharedPreferencesManager.getAwardRecord(mContext, mLineId);
                        Intent intent = new Intent(mContext, CurrentAwardActivity.class);
                        intent.putExtra("skin", mSkinName);
                        intent.putExtra("lineId", mLineId);
                        intent.putExtra("alreadyDraw", type);
                        startActivity(intent);
                    }
                } else {
                    // Same title and content parsing as the lottery path, used whenever lottery
                    // mode is off.
                    String title = "嘿！我发现了一个超好玩的东西！";
                    String content = "我正在使用向向等待与你一起寻宝，你准备好了吗？";
                    if (StringUtil.isNotBlank(mShareContent)) {
                        String[] array = mShareContent.split("#");
                        if (array.length == 1) {
                            title = array[0];
                            if (title.contains("【nickname】")) {
                                title = title.replace("【nickname】", "我");
                            }
                        }
                        if (array.length == 2) {
                            if (array[0].contains("【nickname】")) {
                                title = array[0].replace("【nickname】", "我");
                            } else {
                                title = array[0];
                            }
                            if (array[1].contains("【nickname】")) {
                                content = array[1].replace("【nickname】", "我");
                            } else {
                                content = array[1];
                            }
                        }
                    }
                    String myTitle = MyStringUtils.isEmpty(title) ? "嘿！我发现了一个超好玩的东西！" : title;
                    String myContent = MyStringUtils.isEmpty(content) ? "我正在使用向向等待与你一起寻宝，你准备好了吗？" : content;
                    UmShareManager.getInstance().shareContentUrl(this,myTitle,myContent,mShareUrl,mLineId,mShareType,mActId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results so the share SDK can finish shares whose results come back to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 抽奖结果
     */
    @Subscribe
    public void onEventMainThread(AwardEvent event) {
        // Any non-null event ends lottery mode; later clicks then share directly, and the label is
        // reset only once.
        if(event!=null){
            if(mIsLuckDraw){
                mIsLuckDraw = false;
                tvShare.setText("分享");
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // A finished page reveals the share button even if progress never reached 60.
            mProgressDialog.dismiss();
            tvShare.setVisibility(View.VISIBLE);

            // Shown after every finished page while a certification URL is set, since the dialog
            // is reused rather than recreated.
            if(MyStringUtils.isNotEmpty(mCertificationUrl)) {
                if (mDxCertificationDialog == null) {
                    mDxCertificationDialog = DxCertificationDialog.newInstance();
                }

                mDxCertificationDialog.setOnClickListener((dialog, obj) -> {
                    // The dialog hands back the entered name as an Object, which is cast to String
                    // here.
                    String certificationName = (String) obj;
                    addCertficateName(mPlayerId, mTeamType, certificationName);
                }).show(getSupportFragmentManager());
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            mProgressDialog.show();

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            mProgressDialog.dismiss();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Any progress of 60 or more dismisses the dialog and reveals the share button before
            // the page has finished.
            if (newProgress >=60) {
                mProgressDialog.dismiss();
                tvShare.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the certification name for the player and team type; the network call is composed
     * through RxHelper.ioToMain and bindToLife.
     */
    private void addCertficateName(int playerId, int gameType, String certificationName) {
        PlatformFactory.getInstance().addCertficateName(playerId, gameType, certificationName)
                .compose(RxHelper.ioToMain())
                .compose(bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        // Only success closes the dialog and opens the detail page with the
                        // certification URL, using the custom enter animations.
                        mDxCertificationDialog.dismiss();

                        Intent intent = new Intent(CurrentShareActivity.this, DxCertifiactionDetailActivity.class);
                        intent.putExtra("certification", mCertificationUrl);
                        startActivity(intent);
                        CurrentShareActivity.this.overridePendingTransition(R.anim.activity_entet_in, R.anim.activity_enter_out);

                    }

                    @Override
                    protected void onHandleFail() {

                    }
                });

    }
}
