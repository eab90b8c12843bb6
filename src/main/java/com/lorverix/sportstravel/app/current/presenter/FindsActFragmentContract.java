/*
 * Declares the contract for a finds screen with three paged lists: recommended activities, hot
 * themes and hot addresses. Each Presenter list request takes a page number, a page size and a
 * load-more flag. The matching View success callback receives the list back with the same page and
 * flag, while each failure callback receives only an error message.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;

import java.util.List;

public interface FindsActFragmentContract {

    interface View extends BaseView {

        /**
         * currentPage and isLoadMore come back with the list so the view can choose between
         * replacing and appending.
         */
        void getFindsRecommendListSuccess(List<ActivityEntity> list, int currentPage, boolean isLoadMore);

        void getFindsRecommendListFail(String errorMsg);

        void getFindsHotThemeListSuccess(List<FindsThemeEntity> list, int currentPage, boolean isLoadMore);

        void getFindsHotThemeListFail(String errorMsg);

        void getFindsHotAddressListSuccess(List<FindsItemEntity> list, int currentPage, boolean isLoadMore);

        void getFindsHotAddressListFail(String errorMsg);
    }

    interface Presenter extends BasePresenter {

        void getFindsRecommendList(int currentPage, int pageSize, boolean isLoadMore);

        void getFindsHotThemeList(int currentPage, int pageSize, boolean isLoadMore);

        /**
         * Takes address items, theme entities and an int type; unlike the other Presenter methods,
         * it has no matching View callback in this contract.
         */
        void addFindsHotThemeListToLocal(List<FindsItemEntity> list, List<FindsThemeEntity> dataList, int type);

        void getFindsHotAddressList(int currentPage, int pageSize, boolean isLoadMore);
    }
}
