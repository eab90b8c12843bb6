/*
 * Shows a paged list of activities filtered by a list type and a type value taken from the
 * launching intent, such as a theme or place id. initView reads the extras, picks a two-column
 * grid adapter for label lists or a vertical list with a type-switch button for the others, and
 * requests the first page through the injected presenter. For hot lists the presenter also returns
 * a set of tabs that fill a side drawer; choosing a tab swaps the type value and title and reloads
 * from page 1. The activity listens on HermesEventBus between onCreate and onDestroy and closes
 * when a current game completes.
 */
package com.lorverix.sportstravel.app.current.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.adapter.FindsActListAdapter;
import com.lorverix.sportstravel.app.current.adapter.FindsLabelActListAdapter;
import com.lorverix.sportstravel.app.current.presenter.FindsActListContract;
import com.lorverix.sportstravel.app.current.presenter.FindsActListPresenter;
import com.lorverix.sportstravel.app.current.view.custom.TypeSelectDrawer;
import com.lorverix.sportstravel.di.components.DaggerFindsActListComponent;
import com.lorverix.sportstravel.di.modules.FindsActListModule;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.support.ActManager;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class FindsActListActivity extends BaseActivity implements FindsActListContract.View {

    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle;

    @BindView(R.id.x_list_act)
    XRecyclerView mActRecycleView;

    @BindView(R.id.type_select_drawer)
    TypeSelectDrawer mTypeSelectDrawer;

    @BindView(R.id.layout_right_item)
    LinearLayout layoutTypeSelect;

    /**
     * Filled by the Dagger component in initPresenter; initView calls it, so injection must happen
     * first.
     */
    @Inject
    FindsActListPresenter mFindsActListPresenter;

    /**
     * Only one of the two adapters is created, chosen by mActListType; getActivityListSuccess uses
     * the same test to pick which one to notify, so both checks must stay in step.
     */
    FindsLabelActListAdapter mFindsLabelActListAdapter;

    /**
     * Shared by whichever adapter is built and only changed in place.
     */
    List<ActivityEntity> mActivityList = new ArrayList<>();

    FindsActListAdapter mFindsActListAdapter;
    /**
     * Tabs returned by the presenter; index i here is tab i in the drawer, because addTags adds
     * their titles in the same order.
     */
    List<FindsItemEntity> tagsList = new ArrayList<>();//用来绑定选项卡Json数据

    private int mActListType;//添加活动列表类型
    private String mActListTypeValue;//添加活动列表类型值
    /**
     * Index of the selected tab; starts from the "position" extra and changes on each tab click.
     */
    private int mHotTypeSelectIndex = 0;//热门活动列表，选中类型的position

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finds_act_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so the game-complete
        // subscription lasts only while the activity exists.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        // Injects mFindsActListPresenter through a module built with this activity.
        DaggerFindsActListComponent.builder()
                .findsActListModule(new FindsActListModule(FindsActListActivity.this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        //处理从首页热门活动传递过来的数据
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            if (intent.containsKey("listType")) {
                mActListType = intent.getInt("listType");//活动列表分类类型
            }
            if (intent.containsKey("listTypeValue")) {
                mActListTypeValue = intent.getString("listTypeValue");//活动列表分类类型值
            }
            if (intent.containsKey("title")) {
                String title = intent.getString("title");//页面标题
                tvPageTitle.setText(title);
            }
            if (intent.containsKey("hotType")) {
                int hotTypes = intent.getInt("hotType");//传递的hot类型
                // Asks the presenter for the tabs of this hot type; the answer arrives in
                // getHotTypesListSuccess.
                mFindsActListPresenter.getHotTypesListFromLocal(hotTypes);
            }

            if (intent.containsKey("position")) {//传递的选中的hot类型位置
                // The selected index reaches the drawer on later addTags calls, such as when the
                // drawer closes.
                mHotTypeSelectIndex = intent.getInt("position");
            }
        }

        //获取的选项卡数据默认添加到侧滑栏中
        mTypeSelectDrawer.setOnDrawerStateChangeListener(new TypeSelectDrawer.onDrawerStateChangeListener() {
            @Override
            public void onDrawerOpen() {
            }

            // Every close pushes the tab titles again with the current selected index.
            @Override
            public void onDrawerClose() {
                //抽屉关闭时候默认将集合中的Json数据添加新的title到侧滑栏
                addTags(tagsList);
            }
        });

        // Label lists use a two-column grid and keep the type-select button hidden; all other
        // types show the button and use a vertical list.
        if (mActListType == ActivityEntity.TYPE_ACTIVITY_LIST_LABEL) {
            mFindsLabelActListAdapter = new FindsLabelActListAdapter(mContext, mActivityList);
            mFindsLabelActListAdapter.setOnItemClickListener((view, position) -> {
                ActivityEntity entity = mActivityList.get(position);
                ActManager.getInstance().gotoActDetailsPage(mContext, entity);
            });
            mActRecycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mActRecycleView.setAdapter(mFindsLabelActListAdapter);
        } else {
            layoutTypeSelect.setVisibility(View.VISIBLE);
            mFindsActListAdapter = new FindsActListAdapter(mContext, mActivityList);
            mFindsActListAdapter.setOnItemClickListener((view, position) -> {
                ActivityEntity entity = mActivityList.get(position);
                ActManager.getInstance().gotoActDetailsPage(mContext, entity);
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mActRecycleView.setLayoutManager(layoutManager);
            mActRecycleView.setAdapter(mFindsActListAdapter);
        }

        mActRecycleView.setPullRefreshEnabled(true);
        mActRecycleView.setRefreshProgressStyle(22);
        mActRecycleView.setLoadingMoreProgressStyle(4);
        mActRecycleView.setNoMore(false);
        // Pull-to-refresh restarts at page 1 with isRefresh true, and load more asks for the
        // stored next page with isRefresh false; both pass false as the last argument, which is
        // true only for the first load and for tab switches.
        mActRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mFindsActListPresenter.getActivityList(mActListType, mActListTypeValue, mPage, mPageCount, true, false);
            }

            @Override
            public void onLoadMore() {
                mFindsActListPresenter.getActivityList(mActListType, mActListTypeValue, mPage, mPageCount, false, false);
            }
        });
        mFindsActListPresenter.getActivityList(mActListType, mActListTypeValue, mPage, mPageCount, true, true);
    }

    /**
     * Back finishes the activity; the right-hand item, shown only for non-label lists, opens the
     * tab drawer.
     */
    @OnClick({R.id.layout_navigation_back, R.id.layout_right_item})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
            case R.id.layout_right_item:
                mTypeSelectDrawer.startDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the list while the loading view runs; dismissLoading shows it again.
     */
    @Override
    public void showLoading() {
        mLoadingView.startLoading();
        mActRecycleView.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        mLoadingView.stopLoading();
        mActRecycleView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops both progress states, merges the page and advances mPage: asking 20 and getting 20
     * keeps load more on, a shorter page ends it, and an answer for page 1 makes the next request
     * page 2.
     */
    @Override
    public void getActivityListSuccess(List<ActivityEntity> list, int page, boolean isRefresh) {
        mActRecycleView.loadMoreComplete();
        mActRecycleView.refreshComplete();

        if (list != null) {
            if (isRefresh) {
                mActivityList.clear();
            }
            mActivityList.addAll(list);
            if (mActListType == ActivityEntity.TYPE_ACTIVITY_LIST_LABEL) {
                mFindsLabelActListAdapter.notifyDataSetChanged();
            } else {
                mFindsActListAdapter.notifyDataSetChanged();
            }
            if (list.size() < mPageCount) {
                mActRecycleView.setNoMore(true);
            }
            mPage = page + 1;
        }
        // Runs even for a null list: when nothing has been loaded, the empty view from
        // getActivityListFail is shown, while earlier items stay on screen after a null or empty
        // page.
        if (mActivityList.size() == 0) {//如果返回的数据集合为0，显示空布局
            getActivityListFail("");
        }
    }

    /**
     * Ends both progress states. A failed load-more keeps the pages already loaded; otherwise the
     * list is replaced with LoadingView's empty view. The reason text is not shown.
     */
    @Override
    public void getActivityListFail(String reason) {
        if (mPage > 1 && mActivityList.size() > 0) {
            mActRecycleView.loadMoreComplete();
            mActRecycleView.refreshComplete();
            return;
        }
        mLoadingView.showNullView();
        mActRecycleView.setVisibility(View.GONE);
        mActRecycleView.loadMoreComplete();
        mActRecycleView.refreshComplete();
    }

    @Override
    public void getHotTypesListSuccess(List<FindsItemEntity> list) {
        // A null or empty tab list leaves the previous tabs and click listener as they were.
        if (list != null && list.size() > 0) {
            tagsList.clear();
            tagsList.addAll(list);
            addTags(tagsList);//设置标签
            //侧滑栏选项点击事件
            mTypeSelectDrawer.setOnTagClickListener(new TypeSelectDrawer.onTagClickListener() {
                @Override
                public void onTagClick(String tag, int position) {
                    FindsItemEntity entity = tagsList.get(position);
                    mPage = 1;
                    mActRecycleView.setNoMore(false);
                    mHotTypeSelectIndex = position;
                    mActListTypeValue = entity.getId();//切换选项卡列表活动Id
                    if (tvPageTitle != null) {
                        tvPageTitle.setText(entity.getTitle());//切换选项卡，标题栏跟着切换
                    }
                    mFindsActListPresenter.getActivityList(mActListType, mActListTypeValue, mPage, mPageCount, true, true);

                    mTypeSelectDrawer.closeDrawer();
                }
            });
        }
    }


    /**
     * Turns each tab entity into its title, keeping their order, and hands the titles to the
     * drawer with the selected index; an empty list gives the drawer no tags.
     */
    @Override
    public void addTags(List<FindsItemEntity> list) {
        List<String> tags = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FindsItemEntity entity = list.get(i);
            tags.add(entity.getTitle());
        }
        mTypeSelectDrawer.addTags(tags, mHotTypeSelectIndex);//将标题集合放入抽屉
    }


    /**
     * Closes this list when a CurrentGameCompleteEvent is posted on the bus registered in
     * onCreate.
     */
    @Subscribe
    public void currentGameCompleteCallBack(CurrentGameCompleteEvent event) {
        finish();
    }
}
