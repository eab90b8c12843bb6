/*
 * Shows one county's details. It reads `county_id` from the arguments, starts a presenter request
 * and fills a list header and a list of scenic spots from the callbacks. `showCountyDetail` posts
 * a sticky event with the city name, description and image, then hands the county and scenic data
 * to the presenter. `showDescription`, `showPicture` and `upDataRecyPicture` write into `header`
 * and `recyList`. `header` is inflated in `initRecyclerView`, so every header lookup depends on
 * that having run. `showLoading` and `dismissLoading` swap the list and the spinner.
 */
package com.lorverix.sportstravel.app.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeActListAdapter;
import com.lorverix.sportstravel.app.home.adapter.HomeBannerRoundAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionContract;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionPresenter;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.di.components.DaggerHomeCountyIntroducionComponent;
import com.lorverix.sportstravel.di.modules.HomeCountyIntroductionModule;
import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;
import com.lorverix.sportstravel.support.eventbus.event.HomeCityDescEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class HomeCountyIntroductionFragment extends BaseFragment implements HomeCountyIntroductionContract.View {

    /**
     * Set by the one-argument constructor and kept in the saved instance state, so a recreated
     * fragment gets it back.
     */
    private String cityName;

    public HomeCountyIntroductionFragment() {
    }

    public HomeCountyIntroductionFragment(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && cityName == null) {
            cityName = savedInstanceState.getString("city_name");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("city_name", cityName);
    }

    @BindView(R.id.xrcv)
    XRecyclerView mXrcv;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView mLoadingView;
    /**
     * Filled by the Dagger injection in `initPresenter`. It stays null until that runs.
     */
    @Inject
    HomeCountyIntroductionPresenter mPresenter;
    private String countyId;
    private View header;
    private TextView mTvDescription;
    private BGABanner mBanner;
    private HomeBannerRoundAdapter mHomeBannerRoundAdapter;
    private HomeActListAdapter mAdapter;
    /**
     * The adapter's backing list. Updates merge into it through `Tools.upDataRecy`, and the item
     * click reads from it by position, so it must not be replaced.
     */
    private List<CountyDetailEntity.DataBean.ScenicBean> recyList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container,savedInstanceState);
    }



    @Override
    public int getContentViewID() {
        return R.layout.fragment_home_county_introduction;
    }

    @Override
    public void initPresenter() {
        // Builds the component with a module holding this fragment as the view, then injects
        // `mPresenter`.
        DaggerHomeCountyIntroducionComponent.builder()
                .homeCountyIntroductionModule(new HomeCountyIntroductionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // `countyId` is read before `initData`, which passes it to the presenter.
        getData();
        initData();
        initRecyclerView();
        initButton();
    }

    @Override
    public void showLoading() {
        // The list is hidden while loading and shown again in `dismissLoading`. The two methods
        // are always used as a pair.
        mXrcv.setVisibility(View.GONE);
        mLoadingView.show();
    }

    @Override
    public void dismissLoading() {
        mXrcv.setVisibility(View.VISIBLE);
        mLoadingView.hide();
    }

    private void getData() {
        // Expects a String under "county_id". A missing key gives null, and that null reaches
        // `getCountyDetail` unchanged.
        countyId = getArguments().getString("county_id");
    }

    private void initData() {
        showLoading();
        // The outcome comes back through `showCountyDetail` or `showCountyDetailsFail`.
        mPresenter.getCountyDetail(countyId);

    }


    @Override
    public void showCountyDetail(CountyDetailEntity.DataBean entity) {
        dismissLoading();

        CountyDetailEntity.DataBean.CountyBean countyBean  = entity.getCounty();
        // A sticky post keeps the latest event in EventBus, so a subscriber that registers later,
        // such as a screen opened afterwards, still receives it.
        EventBus.getDefault().postSticky(new HomeCityDescEvent(cityName,countyBean.getDescription(),countyBean.getImg()));
        // The county bean goes to the presenter twice, once for the description and once for
        // banner pictures. The scenic list goes separately.
        mPresenter.getDescription(countyBean);

        mPresenter.getBannerPicture(countyBean);
        List<CountyDetailEntity.DataBean.ScenicBean> scenicBean = entity.getScenic();
        mPresenter.getRecyPicture(scenicBean);
    }


    @Override
    public void showCountyDetailsFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
    }


    @Override
    public void showDescription(String description) {
        // Looked up in `header`, not in the fragment's root, so `header` must already be inflated.
        mTvDescription = (TextView) header.findViewById(R.id.tv_descripation);
        mTvDescription.setText(description);
    }

    @Override
    public void showPicture(List<String> list) {
        showBanner(list);
    }

    private void showBanner(List<String> list) {
        mBanner = (BGABanner) header.findViewById(R.id.home_all_description_banner);
        // The numbers 129, 307 and 45 are passed again in `fitBannerScreen`, and 129/307 reappears
        // in `fitScreen`. All three places must change together.
        mHomeBannerRoundAdapter = new HomeBannerRoundAdapter(mContext, 129, 307, 45);
        Tools.setBannerProperty(mBanner, list, mHomeBannerRoundAdapter);
        fitBannerScreen();
    }

    private void fitBannerScreen() {

        // The cast assumes the banner's parent in the header layout is a FrameLayout. Any other
        // parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBanner.getLayoutParams();
        Tools.fitScreen(mContext, layoutParams, mBanner, 129, 307, 45);
    }


    private void initRecyclerView() {
        mAdapter = new HomeActListAdapter(getActivity(), recyList);
        // The 10 dp item spacing is converted to pixels for the current screen density.
        Tools.setXrecyclerProperty(getActivity(), mXrcv, mAdapter, ScreenUtil.dipTopx(mContext, 10));
        // The content root is passed only so the header gets proper layout params. `attachToRoot`
        // is false, so the header is added solely as the list header.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_county_introduction_header, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mXrcv.addHeaderView(header);
        mAdapter.setOnItemClickListener(new HomeActListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the scene detail for the tapped spot, passing its sid and `showback` set
                // to 1.
                String sid = recyList.get(position).getSid();
                Intent intent = new Intent(mContext, HomeSceneDetailsActivity.class);
                intent.putExtra("sid", sid);
                intent.putExtra("showback",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void upDataRecyPicture(List<CountyDetailEntity.DataBean.ScenicBean> list) {
        // Goes through `Tools.upDataRecy` so that `recyList`, the list the adapter holds, stays
        // the same object.
        Tools.upDataRecy(recyList, list, mAdapter);
    }

    private void initButton() {
        // The button lives in `header`, so this also requires `initRecyclerView` to have run
        // first.
        Button btn = (Button) header.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeAllDescriptionActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        LinearLayout ll_bg  = (LinearLayout) header.findViewById(R.id.ll_bg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_bg.getLayoutParams();
        // The top margin is half of (screen width − 90 dp) × 129 / 307. For example, at 1080 px
        // wide and 3× density: 1080 − 270 = 810, 810 × 129 / 307 = 340 in integer division, and
        // 340 / 2 = 170 px. Multiplying before dividing keeps integer precision.
        layoutParams.setMargins(0,(ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 90)) * 129 / 307 / 2,0,0);
        Tools.fitScreen(mContext, layoutParams, ll_bg, 39);
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass.
        super.onDestroyView();
    }
}
