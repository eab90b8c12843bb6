/*
 * Fetches the hot-city list through the injected FirstApiClient and reports the result to the
 * view. getHotCityList shows loading and unwraps the response into its city list. On either
 * outcome it hides loading before calling the matching success or failure callback. mView must be
 * attached before the call.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.app.dxhome.contract.DxCitySelectContract;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.net.Exception.BaseSubscriber;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.List;

import javax.inject.Inject;

public class DxCitySelectPresenter extends IBasePresenter<DxCitySelectContract.View> implements DxCitySelectContract.Presenter{

    private FirstApiClient mClient;

    @Inject
    public DxCitySelectPresenter(FirstApiClient client) {
        mClient = client;
    }

    @Override
    public void getHotCityList() {

        mView.showLoading();

        mClient.getHotCityList()
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(DxHotCityData::getCityList)
                .subscribe(new BaseSubscriber<List<DxHotCityData.CityListBean>>() {
                    @Override
                    public void onError(ResponseException e) {
                        // Loading is hidden first, so the failure callback runs with the indicator
                        // already gone.
                        mView.hideLoading();
                        mView.getHotCityFail();
                    }

                    @Override
                    public void onNext(List<DxHotCityData.CityListBean> list) {
                        mView.hideLoading();
                        mView.getHotCitySuccess(list);
                    }
                });


    }
}
