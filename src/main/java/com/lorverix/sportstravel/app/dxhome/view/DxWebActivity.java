/*
 * Shows a web page described by a ShareData bundle entry in an embedded CustomWebView, with a
 * title bar whose share button opens a bottom popup of share targets. getData fills the URL,
 * title, share text, image, type and share flag, and initView then uses them to set the title and
 * configure and load the web view. Once a page finishes loading, a script is injected that makes
 * images report clicks to the "toolbox" bridge, and the share button appears if sharing is
 * enabled. Links containing "showactivity" open DxStartActivity; any other link loads in the same
 * view. The web view is created in code, so lifecycle callbacks forward to it and onDestroy tears
 * it down.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.app.team.custom.popUpWindow.CommonPopupWindow;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyDeviceUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.support.umshare.UmShareManager;
import com.lorverix.sportstravel.view.CustomWebView;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

/**
 * Acts as the CommonPopupWindow.ViewInterface for the share popup, so getChildView receives the
 * popup content and wires its buttons.
 */
public class DxWebActivity extends IBaseActivity implements CommonPopupWindow.ViewInterface {
	private static final String TAG = "DxWebActivity";

	@BindView(R.id.title_name) TextView mTitleName;
	@BindView(R.id.title_right_img) ImageView mTitleRightImg;
	@BindView(R.id.layout_webview) RelativeLayout mLayoutWebview;
	@BindView(R.id.title_right) LinearLayout mTitleRight;
	@BindView(R.id.pb) ProgressBar mPb;
	@BindView(R.id.videoContainer) FrameLayout mVideoContainer;

	private CustomWebView mWebView;
	private String mUrl;
	private String mName;
	private String mTitle;
	private String mDes;
	private String mImg;
	private String mType;
	/**
	 * Copied from ShareData; it decides whether the URL is rewritten by UrlFactory, whether the
	 * share button is shown and whether swipe-back is allowed.
	 */
	private boolean mIsNeedShare;

	private CommonPopupWindow popupWindow;

	@Override protected int getLayoutId() {
		return R.layout.dxhome_view_activity_web;
	}

	@Override protected void initInjector(AppComponent appComponent) {
	}

	@Override protected void initView() {
		initTitle();
		initWeb();
	}

	@Override protected void getData(Bundle savedInstanceState) {
		ShareData shareData = (ShareData)MyBundleUtils.getObject(savedInstanceState, "dxwebdata");
		if (MyObjectUtils.isNotEmpty(shareData)) {
			mUrl = shareData.getUrl();
			mName = shareData.getName();
			mTitle = shareData.getHeadline();
			mDes = shareData.getContent();
			mImg = shareData.getImg();
			mType = shareData.getType();
			mIsNeedShare = shareData.isNeedShare();
		}
	}


