/*
 * Lists activities of two kinds, chosen by tabs, and loads them page by page through the
 * presenter. A tap on an entry with status 1 opens DxStartActivity with its id; any other status
 * shows a closed toast. mRequestType follows the selected tab position, so tab order must match
 * the presenter's type codes. loadFirstPage resets paging and asks for page 1 with refresh true.
 * getTeamListSuccess then replaces or appends rows and advances mPage, which onLoadMore reads for
 * the next request.
 */
package com.lorverix.sportstravel.app.home.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.home.adapter.HomeTeamListAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeTeamFragmentContract;
import com.lorverix.sportstravel.app.home.presenter.HomeTeamFragmentPresenter;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 活动列表: outdoor activities (tab 0) and team building (tab 1), page by page; an open one
 * (status 1) opens its details.
 */
public class HomeTeamActivity extends BaseActivity implements HomeTeamFragmentContract.View {

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.tbl)
    TabLayout mTbl;
    @BindView(R.id.x_list_team)
    XRecyclerView mRecyclerView;

    /**
     * Created in initPresenter and used from initView on.
     */
    HomeTeamFragmentPresenter mPresenter;

    private ProgressDialog mProgressDialog;

    private HomeTeamListAdapter mAdapter;
    /**
     * Shared with the adapter and indexed by the click listener. It is cleared or appended in
     * place, never reassigned.
     */
    private List<HomeTeamEntity> mList = new ArrayList<>();

    /**
     * 0 户外活动, 1 团建活动 (the presenter's request types)
     */
    private int mRequestType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_team;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeTeamFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("活动");
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));

        // Tab positions 0 and 1 become mRequestType directly. Inserting a tab before these would
        // shift the type sent.
        mTbl.addTab(mTbl.newTab().setText("户外活动"));
        mTbl.addTab(mTbl.newTab().setText("团建活动"));
        // Registered after both tabs are added, so the first tab's automatic selection triggers no
        // load. The load at the end of initView covers the start.
        mTbl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs does a refresh load that replaces the current rows. Reselecting
                // the same tab does nothing.
                mRequestType = tab.getPosition();
                loadFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // Uses mPage as advanced by the last success; after page 1 arrives, mPage is 2.
                // refresh false makes the result append.
                mPresenter.getActList(mRequestType, mPage, mPageCount, false);
            }
        });
        mAdapter = new HomeTeamListAdapter(mContext, mList);
        mAdapter.setOnItemClickListener(new HomeTeamListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeTeamEntity entity = mList.get(position);
                // Only status 1 counts as open. Every other value, including unknown ones, gets
                // the closed toast.
                if (entity.getStatus() == 1) {
                    Intent intent = new Intent(mContext, DxStartActivity.class);
                    intent.putExtra("aid", entity.getId());
                    startActivity(intent);
                } else {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.home_activity_close, 1);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The dialog is shown only for this first load. Tab switches, pull-to-refresh and
        // load-more rely on the list's own indicators.
        showLoading();
        loadFirstPage();
    }

    /**
     * Resets paging so that the next success replaces the list: page 1, no-more cleared, refresh
     * true.
     */
    private void loadFirstPage() {
        mPage = 1;
        // Clearing no-more lets load-more work again after an earlier short page ended the list.
        mRecyclerView.setNoMore(false);
        mPresenter.getActList(mRequestType, mPage, mPageCount, true);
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
    public void getTeamListSuccess(List<HomeTeamEntity> list, int page, boolean refresh) {
        // Both completion calls run whatever triggered the load, so either spinner stops.
        dismissLoading();
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Only a first-page load drops the old rows; load-more keeps them and appends.
        if (refresh) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
            // A page shorter than mPageCount marks the end. With mPageCount 10, a 7-item page sets
            // no-more. A full page of 10 leaves load-more on, and the next request may come back
            // empty.
            if (list.size() < mPageCount) {
                mRecyclerView.setNoMore(true);
            }
            // The next page comes from the page echoed back, not from mPage: page 3 gives mPage 4.
            // A null list leaves mPage as it was, so the next load-more asks for the same page.
            mPage = page + 1;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeamListFail(String msg) {
        // On failure the rows and mPage stay as they were, so the same page can be requested
        // again.
        dismissLoading();
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtil.getInstance().toastCustomView(mContext, msg, 1);
    }
}
