/*
 * Drives the start screen for one activity whose id arrives as the "aid" extra. The presenter
 * loads the activity details and answers through the view callbacks here, which fill in the
 * header, two web tabs, a countdown, a list of routes and the game details. A tap on start runs
 * clickStartGame, which checks permissions and login and then asks the presenter for the auth flag
 * and resource state; goGame then routes by activity type to a single-player room, a team room, a
 * student troop or a camp game. The fields mDxGameDetails, mCurrentSelectLine and mDxResourceCheck
 * must be set before a start tap can get past its guards. mTeamCode, mMemberType and
 * mBaseTeamClick carry the team-entry state across dialogs, the AR screen and the presenter's
 * replies.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxCodeDetailEntity;
import com.lorverix.sportstravel.app.dx.view.DxWelcomeActivity;
import com.lorverix.sportstravel.app.dxhome.contract.DxStartContract;
import com.lorverix.sportstravel.app.dxhome.custom.HeaderZoomScrollerView;
import com.lorverix.sportstravel.app.dxhome.custom.IWebView;
import com.lorverix.sportstravel.app.dxhome.dialog.ISelectLineDialog;
import com.lorverix.sportstravel.app.dxhome.dialog.TeamCodeDialog;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGameDetails;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGamingInfoEntity;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxResourceCheck;
import com.lorverix.sportstravel.app.dxhome.presenter.DxStartPresenter;
import com.lorverix.sportstravel.app.dxhome.support.ActivityCountDownManage;
import com.lorverix.sportstravel.app.ecgame.view.CampSelectActivity;
import com.lorverix.sportstravel.app.home.view.UnityArActivity;
import com.lorverix.sportstravel.app.home.view.dialog.DxGameContinueDialog;
import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.app.student.view.ReliefView;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomView;
import com.lorverix.sportstravel.app.team.view.dialog.CustomCheckCodeDialog;
import com.lorverix.sportstravel.app.team.zs.event.TeamDeleteEvent;
import com.lorverix.sportstravel.app.team.zs.view.TeamCaptainManagerActivity;
import com.lorverix.sportstravel.app.team.zs.view.TeamSelectActivity;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamIsCaptainDialog;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyContextUtils;
import com.lorverix.sportstravel.common.expand.MyIntentUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.CheckUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.eventbus.event.AutoLoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.game.GameKeyValueManager;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.EmptyEntity;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.support.resource.ResourceDownloadManage;
import com.lorverix.sportstravel.support.version.VersionManage;
import com.lorverix.sportstravel.view.LoadingView;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The View half of DxStartContract. The presenter is injected into mDxStartPresenter and then
 * copied into the base class's mPresenter field in initPresenter, and every request in this class
 * goes through that shared presenter.
 */
public class DxStartActivity extends IBaseActivity<DxStartPresenter> implements DxStartContract.View {

    /**
     * Log tag, used only for the scroll-distance log in initScroller.
     */
    private static final String TAG = "DxStartActivity";

    /**
     * Title bar. mTitleRight is hidden in initTitle, and mLayoutClose is brought to the front by
     * changeStudentTeamUserType while the hover title is hidden.
     */
    @BindView(R.id.title_left)
    LinearLayout mLayoutClose;
    @BindView(R.id.title_right)
    LinearLayout mTitleRight;
    @BindView(R.id.title_name)
    TextView mTitleName;


