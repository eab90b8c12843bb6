/*
 * Drives the home screen with two kinds of work: a one-shot AMap location fix, and a home-data
 * request. The single home-data response is fanned out to the view as banners, then labels, then a
 * recommendation list. getHomeList and getRefreshHomeList run the same chain and differ only in
 * whether the list goes to loadRecy or refreshRecy. The banner and label callbacks fire inside map
 * steps, before the subscriber receives the recommendation list. mView must be attached before any
 * method runs.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.dxhome.contract.DxHomeContract;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.net.Exception.BaseSubscriber;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.List;

import javax.inject.Inject;

public class DxHomePresenter extends IBasePresenter<DxHomeContract.View> implements DxHomeContract.Presenter{

    private FirstApiClient mClient;

    @Inject
    public DxHomePresenter(FirstApiClient client) {
        mClient = client;
    }

    @Override
    public void getLocation(Context context) {
        // Each call makes a new location client, and the client is destroyed inside its own
        // listener, so every call gets an independent fix.
        AMapLocationClient aMapLocationClient = new AMapLocationClient(context);

        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode requests a single fix rather than repeated updates.
        clientOption.setOnceLocation(true);
        aMapLocationClient.setLocationOption(clientOption);

        aMapLocationClient.setLocationListener(aMapLocation -> {
            // The client is destroyed before the result is examined, so it is released on success
            // and failure alike.
            aMapLocationClient.onDestroy();
            if(null != aMapLocation){
                // An error code of 0 marks a successful fix. Any other code, or a null result,
                // falls through to getLocationFail.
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
    public void getHomeList(double latitude, double longitude, int pageNum, int pageCount, int cityId, int labelId) {

        mClient.getHomeData(latitude,longitude,pageNum,pageCount,cityId,labelId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(dxHomeData -> {
                    List<DxHomeData.BannerDataBean> bannerData = dxHomeData.getBannerData();
                    mView.loadBannerData(bannerData);
                    return dxHomeData;
                })
                .map(dxHomeData1 -> {
                    List<DxHomeData.LabelDataBean> labelData = dxHomeData1.getLabelData();
                    mView.showLabel(labelData);
                    return dxHomeData1;
                })
                .map(DxHomeData::getRecommendData)
                .subscribe(new BaseSubscriber<List<DxHomeData.RecommendDataBean>>() {
                    // On failure the empty state is shown and loadRecy receives null, so the
                    // view's list handling must accept null.
                    @Override
                    public void onError(ResponseException e) {
                        mView.showEmpty();

                        mView.loadRecy(null);
                    }

                    // showSuccess is called before the list is loaded, even when the list is
                    // empty.
                    @Override
                    public void onNext(List<DxHomeData.RecommendDataBean> list) {
                        mView.showSuccess();

                        mView.loadRecy(list);
                    }
                });
    }

    /**
     * Same request and fan-out as getHomeList; only the list callback differs, using refreshRecy
     * instead of loadRecy.
     */
    @Override
    public void getRefreshHomeList(double latitude, double longitude, int pageNum, int pageCount, int cityId, int labelId) {

        mClient.getHomeData(latitude,longitude,pageNum,pageCount,cityId,labelId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(dxHomeData -> {
                    List<DxHomeData.BannerDataBean> bannerList = dxHomeData.getBannerData();

                    mView.loadBannerData(bannerList);
                    return dxHomeData;
                })
                .map(dxHomeData1 -> {
                    List<DxHomeData.LabelDataBean> homeList = dxHomeData1.getLabelData();
                    mView.showLabel(homeList);
                    return dxHomeData1;
                })
                .map(DxHomeData::getRecommendData)
                .subscribe(new BaseSubscriber<List<DxHomeData.RecommendDataBean>>() {
                    @Override
                    public void onError(ResponseException e) {
                        // Failure mirrors getHomeList: the empty state is shown, then refreshRecy
                        // receives null.
                        mView.showEmpty();

                        mView.refreshRecy(null);
                    }

                    @Override
                    public void onNext(List<DxHomeData.RecommendDataBean> list) {
                        mView.showSuccess();

                        mView.refreshRecy(list);
                    }
                });

    }
}
