/*
 * Shows a paged list of hot themes. Dagger injects FindsThemeListPresenter, and initView sets up
 * an XRecyclerView with load-more only and requests the first page. The presenter reports back
 * through getThemeDataSuccess or getThemeDataFail. mThemeList is handed to the adapter, then
 * changed in place and followed by notifyDataSetChanged. Tapping a theme opens
 * FindsActListActivity with the theme's id and title.
 */
package com.lorverix.sportstravel.app.current.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.adapter.FindsActHotThemeAdapter;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListContract;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListPresenter;
import com.lorverix.sportstravel.di.components.DaggerFindsThemeListComponent;
import com.lorverix.sportstravel.di.modules.FindsThemeListModule;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 热门主题列表
 */
public class FindsThemeListActivity extends BaseActivity implements FindsThemeListContract.View {
    @Inject
    FindsThemeListPresenter mFindsThemeListPresenter;
    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle;
    @BindView(R.id.x_list_theme)
    XRecyclerView mThemeRecyclerView;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    FindsActHotThemeAdapter mFindsThemeListAdapter;
    /**
     * Holds every loaded page; it is cleared only when a refresh result arrives with data.
     */
    List<FindsThemeEntity> mThemeList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_finds_theme_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        // Builds the component with a module holding this view, then injects the presenter field.
        // initView calls the presenter, so this injection must already have run.
        DaggerFindsThemeListComponent.builder()
                .findsThemeListModule(new FindsThemeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvPageTitle.setText(getResources().getString(R.string.title_theme_list));
        mFindsThemeListAdapter=new FindsActHotThemeAdapter(mContext,mThemeList);
        mFindsThemeListAdapter.setOnItemClickListener(new FindsActHotThemeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Theme taps pass the theme list-type constant and put no hotType extra.
                FindsThemeEntity entity=mThemeList.get(position);
                Intent intent = new Intent(mContext, FindsActListActivity.class);
                intent.putExtra("listType", ActivityEntity.TYPE_ACTIVITY_LIST_THEME);
                intent.putExtra("listTypeValue", entity.getId());
                intent.putExtra("title", entity.getTitle());
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mThemeRecyclerView.setLayoutManager(linearLayoutManager);
        mThemeRecyclerView.setAdapter(mFindsThemeListAdapter);
        //设置上拉加载下拉刷新
        mThemeRecyclerView.setPullRefreshEnabled(false);
        mThemeRecyclerView.setLoadingMoreProgressStyle(4);
        mThemeRecyclerView.setNoMore(false);
        //设置下拉加载上拉刷新事件
        mThemeRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mFindsThemeListPresenter.getThemeData(mPage,mPageCount,false);
            }
        });

        // The first request passes isRefresh true, so its result replaces whatever the list held.
        mFindsThemeListPresenter.getThemeData(mPage,mPageCount,true);
    }

    @OnClick(R.id.layout_navigation_back)
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.layout_navigation_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.startLoading();
        mThemeRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        mLoadingView.stopLoading();
        mThemeRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getThemeDataSuccess(List<FindsThemeEntity> data, int page, boolean isRefresh) {
        // Empty or null data changes neither the list nor mPage; it completes loading and ends
        // paging.
        if(data != null && data.size() > 0) {
            if(isRefresh) {
                mThemeList.clear();
            }
            mThemeList.addAll(data);
            mFindsThemeListAdapter.notifyDataSetChanged();
            mThemeRecyclerView.loadMoreComplete();
            // A short page ends paging: if mPageCount were 10 and page 2 returned 4 themes,
            // no-more is set and mPage becomes 3.
            if(data.size() < mPageCount) {
                mThemeRecyclerView.setNoMore(true);
            }
            mPage = page + 1;
        } else {
            mThemeRecyclerView.loadMoreComplete();
            mThemeRecyclerView.setNoMore(true);
        }
        // This check also runs after data arrives: if nothing has ever loaded, the empty view is
        // shown the same way as a failure.
        if (mThemeList.size()==0) {
            getThemeDataFail("");
        }
    }

    @Override
    public void getThemeDataFail(String msg) {
        // The message is ignored; loading is completed, and if no themes are loaded the list is
        // hidden and the loading view shows its empty state.
        mThemeRecyclerView.loadMoreComplete();
        if (mThemeList.size() > 0) {
            return;
        }
        mThemeRecyclerView.setVisibility(View.GONE);
        mLoadingView.showNullView();
    }
}
