/*
 * Hosts a one-page tab pager holding the county fragment. The presenter's catalogue selection is
 * passed to other screens as a sticky EventBus event, so a sticky subscriber that registers after
 * the post still receives the last value. The activity closes on the back control or on a
 * HomeFinishEvent whose flag is true. The EventBus registration in initView is paired with the
 * unregister in onDestroy.
 */
package com.lorverix.sportstravel.app.home.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeActListPagerAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeActListContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActListPresenter;
import com.lorverix.sportstravel.di.components.DaggerHomeActListComponent;
import com.lorverix.sportstravel.di.modules.HomeActListModule;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.support.eventbus.event.HomeFinishEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActListCountyActivity extends BaseActivity implements HomeActListContract.View {

    @BindView(R.id.tv_navigation_title)
    TextView mTvNavigationTitle;

    @Inject
    public HomeActListPresenter mPresenter;
    @BindView(R.id.tbl)
    TabLayout mTbl;
    @BindView(R.id.vp)
    ViewPager mVp;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private HomeActListPagerAdapter mHomeActListPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_act_list;
    }

    @Override
    protected void initPresenter() {
        DaggerHomeActListComponent.builder().homeActListModule(new HomeActListModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        // Registration has to happen before a HomeFinishEvent can reach getFinishEvent.
        EventBus.getDefault().register(this);
        mTvNavigationTitle.setText("切换");
        // The selection is requested before the fragment exists; because it is posted as a sticky
        // event, a later sticky subscriber can still pick it up.
        initData();
        initFragment();
        initViewPager();
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        mTbl.setupWithViewPager(mVp);
    }

    private void initData() {
        mPresenter.getCatalogueSelect();
    }

    @Override
    public void postData(SceneSelectEntity.DataBean resultList) {
        // A sticky post keeps this as the last event of its type, replacing any earlier one.
        EventBus.getDefault().postSticky(resultList);
    }

    private void initFragment() {
        // This list gets exactly one page, so the pager and tab bar show a single tab.
        mFragmentList.add(HomeActListCountyFragment.getInstance());
    }

    private void initViewPager() {
        // One page: the county fragment that initFragment added.
        mHomeActListPagerAdapter = new HomeActListPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mVp.setAdapter(mHomeActListPagerAdapter);
    }

    @Override
    @OnClick({R.id.layout_navigation_back})
    public void onViewClicked(View view) {
        // The base class handles the click first, then this switch closes the screen for the back
        // control.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishEvent(HomeFinishEvent homeFinishEvent){
        // An event carrying false is ignored and the activity stays open.
        if (homeFinishEvent.getFinish()){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, so finish events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
