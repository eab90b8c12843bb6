/*
 * Declares the search operations: hot terms and paged results delivered through listeners, plus a
 * stored search history. The history can be added to, listed, deleted by id or cleared, and only
 * the listing reports back.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;

import java.util.List;

public interface SearchService {
    void getSearchHotList(ResponseListener<List<String>> responseListener);

    void getSearchResultList(int type, String search, int page, int pageSize, ResponseListener<List<ActivityEntity>> responseListener);

    void addSearchHistory(String name);

    void getSearchHistoryList(ResponseListener<List<SearchHistory>> responseListener);

    void deleteSearchHistory(long id);

    void clearSearchHistory();
}
