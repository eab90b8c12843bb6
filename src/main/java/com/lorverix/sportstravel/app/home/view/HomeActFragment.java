/*
 * Shows the activities for one label in a recycler view. When that label has ten or fewer
 * activities, it moves them into a header and lists recommended activities below. initView binds
 * the adapter to mActivityList and asks the presenter for the label's list. The presenter answers
 * through showActivityListView, which either fills mActivityList itself or builds the header and
 * requests recommendations. The recommendations come back through showRecommendActListView.
 * setLabelId has to be called before initView, since the request sends whatever mLabelId holds at
 * that moment.
 */
package com.lorverix.sportstravel.app.home.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeActAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeActContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActPresenter;
import com.lorverix.sportstravel.app.home.view.custom.HomeHeaderView;
import com.lorverix.sportstravel.di.components.DaggerHomeActComponent;
import com.lorverix.sportstravel.di.modules.HomeActModule;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.ActManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActFragment extends BaseFragment implements HomeActContract.View {

    @BindView(R.id.recycle_home_activity)
    XRecyclerView recyclerHomeAct;
    @BindView(R.id.img_activity_null)
    ImageView imgActivityNull;

    /**
     * Built over mActivityList; this class only clears and refills that same list object before
     * notifying, so the reference given to the adapter stays the one that changes.
     */
    HomeActAdapter homeActAdapter;

    @Inject
    public HomeActPresenter mPresenter;

    HomeHeaderView mHomeHeaderView;

    /**
     * 顶栏视图
     */
    List<ActivityEntity> mHeaderViewList = new ArrayList<>();

    /**
     * 内容列表
     */
    List<ActivityEntity> mActivityList = new ArrayList<>();

    private String mLabelId; //标签栏目id

    /**
     * Inclusive limit: a label with exactly 10 activities takes the header-plus-recommendations
     * path, and one with 11 fills the main list.
     */
    private final int mShowRecommendCount = 10; //数量不超过该值则显示推荐活动

    public HomeActFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_home_act;
    }

    @Override
    public void initPresenter() {
        // Sets mPresenter with this fragment as its view; it must run before initView, which calls
        // the presenter straight away.
        DaggerHomeActComponent.builder().
                homeActModule(new HomeActModule(this))
                .build().inject(this);

    }

    @Override
    public void showActivityLoading() {

    }

    @Override
    public void dismissActivityLoading() {

    }

    @Override
    public void initView() {
        recyclerHomeAct.setLayoutManager(new LinearLayoutManager(mContext));
        homeActAdapter = new HomeActAdapter(mContext, mActivityList);
        // The item is read from mActivityList when the click happens, so the position maps onto
        // whatever the list holds then.
        homeActAdapter.setOnItemClickListener((view, position) ->
                ActManager.getInstance().gotoActDetailsPage(mContext, mActivityList.get(position)));
        recyclerHomeAct.setAdapter(homeActAdapter);
        // If setLabelId was never called, mLabelId is still null when it is sent here.
        mPresenter.getHomesActList(mLabelId);
    }

    @Override
    public void showActivityListView(List<ActivityEntity> resultList) {
        if (resultList != null) {
            // Example: 7 results go into the header and recommendations are fetched, and
            // mActivityList is left untouched; 15 results replace mActivityList directly. A null
            // result changes nothing and shows no empty image.
            if (resultList.size() <= mShowRecommendCount) {
                addHeaderView(resultList);
                // Recommendations are requested with an empty label id rather than mLabelId.
                mPresenter.getHomesRecommendActList("");
            } else {
                mActivityList.clear();
                mActivityList.addAll(resultList);
                homeActAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showRecommendActListView(List<ActivityEntity> resultList) {
        // A null or empty answer keeps mActivityList's earlier contents and only hides the header
        // title, when there is a header.
        if (resultList != null && resultList.size() > 0) {
            mActivityList.clear();
            mActivityList.addAll(resultList);
            if (mHomeHeaderView != null) {
                mHomeHeaderView.showTitleView();
            }
        } else {
            if (mHomeHeaderView != null) {
                mHomeHeaderView.hideTitleView();
            }
        }
        homeActAdapter.notifyDataSetChanged();

        // Example: a label with 0 activities still goes through addHeaderView with an empty list;
        // if the recommendations are also empty, both lists have size 0 and the empty image
        // appears. This method only ever makes it visible.
        if (mHeaderViewList.size() == 0 && mActivityList.size() == 0) {
            imgActivityNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addHeaderView(List<ActivityEntity> headerList) {
        if (headerList != null) {
            mHeaderViewList.clear();
            mHeaderViewList.addAll(headerList);
            // Each call creates a new header view over mHeaderViewList and adds it to the
            // recycler; nothing here removes an earlier one.
            mHomeHeaderView = new HomeHeaderView(mContext);
            mHomeHeaderView.setData(mHeaderViewList);
            mHomeHeaderView.setOnItemClickListener(new HomeHeaderView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Looks up mHeaderViewList when the click happens, so the index refers to the
                    // header data last set.
                    ActivityEntity activityEntity = mHeaderViewList.get(position);
                    ActManager.getInstance().gotoActDetailsPage(mContext, activityEntity);
                }
            });
            recyclerHomeAct.addHeaderView(mHomeHeaderView);
        }
    }

    public void setLabelId(String labelId) {
        mLabelId = labelId;
    }
}
