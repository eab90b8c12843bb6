/*
 * Defines the home screen's view and presenter. The presenter resolves a location from a Context
 * and loads the home list by coordinates, city, area and two paging values. The view receives
 * banners, labels and recommendations, switches between empty and success states, and starts
 * navigation to scan, search, game detail or web pages. Recommendations have separate load and
 * refresh entry points on the view, matching the presenter's two list methods.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface DxHomeContract extends IBaseContract {

    interface View extends IBaseView {

        void loadBannerData(List<DxHomeData.BannerDataBean> list);

        void loadRecy(List<DxHomeData.RecommendDataBean> list);

        void refreshRecy(List<DxHomeData.RecommendDataBean> list);

        void showEmpty();

        void showSuccess();

        void goOldFind();

        void goScan();

        void goSearch();

        void showLabel(List<DxHomeData.LabelDataBean> list);

        void goGameDetail(String gameId);

        void goWeb(ShareData shareData);

        void clickRecy(int position);

        void clickBanner(int position);

        void getLatlng();

        void getLocationSuccess(LatLng latLng);

        void getLocationFail();

        void onRecyScroll();

        void initRecy();

        void initBanner();

        void initSwipe();

        void initBackToTop();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Longitude and latitude are passed as doubles, the same type a LatLng holds, so the
         * values from getLocationSuccess can be passed straight through.
         */
        void getHomeList(double lng, double lat, int city, int area, int from, int index);

        void getLocation(Context mContext);

        void getRefreshHomeList(double lng, double lat, int city, int area, int from, int index);
    }
}
