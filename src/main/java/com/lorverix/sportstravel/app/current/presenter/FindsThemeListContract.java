/*
 * Pairs the view and presenter of a theme list: the presenter requests one page of themes, and the
 * view gets the themes back with the page number and flag it was called with, or an error message.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;

import java.util.List;

public interface FindsThemeListContract {

    interface View extends BaseView{

        void showLoading();

        void dismissLoading();

        void getThemeDataSuccess(List<FindsThemeEntity> data, int page, boolean isRefresh);

        void getThemeDataFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void getThemeData(int page, int pageSize,boolean isLoadMore);
    }
}
