/*
 * Pairs the view and presenter of the finds screen: the presenter asks for a list of labels, and
 * the view receives it, shows or hides loading, and sets up its pager.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;

import java.util.List;

public interface FindsContract {

    interface View extends BaseView{
        void showLoading();

        void dismissLoading();

        void getFindsLabelListSuccess(List<FindsItemEntity> labels);

        void initViewPager();
    }

    interface Presenter extends BasePresenter {
        void getFindsLabelList(int page, int pageSize);
    }
}
