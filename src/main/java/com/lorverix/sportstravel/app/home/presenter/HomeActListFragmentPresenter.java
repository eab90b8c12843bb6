/*
 * Builds the two-level city and county picker from a catalogue data bean. getCatalogueSelect marks
 * the first city selected and shows the header. getCountyList marks the chosen city, pushes the
 * city list, then derives the first list from the cities and the second list from the chosen
 * city's counties. Selection flags are written onto the beans passed in, so the caller's objects
 * change too.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.HomeActListFragmentService;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.SelectEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActListFragmentPresenter implements HomeActListFragmentContract.Presenter {

    /**
     * Public and injected after construction; no method in this class uses it.
     */
    @Inject
    @NonNull
    public HomeActListFragmentService mHomeActListFragmentService;
    @NonNull
    private HomeActListFragmentContract.View mHomeActListFragmentView;


    @Inject
    public HomeActListFragmentPresenter(@NonNull HomeActListFragmentContract.View mHomeActListFragmentView) {
        this.mHomeActListFragmentView = mHomeActListFragmentView;
    }

    @Override
    public void getCatalogueSelect(SceneSelectEntity.DataBean bean) {
        // A null bean leaves the view untouched.
        if (bean != null) {
            initCityCount(bean);
        }
    }

    //设置第二个布局的数据，并进行赋值
    @Override
    public void getCountyList(List<SceneSelectEntity.DataBean.CityCountyListBean> cityList, int position) {

        // Copies only the list, so the flags set below land on the caller's bean objects.
        List<SceneSelectEntity.DataBean.CityCountyListBean> citys = new ArrayList<>();
        if (cityList != null) {
            citys.addAll(cityList);
        }

        // If position matches no index, no county list is chosen and the second list comes out
        // empty.
        List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> countyListBeans = new ArrayList<>();
        if (cityList != null) {
            for (int i = 0; i < citys.size(); i++) {
                SceneSelectEntity.DataBean.CityCountyListBean cityCountyListBean = citys.get(i);
                // For example, with three cities and position 1, city 1 gets flag 1 and cities 0
                // and 2 get 0.
                if (i == position) {
                    cityCountyListBean.setIs_selected(1);
                    // May be null; getSecondList treats null as an empty list.
                    countyListBeans = cityCountyListBean.getCounty_list();
                } else {
                    cityCountyListBean.setIs_selected(0);
                }
                citys.set(i, cityCountyListBean);
            }
        }
        mHomeActListFragmentView.upDataCityList(citys);
        getFirstList(citys);
        getSecondList(countyListBeans);
    }

    @Override
    public void getFirstList(List<SceneSelectEntity.DataBean.CityCountyListBean> city_county_list) {
        List<SelectEntity> cityList = new ArrayList<>();
        if (city_county_list != null) {
            for (SceneSelectEntity.DataBean.CityCountyListBean list : city_county_list) {
                String name = list.getName();
                int is_selected = list.getIs_selected();
                // The flag becomes text, so a selected city yields "1".
                cityList.add(new SelectEntity(name, is_selected + ""));
            }
        }
        mHomeActListFragmentView.upDataFirstList(cityList);
    }

    @Override
    public void getSecondList(List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> county_list) {
        List<SelectEntity> selectEntityList = new ArrayList<>();
        if (county_list != null) {
            for (SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean countyListBean : county_list) {
                String name = countyListBean.getName();
                String county_id = countyListBean.getCounty_id();
                // The county id, not the selection flag, goes in the second field of each entry.
                selectEntityList.add(new SelectEntity(name, county_id));
            }
        }
        mHomeActListFragmentView.upDataSecondList(selectEntityList);
    }

    /**
     * 初始化头部数据
     */
    private void initCityCount(SceneSelectEntity.DataBean bean) {
        // The list must be non-null; an empty list is shown with nothing marked.
        List<SceneSelectEntity.DataBean.CityCountyListBean> city_county_list = bean.getCity_county_list();
        //第一个city赋值
        if (!city_county_list.isEmpty()) {
            // Only the first city is marked; the others keep the flags they arrived with.
            SceneSelectEntity.DataBean.CityCountyListBean cityCountyListBean = city_county_list.get(0);
            cityCountyListBean.setIs_selected(1);
            city_county_list.set(0,cityCountyListBean);
        }
        //吧数据填充到头部显示的布局上
        mHomeActListFragmentView.showCityCounty(city_county_list);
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

}
