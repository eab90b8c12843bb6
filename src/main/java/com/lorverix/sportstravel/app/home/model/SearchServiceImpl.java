/*
 * Backs search with two clients: hot terms and results come from ApiClient, and the search history
 * lives in LocalApiClient. Add, delete and clear report nothing back. A caller that needs the
 * updated history calls getSearchHistoryList afterwards.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;

import java.util.List;

public class SearchServiceImpl implements SearchService {
    @Override
    public void getSearchHotList(ResponseListener<List<String>> responseListener) {
        ApiClient.getInstance().getSearchHotList(responseListener);
    }

    @Override
    public void getSearchResultList(int type, String search, int page, int pageSize, ResponseListener<List<ActivityEntity>> responseListener) {
        // Search reuses the generic activity list request, placing the search text in the slot
        // that HomeServiceImpl fills with a scene id.
        ApiClient.getInstance().getActivityList(type, search, page, pageSize, responseListener);
    }

    @Override
    public void addSearchHistory(String name) {
        LocalApiClient.getInstance().addSearchHistory(name);
    }

    @Override
    public void getSearchHistoryList(ResponseListener<List<SearchHistory>> responseListener) {
        LocalApiClient.getInstance().getSearchHistoryList(responseListener);
    }

    @Override
    public void deleteSearchHistory(long id) {
        // The id is the stored record's key, as carried by the SearchHistory entries the listing
        // returns.
        LocalApiClient.getInstance().deleteSearchHistory(id);
    }

    @Override
    public void clearSearchHistory() {
        LocalApiClient.getInstance().clearSearchHistory();
    }
}
