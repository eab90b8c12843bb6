/*
 * Shows a two-column picker of cities and their counties, fed by a catalogue that arrives as a
 * sticky EventBus event. initView builds both columns and registers the fragment, and initData
 * hands the catalogue to the presenter. The presenter fills the columns through showCityCounty,
 * upDataFirstList and upDataSecondList. Tapping a city asks the presenter for that city's
 * counties. Tapping a county posts a sticky CountyMapEvent and a HomeFinishEvent. The click
 * handlers and the presenter callbacks share cityList and the two backing lists.
 */
package com.lorverix.sportstravel.app.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeCityCountAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentPresenter;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.di.components.DaggerHomeActListCountyFragmentComponent;
import com.lorverix.sportstravel.di.modules.HomeActListCountyFragmentModule;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.SelectEntity;
import com.lorverix.sportstravel.support.eventbus.event.CountyMapEvent;
import com.lorverix.sportstravel.support.eventbus.event.HomeFinishEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class HomeActListCountyFragment extends BaseFragment implements HomeActListFragmentContract.View {

    @BindView(R.id.xrcv0)
    XRecyclerView mXrcv0;
    @BindView(R.id.xrcv1)
    XRecyclerView mXrcv1;

    @Inject
    HomeActListFragmentPresenter mPresenter;
    /**
     * Backing lists given to the adapters when they are built; the click handlers read the tapped
     * item from them by position.
     */
    private List<SelectEntity> mFirstList= new ArrayList<>();
    private List<SelectEntity> mSecondList= new ArrayList<>();
    private HomeCityCountAdapter mFirstAdapter;
    private HomeCityCountAdapter mSecondAdapter;

    /**
     * Cities from the latest catalogue; a first-column click passes this list, with the tapped
     * row, to the presenter.
     */
    private List<SceneSelectEntity.DataBean.CityCountyListBean> cityList=new ArrayList<>();
    /**
     * Each call makes a new instance and overwrites sHomeActListFragment, so the static field
     * refers to the most recently created one.
     */
    public static HomeActListCountyFragment getInstance() {
        sHomeActListFragment = new HomeActListCountyFragment();
        return sHomeActListFragment;
    }

    public static HomeActListCountyFragment sHomeActListFragment;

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
        DaggerHomeActListCountyFragmentComponent.builder().
                homeActListCountyFragmentModule(new HomeActListCountyFragmentModule(this)).
                build().
                inject(this);
    }

    @Override
    public void initView() {
        initFirstRecy();
        initSecondRecy();
        // Registered once both lists have adapters: the catalogue comes in as a sticky event that
        // may be delivered during registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Main-thread delivery means the presenter receives the catalogue on the UI thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void initData(SceneSelectEntity.DataBean dataBean) {
        mPresenter.getCatalogueSelect(dataBean);
    }

    private void initFirstRecy() {

        // The city column uses mode 0 and the county column uses mode 1 for the same adapter
        // class.
        mFirstAdapter = new HomeCityCountAdapter(getActivity(), mFirstList, 0);
        Tools.setXrecyclerProperty(getActivity(), mXrcv0,mFirstAdapter );

        mFirstAdapter.setOnItemClickListener(new HomeCityCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Hands the whole city list and the tapped row index to the presenter, which picks
                // the city whose counties to show.
                mPresenter.getCountyList(cityList,position);
            }
        });

    }

    private void initSecondRecy() {
        mSecondAdapter= new HomeCityCountAdapter(getActivity(), mSecondList, 1);
        Tools.setXrecyclerProperty(getActivity(), mXrcv1,mSecondAdapter );

        mSecondAdapter.setOnItemClickListener(new HomeCityCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped county gives both the title and the select value that go into the map
                // event.
                SelectEntity selectEntity=mSecondList.get(position);
                String title=selectEntity.getName();
                String select=selectEntity.getSelect();
                CountyMapEvent countyMapEvent= new CountyMapEvent(title,select);
                // A sticky post is kept by EventBus, so a subscriber that registers later still
                // gets the chosen county. The finish event below is a plain post and reaches only
                // current subscribers.
                EventBus.getDefault().postSticky(countyMapEvent);
                HomeFinishEvent homeFinishEvent = new HomeFinishEvent(true);
                EventBus.getDefault().post(homeFinishEvent);
            }
        });
    }

    @Override
    public void showCityCounty(List<SceneSelectEntity.DataBean.CityCountyListBean> list) {
        // Keeps the presenter's list itself, not a copy, and builds the first column from it
        // before checking for counties.
        cityList=list;
        mPresenter.getFirstList(cityList);
        // Only the first city's counties are shown at first; an empty city list shows none.
        if (cityList.isEmpty()) {
            return;
        }
        List<SceneSelectEntity.DataBean.CityCountyListBean.CountyListBean> second = cityList.get(0).getCounty_list();
        if (second!=null) {
            mPresenter.getSecondList(second);
        }else {
            // A city whose county list is null shows a short toast, and the second column keeps
            // whatever it showed before.
            Toast.makeText(mContext, "county为空",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void upDataCityList(List<SceneSelectEntity.DataBean.CityCountyListBean> list) {
        // Refills the current list in place rather than replacing the reference. An empty argument
        // leaves no cities, and a null argument throws from addAll after the clear.
        cityList.clear();
        cityList.addAll(list);
    }


    @Override
    public void upDataFirstList(List<SelectEntity> list) {
      // Tools.upDataRecy gets the backing list, the new items and the adapter that was built over
      // mFirstList.
      Tools.upDataRecy(mFirstList,list,mFirstAdapter);
    }

    @Override
    public void upDataSecondList(List<SelectEntity> list) {
        Tools.upDataRecy(mSecondList,list,mSecondAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, whose isRegistered guard stops a second
        // registration if initView runs again on this instance.
        EventBus.getDefault().unregister(this);
    }
}