    /**
     * Outer scroll container. Its scroll offset decides whether mHoverTitle is shown.
     */
    @BindView(R.id.scroll)
    HeaderZoomScrollerView mScroll;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_detail_title)
    LinearLayout mLlDetailTitle;
    @BindView(R.id.content_detail)
    RelativeLayout mContentDetail;
    @BindView(R.id.ll_notice_title)
    LinearLayout mLlNoticeTitle;
    @BindView(R.id.content_notice)
    RelativeLayout mContentNotice;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    /**
     * Second copy of the tab bar. It is shown and brought to the front once the scroll passes
     * mHeight, so the tabs stay reachable after the header has scrolled away.
     */
    @BindView(R.id.hover_title)
    LinearLayout mHoverTitle;

    /**
     * Bottom bar with the student buttons. showGameDetails makes it visible only for activity type
     * 5 or for base-team activities, so both of its buttons can assume mDxGameDetails is set.
     */
    @BindView(R.id.layout_student)
    ConstraintLayout layoutStudent;
    @BindView(R.id.tv_student_create)
    TextView tvStudentCreate;
    @BindView(R.id.tv_student_start)
    TextView tvStudentStart;

    /**
     * Inline loading indicator driven by showLoading and hideLoading. It is separate from the base
     * class's loading dialog used by showLoadingDialog.
     */
    @BindView(R.id.loading)
    LoadingView mLoadingView;
    /**
     * Root layout. ReliefView and StudentTeamRoomView are added here at full size when they are
     * first needed.
     */
    @BindView(R.id.base)
    RelativeLayout mBase;
    //两个滑动内容容器
    private IWebView mDetailWebView;
    /**
     * Both web views are built in code in initWeb with the application context. onDestroy detaches
     * them from their containers and destroys them.
     */
    private IWebView mNoticeWebView;

    //最外层滑动控件滑动距离
    private int mDy;
    /**
     * Scroll offset past which the hover title shows. It is recomputed on every scroll event and
     * stays 0 until the first one, so the mDy > mHeight checks in the tab methods are false before
     * any scroll.
     */
    private int mHeight;
    //两个滑动内容地址
    private String mContetUrl;
    /**
     * Page addresses for the two tabs, set only by showWeb. While they are empty the tab methods
     * switch visibility but load nothing.
     */
    private String mNoticeUrl;

    //当前活动和线路信息
    DxActDetailsData.LineListBean mCurrentSelectLine;
    /**
     * Routes of the activity. The list is replaced only when showLineList gets a non-empty list,
     * and mCurrentSelectLine always points into it.
     */
    private List<DxActDetailsData.LineListBean> mLineList = new ArrayList<>();
    private ISelectLineDialog mSelectLineDialog;
    DxGameDetails mDxGameDetails;
    /**
     * Activity id from the "aid" extra. It is sent with almost every presenter call, and
     * onActivityResult only accepts returned bundles whose "aid" equals it.
     */
    String mActId;
    private String mLineId;

    //单机游戏继续game弹窗
    private DxGameContinueDialog mDxGameContinueDialog;
    /**
     * Background drawables for the tabs: index 0 is the unselected look and index 1 the selected
     * look, for the tab body and for its title strip.
     */
    private int[] mTab = new int[]{R.drawable.dxhome_view_dxstart_tab_normal, R.drawable.dxhome_view_dxstart_tab_selected};
    private int[] mTabTitle = new int[]{R.drawable.dxhome_view_dxstart_tab_normal_title, R.drawable.dxhome_view_dxstart_tab_selected_title};


    @Inject
    DxStartPresenter mDxStartPresenter;

    /**
     * Result of the resource and auth check, stored by setResourceCheckDetail. checkActivityAuth
     * refuses to start any game while it is null.
     */
    DxResourceCheck mDxResourceCheck;
    /**
     * Team code in use. It comes from the "teamCode" extra and is overwritten by dialogs, the AR
     * result, stored room records and room replies. It is cleared on a room failure, on a
     * TeamDeleteEvent and after a type 5 start uses it.
     */
    private String mTeamCode;

    //免死等待弹窗
    ReliefView mReliefView;
    /**
     * Becomes true once the user has gone on from the relief view. After that, goGame(true) no
     * longer shows the relief view again during this screen's life.
     */
    boolean isReliefViewShowed = false;


    /**
     * Member type from the "authType" extra, later replaced by the value in a room reply for
     * base-team games. goGame compares it with 2 and 3, and the type 5 path uses it as the auth
     * type when it is positive.
     */
    private int mMemberType;
    /**
     * Set from the "studententer" extra. A value of 1 makes checkIsNeedAutoGoTeam press start on
     * its own.
     */
    private int mStudentAutoEnter;
    private ActivityCountDownManage mActivityCountDownManage;
    private CustomCheckCodeDialog mTeamDialog;
    /**
     * Request code for UnityArActivity.
     */
    public static final int REQUEST_CODE = 999;
    private ResourceDownloadManage mResourceDownloadManage;
    /**
     * Records which student button started a base-team flow: 1 for create, 2 for start.
     * onActivityResult resets it to 0, and in goGame any value other than 1 or 2 takes the path
     * that uses a passed code or checks for an ongoing game.
     */
    int mBaseTeamClick;
    TeamCodeDialog mBaseTeamCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dxhome_view_dxstart_activity;
    }

    /**
     * Reads the launch extras into fields. onActivityResult calls it again with the bundle
     * returned from the AR screen, so each of these fields is overwritten with the returned
     * values. The download manager is built only on the first call.
     */
    @Override
    protected void getData(Bundle mBundle) {
        mActId = MyBundleUtils.getString(mBundle, "aid");
        mLineId = MyBundleUtils.getString(mBundle, "lineid");
        mTeamCode = MyBundleUtils.getString(mBundle, "teamCode");
        //验证码进入flag 为1 自动进入
        mStudentAutoEnter = MyBundleUtils.getInt(mBundle, "studententer");

        mMemberType = MyBundleUtils.getInt(mBundle, "authType");
        // The null check keeps a second call from replacing the download manager, along with any
        // listener already set on it.
        if (mResourceDownloadManage == null) {
            mResourceDownloadManage = new ResourceDownloadManage(this);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected boolean isSupportEventBus() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Stops the countdown and the student room view, then tears down the two web views. Each view
     * is removed from its container before destroy() is called on it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivityCountDownManage != null)
            mActivityCountDownManage.destroyCounting();
        if (mStudentTeamRoomView != null)
            mStudentTeamRoomView.onDestroy();
        if (mDetailWebView != null) {
            ((ViewGroup) mDetailWebView.getParent()).removeView(mDetailWebView);
            mDetailWebView.destroy();
        }
        if (mNoticeWebView != null) {
            ((ViewGroup) mNoticeWebView.getParent()).removeView(mNoticeWebView);
            mNoticeWebView.destroy();
        }
    }

    /**
     * Requests the activity details first. That request is answered later through the view
     * callbacks, while the views are built here at once. selectDetail runs before any address is
     * known, so at this point it only sets the tab styling.
     */
    @Override
    protected void initView() {
        if (StringUtil.isNotBlank(mActId))
            mPresenter.getActDetails(mActId);
        initTitle();
        initScroller();
        initWeb();
        selectDetail();
        initDialog();
    }

    @Override
    public void initTitle() {
        MyViewUtils.setGone(mTitleRight);
    }

    @Override
    public void showNameAndPicture(String actName, String imgUrl) {
        hideLoading();
        if (MyStringUtils.isNotEmpty(actName))
            mTitleName.setText(actName);

        if (MyStringUtils.isNotEmpty(imgUrl))
            Glide.with(DxStartActivity.this)
                    .load(UrlFactory.getImgUrl(imgUrl))
                    .placeholder(R.drawable.bg_place_holder_shape)
                    .error(R.drawable.bg_place_holder_shape)
                    .into(mImg);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initScroller() {
        // Shows the hover tab bar once the scroll passes the bottom of the header image minus two
        // bars. For example, a 1080 px wide screen at density 3 gives 1080*236/375 = 679, minus
        // 108 and 186, so the threshold is 385 px.
        mScroll.setOnScrollListener((x, y, ox, oy) -> {
            // The first term matches the header image height that fitScreen sets, so the threshold
            // follows that image.
            mHeight = MyScreenUtil.getScreenWidth(mContext) * 236 / 375
                    - MyScreenUtil.dip2px(mContext, 36)
                    - MyScreenUtil.dip2px(mContext, 62);
            mDy = y;
            if (mDy > mHeight) {
                mHoverTitle.setVisibility(View.VISIBLE);
                mHoverTitle.bringToFront();
            } else {
                mHoverTitle.setVisibility(View.GONE);
            }

            Log.d(TAG, "mDy:" + mDy);
        });
    }

    @Override
    public void initWeb() {
        // Each web view is sized MATCH_PARENT by WRAP_CONTENT inside its tab container, so its
        // height follows the page content within the outer scroll.
        mDetailWebView = new IWebView(getApplicationContext());
        mContentDetail.addView(mDetailWebView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setWebViewSetting(mDetailWebView);
        mDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Asks for a new layout once the page has loaded, so the wrap-content height is
                // measured again with the loaded content.
                mDetailWebView.requestLayout();
            }
        });


        mNoticeWebView = new IWebView(getApplicationContext());
        mContentNotice.addView(mNoticeWebView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setWebViewSetting(mNoticeWebView);
        mNoticeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mNoticeWebView.requestLayout();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebViewSetting(IWebView mWebView) {
        //滚动条设置
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        //滚动条淡入淡出设置
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollbarOverlay(false);

        WebSettings webSetting = mWebView.getSettings();

        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSetting.setAppCacheEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);


        webSetting.setAllowFileAccessFromFileURLs(true);
        // From KitKat onward, SINGLE_COLUMN is used. Older versions get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    public void showWeb(String contetUrl, String noticeUrl) {
        mContetUrl = contetUrl;
        mNoticeUrl = noticeUrl;
        selectDetail();
    }


    @Override
    public void selectDetail() {
        mLlDetail.setBackgroundResource(mTab[1]);
        mLlDetailTitle.setBackgroundResource(mTabTitle[1]);
        mLlNotice.setBackgroundResource(mTab[0]);
        mLlNoticeTitle.setBackgroundResource(mTabTitle[0]);
        mContentNotice.setVisibility(View.GONE);
        mContentDetail.setVisibility(View.VISIBLE);

        if (MyStringUtils.isNotEmpty(mContetUrl)) {
            String loadingUrl = UrlFactory.getDxWebLoadUrl(mContetUrl);
            mDetailWebView.loadUrl(loadingUrl);

            // When the header has already scrolled away, this jumps to 10 px past the threshold.
            // The newly shown tab content then starts just under the hover bar, and the bar stays
            // visible because the offset is still above mHeight.
            if (mDy > mHeight) {
                mScroll.scrollTo(0, mHeight + 10);
            }
        }
    }

    @Override
    public void selectNotice() {
        mLlDetail.setBackgroundResource(mTab[0]);
        mLlDetailTitle.setBackgroundResource(mTabTitle[0]);
        mLlNotice.setBackgroundResource(mTab[1]);
        mLlNoticeTitle.setBackgroundResource(mTabTitle[1]);
        mContentDetail.setVisibility(View.GONE);
        mContentNotice.setVisibility(View.VISIBLE);

        if (MyStringUtils.isNotEmpty(mNoticeUrl)) {
            String loadingUrl = UrlFactory.getDxWebLoadUrl(mNoticeUrl);
            mNoticeWebView.loadUrl(loadingUrl);

            if (mDy > mHeight) {
                mScroll.scrollTo(0, mHeight + 10);
            }
        }
    }

    @Override
    public void initDialog() {
        // Builds the route picker once. selectLine gives it the route list each time before
        // showing it.
        mSelectLineDialog = ISelectLineDialog.newInstance();
    }

    @Override
    public void ShowCountDown(Long countDownTime) {
        MyViewUtils.setVisibility(mTvTime);
        // The countdown manager is created only once, so a later call keeps the first
        // countDownTime and only restarts counting. It counts on while the screen is stopped and
        // ends in onDestroy.
        if (mActivityCountDownManage == null) {
            mActivityCountDownManage = new ActivityCountDownManage(countDownTime, mTvTime);
        }
        mActivityCountDownManage.startCounting();
    }

    @Override
    public void showLineList(List<DxActDetailsData.LineListBean> lineList) {

        if (MyListUtils.isNotEmpty(lineList)) {
            mLineList.clear();
            mLineList.addAll(lineList);
            resetCurrentLineData(0);
        }
    }

    @Override
    public void resetCurrentLineData(int position) {
        if (MyListUtils.isNotEmpty(mLineList))
            mCurrentSelectLine = mLineList.get(position);
    }

    @Override
    public void showGameDetails(DxGameDetails mDxGameDetails) {
        this.mDxGameDetails = mDxGameDetails;
        if (this.mDxGameDetails != null) {
            if ((this.mDxGameDetails.getActType() == 5) ||
                    CheckUtils.checkIsBaseTeam(this.mDxGameDetails.getActType(), this.mDxGameDetails.getIsBaseTeam())) {
                layoutStudent.setVisibility(View.VISIBLE);
                //stu判断是否还在游戏中
                if (mDxStartPresenter.getUserEntity() != null
                        && TextUtils.equals(GameKeyValueManager.getInstance().getStudentActId(mDxStartPresenter.getUserEntity().getUid()), mActId)) {
                    mPresenter.checkStudentTroop(mActId);
                }
            } else {
                layoutStudent.setVisibility(View.GONE);
            }

            // The parameter shadows the field here, but both refer to the same object. A value of
            // 1 presses start right away, and clickStartGame then passes autoLogin to the login
            // screen when the user is not logged in.
            if (mDxGameDetails.getWechatLogin() == 1) {
                mLlStart.performClick();
            }
        }

    }

    @Override
    public void showGameDetailsFail() {
        hideLoading();
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "暂无该活动内容！", 1);
    }

    @Override
    public void checkIsNeedAutoGoTeam() {
        if (MyStringUtils.isNotEmpty(mTeamCode) || mStudentAutoEnter == 1) {
            mLlStart.performClick();
        }
    }

    @OnClick({R.id.ll_detail, R.id.ll_detail_title,
            R.id.ll_notice, R.id.ll_notice_title,
            R.id.ll_start, R.id.title_left,
            R.id.tv_student_create, R.id.tv_student_start})
    public void onViewClicked(View view) {
        // Every bound view goes through this guard. A tap is dropped when
        // ClickUtils.isFastDoubleClick(500) reports true.
        if (ClickUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_detail:
            case R.id.ll_detail_title:
                selectDetail();
                break;
            case R.id.ll_notice:
            case R.id.ll_notice_title:
                selectNotice();
                break;

            case R.id.ll_start:
                clickStartGame();
                break;
            case R.id.title_left:
                // The student room view is stopped here as well as in onDestroy before the screen
                // finishes.
                if (mStudentTeamRoomView != null)
                    mStudentTeamRoomView.onDestroy();
                finishWithAnimCommon();
                break;
            case R.id.tv_student_create:
                // For type 5 with a troop already known, this only reopens the room info.
                // Otherwise it runs the full start flow. For base-team games it first records the
                // create button in mBaseTeamClick as 1.
                if (mDxGameDetails.getActType() == 5) {
                    if (mStudentTeamRoomView != null && mStudentTeamRoomView.getTeamRoomTroopEntity() != null) {
                        mStudentTeamRoomView.showTeamRoomInfo(false);
                    } else {
                        clickStartGame();
                    }
                } else {
                    mBaseTeamClick = 1;
                    clickStartGame();
                }
                break;
            case R.id.tv_student_start:
                if (mDxGameDetails.getActType() == 5) {
                    // With a troop known, a visible room view starts or stops the game and a
                    // hidden one is shown. Without a troop, isMemberEnterClick makes the next
                    // goGame for type 5 open the AR screen instead of creating a troop.
                    if (mStudentTeamRoomView != null && mStudentTeamRoomView.getTeamRoomTroopEntity() != null) {
                        if (mStudentTeamRoomView.getVisibility() == View.VISIBLE) {
                            mStudentTeamRoomView.callStartOrStopGame();
                        } else {
                            mStudentTeamRoomView.showTeamRoomInfo(true);
                        }
                    } else {
                        isMemberEnterClick = true;
                        clickStartGame();
                    }
                } else {
                    // Records the start button as 2, so goGame shows the code dialog in lookup
                    // mode.
                    mBaseTeamClick = 2;
                    clickStartGame();
                }
                break;
        }
    }

    /*
     * 逻辑处理
     * 第一步，获取权限
     * 第二部，判断是否登录
     * 第三部，判断资源包版本
     *
     * */

    @Override
    public void clickStartGame() {
        if (mDxGameDetails == null) {
            ToastUtil.getInstance().toastCustomView(mContext, "活动资源获取失败！", 1);
            return;
        }
        if (mCurrentSelectLine == null) {
            ToastUtil.getInstance().toastCustomView(mContext, "线路资源获取失败！", 1);
            return;
        }
        PermissionHelper.requestPermissions(this, Permissions.PERMISSIONS_GAME,
                "未通过需要请求的权限，应用无法正常工作，是否打开系统应用设置去开启权限？",
                new PermissionListener() {
                    @Override
                    public void onPassed() {
                        if (mPresenter.isLogin(mActivity)) {
                            mPresenter.getAuthFlagAndResource(mActId, mCurrentSelectLine.getLine_id(), mDxGameDetails.getSkin());
                        } else {
                            // enterType 1 marks this login as started from here. After an
                            // automatic login, autoLoginSuccessCallBack presses start again.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("enterType", 1);//未登录，跳转到登录界面
                            if (mDxGameDetails.getWechatLogin() == 1) {
                                intent.putExtra("autoLogin", 1);
                            }
                            MyIntentUtils.startActivityWithAnim(DxStartActivity.this, intent);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 400) {
            // 重新检查已经获取的
            if (!PermissionHelper.reCheck(grantResults)) {
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mActivity);
                builder.setMessage("进行活动需要开启摄像头、存储、电话、位置信息、麦克风权限，是否现在前往开启？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("开启权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens this app's system settings page and then finishes this screen.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    }
                });
                // The dialog cannot be dismissed from outside, so the user must choose either
                // cancel or settings.
                builder.setCancelable(false);
                builder.create().show();
            } else {
                //判断是否已经登陆
                if (!mPresenter.isLogin(mActivity))
                    return;
                mPresenter.getAuthFlagAndResource(mActId, mCurrentSelectLine.getLine_id(), mDxGameDetails.getSkin());
            }
        }

    }

    @Override
    public void showResourceDownloadTipsDialog(DownloadUrlEntity bean, final int version) {
        mResourceDownloadManage.showDownloadTipsDialog(bean, mDxGameDetails.getSkin(), false, false);
        mResourceDownloadManage.setResourceDownloadListener(new ResourceDownloadManage.ResourceDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                //保存资源版本号
                GameKeyValueManager.getInstance().saveResourceVersion(mActId, version);
            }

            @Override
            public void onUnPackSuccess() {
                goGame(true);
            }
        });
    }

    /**
     * 免死活动显示等待界面
     */
    @Override
    public void showReliefView() {
        if (mReliefView == null) {
            mReliefView = new ReliefView(mContext) {
                @Override
                public <T> LifecycleTransformer<T> setLifecycle() {
                    return DxStartActivity.this.bindToLife();
                }
            };
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBase.addView(mReliefView, params);
            // Going on from the relief view sets the flag and calls goGame(false), which skips the
            // relief check. Because the flag is now set, later goGame(true) calls skip it too.
            mReliefView.setReliefViewClickListener(() -> {
                isReliefViewShowed = true;
                goGame(false);
            });
        }
        mReliefView.showReliefView(mActId);
    }

    /**
     * 检测版本，活动，认证
     *
     * @return 所有检测是否都已通过
     */
    private boolean checkActivityAuth() {
        if (mDxResourceCheck == null) {
            ToastUtil.getInstance().toastCustomView(MyContextUtils.getAppContext(), "资源包下载失败！", 1);
            return false;
        }

        boolean isActivityDateValid = mDxResourceCheck.getIs_date() == 1;
        if (!isActivityDateValid) {
            ToastUtil.getInstance().toastCustomView(MyContextUtils.getAppContext(), " 不在活动时间范围内", 1);
            return false;
        }

        boolean hasActivityAuth = mDxResourceCheck.getIs_user_auth() == 1;
        if (!hasActivityAuth) {
            ToastUtil.getInstance().toastCustomView(MyContextUtils.getAppContext(), R.string.activity_check_user_auth, 1);
            return false;
        }

        // The version check runs only when versions is non-blank. A true result from
        // checkSingleActivityVersion means the version check failed.
        if (StringUtil.isNotBlank(mDxResourceCheck.getVersions())) {
            boolean isVersionError = VersionManage.getInstance()
                    .checkSingleActivityVersion(this, mDxResourceCheck.getVersions());
            if (isVersionError) return false;
        }

        return true;
    }

    /**
     * One-shot flag: the type 5 branch of goGame clears it as soon as it is read.
     */
    boolean isMemberEnterClick = false;//是否是队员验证码进入点击

    @Override
    public void goGame(boolean isCheckShowReliefView) {
        if (!checkActivityAuth()) {
            return;
        }

        if (isCheckShowReliefView && mDxGameDetails.isShowReliefView() && !isReliefViewShowed) {
            showReliefView();
            return;
        }

        switch (mDxGameDetails.getActType()) {
            case 3:
                // Base-team games branch on mBaseTeamClick and on any passed code. For example,
                // with mBaseTeamClick 1, a code set and mMemberType 2, it joins the room at once
                // as type 2; without a code, or with another member type, it shows the code
                // dialog.
                if (CheckUtils.checkIsBaseTeam(mDxGameDetails.getActType(), mDxGameDetails.getIsBaseTeam())) {
                    if (mBaseTeamClick == 1) {
                        if (StringUtil.isNotBlank(mTeamCode)) {
                            if (mMemberType == 2) {
                                mPresenter.createTeamGameRoom(mTeamCode, mActId, 1, 2);
                            } else {
                                showBaseTeamCheckCodeDialog();
                            }
                        } else {
                            showBaseTeamCheckCodeDialog();
                        }
                    } else if (mBaseTeamClick == 2) {
                        showBaseTeamCheckCodeDialog();
                    } else {
                        // Reached for example after returning from AR, where onActivityResult sets
                        // mBaseTeamClick to 0 and mMemberType to 3, so the returned code joins as
                        // type 3. Without a code it checks for an ongoing game.
                        if (StringUtil.isNotBlank(mTeamCode) && mMemberType == 3) {
                            mPresenter.createTeamGameRoom(mTeamCode, mActId, 1, 3);
                        } else {
                            mPresenter.checkOngoingActivity();
                        }
                    }
                } else {
                    // Other team games go through createTeamRoom, which tries a passed code, then
                    // a stored record, then the ongoing-game check.
                    createTeamRoom();
                }
                break;
            case 4:
                selectLine();
                break;
            case 5:
                if (isMemberEnterClick) {
                    isMemberEnterClick = false;
                    goUnityArActivity();
                } else {
                    //队员还在游戏，点击我的队伍请求房间
                    if (mStudentTeamRoomView != null && mStudentTeamRoomView.getTeamRoomTroopEntity() != null) {
                        mStudentTeamRoomView.showTeamRoomInfo(false);
                        return;
                    }


                    // Shown before every presenter request on this path. The room or troop replies
                    // turn it off.
                    showLoading();
                    //组队码进入
                    if (StringUtil.isNotBlank(mTeamCode)) {
                        // The auth type defaults to 3 and takes mMemberType when that is positive.
                        // For example, mMemberType 0 joins as 3 and saves the code under this
                        // activity with type 3. mMemberType 2 creates a troop instead and ignores
                        // the code.
                        int authType = 3;
                        if (mMemberType > 0)
                            authType = mMemberType;
                        if (authType == 2) {
                            mPresenter.createStudentTroop(mActId);
                        } else {
                            SharedPreferencesManager.saveLastTeamCode(mActId, authType, mTeamCode);
                            mPresenter.createTeamGameRoom(mTeamCode, mActId, 1, authType);
                        }
                        // The code is used once. A later tap without a new code goes to
                        // createStudentTroop.
                        mTeamCode = null;
                    } else {
                        mPresenter.createStudentTroop(mActId);
                    }
                }

                break;
            case 6: {
                // With a passed code, this opens camp selection at once without the server join
                // call made in the dialog path below.
                if (StringUtil.isNotBlank(mTeamCode)) {
                    Intent intent = new Intent(mContext, CampSelectActivity.class);
                    intent.putExtra("code", mTeamCode);
                    intent.putExtra("skin", mDxGameDetails.getSkin());
                    intent.putExtra("scene", mDxGameDetails.getEgc_scene());
                    startActivity(intent);
                } else {
                    CustomCheckCodeDialog.Builder builder = new CustomCheckCodeDialog.Builder(mContext);
                    builder.setPositiveButton((dialog, witch, content) -> {
                        dialog.dismiss();
                        if (StringUtil.isNotBlank(content)) {
                            showLoading();
                            // The entered code is sent with the user id. Only a successful reply
                            // saves it as the last code, with no activity key, and opens camp
                            // selection.
                            SocketHttpFactory.getInstance().addIntoCampGame(mPresenter.getUserEntity().getUid(), content)
                                    .compose(RxHelper.ioToMain())
                                    .compose(bindToLife())
                                    .subscribe(new BaseObserver<EmptyEntity>() {
                                        @Override
                                        protected void onHandleSuccess(EmptyEntity emptyEntity) {
                                            hideLoading();
                                            SharedPreferencesManager.saveLastTeamCode(content);
                                            Intent intent = new Intent(mContext, CampSelectActivity.class);
                                            intent.putExtra("code", content);
                                            intent.putExtra("skin", mDxGameDetails.getSkin());
                                            intent.putExtra("scene", mDxGameDetails.getEgc_scene());
                                            startActivity(intent);
                                        }

                                        @Override
                                        protected void onHandleFail() {
                                            hideLoading();
                                        }
                                    });
                        } else {
                            ToastUtil.getInstance().toastCustomView(mContext, "团建码不能为空哦", 1);
                        }
                    });
                    // The dialog is pre-filled with the last saved code, the same value saved
                    // above.
                    String lastTeamCode = SharedPreferencesManager.getLastTeamCode();
                    if (StringUtil.isNotBlank(lastTeamCode)) {
                        builder.setActName(lastTeamCode);
                    }
                    builder.create().show();
                }
            }
            break;
            default:
                ToastUtil.getInstance().toastCenterView(mContext, "暂不支持该类型活动！");
                break;
        }
    }

    /**
     * Builds a fresh code dialog on each call. The positive button reads mBaseTeamClick when it is
     * pressed: 1 joins the room with type 2, 2 first looks up the code, and any other value does
     * nothing. The negative button closes the dialog and opens the AR screen, and single-type mode
     * is used only for the create button.
     */
    private void showBaseTeamCheckCodeDialog() {
        if (mBaseTeamCodeDialog != null) {
            mBaseTeamCodeDialog = null;
        }
        mBaseTeamCodeDialog = new TeamCodeDialog();
        mBaseTeamCodeDialog.setOnClickListener((dialog, value) -> {
            String teamCode = (String) value;
            if (mBaseTeamClick == 1) {
                mBaseTeamCodeDialog.dismiss();
                mPresenter.createTeamGameRoom(teamCode, mActId, 1, 2);
            } else if (mBaseTeamClick == 2) {
                // The lookup reply decides the route. Auth type 2 saves the code and opens team
                // selection, and any other value joins the room as type 3.
                SocketHttpFactory.getInstance().getCodeDetail(teamCode)
                        .compose(RxHelper.ioToMain())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<DxCodeDetailEntity>() {
                            @Override
                            protected void onHandleSuccess(DxCodeDetailEntity entity) {
                                hideLoading();
                                mBaseTeamCodeDialog.dismiss();
                                if (entity.getAuthType() == 2) {
                                    SharedPreferencesManager.saveLastTeamCode(entity.getCode());
                                    gotoTeamSelectActivity(entity.getCode());
                                } else {
                                    mPresenter.createTeamGameRoom(entity.getCode(), mActId, 1, 3);
                                }
                            }

                            @Override
                            protected void onHandleFail() {
                                hideLoading();
                            }
                        });
            }
        });
        mBaseTeamCodeDialog.setOnClickNegative(dialog -> {
            mBaseTeamCodeDialog.dismiss();
            goUnityArActivity();
        });
        mBaseTeamCodeDialog.hideHint(true);
        if (mBaseTeamClick == 1) {
            mBaseTeamCodeDialog.setSingleType(true);
        } else {
            mBaseTeamCodeDialog.setSingleType(false);
        }
        mBaseTeamCodeDialog.show(getSupportFragmentManager());
    }

    /**
     * Opens team selection for a base-team code. It passes the current route, share text and the
     * team setting that the presenter builds from the details, so mCurrentSelectLine and
     * mDxGameDetails must be set.
     */
    final void gotoTeamSelectActivity(final String teamCode) {
        Intent intent = new Intent(mContext, TeamSelectActivity.class);
        intent.putExtra("teamCode", teamCode);
        intent.putExtra("actId", mActId);
        intent.putExtra("isBaseTeam", mDxGameDetails.getIsBaseTeam());
        intent.putExtra("lineId", mCurrentSelectLine.getLine_id());
        intent.putExtra("sharecontent", mDxGameDetails.getShareContent());
        intent.putExtra("setting", mPresenter.createTeamSetting(mDxGameDetails));
        startActivity(intent);

    }

    @Override
    public void selectLine() {
        if (MyListUtils.isNotEmpty(mLineList) && mLineList.size() > 1) {
            mSelectLineDialog.setLineList(mLineList)
                    .setOnClickListener((dialog, position) -> {
                        resetCurrentLineData((Integer) position);
                        createSingleRoom();
                    })
                    .show(getSupportFragmentManager());
        } else {
            createSingleRoom();
        }
    }

    @Override
    public void createSingleRoom() {
        //判断是否已经登陆
        if (!mPresenter.isLogin(mActivity))
            return;
        showLoading();
        mPresenter.checkSingGameRecord(mActId, mCurrentSelectLine.getLine_id());
    }

    @Override
    public void checkSingleGameSuccess(boolean hasRecord, boolean haveLocalRecord, DxRoomEntity bean) {
        if (hasRecord) {
            hideLoading();
            //已有单机游戏记录弹窗
            showDxContinueDialog(haveLocalRecord, bean);
        } else {
            mPresenter.createNewDxRoom(mCurrentSelectLine.getLine_id());
        }
    }

    @Override
    public void showDxContinueDialog(final boolean haveLocalRecord, final DxRoomEntity bean) {
        // The dialog is built on every call, so its listener holds this call's haveLocalRecord and
        // bean.
        {
            DxGameContinueDialog.Builder builder = new DxGameContinueDialog.Builder(mContext);
            builder.setDialogClickListener(new DxGameContinueDialog.DxGameContinueDialogClickListener() {
                @Override
                public void onContinue() {
                    // A local record resumes through the presenter, and the loading dialog is
                    // hidden after one second however long that takes. Without one, the server's
                    // room is entered as if it were new.
                    if (haveLocalRecord) {
                        showLoadingDialog();
                        mPresenter.continueSingleGame(DxStartActivity.this);
                        MyThreadUtil.postDelayed(() -> hideLoadingDialog(), 1000);
                    } else {
                        createNewDxRoomSuccess(bean);
                    }
                }

                @Override
                public void onRestart() {
                    // Restart asks for confirmation first, because the earlier progress is not
                    // kept. It then checks login again before asking for a new room.
                    CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                    builder.setMessage("重新开始将不会保留之前的通关进程，确认重新开始？");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        //判断是否已经登陆
                        if (!mPresenter.isLogin(mActivity))
                            return;
                        mPresenter.createNewDxRoom(mCurrentSelectLine.getLine_id());
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            });
            mDxGameContinueDialog = builder.create();
        }
        MyViewUtils.showDialog(mDxGameContinueDialog);
    }

    @Override
    public void createNewDxRoomSuccess(final DxRoomEntity bean) {
        if (bean == null)
            return;
        mBackgroundHandler.post(() -> {
            mPresenter.updateSetting(mActId, mCurrentSelectLine, bean, mDxGameDetails);
            Intent intent = new Intent(mContext, DxWelcomeActivity.class);
            intent.putExtra("room", bean);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_for_progress, R.anim.activity_enter_out);
        });
        MyThreadUtil.postDelayed(() -> hideLoading(), 1000);
    }

    @Override
    public void createNewDxRoomFail(int code, String msg) {
        if (code == ApiClient.ERR_CODE_TOKEN) {
            showAccountErrorDialog();
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, msg, 1);
        }
    }

    @Override
    public void createTeamRoom() {
        //判断是否已经登陆
        if (!mPresenter.isLogin(mActivity))
            return;
        if (MyStringUtils.isNotEmpty(mTeamCode)) {
            MyViewUtils.dismissDialog(mTeamDialog);
            mPresenter.createTeamGameRoom(mTeamCode, mActId, 1, 4);
        } else {
            //判断团建游戏是否已经生成过组队码
            String code = mPresenter.checkTeamRoomRecord(mActId, mCurrentSelectLine.getLine_id());
            //已生成，直接进入游戏
            if (MyStringUtils.isNotEmpty(code)) {
                mTeamCode = code;
                MyViewUtils.dismissDialog(mTeamDialog);
                mPresenter.createTeamGameRoom(mTeamCode, mActId, 1, 4);
            } else {
                //未生成 判断用户是否已有组队码
                showLoading();
                mPresenter.checkOngoingActivity();
            }
        }
    }

    //该用户已有正在游戏的组队码
    @Override
    public void checkOngoingActivitySuccess(DxGamingInfoEntity bean) {
        hideLoading();
        if (bean != null) {
            if (TextUtils.equals(bean.getAct_id(), mActId) && bean.getAct_type() == 3) {
                mTeamCode = bean.getCode();
                MyViewUtils.dismissDialog(mTeamDialog);
                mPresenter.createTeamGameRoom(mTeamCode, mActId, bean.getAuthType(), 4);
            } else if (!CheckUtils.checkIsBaseTeam(mDxGameDetails.getActType(), mDxGameDetails.getIsBaseTeam())) {
                showSelectMemberTypeDialog();
            }
        } else if (!CheckUtils.checkIsBaseTeam(mDxGameDetails.getActType(), mDxGameDetails.getIsBaseTeam())) {
            showSelectMemberTypeDialog();
        }
    }

    @Override
    public void showSelectMemberTypeDialog() {
        TeamIsCaptainDialog.Builder builder = new TeamIsCaptainDialog.Builder(mContext);
        builder.setCaptainButton((dialog, which) -> {
            dialog.dismiss();
            showInvitationDialog(2);
        });
        builder.setDeCaptainButton((dialog, which) -> {
            dialog.dismiss();
            /*
            * 如果不是队长，进入ar场景
            * 当前场景key 1
            * */
            goUnityArActivity();
        });
        builder.setCancelable(false);
        MyViewUtils.showDialog(builder.create());
    }

    /**
     * Opens the AR screen with artype 1 and waits for its result under REQUEST_CODE.
     */
    private void goUnityArActivity() {
        Intent intent = new Intent(mContext, UnityArActivity.class);
        MyBundleUtils.putInt(intent, "artype", 1);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE) {
            if (CheckUtils.checkIsBaseTeam(mDxGameDetails.getActType(), mDxGameDetails.getIsBaseTeam())) {
                showBaseTeamCheckCodeDialog();
            } else {
                showInvitationDialog(3);
            }
        }

        // 组队码从AR返回进入
        if (resultCode == 1000 &&
                MyObjectUtils.isNotEmpty(data)) {
            Bundle bundle = data.getExtras();
            String aid = MyBundleUtils.getString(bundle, "aid");
            if (StringUtil.isNotBlank(aid) && TextUtils.equals(aid, mActId)) {
                getData(bundle);
                if (StringUtil.isNotBlank(mTeamCode)) {
                    if (CheckUtils.checkIsBaseTeam(mDxGameDetails.getActType(), mDxGameDetails.getIsBaseTeam())) {
                        mBaseTeamClick = 0;
                        mMemberType = 3;
                        SharedPreferencesManager.saveLastTeamCode(mTeamCode);
                        if (mBaseTeamCodeDialog != null) {
                            mBaseTeamCodeDialog.setTeamCode(mTeamCode);
                        }
                    }
                    mLlStart.performClick();
                }
            } else {
                ToastUtil.getInstance().toastCustomView(mContext.getApplicationContext(), "无法加入非当前活动的队伍！", 1);
            }
        }

        VersionManage.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showInvitationDialog(final int authType) {
        CustomCheckCodeDialog.Builder builder = new CustomCheckCodeDialog.Builder(mContext);
        if (StringUtil.isNotBlank(mTeamCode)) {
            builder.setActName(mTeamCode);
        } else {
            if (StringUtil.isNotBlank(SharedPreferencesManager.getLastTeamCode(mActId, authType))) {
                builder.setActName(SharedPreferencesManager.getLastTeamCode(mActId, authType));
            } else {
                builder.setActName("");
            }
        }
        if (authType == 2) {
            builder.setContent("请输入团建码");
            builder.setHintName("请输入团建码");
        } else if (authType == 3) {
            builder.setContent("请输入邀请码");
            builder.setHintName("请输入邀请码");
        }
        // Double taps within the guard are dropped. A blank entry only shows a toast and leaves
        // the dialog open.
        builder.setPositiveButton((dialog, witch, content) -> {
            if (ClickUtils.isFastDoubleClick(500))
                return;
            if (StringUtil.isNotBlank(content)) {
                checkIsNeedUpLoad(content, authType);
            } else {
                ToastUtil.getInstance().toastCustomView(mContext, "团建码不能为空哦", 1);
            }
        });
        builder.setCancelable(false);
        mTeamDialog = builder.create();
        MyViewUtils.showDialog(mTeamDialog);
    }

    @Override
    public void checkIsNeedUpLoad(String code, int authType) {
        if (MyStringUtils.isNotEmpty(code)) {
            switch (authType) {
                case 2:
                    if (code.length() == 7) {
                        upLoadCreateRoom(code, authType);
                    } else {
                        ToastUtil.getInstance().toastCustomView(mContext, "团建码错误哦", 1);
                    }
                    break;
                case 3:
                    if (code.length() == 6) {
                        upLoadCreateRoom(code, authType);
                    } else {
                        ToastUtil.getInstance().toastCustomView(mContext, "邀请码错误哦", 1);
                    }
                    break;
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "团建码不能为空哦", 1);
        }
    }

    @Override
    public void upLoadCreateRoom(String code, int authType) {
        this.mTeamCode = code;
        if (!mPresenter.isLogin(mActivity))
            return;
        showLoading();
        mPresenter.createTeamGameRoom(code, mActId, 1, authType);
    }

    @Override
    public void createTeamGameRoomSuccess(TeamRoomEntity bean) {
        if (bean == null)
            return;
        if (mTeamDialog != null && mTeamDialog.isShowing()) {
            mTeamDialog.dismiss();
        }
        if (mDxGameDetails.getActType() == 3) {
            if (mDxGameDetails.getIsBaseTeam() == 1) {
                this.mTeamCode = bean.getTeamCode();
                this.mMemberType = bean.getMemberType();
                SharedPreferencesManager.saveLastTeamCode(mTeamCode);
            }
            switch (bean.getStatus()) {
                case 1://房间未创建
                case 2://房间已创建
                    Intent intent = new Intent(mContext, TeamCaptainManagerActivity.class);
                    intent.putExtra("teamRoomId", bean.getTeamRoomId());
                    intent.putExtra("actId", mActId);
                    intent.putExtra("memberType", bean.getMemberType());
                    intent.putExtra("teamCode", bean.getTeamCode());
                    intent.putExtra("lineId", mCurrentSelectLine.getLine_id());
                    intent.putExtra("sharecontent", mDxGameDetails.getShareContent());
                    intent.putExtra("setting", mPresenter.createTeamSetting(mDxGameDetails));
                    intent.putExtra("baseTeamFlag", mDxGameDetails.getIsBaseTeam());
                    goActivityWithAnimCommon(intent);
                    break;
                case 3:
                case 4:
                    ToastUtil.getInstance().toastCustomView(mContext, getString(R.string.team_room_error), 1);
                    break;
            }
            MyThreadUtil.postDelayed(() -> hideLoading(), 1000);
        } else {
            hideLoading();
            // For type 5, the code is saved under auth type 3, a troop holding the returned room
            // id is shown, and the user gets member labels. The room id must be a decimal integer
            // string, or parseInt throws NumberFormatException.
            if (mDxGameDetails.getActType() == 5) {
                if (StringUtil.isNotBlank(mTeamCode)) {
                    SharedPreferencesManager.saveLastTeamCode(mActId, 3, mTeamCode);
                }
                initStudentRoomView();
                TeamRoomTroopStructEntity entity = new TeamRoomTroopStructEntity();
                entity.setTeamRoomID(Integer.parseInt(bean.getTeamRoomId()));
                mStudentTeamRoomView.setTeamRoomTroopStruct(entity);
                mStudentTeamRoomView.showTeamRoomInfo(false);
                changeStudentTeamUserType(3);
            }
        }
    }

    @Override
    public void createTeamGameRoomFail(int errorCode, String msg) {
        this.mTeamCode = null;
        if (errorCode != 10036) {
            ToastUtil.getInstance().toastCustomView(mContext, msg, 1);
            if (errorCode > 0) {
                mPresenter.clearTeamManageRoom();
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "你所在的队伍已完成组队,请管理员先解散队伍才能加入新队伍", 1);
        }
    }

    /**
     * Created lazily by initStudentRoomView. Non-null with a troop entity is how the student
     * buttons and goGame tell that the user is already in a troop.
     */
    StudentTeamRoomView mStudentTeamRoomView;

    /**
     * Built once and placed over mBase. Its callbacks route loading to the loading dialog, close
     * this screen when the room closes, relabel the buttons on a captain change, and set the start
     * button text from the troop status. The share text, user and team setting are read from
     * mDxGameDetails and the presenter only at creation.
     */
    private void initStudentRoomView() {
        if (mStudentTeamRoomView == null) {
            mStudentTeamRoomView = new StudentTeamRoomView(mContext) {
                @Override
                public <T> LifecycleTransformer<T> setLifecycle() {
                    return DxStartActivity.this.bindToLife();
                }

                @Override
                public void showLoading() {
                    showLoadingDialog();
                }

                @Override
                public void dismissLoading() {
                    hideLoadingDialog();
                }

                @Override
                public void studentRoomClosed() {
                    finishWithAnimCommon();
                }

                @Override
                public void memberTypeChanged(boolean isCaptain) {
                    changeStudentTeamUserType(isCaptain ? 2 : 3);
                }

                @Override
                public void troopStatusChanged(boolean started) {
                    if (started) {
                        tvStudentStart.setText("结束游戏");
                    } else {
                        tvStudentStart.setText("游戏中");
                    }
                }
            };
            mStudentTeamRoomView.setActId(mActId);
            mStudentTeamRoomView.setShareContent(mDxGameDetails.getShareContent());
            mStudentTeamRoomView.setUserEntity(mPresenter.getUserEntity());
            mStudentTeamRoomView.setTeamSetting(mPresenter.createTeamSetting(mDxGameDetails));
            mStudentTeamRoomView.setShareBtnText(mDxGameDetails.getShareBtnText());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBase.addView(mStudentTeamRoomView, params);
        }
    }

    @Override
    public void createStudentTroopSuccess(TeamRoomTroopStructEntity struct) {
        if (struct != null) {
            if (mStudentTeamRoomView != null && mStudentTeamRoomView.getVisibility() == View.VISIBLE) {
                return;
            }

            initStudentRoomView();
            mStudentTeamRoomView.setTeamRoomTroopStruct(struct);
            if (StringUtil.isNotBlank(struct.getTroopName())) {
                //有组队信息
                mStudentTeamRoomView.showTeamRoomInfo(false);
            } else {
                //没有组队信息
                mStudentTeamRoomView.createTeamRoomInfo();
            }
            changeStudentTeamUserType(2);
        }
    }

    @Override
    public void studentTroopExisted(TeamRoomTroopStructEntity entity) {
        initStudentRoomView();
        mStudentTeamRoomView.setTeamRoomTroopStruct(entity);
        mStudentTeamRoomView.showTeamRoomInfo(false);
        changeStudentTeamUserType(3);

    }

    /**
     * Raises the student bar, and while the hover title is hidden also the close button, within
     * their parents. Type 2 gets the captain start label, and every other value gets the waiting
     * label.
     */
    private void changeStudentTeamUserType(int memberType) {
        layoutStudent.bringToFront();
        if (mHoverTitle.getVisibility() == View.GONE) {
            mLayoutClose.bringToFront();
        }
        if (memberType == 2) {
            tvStudentCreate.setText("我的队伍");
            tvStudentStart.setText("开始游戏");
        } else {
            tvStudentCreate.setText("我的队伍");
            tvStudentStart.setText("等待队长开始");
        }
    }


    @Override
    public void setResourceCheckDetail(DxResourceCheck bean) {
        this.mDxResourceCheck = bean;
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.startLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.stopLoading();
        }
    }

    @Override
    protected void fitScreen() {
        ViewGroup.LayoutParams params = mImg.getLayoutParams();
        int height = MyScreenUtil.getScreenWidth(mContext) * 236 / 375;
        params.width = MyScreenUtil.getScreenWidth(mContext);
        params.height = height;
        mImg.setLayoutParams(params);
    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = mDxStartPresenter;
    }


    @Subscribe
    public void currentGameCompleteCallBack(CurrentGameCompleteEvent event) {
        MyApplication.getInstance().finishFragmentActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamRoomDeleteCallBack(TeamDeleteEvent event) {
        mTeamCode = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoLoginSuccessCallBack(AutoLoginEvent event) {
        mLlStart.performClick();
    }

}
