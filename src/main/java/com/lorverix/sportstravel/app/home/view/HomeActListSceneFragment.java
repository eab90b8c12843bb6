/*
 * Shows a two-column picker of cities and their scenes. initView builds both columns and asks the
 * presenter for the catalogue, and the presenter answers through showCountyScene, upDataFirstList
 * and upDataSecondList. showCountyScene uses the city id saved in SharedPreferencesManager to
 * choose the first scenes shown. Tapping a city stores its cid in mCid and asks for its scenes.
 * Tapping a scene saves mCid, posts a CountyMapEvent over HermesEventBus and finishes the host
 * activity.
 */
package com.lorverix.sportstravel.app.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeCityCountAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentPresenter;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.di.components.DaggerHomeActListSceneFragmentComponent;
import com.lorverix.sportstravel.di.modules.HomeActListSceneFragmentModule;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.SelectEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.CountyMapEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import xiaofei.library.hermeseventbus.HermesEventBus;

@SuppressLint("ValidFragment")
public class HomeActListSceneFragment extends BaseFragment implements HomeActListSceneFragmentContract.View {

    @BindView(R.id.xrcv0)
    XRecyclerView mXrcv0;
    @BindView(R.id.xrcv1)
    XRecyclerView mXrcv1;

    @Inject
    HomeActListSceneFragmentPresenter mPresenter;
    private HomeCityCountAdapter mFirstAdapter;

    private HomeCityCountAdapter mSecondAdapter;

    private List<SceneSelectEntity.DataBean.CityCountyListBean> cityList = new ArrayList<>();
    private List<SelectEntity> mFirstList = new ArrayList<>();
    private List<SelectEntity> mSecondList = new ArrayList<>();
    /**
     * Cid of the last tapped city. It stays null until the first column is tapped, so a scene
     * picked from the initial list saves nothing.
     */
    private String mCid;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getContentViewID() {
        return R.layout.fragment_home_act_list;
    }

    @Override
    public void initPresenter() {
        DaggerHomeActListSceneFragmentComponent.builder().
                homeActListSceneFragmentModule(new HomeActListSceneFragmentModule(this)).
                build().
                inject(this);
    }

    @Override
    public void initView() {
        initFirstRecy();
        initSecondRecy();
        // Called after both adapters exist, so the presenter's replies have adapters to update.
        initData();
    }


    public void initData() {
        mPresenter.getCatalogueSelect();
    }


    private void initFirstRecy() {
        mFirstAdapter = new HomeCityCountAdapter(getActivity(), mFirstList, 0);
        Tools.setXrecyclerProperty(getActivity(), mXrcv0, mFirstAdapter);
        mFirstAdapter.setOnItemClickListener(new HomeCityCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SelectEntity selectEntity = mFirstList.get(position);
                String cid = selectEntity.getCid();
                mCid = cid;
                // The tapped position goes to the presenter as an index into cityList, together
                // with the list itself.
                mPresenter.getSceneList(cityList, position);
            }
        });

    }

    private void initSecondRecy() {
        mSecondAdapter = new HomeCityCountAdapter(getActivity(), mSecondList, 1);
        Tools.setXrecyclerProperty(getActivity(), mXrcv1, mSecondAdapter);
        mSecondAdapter.setOnItemClickListener(new HomeCityCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SelectEntity selectEntity = mSecondList.get(position);
                String select = selectEntity.getSelect();
                // With no city tapped, the selection saved earlier is left unchanged.
                if (mCid != null) {
                    SharedPreferencesManager.saveSelectedCity(mCid);
                }
                CountyMapEvent countyMapEvent = new CountyMapEvent(selectEntity.getName(), select);
                // The event carries the scene's name and select value, and the host activity
                // closes right after posting.
                HermesEventBus.getDefault().post(countyMapEvent);
                getActivity().finish();
            }
        });
    }


    @Override
    public void showCountyScene(List<SceneSelectEntity.DataBean.CityCountyListBean> list) {
        // Keeps the presenter's list itself; getIndex and the first-column click both read this
        // field.
        cityList = list;
        mPresenter.getFirstList(cityList);
        String selectedCity = SharedPreferencesManager.getSelectedCity();
        int index;
        // TextUtils.isEmpty already covers null, so any missing or empty saved city gives index 0,
        // the first city.
        if (TextUtils.isEmpty(selectedCity)|| selectedCity == null) {
            index = 0;
        } else {
            // For a saved id "12" and cities with ids "7" and "12", getIndex returns 1; an id that
            // matches no city also falls back to 0.
            index = getIndex(selectedCity);
        }
        // The saved city picks the initial scenes, with a fallback to index 0; an empty city list
        // shows no scenes.
        List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> countyListBean = cityList.isEmpty() ? null : cityList.get(index).getCounty_list();
        // getSecondList receives null when cityList is empty.
        mPresenter.getSecondList(countyListBean);
    }

    /**
     * Linear search by city id. With duplicate ids the first match wins, and a city whose id is
     * null never matches, because equals(null) is false.
     */
    private int getIndex(String cityId){
            for (int i=0;i<cityList.size();i++) {
                if (cityId.equals(cityList.get(i).getCity_id())) {
                   return i;
                }
            }
        return 0;
    }

    @Override
    public void upDataFirstList(List<SelectEntity> list) {
        Tools.upDataRecy(mFirstList, list, mFirstAdapter);
    }

    @Override
    public void upDataSecondList(List<SelectEntity> list) {
        Tools.upDataRecy(mSecondList, list, mSecondAdapter);
    }

    @Override
    public void upDataCountyList(List<SceneSelectEntity.DataBean.CityCountyListBean> list) {
        // Refills the current list in place rather than replacing the reference; a null argument
        // throws from addAll after the clear.
        cityList.clear();
        cityList.addAll(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
