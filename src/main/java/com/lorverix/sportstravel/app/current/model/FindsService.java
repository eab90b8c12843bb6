/*
 * Declares the data sources for the discovery screens: paged theme, activity, label, hot-address
 * and recommendation lists delivered through listeners, plus a locally saved list of hot items
 * kept for each type.
 */
package com.lorverix.sportstravel.app.current.model;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

public interface FindsService {
    /**
     * Paging is given as a page number and a page size, and the list arrives through the listener.
     */
    void getThemeList(int pageNum, int pageSize, ResponseListener<List<FindsThemeEntity>> listener);

    void getActivityList(int type, String longitude, int pageNum, int pageSize, ResponseListener<List<ActivityEntity>> listener);

    /**
     * The type int keys the saved list, so getHotTypesListFromLocal must be called with the same
     * type to read it back.
     */
    void saveHotTypesToLocal(List<FindsItemEntity> hotLabelsList, int type);

    List<FindsItemEntity> getHotTypesListFromLocal(int type);

    void getFindsLabelsList(int page, int size, ResponseListener<List<FindsItemEntity>> responseListener);

    void getFindsHotAddressList(int page, int size, ResponseListener<List<FindsItemEntity>> responseListener);

    void getFindHotRecommendList(int page, int size, ResponseListener<List<ActivityEntity>> responseListener);

}
