/*
 * Pairs the county introduction view and presenter: the presenter loads a county's details by
 * scene id and pulls banner images, scenic items and the description out of them, and the view
 * shows each part, a failure message or loading state.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;

import java.util.List;

public interface HomeCountyIntroductionContract {

    interface View extends BaseView {
        void showCountyDetail(CountyDetailEntity.DataBean countyDetail);

        void showPicture(List<String> list);

        void upDataRecyPicture(List<CountyDetailEntity.DataBean.ScenicBean> list);

        void showDescription(String description);

        void showCountyDetailsFail(String message);

        void showLoading();

        void dismissLoading();
    }

    interface Presenter extends BasePresenter {

        void getCountyDetail(String sceneId);

        void getBannerPicture(CountyDetailEntity.DataBean.CountyBean countyBean);

        void getRecyPicture(List<CountyDetailEntity.DataBean.ScenicBean> recyPicture);

        void getDescription(CountyDetailEntity.DataBean.CountyBean countyBean);
    }
}
