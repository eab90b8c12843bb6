/*
 * Declares the contract for the city and county picker. The presenter turns a catalogue data bean
 * into header data, then flat first and second lists. The view receives the marked city list, the
 * city entries with their selection flags and the county entries.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.SelectEntity;

import java.util.List;

public interface HomeActListFragmentContract {

    interface View extends BaseView {

        void upDataCityList(List<SceneSelectEntity.DataBean.CityCountyListBean> city_county_list);

        /**
         * In HomeActListFragmentPresenter each entry's second field is the city's selection flag
         * as text, "1" or "0".
         */
        void upDataFirstList(List<SelectEntity> upData);

        void showCityCounty(List<SceneSelectEntity.DataBean.CityCountyListBean> city_county_list);

        /**
         * Each entry pairs a county name with its county id.
         */
        void upDataSecondList(List<SelectEntity> selectEntityList);
    }

    interface Presenter extends BasePresenter {
        void getCatalogueSelect(SceneSelectEntity.DataBean bean);

        void getFirstList(List<SceneSelectEntity.DataBean.CityCountyListBean> city_county_list);

        void getCountyList(List<SceneSelectEntity.DataBean.CityCountyListBean> cityList, int position);

        void getSecondList(List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> county_list);
    }
}
