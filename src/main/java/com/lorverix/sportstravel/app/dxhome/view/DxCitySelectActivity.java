/*
 * Shows a picker of hot cities and returns the chosen one to the caller. The current city arrives
 * in the start bundle under "currentcity" and is shown at the top. The grid is filled when the
 * presenter delivers the list to getHotCitySuccess. Tapping the current city or any grid cell goes
 * through selectCity, which sets the result and closes the screen.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.adapter.DxHotCityAdapter;
import com.lorverix.sportstravel.app.dxhome.contract.DxCitySelectContract;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.app.dxhome.presenter.DxCitySelectPresenter;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择城市：热门城市网格，选中后以结果码 1000 带回 currentcity（DxHomeFragment 请求码 999）
 */
public class DxCitySelectActivity extends IBaseActivity<DxCitySelectPresenter> implements DxCitySelectContract.View {

    /**
     * Result code the caller checks before reading "currentcity" from the returned Intent.
     */
    public static final int RESULT_CITY = 1000;

    @Inject
    DxCitySelectPresenter mDxCitySelectPresenter;

    private TextView mCurrentCityView;
    private DxHotCityAdapter mAdapter;
    /**
     * Final and refilled in place, because the adapter is built with this list and the click
     * handler reads positions from it.
     */
    private final List<DxHotCityData.CityListBean> mCityList = new ArrayList<>();
    /**
     * Null when the start bundle had no "currentcity"; the top label then shows an empty string
     * and ignores taps.
     */
    private DxHotCityData.CityListBean mCurrentCity;

    @Override
    protected int getLayoutId() {
        return R.layout.dxhome_activity_city_select;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        // Exposes the injected presenter through the base field mPresenter, which the rest of the
        // class calls.
        mPresenter = mDxCitySelectPresenter;
    }

    @Override
    protected void getData(Bundle bundle) {
        // A missing key or bundle leaves mCurrentCity null, a case initView handles.
        mCurrentCity = (DxHotCityData.CityListBean) MyBundleUtils.getObject(bundle, "currentcity");
    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        mCurrentCityView = findViewById(R.id.tv_current_city);
        mCurrentCityView.setText(mCurrentCity != null ? mCurrentCity.getName() : "");
        mCurrentCityView.setOnClickListener(v -> {
            if (mCurrentCity != null) {
                selectCity(mCurrentCity);
            }
        });

        // Four cities a row, each cell a quarter of the width less the margins.
        int itemWidth = (MyScreenUtil.getScreenWidth(mContext) - MyScreenUtil.dip2px(15) * 5) / 4;
        // Example: if the screen is 1080 px wide and dip2px(15) returns 45, the cell width is
        // (1080 - 225) / 4 = 213 px, since integer division drops the .75.
        RecyclerView recy = findViewById(R.id.recy_hot_city);
        recy.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Cells get the computed width and a height of dip2px(36).
        mAdapter = new DxHotCityAdapter(R.layout.dxhome_item_hot_city, mCityList, itemWidth, MyScreenUtil.dip2px(36));
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectCity(mCityList.get(position)));
        recy.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the result can refresh it.
        mPresenter.getHotCityList();
    }

    /**
     * Returns the city serialized under "currentcity" with RESULT_CITY, then closes; the caller
     * reads it in its result handler.
     */
    private void selectCity(DxHotCityData.CityListBean city) {
        Intent intent = new Intent();
        MyBundleUtils.putObject(intent, "currentcity", city);
        setResult(RESULT_CITY, intent);
        finish();
    }

    @Override
    public void getHotCitySuccess(List<DxHotCityData.CityListBean> list) {
        // Clears first, so a null list leaves the grid empty rather than showing stale cities.
        mCityList.clear();
        if (list != null) {
            mCityList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotCityFail() {
        // The grid keeps whatever it showed before; the user can still pick the current city.
        ToastUtil.getInstance().toastCenterView(mContext, "获取城市列表失败");
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
