/*
 * Shows one activity's detail page (header picture, stats for the chosen line, and tabbed pagers
 * of line and scene pictures) and launches a game from the chosen line. initView asks the
 * presenter for the details and the user. The details callback fills the pagers and makes the
 * first line current, and paging then keeps mCurrentSelectLineEntity in step with the visible
 * page. A start press checks the user, line and skin, requests permissions, then has the presenter
 * fetch an auth check and resource state. After any download and unpack, checkGameTypeAndAuth
 * branches by activity type. Fields such as mTeamCode, mUserEntity and mForeheadGameClicked carry
 * state across these asynchronous callbacks, and the event-bus subscribers reset them.
 */
package com.lorverix.sportstravel.app.home.view;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.CurrentForeheadGameActivity;
import com.lorverix.sportstravel.app.current.view.GameNicknameActivity;
import com.lorverix.sportstravel.app.dx.view.DxTeamWelcomeActivity;
import com.lorverix.sportstravel.app.dx.view.DxWelcomeActivity;
import com.lorverix.sportstravel.app.home.adapter.LineSelectAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoPresenter;
import com.lorverix.sportstravel.app.home.view.dialog.DxGameContinueDialog;
import com.lorverix.sportstravel.app.team.view.dialog.CustomCheckCodeDialog;
import com.lorverix.sportstravel.app.team.zs.event.TeamDeleteEvent;
import com.lorverix.sportstravel.app.team.zs.view.TeamAdminManagerActivity;
import com.lorverix.sportstravel.app.team.zs.view.TeamCaptainManagerActivity;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamIsCaptainDialog;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.expand.ActivityResult;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyTextSpanUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.widget.IViewPager;
import com.lorverix.sportstravel.di.components.DaggerHomeActInfoComponent;
import com.lorverix.sportstravel.di.modules.HomeActInfoModule;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.ActivityDetailsEntity;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.support.NicknameCheckManager;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.eventbus.event.ActivityLoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.eventbus.event.LoginOutInGameEvent;
import com.lorverix.sportstravel.support.game.GameInterruptManager;
import com.lorverix.sportstravel.support.game.GameKeyValueManager;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;
import com.lorverix.sportstravel.support.resource.ResourceDownloadManage;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the View of HomeActInfoContract: the injected presenter does the loading and calls back
 * into the success and fail methods here, which either update the screen or move the start flow to
 * its next step.
 */
public class HomeActInfoActivity extends BaseActivity implements HomeActInfoContract.View {
    @BindView(R.id.layout_activity_info_card)
    LinearLayout layoutInfoCard;

    @BindView(R.id.sv_activity_info_picture)
    ImageView svActivityPicture;
    @BindView(R.id.tv_activity_info_title)
    TextView tvActInfoTitle;
    @BindView(R.id.tv_actinfo_calorie)
    TextView tvActInfoCalorie;
    @BindView(R.id.tv_actinfo_mile)
    TextView tvActInfoMile;
    @BindView(R.id.tv_actinfo_time)
    TextView tvActInfoTime;
    @BindView(R.id.tv_actinfo_gold)
    TextView tvActInfoGold;
    @BindView(R.id.tv_game_go)
    TextView tvGameGo;
    @BindView(R.id.tv_game_go_first)
    TextView tvGameGoFirst;

    @BindView(R.id.layout_activity_info_tab_line_select)
    LinearLayout tabLineSelect;
    @BindView(R.id.tv_tab_line_select)
    TextView tvTabLineSelect;
    @BindView(R.id.img_tab_line_select)
    ImageView imgTabLineSelect;
    @BindView(R.id.layout_activity_info_tab_scene_detail)
    LinearLayout tabSceneDetails;
    @BindView(R.id.tv_tab_scene_details)
    TextView tvTabSceneDetails;
    @BindView(R.id.img_tab_scene_details)
    ImageView imgTabSceneDetails;

    @BindView(R.id.layout_line_select)
    RelativeLayout layoutLineSelect;
    @BindView(R.id.viewPager_line_select)
    IViewPager viewPagerLineSelect;
    @BindView(R.id.pageIndicatorView_line_select)
    PageIndicatorView indicatorLineSelect;
    @BindView(R.id.tv_activity_info_line_title)
    TextView tvLineTitle;


    @BindView(R.id.layout_scene_detail)
    ScrollView svSceneDetails;
    @BindView(R.id.viewPager_scene_details)
    ViewPager viewPagerSceneDetails;
    @BindView(R.id.pageIndicatorView_scene_details)
    PageIndicatorView indicatorSceneDetails;
    @BindView(R.id.tv_activity_info_scene_details)
    TextView tvSceneDetails;

    /**
     * Holds the lines from the last successful details load, in pager order, so a page position
     * doubles as an index into this list.
     */
    List<ActivityLineEntity> mLineList = new ArrayList<>();
    List<Fragment> mLineSelectFragmentList = new ArrayList<>();
    LineSelectAdapter mLineSelectPictureAdapter;
    /**
     * Holds the scene picture URLs, one per page of the scene pager, refilled only when the
     * details carry a non-empty list.
     */
    List<String> mPictureList = new ArrayList<>();
    List<Fragment> mSceneDetailsFragmentList = new ArrayList<>();
    LineSelectAdapter mSceneDetailsPictureAdapter;