	private void initTitle() {
		// mType must be a numeric string: null or non-numeric text makes Integer.valueOf throw. A
		// value other than 1 or 2 leaves the title text unchanged.
		switch (Integer.valueOf(mType)) {
			case 1:
				mTitleName.setText(mName);
				break;
			case 2:
				mTitleName.setText("团建活动主题");
				break;
		}
		//分享按钮在页面加载完成后按需显示
		mTitleRight.setVisibility(View.GONE);
		mTitleRightImg.setImageResource(R.drawable.dxhome_view_web_title_right);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWeb() {
		// Built with the application context and added by hand rather than declared in the layout,
		// which is why onDestroy detaches and destroys it explicitly.
		mWebView = new CustomWebView(getApplicationContext());
		mLayoutWebview.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Offline, LOAD_CACHE_ELSE_NETWORK lets previously cached pages still display.
		if (NetworkUtils.isConnected()) {
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);

		//关闭腾讯x5webview滚动条显示
		IX5WebViewExtension iX5WebViewExtension = mWebView.getX5WebViewExtension();
		if (iX5WebViewExtension != null) {
			iX5WebViewExtension.setScrollBarFadingEnabled(false);
		}
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(0);
		}
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.getSettings().setBlockNetworkImage(false);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView webView, String s) {
				super.onPageFinished(webView, s);
				injectImgClick();
				if (mIsNeedShare) {
					mTitleRight.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Example: ".../showactivity?aid=42" splits on "=" into two parts, so
				// goThemeAct("42") runs. A URL with a second "=" gives three parts, and the click
				// is consumed without opening anything.
				if (url.contains("showactivity")) {
					//跳转到主题活动
					String[] split = url.split("=");
					if (split.length == 2) {
						goThemeAct(split[1]);
					}
					return true;
				} else {
					// Every other link is loaded in this same view; returning true stops the
					// default handling from loading it again.
					mWebView.loadUrl(url);
				}
				return true;
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (mPb != null) {
					// At 100 the bar is hidden; below 100 its visibility is left unchanged and
					// only the progress value is updated.
					if (newProgress >= 100) {//加载完成
						//隐藏进度条
						mPb.setVisibility(View.GONE);
					} else {//开始加载
						if (mPb.getVisibility() == View.GONE) {
							mPb.setVisibility(View.GONE);
						} else {
							mPb.setVisibility(View.VISIBLE);
						}
						//设置加载进度
						mPb.setProgress(newProgress);
					}
				}
			}
		});

		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
		mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

		if (MyStringUtils.isNotEmpty(mUrl)) {
			if (mIsNeedShare) {
				mUrl = UrlFactory.getDxWebLoadUrl(mUrl);
			}
			if (mUrl.startsWith("file://")) {
				mWebView.getSettings().setJavaScriptEnabled(false); // 本地页面禁用javascript
			} else {
				mWebView.getSettings().setJavaScriptEnabled(true); // 设置启用javascript页面
			}
			mWebView.loadUrl(mUrl);
		}

		// Exposes window.toolbox to page scripts; openImage only logs the image source it
		// receives.
		mWebView.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void openImage(int i, String s) {
				Log.d(TAG, s);
			}
		}, "toolbox");
	}

	public void injectImgClick() {
		mWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img');for(var i = 0; i <objs" + ".length; i++) " + "{objs[i].onclick = function() {window.toolbox.openImage(i,this.src);};}})()");
	}

	/**
	 * 跳转到主题活动
	 *
	 * @param aid 主题活动id
	 */
	private void goThemeAct(String aid) {
		Intent intent = new Intent(mContext, DxStartActivity.class);
		intent.putExtra("aid", aid);
		goActivityWithAnimCommon(intent);
	}

	@OnClick({ R.id.title_left, R.id.title_right }) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_left:
				finishWithAnimCommon();
				break;
			case R.id.title_right:
				showShare();
				break;
		}
	}

	private void showShare() {
		// A new popup is built only when none is currently showing, so repeated taps do not stack
		// popups.
		if (!(popupWindow != null && popupWindow.isShowing())) {
			// Inflated and measured only to get its height, which then sizes the popup created
			// from the same layout id.
			View view = LayoutInflater.from(mContext).inflate(R.layout.activity_arvideo_share_item, null);
			Tools.measureWidthAndHeight(view);
			popupWindow = new CommonPopupWindow.Builder(mContext).setView(R.layout.activity_arvideo_share_item)
					.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight()).setBackGroundLevel(1f)
					.setAnimationStyle(R.style.PopBottomSlide).setViewOnclickListener(this).create();
			popupWindow.showAtLocation(mLayoutWebview, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Applies only to the share layout: the four targets map to share types 1 through 4, and tv
	 * simply closes the popup.
	 */
	@Override public void getChildView(View view, int layoutResId) {
		if (layoutResId == R.layout.activity_arvideo_share_item) {
			shareClick(view, R.id.weixin, 1);
			shareClick(view, R.id.pengyouquan, 2);
			shareClick(view, R.id.qq, 3);
			shareClick(view, R.id.kongjian, 4);
			view.findViewById(R.id.tv).setOnClickListener(v -> {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			});
		}
	}

	private void shareClick(View view, int id, int type) {
		view.findViewById(id).setOnClickListener(v -> {
			// Taps that ClickUtils.isFastDoubleClick(2000) flags are ignored, so a quick second
			// tap does not start a second share.
			if (ClickUtils.isFastDoubleClick(2000)) {
				return;
			}
			if (MyStringUtils.isNotEmpty(mUrl)) {
				startShare(type);
			} else {
				ToastUtil.getInstance().toastCenterView(mContext, "分享失败!");
			}
		});
	}

	private void startShare(int type) {
		UmShareManager.getInstance().shareWeb(this, mUrl, mTitle, mDes, mImg, type);
	}

	/**
	 * Forwards results to UMShareAPI so the share flow can complete after returning from the
	 * target app.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override protected void onDestroy() {
		if (mWebView != null) {
			// The page is blanked and the history cleared before destroy so the page stops its
			// work, and the view is detached from mLayoutWebview before it is destroyed.
			mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			mWebView.clearHistory();
			((ViewGroup)mWebView.getParent()).removeView(mWebView);
			mWebView.destroy();
		}
		// The share API is released after the web view is gone, and the base class cleanup runs
		// last.
		UMShareAPI.get(this).release();
		super.onDestroy();
	}

	/**
	 * Swipe-back is enabled exactly when sharing is enabled.
	 */
	@Override public boolean isSupportSwipeBack() {
		if (mIsNeedShare) {
			return true;
		}
		return false;
	}

	@Override protected void setUpAnimation(Window window) {
		if (MyDeviceUtils.isOver5()) {
			window.setEnterTransition(MyAnimationUtils.getInstance().getFade(500));
		}
	}

	/**
	 * mWebView is created in initView, so these forwards assume initView has already run.
	 */
	@Override protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override protected void onPause() {
		super.onPause();
		mWebView.onPause();
	}
}
