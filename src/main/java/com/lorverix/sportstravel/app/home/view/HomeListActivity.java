/*
 * Shows a ViewPager of three fixed category pages with a MagicIndicator title strip above it. One
 * label list feeds both the pager adapter and the navigator, so title i always matches page i.
 * Tapping a title moves the pager, and `ViewPagerHelper.bind` feeds pager scrolling back into the
 * strip. The pages are built once HomePresenter has located the user and saved the server's
 * activity lists, which the pages read.
 */
package com.lorverix.sportstravel.app.home.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeActPagerAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeContract;
import com.lorverix.sportstravel.app.home.presenter.HomePresenter;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerHomeComponent;
import com.lorverix.sportstravel.di.modules.HomeModule;
import com.lorverix.sportstravel.entity.homes.HomesEntity;
import com.lorverix.sportstravel.entity.homes.LabelEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.LocationEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeListActivity extends RxFragmentActivity implements HomeContract.View {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magicindicator)
    MagicIndicator magicIndicator;
    private List<LabelEntity> mLabelList;
    HomeActPagerAdapter mHomeActPagerAdapter;
    @Inject
    public HomePresenter mPresenter;
    ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow `setContentView`, or the bound views cannot be found.
        ButterKnife.bind(this);
        DaggerHomeComponent.builder().homeModule(new HomeModule(this)).build().inject(this);
        EventBus.getDefault().register(this);
        mPresenter.requestUserLocation(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * LocationService's answer; a failed fix carries no coordinates and the lists load all the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocationEvent(LocationEvent locationEvent) {
        mPresenter.getHomesActListWithLabels(SharedPreferencesManager.getSelectedCity(),
                locationEvent.getLongitude(), locationEvent.getLatitude(), 0);
    }

    @Override
    public void getHomesActListWithLabelsSuccess(HomesEntity homesEntity) {
        initActivityListViewPager();
    }

    /**
     * The pages then show the lists saved by the last successful load.
     */
    @Override
    public void getHomesActListWithLabelsFail(String message) {
        ToastUtil.getInstance().toastCustomView(this, message, 1);
        initActivityListViewPager();
    }

    @Override
    public void showSceneDetails(SceneEntity sceneEntity) {
        setTitle(sceneEntity.getName());
    }

    @Override
    public void showSceneDetailsLoading() {
        mProgressDialog = ProgressDialog.show(this, null, getText(R.string.progressDialog_loading));
    }

    @Override
    public void dismissSceneDetailsLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void initActivityListViewPager() {
        // Three hard-coded labels with ids "1" to "3". Their order fixes both page order and title
        // order.
        mLabelList = new ArrayList<>();
        LabelEntity labelAll = new LabelEntity();
        labelAll.setId("1");
        labelAll.setName("全部");
        mLabelList.add(labelAll);
        LabelEntity labelTeam = new LabelEntity();
        labelTeam.setId("2");
        labelTeam.setName("团建");
        mLabelList.add(labelTeam);
        LabelEntity labelFamily = new LabelEntity();
        labelFamily.setId("3");
        labelFamily.setName("亲子游");
        mLabelList.add(labelFamily);
        mHomeActPagerAdapter = new HomeActPagerAdapter(getSupportFragmentManager(), mLabelList);
        mViewPager.setAdapter(mHomeActPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the horizontal point the navigator scrolls the selected title toward, as a fraction
        // of its width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts from the same list as the pager adapter, so titles and pages stay equal
                // in number.
                return mLabelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_act_list_title);
                // Declared final so the title-change listener below can recolour it.
                final TextView tvName = (TextView) commonPagerTitleView.findViewById(R.id.name);
                tvName.setText(mLabelList.get(index).getName());
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title sits over the white indicator fill, so its text turns
                        // black. Deselected titles go back to white.
                        tvName.setTextColor(context.getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvName.setTextColor(context.getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the `index` captured from `getTitleView`, not the listener
                        // parameter that shadows it in `onSelected`.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(context.getResources().getColor(R.color.white));
                int padding = ScreenUtil.dipTopx(context, 5);
                // The padding is negated, so the 5 dp is taken in on each side of the filled shape
                // instead of added.
                wrapPagerIndicator.setHorizontalPadding(-padding);
                wrapPagerIndicator.setVerticalPadding(0);
                return wrapPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Called after `setNavigator` so that pager scroll and selection events reach the
        // configured navigator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Kept as a protected method so a subclass can supply a different layout, which must still
     * contain `viewPager` and `magicindicator`.
     */
    protected int getLayoutId() {

        return R.layout.dialog_home_map_act_list;
    }
}
