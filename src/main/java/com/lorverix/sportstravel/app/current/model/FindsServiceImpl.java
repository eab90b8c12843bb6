/*
 * Implements FindsService by handing every paged list request to ApiClient along with the caller's
 * listener. Saving and reading the per-type hot-item list goes to LocalApiClient. The class keeps
 * no state between calls.
 */
package com.lorverix.sportstravel.app.current.model;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import java.util.List;

/**
 * Each method calls getInstance() every time and adds no caching, paging logic or error handling
 * of its own.
 */
public class FindsServiceImpl implements FindsService {
    @Override
    public void getThemeList(int pageNum, int pageSize, ResponseListener<List<FindsThemeEntity>> listener) {
        ApiClient.getInstance().getThemeList(pageNum, pageSize, listener);
    }

    @Override
    public void getActivityList(int type, String longitude, int pageNum, int pageSize, ResponseListener<List<ActivityEntity>> listener) {
        // The longitude is passed as a String, unchanged, together with the type and paging
        // values.
        ApiClient.getInstance().getActivityList(type, longitude, pageNum, pageSize, listener);
    }

    @Override
    public void saveHotTypesToLocal(List<FindsItemEntity> hotLabelsList, int type) {
        // Stores the given list under the type key, to be read later by getHotTypesListFromLocal
        // with that same type.
        LocalApiClient.getInstance().saveFindsHotTypes(hotLabelsList, type);
    }

    @Override
    public List<FindsItemEntity> getHotTypesListFromLocal(int type) {
        // Returns the saved list synchronously from LocalApiClient.
        return LocalApiClient.getInstance().getFindsHotTypesList(type);
    }

    @Override
    public void getFindsLabelsList(int page, int size, ResponseListener<List<FindsItemEntity>> responseListener) {
        ApiClient.getInstance().getFindsLabelsList(page, size, responseListener);
    }

    @Override
    public void getFindsHotAddressList(int page, int size, ResponseListener<List<FindsItemEntity>> responseListener) {
        ApiClient.getInstance().getFindsHotAddressList(page, size, responseListener);
    }

    @Override
    public void getFindHotRecommendList(int page, int size, ResponseListener<List<ActivityEntity>> responseListener) {
        // Forwards to ApiClient's getFindsHotRecommendList, whose name differs slightly from this
        // method's.
        ApiClient.getInstance().getFindsHotRecommendList(page, size, responseListener);
    }
}
