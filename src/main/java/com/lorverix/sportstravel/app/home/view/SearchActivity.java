/*
 * Search screen that shows search history and hot keywords until a keyword is submitted, then
 * shows paged results in place of them. Dagger injects a SearchPresenter bound to this activity.
 * The presenter answers through the SearchContract.View callbacks below, which rebuild the history
 * and hot rows and fill the result list. Submitting from the keyboard, tapping a history row and
 * tapping a hot keyword all go through searchResult, which resets paging and stores the keyword;
 * later pages are fetched with whatever text is in the search box. Emptying the box switches back
 * to the history view.
 */
package com.lorverix.sportstravel.app.home.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.SearchResultAdapter;
import com.lorverix.sportstravel.app.home.presenter.SearchContract;
import com.lorverix.sportstravel.app.home.presenter.SearchPresenter;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerSearchComponent;
import com.lorverix.sportstravel.di.modules.SearchModule;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.ActManager;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements SearchContract.View {

    @Inject
    public SearchPresenter mPresenter;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.layout_search_history)
    LinearLayout layoutItemHistory;
    @BindView(R.id.layout_search_hot)
    LinearLayout layoutItemHot;
    @BindView(R.id.tv_history_showall)
    TextView tvHistoryShowAll;
    @BindView(R.id.recycle_search)
    XRecyclerView xRecyclerViewSearch;
    @BindView(R.id.sv_history)
    ScrollView svHistory;
    @BindView(R.id.layout_result_null)
    LinearLayout layoutResultNull;
    /**
     * Created in initView; the null checks in showLoading and dismissLoading cover calls that come
     * before that.
     */
    ProgressDialog mProgressDialog;
    SearchResultAdapter mSearchResultAdapter;
    /**
     * Backing list for the history rows; updateHistoryListView replaces its contents, and the row
     * listeners read from it by position when clicked.
     */
    List<SearchHistory> mHistoryList = new ArrayList<>();
    List<String> mHotList = new ArrayList<>();
    /**
     * Same list instance the adapter is built with, so clearing or appending here and then calling
     * notifyDataSetChanged updates the list; item clicks also index into it.
     */
    List<ActivityEntity> mSearchResultList = new ArrayList<>();
    /**
     * Whether history is expanded to at most 10 rows instead of 2; every new search sets it back
     * to false.
     */
    boolean mHistoryShowAll = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial loads for the history and hot sections; both need mPresenter to have been
        // injected by the time super.onCreate returns.
        mPresenter.getSearchHistoryList();
        mPresenter.getSearchHotList();
    }

    @Override
    protected void initPresenter() {
        // SearchModule receives this activity as the view, and inject fills mPresenter.
        DaggerSearchComponent.builder()
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(mContext.getString(R.string.progressDialog_loading));

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false for other actions or
                // for a blank query leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isBlank(etSearchContent.getText().toString().trim())) {
                        ToastUtil.getInstance().toastCustomView(mContext, R.string.search_content_null, 1);
                        return false;
                    }
                    searchResult(etSearchContent.getText().toString().trim(),false);
                    return true;
                }
                return false;
            }
        });

        // 监听文字变化，如果变为空，则显示出搜索历史
        etSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, setText calls included; only a blank box, as after
                // layout_clear_keyword, switches back to history, so writing a non-blank keyword
                // in searchResult keeps the results shown.
                if (StringUtil.isBlank(etSearchContent.getText().toString().trim())) {
                    mPresenter.getSearchHistoryList();
                    svHistory.setVisibility(View.VISIBLE);
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    layoutResultNull.setVisibility(View.GONE);
                }
            }
        });
        mSearchResultAdapter = new SearchResultAdapter(mContext, mSearchResultList);
        mSearchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ActivityEntity mActivity = mSearchResultList.get(position);
                ActManager.getInstance().gotoActDetailsPage(mContext, mActivity);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerViewSearch.setLayoutManager(layoutManager);
        xRecyclerViewSearch.setAdapter(mSearchResultAdapter);
        // Only load-more paging is used; pull-to-refresh is off and onRefresh below is left empty.
        xRecyclerViewSearch.setPullRefreshEnabled(false);
        xRecyclerViewSearch.setLoadingMoreProgressStyle(4);
        xRecyclerViewSearch.setNoMore(false);
        xRecyclerViewSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Reads the keyword from the box rather than from the last search, which is why
                // searchResult writes history and hot keywords into it; false appends this page to
                // the results instead of replacing them.
                mPresenter.getSearchResultList(ActivityEntity.TYPE_ACTIVITY_LIST_SEARCH,
                        etSearchContent.getText().toString().trim(), mPage, mPageCount, false);
            }
        });
    }

    /**
     * 搜索请求
     *
     * @param content 搜索内容
     * @param isHisOrHotKey 是否是热门或者是历史关键字点击
     */
    private void searchResult(String content, boolean isHisOrHotKey) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard through the window token of the search box.
        imm.hideSoftInputFromWindow(etSearchContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // A new search collapses history and starts again at page 1 with a refreshing request
        // (true), so the old results get replaced.
        mHistoryShowAll = false;
        mPage = 1;
        xRecyclerViewSearch.setNoMore(false);
        mPresenter.getSearchResultList(ActivityEntity.TYPE_ACTIVITY_LIST_SEARCH, content, mPage, mPageCount, true);
        // Stores the keyword as history; the visible history is reloaded once results or the empty
        // view come back.
        mPresenter.addSearchHistory(content);
        if(isHisOrHotKey){
            etSearchContent.setText(content);
            etSearchContent.setSelection(content.length());
        }
    }


    @OnClick({R.id.tv_search_cancel, R.id.tv_history_showall, R.id.layout_clear_keyword})
    public void onViewClick(View view) {
        // Base class handling runs first, then the three bound ids are dispatched.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.layout_clear_keyword:
                // The empty text fires the TextWatcher, which brings back the history view.
                etSearchContent.setText("");
                break;
            case R.id.tv_history_showall:
                // The first tap expands the list and turns the label into the clear action; a tap
                // while expanded clears all history.
                if (!mHistoryShowAll) {
                    mHistoryShowAll = true;
                    // A copy is passed because updateHistoryListView clears mHistoryList before
                    // adding from its argument; passing mHistoryList itself would empty it.
                    List<SearchHistory> historyList = new ArrayList<SearchHistory>();
                    historyList.addAll(mHistoryList);
                    updateHistoryListView(historyList);
                    tvHistoryShowAll.setText(mContext.getString(R.string.search_history_clear));
                } else {
                    layoutItemHistory.removeAllViews();
                    tvHistoryShowAll.setText(mContext.getString(R.string.search_history_null));
                    tvHistoryShowAll.setVisibility(View.GONE);
                    mPresenter.clearSearchHistory();
                }
                break;
        }
    }

    @Override
    public void updateHistoryListView(List<SearchHistory> historyList) {
        // Label state follows the size: 0 entries hides it, one or two entries all fit so the list
        // counts as expanded with no label, and more than 2 show the show-all label.
        mHistoryList.clear();
        mHistoryList.addAll(historyList);
        tvHistoryShowAll.setVisibility(View.GONE);
        if (mHistoryList.size() == 0) {
            tvHistoryShowAll.setVisibility(View.GONE);
            tvHistoryShowAll.setText(mContext.getString(R.string.search_history_null));
            mHistoryShowAll = false;
        } else if (mHistoryList.size() <= 2) {
            mHistoryShowAll = true;
        } else {
            tvHistoryShowAll.setVisibility(View.VISIBLE);
            tvHistoryShowAll.setText(mContext.getString(R.string.search_history_show_all));
        }

        if (mHistoryShowAll)
            tvHistoryShowAll.setText(mContext.getString(R.string.search_history_clear));

        // Example: 5 entries while collapsed give 2 rows and the show-all label; once expanded,
        // all 5 show (capped at 10) and the label reads as clear.
        int len = mHistoryShowAll ? 10 : 2;

        // 设置搜索历史布局
        if (mHistoryList != null && mHistoryList.size() > 0) {
            layoutItemHistory.removeAllViews();
            for (int i = 0; i < mHistoryList.size() && i < len; i++) {
                // Captured for the listeners, which look the entry up in mHistoryList at click
                // time instead of holding the entry.
                final int position = i;
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
                LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.item_search_history_delete);
                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by the entry's id, then reloads so the rows are rebuilt from
                        // fresh data.
                        mPresenter.deleteSearchHistory(mHistoryList.get(position).getId());
                        mPresenter.getSearchHistoryList();
                    }
                });
                TextView itemContent = (TextView) view.findViewById(R.id.item_search_history_content);
                itemContent.setText(mHistoryList.get(i).getKey());
                RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.layout_search_history);
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes true so the keyword is also written into the search box for later
                        // pages.
                        searchResult(mHistoryList.get(position).getKey(),true);
                    }
                });
                layoutItemHistory.addView(view);
            }
        } else {
            layoutItemHistory.removeAllViews();
        }
    }

    @Override
    public void updateHotListView(List<String> hotList) {
        mHotList.clear();
        mHotList.addAll(hotList);
        // When the list is empty the existing hot rows stay as they are, since removeAllViews runs
        // only in this branch.
        if (mHotList != null && mHotList.size() > 0) {
            layoutItemHot.removeAllViews();
            for (int i = 0; i < mHotList.size(); i++) {
                final int position = i;
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hot, null);
                TextView itemContent = (TextView) view.findViewById(R.id.item_search_hot_content);
                itemContent.setText(mHotList.get(i));
                RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.item_hot_main);
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchResult(mHotList.get(position),true);
                    }
                });
                layoutItemHot.addView(view);
            }
        }
    }

    @Override
    public void updateSearchResultView(List<ActivityEntity> actList, int page, boolean isRefresh) {
        // A null list is ignored entirely, including loadMoreComplete.
        if (actList != null) {
            if (isRefresh)
                mSearchResultList.clear();
            mSearchResultList.addAll(actList);
            mSearchResultAdapter.notifyDataSetChanged();
            xRecyclerViewSearch.loadMoreComplete();
            // A page shorter than mPageCount is taken as the last one and stops load-more.
            if (actList.size() < mPageCount)
                xRecyclerViewSearch.setNoMore(true);
            // Next page to request; for example, after page 1 arrives, onLoadMore asks for page 2.
            mPage = page + 1;
            svHistory.setVisibility(View.GONE);
            xRecyclerViewSearch.setVisibility(View.VISIBLE);
            layoutResultNull.setVisibility(View.GONE);
            // Reloads history so the keyword just stored by searchResult shows up.
            mPresenter.getSearchHistoryList();
        }
    }

    @Override
    public void showNoResultView() {
        // Hides both history and results so that only the empty-result layout shows.
        svHistory.setVisibility(View.GONE);
        xRecyclerViewSearch.setVisibility(View.GONE);
        layoutResultNull.setVisibility(View.VISIBLE);
        mPresenter.getSearchHistoryList();
    }

    @Override
    public void showLoading() {
        if (mProgressDialog != null)
            mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}
