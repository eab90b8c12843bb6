/*
 * Loads a county's details through the injected service and hands the view each part it needs.
 * getCountyDetail delivers the DataBean. The other three methods take parts of that bean and
 * forward them, filtering out null images or empty descriptions.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorverix.sportstravel.app.home.model.HomeCountyIntroductionService;
import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class HomeCountyIntroductionPresenter implements HomeCountyIntroductionContract.Presenter {

    @NonNull
    private HomeCountyIntroductionContract.View mHomeCountyIntroductionView;

    /**
     * Assigned by the members injector after the constructor runs, so getCountyDetail needs
     * injection to have happened first.
     */
    @Inject
    @NonNull
    public HomeCountyIntroductionService mHomeCountyIntroductionService;

    @Inject
    public HomeCountyIntroductionPresenter(@NonNull HomeCountyIntroductionContract.View view) {
        mHomeCountyIntroductionView = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }


    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 请求县域详情
     *
     * @param sceneId
     */
    @Override
    public void getCountyDetail(String sceneId) {
        mHomeCountyIntroductionService.getCountyDetail(sceneId, new ResponseListener<CountyDetailEntity>() {
            @Override
            public void success(CountyDetailEntity data) {
                // Only the inner DataBean goes to the view, not the whole response.
                CountyDetailEntity.DataBean dataBean = data.getData();
                mHomeCountyIntroductionView.showCountyDetail(dataBean);
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                mHomeCountyIntroductionView.showCountyDetailsFail(errorMessage);
            }
        });
    }

    /**
     * 获取县域图片
     *
     * @param countyBean
     */
    @Override
    public void getBannerPicture(CountyDetailEntity.DataBean.CountyBean countyBean) {
        // A null image list shows nothing; countyBean itself must be non-null.
        List<String> imgList = countyBean.getImg();
        if (imgList != null) {
            mHomeCountyIntroductionView.showPicture(imgList);
        }
    }

    /**
     * 获取RecyView的图片
     *
     * @param scenic
     */
    @Override
    public void getRecyPicture(List<CountyDetailEntity.DataBean.ScenicBean> scenic) {
        // Forwards the list as given, with no null or empty check.
        mHomeCountyIntroductionView.upDataRecyPicture(scenic);
    }

    /**
     * 获取介绍
     *
     * @param countyBean
     */
    @Override
    public void getDescription(CountyDetailEntity.DataBean.CountyBean countyBean) {
        String description = countyBean.getDescription();
        // TextUtils.isEmpty treats null and an empty string alike, so neither reaches the view.
        if (!TextUtils.isEmpty(description)) {
            mHomeCountyIntroductionView.showDescription(description);
        }


    }
}
