/*
 * Lists a user's game records with pull-to-refresh and load-more paging. The uid from the intent
 * extras is sent with a page number and page size to the injected presenter. Results come back
 * through updateRecordListView or showRecordNullView, which stop the list's spinners, merge rows
 * into mList and toggle the empty layout. mList is shared with the adapter, so it is changed in
 * place and followed by notifyDataSetChanged. Tapping a row opens a share page built from that
 * record's URLs and fields.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.CurrentShareActivity;
import com.lorverix.sportstravel.app.user.info.adapter.GameRecordAdapter;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordContract;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordPresenter;
import com.lorverix.sportstravel.di.components.DaggerGameRecordComponent;
import com.lorverix.sportstravel.di.modules.GameRecordModule;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * des: 游戏记录 (extra "uid"): the played games page by page; a row opens its result page.
 */
public class GameRecordActivity extends BaseActivity implements GameRecordContract.View {

    /**
     * This is set by the Dagger component in initPresenter, and initView calls it, so injection
     * must happen before initView.
     */
    @Inject
    GameRecordPresenter mPresenter;

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.rv_game_record)
    XRecyclerView rvRecord;
    @BindView(R.id.layout_record_null)
    View layoutRecordNull;

    private ProgressDialog mProgressDialog;

    private GameRecordAdapter mGameRecordAdapter;
    /**
     * The adapter holds this same list object, so replacing it instead of clearing it would leave
     * the adapter showing stale rows.
     */
    private List<GameRecordEntity> mList = new ArrayList<>();

    /**
     * It stays null when the activity starts without extras, and is passed as-is to every request.
     */
    private String mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_record;
    }

    @Override
    protected void initPresenter() {
        DaggerGameRecordComponent.builder()
                .gameRecordModule(new GameRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("游戏记录");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUid = bundle.getString("uid");
        }
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and turns load-more back on after an earlier short
                // page switched it off.
                mPage = 1;
                rvRecord.setNoMore(false);
                mPresenter.getUserGameRecord(mUid, mPage, mPageCount, true);
            }

            @Override
            public void onLoadMore() {
                // mPage advances only when a non-null page arrives, so a load that returns nothing
                // asks for the same page again.
                mPresenter.getUserGameRecord(mUid, mPage, mPageCount, false);
            }
        });
        mGameRecordAdapter = new GameRecordAdapter(mContext, mList);
        mGameRecordAdapter.setOnItemClickListener(new GameRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                goToRecordDetails(mList.get(position));
            }
        });
        rvRecord.setAdapter(mGameRecordAdapter);
        // The empty layout stays hidden until the first response decides whether there is anything
        // to show.
        layoutRecordNull.setVisibility(View.GONE);

        mPage = 1;
        // The first load is a refresh, so it clears mList before filling it.
        mPresenter.getUserGameRecord(mUid, mPage, mPageCount, true);
    }

    private void goToRecordDetails(GameRecordEntity entity) {
        Intent intent = new Intent(mContext, CurrentShareActivity.class);
        // Both URLs are taken relative to ApiClient.BASE_URL, and sharetype is always 2 from this
        // page.
        intent.putExtra("url", ApiClient.BASE_URL + entity.getInfoUrl());
        intent.putExtra("share", ApiClient.BASE_URL + entity.getShareUrl());
        intent.putExtra("nickname", entity.getNickName());
        intent.putExtra("lineId", entity.getLineId());
        intent.putExtra("sharecontent", entity.getShareTitle());
        intent.putExtra("shareBtnText", entity.getShareBtnText());
        intent.putExtra("actType", entity.getActType());
        intent.putExtra("sharetype", 2);
        intent.putExtra("shareactid", entity.getActId());
        startActivity(intent);
    }

    @OnClick({R.id.layout_navigation_back})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
        }
    }

    @Override
    public void showRecordNullView() {
        // Both spinners are stopped because either a refresh or a load-more may have led here. The
        // empty layout appears only when no rows are held, so an empty later page keeps the
        // existing rows.
        rvRecord.refreshComplete();
        rvRecord.loadMoreComplete();
        if (mList.size() == 0) {
            layoutRecordNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void updateRecordListView(List<GameRecordEntity> data, int page, boolean isRefresh) {
        rvRecord.refreshComplete();
        rvRecord.loadMoreComplete();
        if (isRefresh) {
            // A refresh drops old rows before adding; load-more appends. With isRefresh and null
            // data, the list is still cleared.
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
            // A page shorter than mPageCount marks the end. With 10 per page, 7 rows turns
            // load-more off; exactly 10 keeps it on, and the next request may come back empty.
            if (data.size() < mPageCount) {
                rvRecord.setNoMore(true);
            }
            // The next page is one past the page named by the response, not mPage plus one, so the
            // counter follows the page that actually arrived.
            mPage = page + 1;
        }
        mGameRecordAdapter.notifyDataSetChanged();
        layoutRecordNull.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void accountTokenError() {
        showAccountErrorDialog();
    }
}
