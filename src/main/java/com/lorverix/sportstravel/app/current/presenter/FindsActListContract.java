/*
 * Pairs the view and presenter of an activity list screen: the presenter loads a page of
 * activities by id and type and reads locally stored hot types, and the view receives each result
 * along with the page and refresh flag it asked for.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;

import java.util.List;

public interface FindsActListContract {

    interface View extends BaseView {

        void showLoading();

        void dismissLoading();

        void getActivityListSuccess(List<ActivityEntity> activityList, int page, boolean refresh);

        void getActivityListFail(String msg);

        void addTags(List<FindsItemEntity> hotThemes);

        void getHotTypesListSuccess(List<FindsItemEntity> localHotTypes);
    }

    interface Presenter extends BasePresenter {

        void getActivityList(int id, String type,int page,int pageSize, boolean isLoadMore,boolean startLoadingAnim);

        void getHotTypesListFromLocal(int type);
    }

}
