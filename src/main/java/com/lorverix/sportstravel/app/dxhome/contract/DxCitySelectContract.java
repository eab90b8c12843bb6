/*
 * Pairs a presenter that fetches the hot city list with a view that gets either the city entries
 * or a failure signal, plus calls to show and hide a loading indicator.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface DxCitySelectContract extends IBaseContract {

    interface View extends IBaseView {

        void getHotCitySuccess(List<DxHotCityData.CityListBean> list);

        void getHotCityFail();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IBasePresenter<View> {

        void getHotCityList();
    }
}
