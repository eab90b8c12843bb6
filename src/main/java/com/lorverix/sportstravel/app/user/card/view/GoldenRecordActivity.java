/*
 * Shows the user's gold ("向向币") balance above a paged list of gold change records, with shortcuts
 * to the card shop and a help page. initView sets up the XRecyclerView on mList and then asks the
 * presenter for the user. getUserInfoSuccess stores mUserEntity, shows the gold and requests the
 * first page; load-more requests the later pages. mPage and mPageCount are inherited fields shared
 * by these requests. A GoldenAndCardsUpdateEvent, which CardShopActivity posts when it closes,
 * refreshes the gold and reloads the list from page 1.
 */
package com.lorverix.sportstravel.app.user.card.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.app.user.card.adapter.GoldenRecordAdapter;
import com.lorverix.sportstravel.app.user.card.presenter.GoldenRecordContract;
import com.lorverix.sportstravel.app.user.card.presenter.GoldenRecordPresenter;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.eventbus.card.GoldenAndCardsUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 描述：向向币变化的记录
 */
public class GoldenRecordActivity extends BaseActivity implements GoldenRecordContract.View {
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar_golden_record)
    Toolbar toolBar;
    @BindView(R.id.img_golden_record_bg)
    ImageView imgBg;
    @BindView(R.id.toolbar_content)
    RelativeLayout toolBarContent;

    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.tv_golden_count)
    TextView tvGoldenCount;

    @BindView(R.id.rv_empty)
    LinearLayout rvEmpty;
    @BindView(R.id.rv_record)
    XRecyclerView rvRecord;

    GoldenRecordAdapter mGoldenRecordAdapter;
    /**
     * Created once in the constructor and handed to the adapter in initView; it is always cleared
     * and appended in place so the adapter keeps seeing the same list.
     */
    List<GoldenRecordEntity> mList;

    UserEntity mUserEntity;
    GoldenRecordPresenter mPresenter;

    public GoldenRecordActivity() {
        mList = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; goldenAndCardsUpdate receives
        // events only in between.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gloden_record;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GoldenRecordPresenter(this);
    }

    @Override
    protected void initView() {
        // The header background loads only when the configured resource name is not blank;
        // otherwise imgBg keeps its layout default.
        if (StringUtil.isNotBlank(Constants.GOLDEN_RECORD_BG))
            Glide.with((Context) mContext).load(ApiClient.fetchResUrl(Constants.GOLDEN_RECORD_BG)).into(imgBg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecord.hasFixedSize();
        rvRecord.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; the list grows only through load-more, and refreshes come from
        // the update event instead.
        rvRecord.setPullRefreshEnabled(false);
        rvRecord.setLoadingMoreProgressStyle(4);
        rvRecord.setNoMore(false);
        rvRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // false marks an appended page, so getGoldenRecordListSuccess keeps the rows
                // already loaded.
                mPresenter.getGoldenRecordList(mUserEntity.getUid(), mPage, mPageCount, false);
            }
        });

        // The content view is passed only so the header gets proper layout params; attachToRoot is
        // false because addHeaderView places it.
        View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.view_golden_record_header, (ViewGroup) findViewById(android.R.id.content), false);
        rvRecord.addHeaderView(mHeaderView);
        mGoldenRecordAdapter = new GoldenRecordAdapter(mContext, mList);
        rvRecord.setAdapter(mGoldenRecordAdapter);

        rvRecord.setEmptyView(rvEmpty);
        rvEmpty.setVisibility(View.GONE);
        // Set before getUserInfo so the first page request uses it; getGoldenRecordListSuccess
        // also compares against it to detect the last page.
        mPageCount = 15;

        mPresenter.getUserInfo();
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        int mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        FrameLayout.LayoutParams mImgBgParams = (FrameLayout.LayoutParams)imgBg.getLayoutParams();
        mImgBgParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Keeps a 1080:864 image ratio, for example a 1080 px screen gives 864 and a 720 px screen
        // gives 576. Multiplying before dividing keeps integer precision.
        mImgBgParams.height = mScreenWidth * 864 / 1080;
        imgBg.setLayoutParams(mImgBgParams);

        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams)layoutShop.getLayoutParams();
        // The shop panel starts 35% of the way down the image, for example 864 * 0.35 = 302.4,
        // truncated to 302 px.
        bgParams.setMargins(0, (int)(mImgBgParams.height * 0.35), 0, 0);
        layoutShop.setLayoutParams(bgParams);
    }

    @Override
    @OnClick({R.id.layout_navigation_back, R.id.btn_shop, R.id.btn_help})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        Intent mIntent;
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
            case R.id.btn_shop:
                // The shop needs the uid, so the button does nothing until user info has loaded.
                if (mUserEntity == null)
                    return;
                mIntent = new Intent(mContext, CardShopActivity.class);
                mIntent.putExtra("uid", mUserEntity.getUid());
                startActivity(mIntent);
                break;
            case R.id.btn_help:
                mIntent = new Intent(mContext, WebActivity.class);
                mIntent.putExtra("url", ApiClient.BASE_URL + "Temp/goldUsage");
                mIntent.putExtra("title", "向向币使用帮助");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * A null user is ignored, which leaves the screen without a balance or records.
     */
    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        if (userEntity != null) {
            mUserEntity = userEntity;
            tvGoldenCount.setText("" + mUserEntity.getGold());
            // true marks this as the initial load, so the list is cleared before the first page is
            // added.
            mPresenter.getGoldenRecordList(mUserEntity.getUid(), mPage, mPageCount, true);
        }
    }

    @Override
    public void getUserInfoFail() {
        // Failing to get the user sends them to login and closes this screen.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void updateUserGoldenAndCardsSuccess(int gold) {
        if (mUserEntity == null)
            return;

        // An unchanged balance skips both the text update and the presenter save.
        if (gold == mUserEntity.getGold())
            return;

        mUserEntity.setGold(gold);
        tvGoldenCount.setText("" + gold);
        mPresenter.updateUserInfo(mUserEntity);
    }

    @Override
    public void getGoldenRecordListSuccess(List<GoldenRecordEntity> list, int nextPage, boolean isInitData) {
        // Called first so the load-more footer stops whether or not the page brought data.
        rvRecord.loadMoreComplete();
        if (list != null) {
            if (isInitData)
                mList.clear();

            mList.addAll(list);
            mGoldenRecordAdapter.notifyDataSetChanged();
            // A short page ends paging; with 15 per page, a page of 9 sets no-more, while a full
            // page of 15 allows one more request.
            if (list.size() < mPageCount)
                rvRecord.setNoMore(true);
            // The next request asks for the page after the one the presenter reports as just
            // loaded.
            mPage = nextPage + 1;
        }

        if (mList.size() == 0)
            rvRecord.loadMoreComplete();
    }

    @Override
    public void getGoldenRecordFail(String message) {
        // mPage is left unchanged on failure, so the next load-more asks for the same page again.
        rvRecord.loadMoreComplete();
    }

    @Override
    public void accountError() {
        showAccountErrorDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goldenAndCardsUpdate (GoldenAndCardsUpdateEvent event) {
        // Events that arrive before user info has loaded are dropped, because both requests need
        // the uid.
        if (mUserEntity == null) return;
        mPresenter.updateUserGoldenAndCards(mUserEntity.getUid());
        // Restarts paging from page 1, and true clears the old rows when the new first page
        // arrives.
        mPage = 1;
        rvRecord.setNoMore(false);
        mPresenter.getGoldenRecordList(mUserEntity.getUid(), mPage, mPageCount, true);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
