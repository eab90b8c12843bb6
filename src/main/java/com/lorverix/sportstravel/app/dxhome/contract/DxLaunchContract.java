/*
 * Defines the launch screen contract. The presenter resolves a location from a Context and
 * requests the guide list for a longitude and latitude. The view receives that list or a failure,
 * sets up a banner, builds indicators for a given count and toggles loading.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxALaunchData;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface DxLaunchContract extends IBaseContract {


    interface View extends IBaseView {

        void requestData();

        void initBanner();

        void createIndicator(int size);

        void getGuideListSuccess(List<DxALaunchData.AdListBean> data);

        void getGuideListFail();

        void getLatlng();

        void getLocationSuccess(LatLng latLng);

        void getLocationFail();

        void showLoading();

        void hideLoading();

    }

    interface Presenter extends IBasePresenter<View> {

        void getGuideData(double lng, double lat);

        void getLocation(Context mContext);

    }

}
