/*
 * Shows one city in a dialog-sized window: the city name and id passed in the launching intent
 * fill a title and a county introduction fragment. initView reads the extras first, since the
 * title text and the fragment both take their values from the fields it fills. While the activity
 * is alive it is registered on the Hermes event bus, so a HomeFinishEvent with its flag set closes
 * it, as does a tap on the quit area.
 */
package com.lorverix.sportstravel.app.home.view.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseFragmentActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.view.HomeCountyIntroductionFragment;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.support.eventbus.event.HomeFinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class HomeDialogActivity extends BaseFragmentActivity {

    /**
     * Both stay null when the intent has no extras or lacks the matching key.
     */
    private String mCityId, cityName;

    @BindView(R.id.tv_city)
    TextView mTvCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        Tools.fitScreenByWindow(this, 0.9f, 0);
    }

    private void getData() {

        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            if (bd.containsKey("id")) {
                mCityId = bd.getString("id");

            }
            if (bd.containsKey("city")) {
                cityName = bd.getString("city");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishEvent(HomeFinishEvent homeFinishEvent) {
        // Delivered on the main thread; an event whose flag is false is ignored.
        if (homeFinishEvent.getFinish())
            finish();
    }

    @Override
    public void initView() {

        getData();
        HermesEventBus.getDefault().register(this);
        mTvCity.setText(cityName);


        initFragment();


    }

    private void initFragment() {

        HomeCountyIntroductionFragment homeCountyIntroductionFragment = new HomeCountyIntroductionFragment(cityName);
        Bundle bd = new Bundle();
        bd.putString("county_id", mCityId);

        homeCountyIntroductionFragment.setArguments(bd);

        // Adding only into an empty container keeps the fragment restored after a recreation, and
        // the one just built is dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, homeCountyIntroductionFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().commitAllowingStateLoss();
    }


    @OnClick(R.id.layout_quit)
    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_quit) {
            finish();
        }
    }

    private void setData(Intent intent, String city) {

        intent.putExtra("city", city);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in initView, so the bus stops delivering events to a destroyed
        // activity.
        HermesEventBus.getDefault().unregister(this);
    }
}
