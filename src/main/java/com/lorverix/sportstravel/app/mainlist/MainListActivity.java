/*
 * Shows a city list next to a scene list. The presenter loads cities together with their scenes,
 * and the activity copies each result into its own lists and refreshes the adapters. Tapping a
 * city asks the presenter to mark that city as selected and to show its scenes. Picking a scene
 * posts a HomeSceneChangeEvent with the scene's sid over EventBus and closes the screen, and the
 * top-right item posts the same event with no sid. Both lists are handed to the adapters at
 * construction, so they are updated in place.
 */
package com.lorverix.sportstravel.app.mainlist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.mainlist.adapter.CityListAdapter;
import com.lorverix.sportstravel.app.mainlist.adapter.SceneListAdapter;
import com.lorverix.sportstravel.di.components.DaggerMainListComponent;
import com.lorverix.sportstravel.di.modules.MainListModule;
import com.lorverix.sportstravel.entity.homes.CityEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.support.eventbus.event.HomeSceneChangeEvent;
import com.lorverix.sportstravel.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MainListActivity extends BaseActivity implements MainListContract.View {

    @BindView(R.id.lv_city)
    ListView lvCity;

    @BindView(R.id.lv_scene)
    ListView lvScene;

    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle;

    @BindView(R.id.layout_navigation_back)
    LinearLayout layoutBack;

    @BindView(R.id.view_loading)
    LoadingView loadingView;

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @BindView(R.id.tv_right_item)
    TextView tvTopRightItem;

    /**
     * This list is passed to the city adapter when the adapter is built, and updates clear and
     * refill this same instance rather than assigning a new one.
     */
    private List<CityEntity> mCityEntityList = new ArrayList<>();

    private List<SceneEntity> mSceneEntityList = new ArrayList<>();

    private CityListAdapter cityListAdapter;

    private SceneListAdapter sceneListAdapter;

    private ProgressDialog progressDialog;

    @Inject
    public MainListPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getCityList below needs mPresenter to be injected and the adapters to be created by this
        // point; otherwise the call fails with a NullPointerException.
        super.onCreate(savedInstanceState);

        // 获取景点列表
        mPresenter.getCityList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mainlist;
    }

    @Override
    protected void initPresenter() {
        // Injects mPresenter through a component built around a module that is given this
        // activity.
        DaggerMainListComponent.builder().mainListModule(new MainListModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        tvTopRightItem.setText("最近");
        tvTopRightItem.setVisibility(View.VISIBLE);

        cityListAdapter = new CityListAdapter(mContext, mCityEntityList);
        lvCity.setAdapter(cityListAdapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the activity's own list and the tapped position. The presenter answers
                // through updateCityListView and updateSceneListView.
                mPresenter.cityListViewClick(mCityEntityList, position);
            }
        });

        sceneListAdapter = new SceneListAdapter(mContext, mSceneEntityList);
        lvScene.setAdapter(sceneListAdapter);
        lvScene.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 更新首页的数据
                HomeSceneChangeEvent homeSceneChangeEvent = new HomeSceneChangeEvent();
                // The position indexes mSceneEntityList, which holds the scenes of the city the
                // presenter last selected.
                homeSceneChangeEvent.setSid(mSceneEntityList.get(position).getSid());

                EventBus.getDefault().post(homeSceneChangeEvent);
                // The screen finishes right after posting, so the event is the only result this
                // tap hands back.
                finish();

            }
        });

        layoutBack.setVisibility(View.VISIBLE);
        tvPageTitle.setText(R.string.scene_page_title);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
    }

    @OnClick({R.id.layout_navigation_back, R.id.tv_right_item})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;

            case R.id.tv_right_item:
                // 获取最近景点的信息
                HomeSceneChangeEvent homeSceneChangeEvent = new HomeSceneChangeEvent();
                // Unlike a scene tap, this event is posted with no sid set.
                EventBus.getDefault().post(homeSceneChangeEvent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingView.startLoading();
        // The content is hidden while loading, and dismissLoading reverses both steps.
        layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        loadingView.stopLoading();
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCityListView(List<CityEntity> cityEntityList) {
        // The list is cleared and refilled in place because the adapter was built on this object.
        // The argument must be a different list, since clearing an aliased list would empty both
        // before addAll runs.
        mCityEntityList.clear();
        mCityEntityList.addAll(cityEntityList);
        cityListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSceneListView(List<SceneEntity> sceneEntityList) {
        // This is the same in-place refill as for the city list; a null argument throws a
        // NullPointerException at addAll.
        mSceneEntityList.clear();
        mSceneEntityList.addAll(sceneEntityList);
        sceneListAdapter.notifyDataSetChanged();
    }

    @Override
    public void sceneSelect(SceneEntity sceneEntity) {

    }
}
