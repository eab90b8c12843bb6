/*
 * Shows one of three paged lists in an XRecyclerView, chosen by the int "id" argument: 3 gives
 * recommended activities, 2 gives hot themes and 1 gives hot places. initView builds the matching
 * list and adapter, wires pull-to-refresh and load-more to the matching presenter call, and starts
 * the first page request. The presenter answers through the Success or Fail callbacks of the
 * contract view. Those callbacks merge each page into the same list the adapter reads, and all
 * three modes share mPage as the next page to request. Item clicks either open activity details or
 * start FindsActListActivity filtered by the tapped theme or place.
 */
package com.lorverix.sportstravel.app.current.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.adapter.FindsActHotAddressAdapter;
import com.lorverix.sportstravel.app.current.adapter.FindsActHotThemeAdapter;
import com.lorverix.sportstravel.app.current.adapter.FindsActRecommendAdapter;
import com.lorverix.sportstravel.app.current.presenter.FindsActFragmentContract;
import com.lorverix.sportstravel.app.current.presenter.FindsActFragmentPresenter;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.support.ActManager;
import com.lorverix.sportstravel.support.greendao.entity.FindsHotType;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of FindsActFragmentContract; only the list and adapter of the mode picked in initView
 * are created, so the other modes' lists and adapters stay null.
 */
public class FindsActFragment extends BaseFragment implements FindsActFragmentContract.View {

    /**
     * Bound from the layout by FindsActFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.lv_activity)
    XRecyclerView xRecyclerView;

    @BindView(R.id.avLoading)
    AVLoadingIndicatorView mLoadingView;

    /**
     * Created in initPresenter with this fragment as its view; initView calls it, so it must exist
     * by then.
     */
    FindsActFragmentPresenter mPresenter;

    /**
     * Backing list shared with the adapter; the success callbacks change it in place and then
     * notify, so it must not be reassigned after the adapter is built.
     */
    List<ActivityEntity> mRecommendList;
    FindsActRecommendAdapter mFindsActRecommendAdapter;

    List<FindsThemeEntity> mHotThemeList;
    FindsActHotThemeAdapter mFindsActHotThemeAdapter;

    List<FindsItemEntity> mHotAddressList;
    FindsActHotAddressAdapter mFindsActHotAddressAdapter;

    /**
     * Next page to request, counted from 1; reset to 1 on refresh and set to the answered page
     * plus one after each successful response.
     */
    private int mPage = 1;//页码
    /**
     * Page size sent with each request; a response shorter than this marks the end of the list.
     */
    private int mPageCount = 20;//每页的数量


