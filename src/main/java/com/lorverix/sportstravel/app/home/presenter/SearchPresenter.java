/*
 * Connects the search screen to SearchService. Requests for search history and hot searches send a
 * successful result straight to the view and do nothing on error. Adding, deleting and clearing
 * history are passed to the service with no view update. A result search is wrapped in the loading
 * indicator, and the refresh flag decides between the result list and the empty page. The service
 * is injected into a public field after construction.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.SearchService;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;

import java.util.List;

import javax.inject.Inject;

/**
 * 搜索 presenter
 */

public class SearchPresenter implements SearchContract.Presenter {

    /**
     * Set by member injection after the constructor runs, so none of the request methods may be
     * called before injection.
     */
    @Inject
    @NonNull
    public SearchService mSearchService;

    @NonNull
    private SearchContract.View mSearchView;

    @Inject
    public SearchPresenter(@NonNull SearchContract.View searchView) {
        mSearchView = searchView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getSearchHistoryList() {
        mSearchService.getSearchHistoryList(new ResponseListener<List<SearchHistory>>() {
            @Override
            public void error(int code, String msg) {

            }

            @Override
            public void success(List<SearchHistory> data) {
                mSearchView.updateHistoryListView(data);
            }
        });
    }

    /**
     * Like deleteSearchHistory and clearSearchHistory, this only forwards to the service. Showing
     * the changed history on screen takes a separate getSearchHistoryList call.
     */
    @Override
    public void addSearchHistory(String text) {
        mSearchService.addSearchHistory(text);
    }

    @Override
    public void deleteSearchHistory(long historyId) {
        mSearchService.deleteSearchHistory(historyId);
    }

    @Override
    public void clearSearchHistory() {
        mSearchService.clearSearchHistory();
    }

    @Override
    public void getSearchHotList() {
        mSearchService.getSearchHotList(new ResponseListener<List<String>>() {
            @Override
            public void error(int code, String msg) {

            }

            @Override
            public void success(List<String> data) {
                mSearchView.updateHotListView(data);
            }
        });
    }

    @Override
    public void getSearchResultList(final int type, String key, final int page, int count,final boolean refresh) {
        mSearchView.showLoading();
        mSearchService.getSearchResultList(type, key, page, count, new ResponseListener<List<ActivityEntity>>() {
            @Override
            public void error(int code, String msg) {
                // A request error shows the no-result page only on refresh; a failed next page
                // keeps the results already loaded.
                mSearchView.dismissLoading();
                if (refresh) {
                    mSearchView.showNoResultView();
                }
            }

            @Override
            public void success(List<ActivityEntity> data) {
                mSearchView.dismissLoading();
                // 刷新时无结果显示空页面，加载更多时照常更新
                if ( (data != null && data.size() > 0) || !refresh) {
                    // For example, a refresh that returns 0 items shows the empty page. Page 3
                    // returning 0 items, or null, still calls updateSearchResultView with that
                    // empty or null list.
                    mSearchView.updateSearchResultView(data,page,refresh);
                }else{
                    mSearchView.showNoResultView();
                }
            }
        });
    }
}
