/*
 * Shows scene selection as a dialog-sized activity hosting a HomeActListSceneFragment in its
 * container. initView registers the activity on the Hermes event bus and attaches the fragment;
 * onDestroy unregisters it. It closes on a tap of the quit area or on a HomeFinishEvent whose flag
 * is set, so one posted event can close this and HomeDialogActivity alike.
 */
package com.lorverix.sportstravel.app.home.view.custom;

import android.os.Bundle;

import butterknife.OnClick;

import com.lorverix.sportstravel.BaseFragmentActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.view.HomeActListSceneFragment;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.support.eventbus.event.HomeFinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class SceneSelectDialogActivity extends BaseFragmentActivity {

    /**
     * Cached between initFragment calls; null until the first call, which first looks for one
     * already in the container.
     */
    HomeActListSceneFragment mHomeActListSceneFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_secen_select;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getData();
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        Tools.fitScreenByWindow(this, 0.9f, 0);
    }

    @OnClick(R.id.layout_quit)
    public void onViewClicked() {
        //退出事件
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishEvent(HomeFinishEvent homeFinishEvent) {
        // Delivered on the main thread; an event whose flag is false leaves the activity open.
        if (homeFinishEvent.getFinish())
            finish();
    }

    @Override
    protected void initView() {
        HermesEventBus.getDefault().register(this);

        initFragment();

    }

    private void getData() {
    }

    private void initFragment() {
        // The null check reuses an existing fragment, including one restored by the fragment manager,
        // and it is added only when it is not already added.
        if (mHomeActListSceneFragment == null
                && getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeActListSceneFragment) {
            // The instanceof check guards the cast: a fragment of another type in the container is
            // ignored, and a new list fragment is then created and added to the same container.
            mHomeActListSceneFragment = (HomeActListSceneFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (mHomeActListSceneFragment == null) {//碎片尚未创建
            mHomeActListSceneFragment = new HomeActListSceneFragment();
        }
        if (!mHomeActListSceneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mHomeActListSceneFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }
}