    /**
     * Only delegates to BaseFragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_finds;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FindsActFragmentPresenter(this);
    }

    /**
     * Sets up a vertical list with pull-to-refresh, then configures it for the mode given by the
     * "id" argument; with no argument, or an id other than 1, 2 or 3, no adapter, listener or
     * request is set up.
     */
    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setNoMore(false);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("id")) {
            int position = bundle.getInt("id");
            switch (position) {
                case 3:// 精选推荐，推荐活动
                     mRecommendList = new ArrayList<>();
                     mFindsActRecommendAdapter = new FindsActRecommendAdapter(mContext, this, mRecommendList);
                     // position1 indexes mRecommendList directly, so the adapter's positions must
                     // follow that list's order.
                     mFindsActRecommendAdapter.setOnItemClickListener((view, position1) -> {
                        ActivityEntity entity = mRecommendList.get(position1);
                         ActManager.getInstance().gotoActDetailsPage(mContext, entity);
                    });
                     xRecyclerView.setAdapter(mFindsActRecommendAdapter);

                    // Each mode starts from page 1 before its first request.
                    mPage = 1;
                    xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            // Refresh asks for page 1 and passes isRefresh true, so the success
                            // callback clears the old items before adding the new page. mPage moves
                            // only on success, so a failed refresh leaves load more where it was.
                            mPresenter.getFindsRecommendList(1, mPageCount, true);
                        }

                        @Override
                        public void onLoadMore() {
                            // Load more asks for the stored next page with isRefresh false, so the
                            // new items are appended.
                            mPresenter.getFindsRecommendList(mPage, mPageCount, false);
                        }
                    });
                    // The full-screen indicator is shown only for the first load; every callback
                    // hides it again.
                    mLoadingView.show();
                    mPresenter.getFindsRecommendList(mPage, mPageCount, true);
                    break;
                case 2://热门主题
                      mHotThemeList = new ArrayList<>();
                      mFindsActHotThemeAdapter = new FindsActHotThemeAdapter(mContext, mHotThemeList);
                      // Opens the activity list filtered by the tapped theme, passing its id as
                      // the filter value, its title for the page bar, the hot type so the list
                      // page can load its tab set, and the tapped index as the preselected tab.
                      mFindsActHotThemeAdapter.setOnItemClickListener((view, integer) -> {
                        FindsThemeEntity entity = mHotThemeList.get(integer);
                        Intent intent = new Intent(mContext, FindsActListActivity.class);
                        intent.putExtra("listType", ActivityEntity.TYPE_ACTIVITY_LIST_THEME);//主题活动
                        intent.putExtra("listTypeValue", entity.getId());
                        intent.putExtra("title", entity.getTitle());
                        intent.putExtra("hotType", FindsHotType.HOT_TYPE_THEME);
                        intent.putExtra("position", integer);
                        startActivity(intent);
                    });
                      xRecyclerView.setAdapter(mFindsActHotThemeAdapter);

                    mPage = 1;
                    xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            mPresenter.getFindsHotThemeList(1, mPageCount, true);
                        }

                        @Override
                        public void onLoadMore() {
                            mPresenter.getFindsHotThemeList(mPage, mPageCount, false);
                        }
                    });
                    mLoadingView.show();
                    mPresenter.getFindsHotThemeList(mPage, mPageCount, true);
                    break;
                case 1://热门地点
                    mHotAddressList = new ArrayList<>();
                    mFindsActHotAddressAdapter = new FindsActHotAddressAdapter(mContext, this, mHotAddressList);
                    // Same as the theme click, but with the scene list type and the hot place
                    // type, keyed by the tapped place.
                    mFindsActHotAddressAdapter.setOnItemClickListener((view, integer) -> {
                        FindsItemEntity entity = mHotAddressList.get(integer);
                        Intent intent = new Intent(mContext, FindsActListActivity.class);
                        intent.putExtra("listType", ActivityEntity.TYPE_ACTIVITY_LIST_SCENE);//地点活动
                        intent.putExtra("listTypeValue", entity.getId());
                        intent.putExtra("title", entity.getTitle());
                        intent.putExtra("hotType", FindsHotType.HOT_TYPE_SCENE);
                        intent.putExtra("position", integer);
                        startActivity(intent);
                    });
                    xRecyclerView.setAdapter(mFindsActHotAddressAdapter);

                    mPage = 1;
                    xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            mPresenter.getFindsHotAddressList(1, mPageCount, true);
                        }

                        @Override
                        public void onLoadMore() {
                            mPresenter.getFindsHotAddressList(mPage, mPageCount, false);
                        }
                    });
                    mLoadingView.show();
                    mPresenter.getFindsHotAddressList(mPage, mPageCount, true);
                    break;
            }
        }
    }

    /**
     * Handles a recommended-activities page: stops the indicator and both XRecyclerView progress
     * states, then merges the page; a null list leaves the data and mPage untouched.
     */
    @Override
    public void getFindsRecommendListSuccess(List<ActivityEntity> list, int page, boolean isRefresh) {
        mLoadingView.hide();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();

        if (list != null) {
            // A refresh replaces the content, while load more appends to it.
            if (isRefresh) {
                mRecommendList.clear();
            }
            mRecommendList.addAll(list);
            mFindsActRecommendAdapter.notifyDataSetChanged();

            // With 20 per page, a response of 7 items means no later page exists, so load more is
            // turned off; a full page of 20 keeps it on.
            if (list.size() < mPageCount) {
                xRecyclerView.setNoMore(true);
            }
            // Derived from the page the presenter echoes back, not from mPage: an answer for page
            // 2 makes the next load more ask for page 3.
            mPage = page + 1;
        }
    }

    /**
     * Stops every progress state so the list can be pulled again, and shows the reason as a toast.
     */
    @Override
    public void getFindsRecommendListFail(String reason) {
        mLoadingView.hide();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        ToastUtil.getInstance().toastCustomView(mContext, reason, 1);
    }

    /**
     * Same merge as the recommended list, applied to hot themes.
     */
    @Override
    public void getFindsHotThemeListSuccess(List<FindsThemeEntity> list, int page, boolean isRefresh) {
        mLoadingView.hide();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        if (list != null) {
            if (isRefresh) {
                mHotThemeList.clear();
            }
            mHotThemeList.addAll(list);
            // Passes the whole accumulated theme list, not just the new page, with the mode value
            // 1 to addFindsHotThemeListToLocal.
            mPresenter.addFindsHotThemeListToLocal(null, mHotThemeList, 1);
            mFindsActHotThemeAdapter.notifyDataSetChanged();

            if (list.size() < mPageCount) {
                xRecyclerView.setNoMore(true);
            }
            mPage = page + 1;
        }
    }

    /**
     * Hides the full-screen indicator and ends the pull or load-more in progress.
     */
    @Override
    public void getFindsHotThemeListFail(String reason) {
        mLoadingView.hide();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    /**
     * Same merge as the recommended list, applied to hot places.
     */
    @Override
    public void getFindsHotAddressListSuccess(List<FindsItemEntity> list, int page, boolean isRefresh) {
        mLoadingView.hide();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        if (list != null) {
            if (isRefresh) {
                mHotAddressList.clear();
            }
            mHotAddressList.addAll(list);
            // The place list goes in the first argument with the value 2, the opposite slot from
            // the theme call.
            mPresenter.addFindsHotThemeListToLocal(mHotAddressList, null, 2);
            mFindsActHotAddressAdapter.notifyDataSetChanged();

            if (list.size() < mPageCount) {
                xRecyclerView.setNoMore(true);
            }
            mPage = page + 1;
        }
    }

    @Override
    public void getFindsHotAddressListFail(String reason) {
        mLoadingView.hide();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    /**
     * 进入活动详情页面
     */
    public void gotoActDetailsPage(Context context, ActivityEntity entity, View view) {
        // Starts DxStartActivity with the activity's id, name, picture, skin and scene only when
        // getIsOpen equals ActivityEntity.ISOPEN; otherwise it shows the closed message and
        // launches nothing.
        if (entity.getIsOpen() == ActivityEntity.ISOPEN) {
            Intent intent = new Intent(context, DxStartActivity.class);
            intent.putExtra("aid", entity.getActId());
            intent.putExtra("name", entity.getName());
            intent.putExtra("picture", entity.getPicture());
            intent.putExtra("skin", entity.getSkin());
            intent.putExtra("scene", entity.getScene());
            context.startActivity(intent);
        } else {
            ToastUtil.getInstance().toastCustomView(context, R.string.home_activity_close, 1);
        }
    }
}
