/*
 * Pairs the roles for the scene filter screen: the presenter fetches city and county filter data
 * and turns it into selection lists, and the view receives them. In the implementation here,
 * getCatalogueSelect ends in showCountyScene. getSceneList ends in upDataCountyList, then
 * upDataFirstList, then upDataSecondList.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.SelectEntity;

import java.util.List;

public interface HomeActListSceneFragmentContract {
    interface View extends BaseView{
        //显示景区选项
        void showCountyScene(List<SceneSelectEntity.DataBean.CityCountyListBean> list);
        //更新所有列表
        void upDataCountyList(List<SceneSelectEntity.DataBean.CityCountyListBean> list);
        //更新第一级列表
        void upDataFirstList(List<SelectEntity> list);
        //更新第二级列表
        void upDataSecondList(List<SelectEntity> list);
    }

    interface Presenter extends BasePresenter{
        //获取景区选择筛选条件
        void getCatalogueSelect();
        //获取景区列表信息
        void getSceneList(List<SceneSelectEntity.DataBean.CityCountyListBean> list,int pos);
        //获取第一级列表名字
        void getFirstList(List<SceneSelectEntity.DataBean.CityCountyListBean> list);
        //获取第二级列表名字
        void getSecondList(List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> list);

    }
}
