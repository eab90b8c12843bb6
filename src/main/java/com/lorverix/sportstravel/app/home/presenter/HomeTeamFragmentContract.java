/*
 * Contract for a paged activity list. The page and refresh flag given to getActList come back
 * unchanged in getTeamListSuccess, so the view can tell a reload from an appended page.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;

import java.util.List;

public interface HomeTeamFragmentContract {

    interface View extends BaseView {

        void showLoading();

        void dismissLoading();

        void getTeamListSuccess(List<HomeTeamEntity> list, int page, boolean refresh);

        void getTeamListFail(String msg);

    }

    interface Presenter extends BasePresenter {
        /**
         * 获取活动列表
         *
         * @param requestType 请求类型 0-野外活动 1-团队活动
         * @param page        分页
         * @param count       分页数量
         * @param refresh     是否刷新
         */
        void getActList(int requestType, int page, int count, boolean refresh);
    }

}