    /**
     * Passed to startForResult, and also compared against the result code returned by that
     * launched screen.
     */
    public static final int REQUEST_CODE = 999;

    /**
     * mActId, mLineId and mTeamCode are the only state written to and read back from the saved
     * instance bundle.
     */
    String mActId;
    String mLineId;
    String mTeamCode;

    UserEntity mUserEntity;
    ActivityDetailsEntity mActivityDetailsEntity;
    /**
     * Holds the result of the last auth check. It stays null until getAuthFlagAndResourceSuccess
     * runs, and while it is null checkGameTypeAndAuth skips the date and user-auth checks.
     */
    ActivityCheckEntity mActivityCheckEntity;
    /**
     * Set only by showActivityLineInfo. It stays null until details with at least one line arrive,
     * and while null a start press ends in a toast.
     */
    ActivityLineEntity mCurrentSelectLineEntity;
    ProgressDialog mProgressDialog;

    DxGameContinueDialog mDxGameContinueDialog;
    DxRoomEntity mDxRoomEntity;

    private final int PRESSIONREQUEST = 1;
    private final int FOREHEADGMEREQUEST = 2;

    /**
     * Requested before a normal game starts. Unlike mForeHeadPerms, this set includes fine
     * location.
     */
    String[] mNormalPerms = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"};
    String[] mForeHeadPerms = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"};

    /**
     * Read from the launch extras and reset to 0 when creating a team room fails.
     */
    int mEnterTeamRoomType;

