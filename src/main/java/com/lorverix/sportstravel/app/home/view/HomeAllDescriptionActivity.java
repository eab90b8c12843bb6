/*
 * Shows a city's description page: a title, a body of text and an image banner, all taken from a
 * sticky HomeCityDescEvent. initView registers with EventBus, which delivers any stored event to
 * showData on the main thread. showData sets the title and text when they are non-empty, builds a
 * banner adapter over the event's images and sizes the banner. onDestroy unregisters, and a tap on
 * the back layout finishes the activity.
 */
package com.lorverix.sportstravel.app.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeBannerRoundAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeAllDescriptionContract;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.di.components.DaggerHomeAllDescriptionComponent;
import com.lorverix.sportstravel.di.modules.HomeAllDescriptionModule;
import com.lorverix.sportstravel.support.eventbus.event.HomeCityDescEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAllDescriptionActivity extends BaseActivity implements HomeAllDescriptionContract.View {


    @BindView(R.id.tv)
    TextView mTv;

    /**
     * Created again on every showData call, so each delivered event gets a fresh adapter.
     */
    private HomeBannerRoundAdapter mHomeBannerRoundAdapter;
    @BindView(R.id.home_all_description_banner)
    BGABanner mBanner;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_navigation_title)
    TextView mTvNavigationTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_all_description;
    }

    @Override
    protected void initPresenter() {
        DaggerHomeAllDescriptionComponent.
                builder().
                homeAllDescriptionModule(new HomeAllDescriptionModule(this)).
                build().
                inject(this);
    }

    @Override
    protected void initView() {
        // Registering delivers a sticky event that was posted earlier straight away, so showData
        // can run before initView returns.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void showData(HomeCityDescEvent event) {
        setAllTitle(event);
        setDesc(event);
        List<String> list=event.getList();
        // The values 129, 307 and 7 are repeated in the Tools.fitScreen call in fitBannerScreen.
        mHomeBannerRoundAdapter = new HomeBannerRoundAdapter(this,129,307,7);
        Tools.setBannerProperty(mBanner,list,mHomeBannerRoundAdapter);
        fitBannerScreen();
    }

    private void fitBannerScreen() {
        // The cast needs the banner's parent to be a FrameLayout; layout params of any other type
        // throw ClassCastException.
        FrameLayout.LayoutParams coverParameter = (FrameLayout.LayoutParams) mBanner.getLayoutParams();
        Tools.fitScreen(this,coverParameter,mBanner,129,307,7);
    }

    private void setDesc(HomeCityDescEvent event) {
        // A null or empty description leaves the text view showing what the layout gave it.
        if (!TextUtils.isEmpty(event.getDesc())) {
            mTv.setText(event.getDesc());
        }
    }

    private void setAllTitle(HomeCityDescEvent event) {
        if (!TextUtils.isEmpty(event.getTitle())) {
            mTvNavigationTitle.setText(event.getTitle());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.layout_navigation_back)
    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        // The base class handles the click first, and then the activity closes.
        finish();
    }
}
