/*
 * Declares the view and presenter contract for the home activity list. The presenter fetches
 * activities by city code, recommended activities by city code, or scene activities by scene id,
 * keyword and page. The view toggles loading and shows the main list, and shows recommended
 * activities either as a list header or as their own list.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ActivityEntity;

import java.util.List;

/**
 * 首页活动契约类
 */

public interface HomeActContract {

    interface View extends BaseView {

        void showActivityListView(List<ActivityEntity> mActivityEntityList);

        void showActivityLoading();

        void dismissActivityLoading();

        void addHeaderView(List<ActivityEntity> recommendActivityList);

        void showRecommendActListView(List<ActivityEntity> recommendActList);

    }

    interface Presenter extends BasePresenter {

        void getHomesActList(String cityCode);

        void getHomesRecommendActList(String cityCode);

        void getSceneActivityList(int sceneId, String keyword, int pageIndex, int pageSize);
    }
}