    /**
     * Created in onCreate. One instance serves every download prompt, and each prompt replaces its
     * listener.
     */
    private ResourceDownloadManage mResourceDownloadManage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actinfo;
    }

    @Inject
    HomeActInfoPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResourceDownloadManage = new ResourceDownloadManage(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDetailsEntity = null;
        mCurrentSelectLineEntity = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the three ids are kept. The detail, line, user and check entities are not saved, so
        // they have to come from the presenter again.
        outState.putString("aid", mActId);
        outState.putString("lineid", mLineId);
        outState.putString("teamcode", mTeamCode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mActId = savedInstanceState.getString("aid");
        mLineId = savedInstanceState.getString("lineid");
        mTeamCode = savedInstanceState.getString("teamcode");
    }

    @Override
    protected void initPresenter() {
        // Dagger builds the component around a module that holds this view and injects mPresenter.
        // Until this has run, mPresenter is null.
        DaggerHomeActInfoComponent.builder()
                .homeActInfoModule(new HomeActInfoModule(this))
                .build().inject(this);
    }

    @Override
    protected void getDate(Bundle bundle) {
        // Reads the launch extras. showIsCaptainDialog calls it again with result extras, which
        // overwrites all four fields at once.
        mActId = MyBundleUtils.getString(bundle, "aid");
        mLineId = MyBundleUtils.getString(bundle, "lineid");
        mEnterTeamRoomType = MyBundleUtils.getInt(bundle, "enterTeamRoomType");
        mTeamCode = MyBundleUtils.getString(bundle, "teamCode");
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void initView() {
        // The progress dialog cannot be cancelled, so the user cannot dismiss it while a request
        // is running. Details are requested only when an activity id is present, but user info is
        // always requested.
        ProgressDialog.Builder builder = new ProgressDialog.Builder(mContext);
        builder.setMsg("加载中...");
        mProgressDialog = builder.create();
        mProgressDialog.setCancelable(false);
        if (StringUtil.isNotBlank(mActId)) {
            mPresenter.getActivityDetailsAndLines(mActId);
        }
        mPresenter.getUserInfo();
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        // Makes the header picture screen-wide with a 750:420 ratio. For example, a 1080 px screen
        // gives 1080 * 420 / 750 = 604 px, because integer division drops the .8.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svActivityPicture.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width * 420 / 750;
        svActivityPicture.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) layoutInfoCard.getLayoutParams();
        // The card's top margin is the picture height minus 20dp, so the card overlaps the bottom
        // 20dp of the picture.
        cardParams.setMargins(ScreenUtil.dipTopx(mContext, 10),
                layoutParams.height - ScreenUtil.dipTopx(mContext, 20),
                ScreenUtil.dipTopx(mContext, 10),
                ScreenUtil.dipTopx(mContext, 10));
        layoutInfoCard.setLayoutParams(cardParams);

        LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) viewPagerLineSelect.getLayoutParams();
        // The line pager spans the screen width minus 36dp and keeps a 680:360 ratio. For example,
        // a 972 px width gives 972 * 360 / 680 = 514 px high.
        viewPagerParams.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 36);
        viewPagerParams.height = viewPagerParams.width * 360 / 680;
        viewPagerLineSelect.setLayoutParams(viewPagerParams);

        LinearLayout.LayoutParams sceneDetailsParams = (LinearLayout.LayoutParams) viewPagerSceneDetails.getLayoutParams();
        // The scene pager copies the line pager's size and adds a 14dp top margin, so both tabs
        // show pictures of the same shape.
        sceneDetailsParams.width = viewPagerParams.width;
        sceneDetailsParams.height = viewPagerParams.width * 360 / 680;
        sceneDetailsParams.setMargins(0, ScreenUtil.dipTopx(mContext, 14), 0, 0);
        viewPagerSceneDetails.setLayoutParams(sceneDetailsParams);
    }

    @OnClick({R.id.layout_activity_info_back, R.id.layout_activity_info_tab_line_select, R.id.layout_activity_info_tab_scene_detail,
            R.id.tv_game_go, R.id.tv_game_go_first})
    public void selectLineClick(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_activity_info_back:
                finish();
                break;
            case R.id.layout_activity_info_tab_line_select:
                // Swaps the tab backgrounds, text colours and icons so that only the line panel
                // shows. The scene tab case below is its mirror.
                tabLineSelect.setBackgroundResource(R.drawable.bg_activity_info_tab_select);
                tvTabLineSelect.setTextColor(getResources().getColor(R.color.color_activity_info_tab_text_select));
                tabSceneDetails.setBackgroundResource(R.drawable.bg_activity_info_tab_normal);
                tvTabSceneDetails.setTextColor(getResources().getColor(R.color.color_activity_info_tab_text_normal));
                imgTabLineSelect.setImageResource(R.mipmap.ic_activity_line_start_point_select);
                imgTabSceneDetails.setImageResource(R.mipmap.ic_activity_line_intro_normal);
                layoutLineSelect.setVisibility(View.VISIBLE);
                svSceneDetails.setVisibility(View.GONE);
                break;
            case R.id.layout_activity_info_tab_scene_detail:
                tabLineSelect.setBackgroundResource(R.drawable.bg_activity_info_tab_normal);
                tvTabLineSelect.setTextColor(getResources().getColor(R.color.color_activity_info_tab_text_normal));
                tabSceneDetails.setBackgroundResource(R.drawable.bg_activity_info_tab_select);
                tvTabSceneDetails.setTextColor(getResources().getColor(R.color.color_activity_info_tab_text_select));
                imgTabLineSelect.setImageResource(R.mipmap.ic_activity_line_start_point_normal);
                imgTabSceneDetails.setImageResource(R.mipmap.ic_activity_line_intro_select);
                layoutLineSelect.setVisibility(View.GONE);
                svSceneDetails.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_game_go:
                // Cleared here so that, once the asynchronous auth and resource steps end,
                // checkGameTypeAndAuth takes the normal-game branch.
                mForeheadGameClicked = false;
                // With no user loaded, this opens the login screen. The ActivityLoginEvent handler
                // then reloads the user, and the player has to press start again.
                if (mUserEntity == null) {
                    getUserInfoError();
                    return;
                }
                if (mCurrentSelectLineEntity == null) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.home_activity_line_null, 1);
                    return;
                }
                // Checked only when details exist. A blank skin stops the flow before any
                // permission prompt.
                if (mActivityDetailsEntity != null && StringUtil.isBlank(mActivityDetailsEntity.getSkin())) {
                    ToastUtil.getInstance().toastCustomView(getApplicationContext(), "路线资源获取错误", 1);
                    return;
                }
                checkGamePermission();
                break;
            case R.id.tv_game_go_first:
                // The preview flow skips the user and line checks and asks for its own permission
                // set.
                mForeheadGameClicked = true;
                checkForeHeadGamePermission();
                break;
        }
    }

    /**
     * Records which start button began the current flow. It is read later, after the asynchronous
     * steps, to choose the preview or normal path.
     */
    boolean mForeheadGameClicked;

    @Override
    public void getUserInfoSuccess(UserEntity entity) {
        // A null entity is ignored and any earlier user is kept. A real one also has its phone
        // number saved to preferences.
        if (entity != null) {
            mUserEntity = entity;
            SharedPreferencesManager.saveUserPhone(mContext, mUserEntity.getPhone());
        }
    }

    @Override
    public void getUserInfoError() {
        // Opens login with enterType 1. The result comes back through ActivityLoginEvent, not
        // through an activity result.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("enterType", 1);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Makes the start button unclickable so it cannot begin a second flow while one is
        // loading. The dialog is shown only if it is not already showing.
        tvGameGo.setClickable(false);
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Makes start clickable again. Every branch that stops the flow has to reach this call, or
        // the button stays dead.
        tvGameGo.setClickable(true);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void checkGamePermission() {
        // Once the permissions pass, asks for the auth flag and resource state using the user id
        // and the selected line. The click handler has already made sure both are non-null.
        PermissionHelper.requestPermissions(this, mNormalPerms,
                "未通过需要请求的权限，应用无法正常工作，是否打开系统应用设置去开启权限？",
                new PermissionListener() {
                    @Override
                    public void onPassed() {
                        mPresenter.getAuthFlagAndResource(mUserEntity.getUid(),
                                mActId, mCurrentSelectLineEntity.getLineId(), false);
                    }
                });
    }

    /*权限检查，通过后进入抢先体验*/
    private void checkForeHeadGamePermission() {
        PermissionHelper.requestPermissions(this, mForeHeadPerms,
                "未通过需要请求的权限，应用无法正常工作，是否打开系统应用设置去开启权限？",
                new PermissionListener() {
                    @Override
                    public void onPassed() {
                        // The preview passes an empty user id, an empty line id and true, in place
                        // of the values the normal path sends.
                        mPresenter.getAuthFlagAndResource("", mActId, "", true);
                    }
                });
    }

    @Override
    public void showActivityLineInfo(ActivityLineEntity info) {
        // Makes the line current and fills the stats: mileage with an "m" suffix, calories with
        // "cal", the reward as given, and time through NumberFormatUtil. Text between the 【 and 】
        // brackets in the line intro is coloured #7FCDFF.
        mCurrentSelectLineEntity = info;
        tvActInfoMile.setText(mCurrentSelectLineEntity.getTotalMile() + "m");
        tvActInfoCalorie.setText(mCurrentSelectLineEntity.getCalorie() + "cal");
        tvActInfoGold.setText(mCurrentSelectLineEntity.getTotalReward());
        tvActInfoTime.setText(NumberFormatUtil.formatTime(mCurrentSelectLineEntity.getTotalTime()));
        String lineTitle = info.getLineIntro();
        MyTextSpanUtils.colorSpan(tvLineTitle, lineTitle, "【", "】", "#7FCDFF");
    }

    @Override
    public void getActivityDetailsAndLinesSuccess(ActivityDetailsEntity entity) {
        // A null entity is ignored. If the line list is empty, mLineList keeps whatever it held
        // before and the current line does not change.
        if (entity != null) {
            mActivityDetailsEntity = entity;
            if (MyListUtils.isNotEmpty(mActivityDetailsEntity.getActivityLineList())) {
                mLineList.clear();
                mLineList.addAll(mActivityDetailsEntity.getActivityLineList());
                showActivityLineInfo(mActivityDetailsEntity.getActivityLineList().get(0));
            }
            // Called even when no lines arrived; it does nothing while mLineList is empty.
            initLineSelectViewPager();

            // With preview enabled, the second button shows and start uses bg_btn_game_start.
            // Otherwise only start is visible, with the _full background.
            if (mActivityDetailsEntity.isOpenForeHead()) {
                tvGameGoFirst.setVisibility(View.VISIBLE);
                tvGameGo.setBackgroundResource(R.drawable.bg_btn_game_start);
            } else {
                tvGameGoFirst.setVisibility(View.GONE);
                tvGameGo.setBackgroundResource(R.drawable.bg_btn_game_start_full);
            }

            tvSceneDetails.setText(entity.getContent());
            tvActInfoTitle.setText(entity.getName());

            // Loads the header at a fixed 562x338 size and bypasses Glide's memory cache for this
            // image.
            Glide.with((Context) mContext)
                    .load(ApiClient.fetchResUrl(entity.getPicture()))
                    .override(562, 338)
                    .skipMemoryCache(true)
                    .into(svActivityPicture);

            if (MyListUtils.isNotEmpty(entity.getContentPicUrlList())) {
                mPictureList.clear();
                mPictureList.addAll(entity.getContentPicUrlList());
                initSceneDetailsViewPager();
            }
            // A team code from the extras presses start automatically once the details are in, so
            // the team flow begins without a tap.
            if (StringUtil.isNotBlank(mTeamCode)) {
                tvGameGo.performClick();
            }
        }
    }

    @Override
    public void getActivityDetailsAndLineFail(String errMsg) {
        ToastUtil.getInstance().toastCustomView(mContext, errMsg, 1);
    }

    @Override
    public void initLineSelectViewPager() {
        // Builds one picture fragment per line. The first page gets showRecommend=1 only when
        // there is more than one line, so a single line never shows that flag.
        if (mLineList != null && mLineList.size() > 0) {
            mLineSelectFragmentList.clear();
            int lineIndex = 0;
            for (int i = 0; i < mLineList.size(); i++) {
                HomeActInfoPicFragment fragment = new HomeActInfoPicFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", mLineList.get(i).getLineImg());
                if (i == 0 && mLineList.size() != 1) {
                    bundle.putInt("showRecommend", 1);
                }
                fragment.setArguments(bundle);
                mLineSelectFragmentList.add(fragment);
                // Finds the page of the line requested by mLineId; if several match, the last one
                // wins. When no line matches, lineIndex stays 0.
                if (StringUtil.isNotBlank(mLineId) && mLineList.get(i).getLineId().equals(mLineId)) {
                    lineIndex = i;
                }
            }
            // Keeps the current line in step with the visible page. The position check guards
            // against a page index past the list.
            viewPagerLineSelect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mLineList != null && position < mLineList.size()) {
                        showActivityLineInfo(mLineList.get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mLineSelectPictureAdapter = new LineSelectAdapter(getSupportFragmentManager(), mLineSelectFragmentList);
            viewPagerLineSelect.setAdapter(mLineSelectPictureAdapter);
            viewPagerLineSelect.setCurrentItem(0);
            indicatorLineSelect.setViewPager(viewPagerLineSelect);
            indicatorLineSelect.setCount(mLineList.size());
            // With one line there is nothing to page through, so the indicator is hidden.
            if (mLineList.size() == 1) {
                indicatorLineSelect.setVisibility(View.GONE);
            } else {
                indicatorLineSelect.setVisibility(View.VISIBLE);
            }
            if (lineIndex > 0) {
                viewPagerLineSelect.setCurrentItem(lineIndex);
            }
        }
    }

    @Override
    public void initSceneDetailsViewPager() {
        // Builds one fragment per picture, in the same way as the line pager. The indicator
        // appears only for two or more pictures.
        if (mPictureList != null && mPictureList.size() > 0) {
            mSceneDetailsFragmentList.clear();
            for (int i = 0; i < mPictureList.size(); i++) {
                HomeActInfoPicFragment fragment = new HomeActInfoPicFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", mPictureList.get(i));
                fragment.setArguments(bundle);
                mSceneDetailsFragmentList.add(fragment);
            }
            mSceneDetailsPictureAdapter = new LineSelectAdapter(getSupportFragmentManager(), mSceneDetailsFragmentList);
            viewPagerSceneDetails.setAdapter(mSceneDetailsPictureAdapter);
            viewPagerSceneDetails.setCurrentItem(0);
            indicatorSceneDetails.setViewPager(viewPagerSceneDetails);
            indicatorSceneDetails.setCount(mPictureList.size());
            if (mPictureList.size() > 1) {
                indicatorSceneDetails.setVisibility(View.VISIBLE);
            } else {
                indicatorSceneDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showResourceDownloadTipsDialog(DownloadUrlEntity entity, int version) {
        // Prompts a download of the resource for the activity's skin. After the download, the
        // version passed in is stored against mActId. After unpacking, loading shows again and the
        // flow continues in checkGameTypeAndAuth.
        mResourceDownloadManage.showDownloadTipsDialog(entity, mActivityDetailsEntity.getSkin(), false, false);
        mResourceDownloadManage.setResourceDownloadListener(new ResourceDownloadManage.ResourceDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                GameKeyValueManager.getInstance().saveResourceVersion(mActId, version);
            }

            @Override
            public void onUnPackSuccess() {
                showLoading();
                checkGameTypeAndAuth();
            }
        });
    }

    @Override
    public void getResourceDownloadUrlFail() {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), getString(R.string.resource_url_error), 1);
    }

    @Override
    public void getAuthFlagAndResourceSuccess(ActivityCheckEntity entity) {
        // For a replay whose act type is neither 2 nor 4, hides loading and asks for confirmation
        // first, and only Continue goes on to the resource check. For example, type 1 with a
        // replay shows the dialog, while type 4 with a replay goes straight on.
        if (entity != null) {
            mActivityCheckEntity = entity;
            if (mActivityCheckEntity.isReplay() && mActivityDetailsEntity.getActType() != 2 && mActivityDetailsEntity.getActType() != 4) {
                dismissLoading();
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("你已玩过该路线，12小时内重玩不会再获得金币，是否继续？");
                builder.setCancelable(true);
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.checkResourceIfNeed(mActivityCheckEntity.getResourceEntity(),
                            mActivityDetailsEntity.getSkin());
                });
                builder.create().show();
            } else {
                // Type 2 is always marked as a replay, so gotoOldThemeAndDxActivity later sends
                // replay=1 for it.
                if (mActivityDetailsEntity.getActType() == 2) {
                    mActivityCheckEntity.setReplay(true);
                }
                mPresenter.checkResourceIfNeed(mActivityCheckEntity.getResourceEntity(),
                        mActivityDetailsEntity.getSkin());
            }
        }
    }

    @Override
    public void getAuthFlagAndResourceFail(String errMsg) {
        ToastUtil.getInstance().toastCustomView(mContext, errMsg, 1);
    }

    @Override
    public void checkGameTypeAndAuth() {
        // The preview branch ignores the auth result entirely. The normal branch stops with a
        // toast when the date check or the user-auth check fails.
        if (mForeheadGameClicked) {
            gotoForeheadActivity();
        } else {
            if (mActivityCheckEntity != null) {
                if (!mActivityCheckEntity.isInDate()) {
                    dismissLoading();
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.activity_check_date, 1);
                    return;
                }
                if (!mActivityCheckEntity.isUserAuth()) {
                    dismissLoading();
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.activity_check_user_auth, 1);
                    return;
                }
            }
            if (mActivityDetailsEntity != null && mUserEntity != null) {
                // Type 4 first looks for an interrupted room for this user, activity and line. If
                // one matches both ids, the continue dialog opens; otherwise the presenter creates
                // a new room.
                if (mActivityDetailsEntity.getActType() == 4) {
                    DxRoom dxRoom = GameInterruptManager.getInstance().checkIfDxGaming(mUserEntity.getUid(),
                            mActivityDetailsEntity.getAid(), mCurrentSelectLineEntity.getLineId());
                    if (dxRoom != null && dxRoom.getActId().equals(mActivityDetailsEntity.getAid())
                            && dxRoom.getLineId().equals(mCurrentSelectLineEntity.getLineId())) {
                        dismissLoading();
                        showDxContinueDialog(dxRoom);
                    } else {
                        mPresenter.createNewDxRoom(mUserEntity.getUid(), mCurrentSelectLineEntity.getLineId());
                    }
                } else if (mActivityDetailsEntity.getActType() == 1 || mActivityDetailsEntity.getActType() == 2) {
                    gotoOldThemeAndDxActivity();
                } else if (mActivityDetailsEntity.getActType() == 3) {
                    checkTeamCodeAndCreateRoom();
                } else {
                    dismissLoading();
                    ToastUtil.toast(mContext, "暂不支持该类型活动！");
                }
            } else {
                dismissLoading();
                ToastUtil.getInstance().toastCustomView(getApplicationContext(), "路线资源获取错误", 1);
            }
        }
    }

    @Override
    public void gotoForeheadActivity() {
        // Passes the target id and clue image to the preview screen. It uses a scene transition on
        // API 21 and above, and always hides loading at the end, even when no preview data exists.
        if (mActivityDetailsEntity != null && mActivityDetailsEntity.getGameForeheadEntity() != null) {
            Intent intent = new Intent(mContext, CurrentForeheadGameActivity.class);
            intent.putExtra("targetId", mActivityDetailsEntity.getGameForeheadEntity().getTargetId());
            intent.putExtra("clue", mActivityDetailsEntity.getGameForeheadEntity().getClueImgUrl());
            if (Build.VERSION.SDK_INT > 20) {
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(HomeActInfoActivity.this).toBundle());
            } else {
                startActivity(intent);
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "暂时无法抢先体验！", 1);
        }
        dismissLoading();
    }

    @Override
    public void checkTeamCodeAndCreateRoom() {
        // With a team code it closes any open code dialog and creates the team room with fixed
        // arguments 1 and 4. With a blank code it asks whether the player is the captain.
        if (StringUtil.isNotBlank(mTeamCode)) {
            if (mTeamDialog != null) {
                mTeamDialog.dismiss();
            }
            mPresenter.createTeamGameRoom(mUserEntity.getUid(), mTeamCode,
                    mActivityDetailsEntity.getAid(), 1, 4);
        } else {
            dismissLoading();
            showIsCaptainDialog();
        }
    }

    private TeamIsCaptainDialog.Builder mIsCaptainBuilder;
    private TeamIsCaptainDialog mIsCaptainDialog;

    /**
     * The builder is kept and reused, and its buttons are reset on each call. The captain choice
     * opens the code dialog as type 2. The other choice opens the AR screen for a result: a result
     * code equal to REQUEST_CODE opens the invite dialog as type 3, and 1000 with data reloads the
     * extras and auto-starts if a team code came back.
     */
    private void showIsCaptainDialog() {
        if (mIsCaptainBuilder == null) {
            mIsCaptainBuilder = new TeamIsCaptainDialog.Builder(mContext);
        }
        mIsCaptainBuilder.setCaptainButton((dialog, which) -> {
            dialog.dismiss();
            showTeamCheckDialog(2);
        });
        mIsCaptainBuilder.setDeCaptainButton((dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, UnityArActivity.class);
            MyBundleUtils.putInt(intent, "artype", 1);
            new ActivityResult(this).startForResult(intent, REQUEST_CODE, ((requestCode, resultCode, data) -> {
                if (resultCode == REQUEST_CODE) {
                    showTeamCheckDialog(3);
                }
                if (resultCode == 1000 && MyObjectUtils.isNotEmpty(data)) {
                    getDate(data.getExtras());
                    if (StringUtil.isNotBlank(mTeamCode)) {
                        tvGameGo.performClick();
                    }
                }
            }));
        });
        mIsCaptainBuilder.setCancelable(false);
        mIsCaptainDialog = mIsCaptainBuilder.create();
        MyViewUtils.showDialog(mIsCaptainDialog);
    }

    private CustomCheckCodeDialog.Builder mCheckBuilder;

    /**
     * Prefills the code from the current mTeamCode, then from the last code saved for this
     * activity and type, and leaves it empty otherwise. Type 2 and type 3 each set their own
     * prompt text.
     */
    private void showTeamCheckDialog(int type) {
        if (mCheckBuilder == null) {
            mCheckBuilder = new CustomCheckCodeDialog.Builder(mContext);
        }
        if (StringUtil.isNotBlank(mTeamCode)) {
            mCheckBuilder.setActName(mTeamCode);
        } else {
            if (StringUtil.isNotBlank(SharedPreferencesManager.getLastTeamCode(mActId, type))) {
                mCheckBuilder.setActName(SharedPreferencesManager.getLastTeamCode(mActId, type));
            } else {
                mCheckBuilder.setActName("");
            }
        }
        if (type == 2) {
            mCheckBuilder.setContent("请输入团建码");
            mCheckBuilder.setHintName("请输入团建码");
        } else if (type == 3) {
            mCheckBuilder.setContent("请输入邀请码");
            mCheckBuilder.setHintName("请输入邀请码");
        }
        mCheckBuilder.setPositiveButton((dialog, which, code) -> {
            // Taps less than 1500 ms apart are dropped, so one code cannot be submitted twice.
            if (ClickUtils.isFastDoubleClick(1500))
                return;
            if (StringUtil.isNotBlank(code)) {
                checkIsNeedUpLoad(code, type);
            } else {
                ToastUtil.getInstance().toastCustomView(mContext, "团建码不能为空哦", 1);
            }
        });
        mTeamDialog = mCheckBuilder.create();
        mTeamDialog.setCancelable(false);
        MyViewUtils.showDialog(mTeamDialog);
    }

    /**
     * Type 2 needs a code of exactly 7 characters and type 3 exactly 6. For example, a 6-character
     * code under type 2 gets the error toast. Any other type is ignored without a message.
     */
    private void checkIsNeedUpLoad(String code, int type) {
        if (MyStringUtils.isNotEmpty(code)) {
            if (type == 2) {
                if (code.length() == 7) {
                    upLoadCreateRoom(code, type);
                } else {
                    ToastUtil.getInstance().toastCustomView(mContext, "团建码错误哦", 1);
                }
            } else if (type == 3) {
                if (code.length() == 6) {
                    upLoadCreateRoom(code, type);
                } else {
                    ToastUtil.getInstance().toastCustomView(mContext, "邀请码错误哦", 1);
                }
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "团建码不能为空哦", 1);
        }
    }

    /**
     * The code dialog most recently shown. upLoadCreateRoom and checkTeamCodeAndCreateRoom dismiss
     * it.
     */
    CustomCheckCodeDialog mTeamDialog;

    /**
     * The parameter shadows the field, so this.mTeamCode stores the entered code for later steps
     * such as the captain screen's extras. The type becomes the last argument sent to the
     * presenter.
     */
    private void upLoadCreateRoom(String mTeamCode, int type) {
        mTeamDialog.dismiss();
        this.mTeamCode = mTeamCode;
        mPresenter.createTeamGameRoom(mUserEntity.getUid(), mTeamCode,
                mActivityDetailsEntity.getAid(), 1, type);
    }

    @Override
    public void gotoOldThemeAndDxActivity() {
        // Copies activity-level settings onto the shared current line entity, which is changed in
        // place, before that entity is sent as the "line" extra. Replay is sent as 1 or 0, and 0
        // when there is no check result.
        mPresenter.updateGameFlags(mActivityDetailsEntity);
        Intent intent = new Intent(mContext, GameNicknameActivity.class);
        mCurrentSelectLineEntity.setSkin(mActivityDetailsEntity.getSkin());
        mCurrentSelectLineEntity.setSceneName(mActivityDetailsEntity.getsName());
        mCurrentSelectLineEntity.setActType(mActivityDetailsEntity.getActType());
        mCurrentSelectLineEntity.setActName(mActivityDetailsEntity.getName());
        mCurrentSelectLineEntity.setLuckDraw(mActivityDetailsEntity.isLuckDraw());

        mCurrentSelectLineEntity.setDxCheckSpotHide(mActivityDetailsEntity.isDxCheckSpotHide());
        mCurrentSelectLineEntity.setDxCurrentCheckSpotHide(mActivityDetailsEntity.isDxCurrentCheckSpotHide());

        mCurrentSelectLineEntity.setShowScanHelp(mActivityDetailsEntity.getShowScanHelp());
        intent.putExtra("line", mCurrentSelectLineEntity);
        intent.putExtra("uid", mUserEntity.getUid());
        intent.putExtra("nickname", mUserEntity.getNickName());
        if (mActivityCheckEntity != null) {
            intent.putExtra("replay", mActivityCheckEntity.isReplay() ? 1 : 0);
        } else {
            intent.putExtra("replay", 0);
        }
        intent.putExtra("isDebug", mUserEntity.getIsDebug());
        startActivity(intent);
        dismissLoading();
    }

    @Override
    public void createNewDxRoomSuccess(DxRoomEntity entity) {
        // A null room returns early. Otherwise the local data and cached point scores for this
        // activity and line are cleared before entering, so the new room starts without old
        // progress.
        mDxRoomEntity = entity;
        if (mDxRoomEntity == null) {
            return;
        }
        mPresenter.clearNewDxLocalData(mActivityDetailsEntity.getAid(), mCurrentSelectLineEntity.getLineId());
        /*清除当前路线已挑战的点位缓存*/
        DxLocalApiClient.getInstance().deleteActDxPointScore(mActivityDetailsEntity.getAid(),
                mCurrentSelectLineEntity.getLineId());
        goToNewDxGameActivity(mDxRoomEntity.getTeamType());
    }

    @Override
    public void goToNewDxGameActivity(int teamType) {
        // Fills the room with the user and the activity's settings. teamType 0 opens the solo
        // welcome screen and 1 the team one; any other value launches nothing. Loading is hidden 2
        // s later, not right away.
        if (mDxRoomEntity == null) {
            return;
        }
        if (mUserEntity == null) {
            return;
        }
        mDxRoomEntity.setUid(mUserEntity.getUid());
        mDxRoomEntity.setActId(mActivityDetailsEntity.getAid());
        mDxRoomEntity.setNickName(mUserEntity.getNickName());
        mDxRoomEntity.setSkin(mActivityDetailsEntity.getSkin());
        mDxRoomEntity.setIsDebug(mUserEntity.getIsDebug());
        mDxRoomEntity.setShowScanHelp(mActivityDetailsEntity.getShowScanHelp());
        mDxRoomEntity.setMapSwitch(mActivityDetailsEntity.isMapSwitch());

        mDxRoomEntity.setOrderProcess(mActivityDetailsEntity.isOrderProcess());
        mDxRoomEntity.setCardEnable(mActivityDetailsEntity.isCardEnable());

        mPresenter.updateNewDxSetting(mActivityDetailsEntity);
        if (teamType == 0) {
            Intent intent = new Intent(mContext, DxWelcomeActivity.class);
            intent.putExtra("room", mDxRoomEntity);
            startActivity(intent);
        } else if (teamType == 1) {
            Intent intent = new Intent(mContext, DxTeamWelcomeActivity.class);
            intent.putExtra("room", mDxRoomEntity);
            startActivity(intent);
        }
        MyThreadUtil.postDelayed(() -> dismissLoading(), 2000);
    }

    @Override
    public void showDxContinueDialog(final DxRoom room) {
        DxGameContinueDialog.Builder builder = new DxGameContinueDialog.Builder(mContext);
        builder.setDialogClickListener(new DxGameContinueDialog.DxGameContinueDialogClickListener() {
            @Override
            public void onContinue() {
                if (mDxGameContinueDialog != null) {
                    mDxGameContinueDialog.dismiss();
                }
                showLoading();
                GameInterruptManager.getInstance().gotoNewDxGame(HomeActInfoActivity.this, room, room.getTeamType());
            }

            @Override
            public void onRestart() {
                if (mDxGameContinueDialog != null) {
                    mDxGameContinueDialog.dismiss();
                }
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("重新开始将不会保留之前的通关进程，确认重新开始？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    mPresenter.createNewDxRoom(mUserEntity.getUid(), mCurrentSelectLineEntity.getLineId());
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.create().show();
            }
        });
        mDxGameContinueDialog = builder.create();
        mDxGameContinueDialog.show();
    }

    @Override
    public void createNewDxRoomFail(int errCode, String errMsg) {
        // A token error opens the account error dialog; any other code only shows the server
        // message.
        dismissLoading();
        if (errCode == ApiClient.ERR_CODE_TOKEN) {
            showAccountErrorDialog();
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, errMsg, 1);
        }
    }

    @Override
    public void createTeamGameRoomSuccess(TeamRoomEntity entity) {
        if (entity.getMemberType() == 1) {
            Intent intent = new Intent(mContext, TeamAdminManagerActivity.class);
            intent.putExtra("teamRoomId", entity.getTeamRoomId());
            intent.putExtra("actId", mActivityDetailsEntity.getAid());
            startActivity(intent);
        } else if (entity.getStatus() == 1 || entity.getStatus() == 2) {
            Intent intent = new Intent(mContext, TeamCaptainManagerActivity.class);
            intent.putExtra("teamRoomId", entity.getTeamRoomId());
            intent.putExtra("actId", mActivityDetailsEntity.getAid());
            intent.putExtra("memberType", entity.getMemberType());
            intent.putExtra("teamCode", mTeamCode);
            DxTeamSettingEntity settingEntity = new DxTeamSettingEntity();
            settingEntity.setSkin(mActivityDetailsEntity.getSkin());
            settingEntity.setShowScanHelp(mActivityDetailsEntity.getShowScanHelp());
            settingEntity.setMapSwitch(mActivityDetailsEntity.isMapSwitch());
            settingEntity.setOrderProcess(mActivityDetailsEntity.isOrderProcess());
            settingEntity.setCardEnable(mActivityDetailsEntity.isCardEnable());
            settingEntity.setVoiceEnable(mActivityDetailsEntity.isVoiceEnable());
            settingEntity.setOrientationEnable(mActivityDetailsEntity.isOrientationEnable());

            settingEntity.setMusicFlag(mActivityDetailsEntity.getGameMusicFlag());
            settingEntity.setSoundFlag(mActivityDetailsEntity.getGameSoundFlag());
            settingEntity.setWordFlag(mActivityDetailsEntity.getGameWordFlag());
            settingEntity.setPositionFlag(mActivityDetailsEntity.getPositionFlag());
            settingEntity.setCloud(mActivityDetailsEntity.isCloud());

            settingEntity.setOpenNext(mActivityDetailsEntity.isOpenNext());
            intent.putExtra("setting", settingEntity);
            startActivity(intent);
        } else if (entity.getStatus() == 4 || entity.getStatus() == 3) {
            ToastUtil.getInstance().toastCustomView(mContext, getString(R.string.team_room_error), 1);
        }
    }

    @Override
    public void createTeamGameRoomFail(int errCode, String errMsg) {
        // Clears the team code so that later auto-starts and dialog prefills do not reuse it. A
        // positive error code also clears the locally stored team room for this user.
        mTeamCode = null;
        ToastUtil.getInstance().toastCustomView(mContext, errMsg, 1);
        mEnterTeamRoomType = 0;
        if (errCode > 0) {
            DxLocalApiClient.getInstance().clearTeamManageRoom(mUserEntity.getUid());
        }
    }

    @Override
    @Subscribe
    public void activityLoginCallBack(ActivityLoginEvent event) {
        // After a login, reloads the user so a later start can pass its user check, and checks for
        // a blank nickname.
        mPresenter.getUserInfo();
        NicknameCheckManager.getInstance().checkNicknameBlank(mContext);
    }

    @Override
    @Subscribe
    public void loginOutInGameCallBack(LoginOutInGameEvent event) {
        // Clears the login flag and the user, so the next start press goes to the login screen.
        SharedPreferencesManager.setLoginFlag(getApplicationContext(), 0);
        mUserEntity = null;
    }

    @Subscribe
    public void currentGameCompleteCallBack(CurrentGameCompleteEvent event) {
        // A finished game closes this screen and also asks the application to finish its fragment
        // activity.
        finish();
        MyApplication.getInstance().finishFragmentActivity();
    }

    @Override
    @Subscribe
    public void teamRoomDeleteCallBack(TeamDeleteEvent event) {
        // A deleted team invalidates the stored code, so it is not prefilled or auto-started
        // later.
        mTeamCode = null;
    }
}
