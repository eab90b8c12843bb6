/*
 * Supports the launch screen with a one-shot AMap location fix and a request for launch guide ads
 * near given coordinates. The location listener tears down its own client and reports either a
 * LatLng or a failure. getGuideData unwraps the ad list and routes an empty list to the same
 * failure callback as a request error. Both methods call into mView, which must be attached
 * beforehand.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.dxhome.contract.DxLaunchContract;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxALaunchData;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.net.Exception.BaseSubscriber;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.List;

import javax.inject.Inject;

public class DxLaunchPresenter extends IBasePresenter<DxLaunchContract.View> implements DxLaunchContract.Presenter{

    private FirstApiClient mClient;

    @Inject
    public DxLaunchPresenter(FirstApiClient client) {
        mClient = client;
    }

    @Override
    public void getLocation(Context context) {
        AMapLocationClient aMapLocationClient = new AMapLocationClient(context);

        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setOnceLocation(true);
        aMapLocationClient.setLocationOption(clientOption);

        aMapLocationClient.setLocationListener(aMapLocation -> {
            // Location is stopped and the client destroyed before the result is read, so no
            // further fixes arrive and the client is released on every outcome.
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            if(null != aMapLocation){
                // Error code 0 means a valid fix. A null result or a nonzero code reaches
                // getLocationFail.
                if(aMapLocation.getErrorCode()==0){
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());

                    mView.getLocationSuccess(latLng);
                    return;
                }
            }

            mView.getLocationFail();
        });

        aMapLocationClient.startLocation();
    }

    @Override
    public void getGuideData(double latitude, double longtitude) {

        // The coordinates are passed in latitude-then-longitude order, as received.
        mClient.getALaunchList(latitude, longtitude)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(DxALaunchData::getAdList)
                .subscribe(new BaseSubscriber<List<DxALaunchData.AdListBean>>() {
                    @Override
                    public void onError(ResponseException e) {
                        // Failure hides loading and reports getGuideListFail, the same callback
                        // that is used for an empty list.
                        mView.hideLoading();

                        mView.getGuideListFail();
                    }

                    @Override
                    public void onNext(List<DxALaunchData.AdListBean> list) {
                        mView.hideLoading();

                        // Any list that MyListUtils does not count as non-empty goes to
                        // getGuideListFail, so the view handles "no ads" and request errors
                        // through one callback.
                        if(MyListUtils.isNotEmpty(list)){
                            mView.getGuideListSuccess(list);
                        }else{
                            mView.getGuideListFail();
                        }
                    }
                });


    }
}
