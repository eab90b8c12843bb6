/*
 * Shows the home feed: a list of recommended items under a header that holds a banner carousel,
 * scan and search entries, a city picker and a horizontal label tab row. It also has a title bar
 * that appears once the list has scrolled past a header-sized offset, and a second label tab row
 * kept in step with the header one. On start it asks for location permission. The view callbacks
 * getLocationSuccess and getLocationFail store the coordinates and request the list. Replies
 * arrive through refreshRecy, loadRecy, loadBannerData and showLabel. Every list request carries
 * the shared state mLatLng (sent as 0,0 when absent), mPageNum, mPageCount, mCityId and mLabelId.
 * Changing the city or label resets the label and reloads from page 1, and pull-to-refresh is
 * switched off while a next page loads.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.loader.ImageLoader;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.FindsActivity;
import com.lorverix.sportstravel.app.dxhome.adapter.DxCityTabAdapter;
import com.lorverix.sportstravel.app.dxhome.adapter.DxCityTitleTabAdapter;
import com.lorverix.sportstravel.app.dxhome.adapter.DxHomeItemAdapter;
import com.lorverix.sportstravel.app.dxhome.contract.DxHomeContract;
import com.lorverix.sportstravel.app.dxhome.custom.CustomLoadMoreView;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;
import com.lorverix.sportstravel.app.dxhome.custom.IRecyclerview;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.app.dxhome.presenter.DxHomePresenter;
import com.lorverix.sportstravel.app.home.view.SearchActivity;
import com.lorverix.sportstravel.app.home.view.UnityArActivity;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.click.ClickAntiShakeUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DxHomeFragment extends IBaseFragment<DxHomePresenter> implements DxHomeContract.View {
    private static final java.lang.String TAG = "DxHomeFragment";
    private IBanner mBanner;
    /**
     * Height of the list's load-more footer, 40dp in pixels, set in initData. Scroll offsets below
     * it keep the back-to-top button hidden, and it is subtracted from mDy when paging ends.
     */
    private int mFooterHeight;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static DxHomeFragment newInstance() {
        Bundle args = new Bundle();
        DxHomeFragment fragment = new DxHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by the injector, then copied into the base class's mPresenter by initPresenter; all
     * list and location requests go through that field.
     */
    @Inject
    DxHomePresenter mDxHomePresenter;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.recy)
    IRecyclerview mRecy;
    @BindView(R.id.iv_back_top)
    FloatingActionButton mIvBackTop;
    @BindView(R.id.selectCity)
    TextView mTitleSelectCity;//标题栏选择城市TextView
    @BindView(R.id.title_tab_recy)
    RecyclerView mTitleTabRecy;//滑动后顶部tab栏目

    /**
     * mAdapter is created on this same list and is given it again through setNewData, so the list
     * is only ever cleared and refilled, never reassigned.
     */
    private List<DxHomeData.RecommendDataBean> mRecyList = new ArrayList<>();//列表数据
    private DxHomeItemAdapter mAdapter;
    private DxCityTabAdapter mDxCityTabAdapter;
    private DxCityTitleTabAdapter mDxCityTitleTabAdapter;
    /**
     * Backing list for both label tab adapters; tab clicks index into it by position.
     */
    private List<DxHomeData.LabelDataBean> mCityTabList = new ArrayList<>();//城市分类标签列表
    /**
     * Page number sent with each request. It is set to 1 on refresh and incremented before each
     * load-more, so the first load-more asks for page 2. mPageCount is both the page size and the
     * threshold refreshRecy uses to decide that no further page exists.
     */
    private int mPageNum = 1;
    private int mPageCount = 20;
    private List<DxHomeData.BannerDataBean> mBannerList;
    private DxHotCityData.CityListBean mCurrentCity;
    private TextView mCitySelect;//当前城市

    private RecyclerView mRecyTab;//item栏目
    /**
     * Running sum of vertical scroll deltas in pixels, used as the list's offset from the top. It
     * is reset to 0 when a label changes and reduced by mFooterHeight when load-more returns
     * nothing.
     */
    private int mDy;
    /**
     * Stays null until a location result arrives; both the null branches and the failure case send
     * latitude and longitude 0.
     */
    private LatLng mLatLng;
    /**
     * Both start at 0, matching the default city id "0" set in initView.
     */
    private int mCityId;//城市id
    private int mLabelId;//城市分类标签id

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dxhome_view_dxhome_fragment;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // The appComponent argument is not used; injection goes through the CommonComponent
        // singleton.
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = mDxHomePresenter;
    }

    @Override
    protected void initData() {

        // Converted once here because the scroll listener compares against it on every scroll
        // event.
        mFooterHeight = MyScreenUtil.dip2px(40f);
        // Starts the first data load; getLatlng has two paths that lead to a request.
        getLatlng();
    }

    @Override
    protected void initView() {
        // initRecy must run before initBanner, which adds its header to mAdapter and assigns
        // mCitySelect; mCitySelect is written two lines below.
        initRecy();
        initBanner();
        initSwipe();
        initBackToTop();
        initTitleRecy();
        // The default city has id "0" and the nearby label, consistent with mCityId starting at 0.
        // Both city TextViews show its name.
        mCurrentCity = new DxHotCityData.CityListBean("0", "附近");
        mCitySelect.setText(mCurrentCity.getName());
        mTitleSelectCity.setText(mCurrentCity.getName());
    }

    private void initTitleRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleTabRecy.setLayoutManager(manager);
        mTitleTabRecy.setHasFixedSize(true);
        mDxCityTitleTabAdapter = new DxCityTitleTabAdapter(R.layout.dxhome_city_tab_item, mCityTabList);
        mTitleTabRecy.setAdapter(mDxCityTitleTabAdapter);
        // Clicking the label that is already selected does nothing. Any other label scrolls both
        // rows to it and reloads from page 1.
        mDxCityTitleTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            Integer integer = Integer.valueOf(mCityTabList.get(position).getLabel_id());
            if (integer != mLabelId) {
                labelChange(integer);
                getRefreshHomeList();
            }
        });
    }


    /**
     * 初始化banner
     */
    @Override
    public void initBanner() {
        // Inflated with attachToRoot false because addHeaderView below attaches the header to the
        // list.
        View header = mActivity.getLayoutInflater().inflate(R.layout.dxhome_view_dxhome_fragment_header, (ViewGroup) mRecy.getParent(), false);
        mBanner = header.findViewById(R.id.banner);

        mBanner.setIndicatorGravity(6)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner receives mBannerList elements as path objects (see
                        // loadBannerData), so the cast holds. The bean's picture field is turned
                        // into a full image URL.
                        DxHomeData.BannerDataBean bannerDataBean = (DxHomeData.BannerDataBean) path;
                        Glide.with(context).load(UrlFactory.getImgUrl(bannerDataBean.getBanner_pic()))
                                .placeholder(R.drawable.bg_place_holder_shape)
                                .error(R.drawable.bg_place_holder_shape)
                                .into(imageView);
                    }
                })
                .setDelayTime(5000)
                .setOnBannerListener(this::clickBanner);

        header.findViewById(R.id.iv_scan).setOnClickListener(view -> goScan());//头部图标
        header.findViewById(R.id.ll_find).setOnClickListener(view -> goSearch());//搜索
        mCitySelect = header.findViewById(R.id.city_select);//选择城市
        // Opens the city picker with request code 999; onActivityResult handles its reply.
        mCitySelect.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, DxCitySelectActivity.class);
            intent.putExtra("currentcity", mCurrentCity);
            startActivityForResult(intent, 999);
        });

        mAdapter.addHeaderView(header);
        mRecyTab = header.findViewById(R.id.recy_tab);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyTab.setLayoutManager(manager);
        mRecyTab.setHasFixedSize(true);
        // Uses the same item layout and the same backing list as the title tab adapter, so both
        // rows list the same labels.
        mDxCityTabAdapter = new DxCityTabAdapter(R.layout.dxhome_city_tab_item, mCityTabList);
        mRecyTab.setAdapter(mDxCityTabAdapter);
        mDxCityTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            Integer integer = Integer.valueOf(mCityTabList.get(position).getLabel_id());
            if (integer != mLabelId) {
                labelChange(integer);
                getRefreshHomeList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 999 that carries result code 1000 and non-null data is handled;
        // any other result leaves the city unchanged.
        if (requestCode == 999 && resultCode == 1000 && data != null) {
            DxHotCityData.CityListBean cityListBean = (DxHotCityData.CityListBean) MyBundleUtils.getObject(data.getExtras(), "currentcity");
            if (cityListBean != null) {
                String id = cityListBean.getId();
                String idOld = mCurrentCity.getId();
                mCurrentCity = cityListBean;
                // mCityId is parsed from the string id and updated even when the same city is
                // picked again. Integer.valueOf throws NumberFormatException on a non-numeric id.
                mCityId = Integer.valueOf(mCurrentCity.getId());
                mCitySelect.setText(mCurrentCity.getName());
                mTitleSelectCity.setText(mCurrentCity.getName());
                // The list reloads with the label reset to 0 only when the city id actually
                // changed; picking the same city just rewrites the displayed names.
                if (!id.equals(idOld)) {
                    labelChange(0);
                    getRefreshHomeList();
                }
            }
        }
    }

    /**
     * 加载banner数据
     */
    @Override
    public void loadBannerData(List<DxHomeData.BannerDataBean> bannerDataBeans) {
        // A null list leaves the current banner images in place.
        if (bannerDataBeans == null) return;
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        }
        // The same list object is cleared and refilled, so clickBanner indexes the items the
        // banner is showing.
        mBannerList.clear();
        mBannerList.addAll(bannerDataBeans);
        mBanner.setImages(mBannerList);
        mBanner.start();
    }

    @Override
    public void clickBanner(int position) {
        // position is the banner page index into mBannerList. Clicks do nothing when the list or
        // the target string is empty.
        if (MyListUtils.isNotEmpty(mBannerList)) {
            DxHomeData.BannerDataBean bannerDataBean = mBannerList.get(position);
            int type = bannerDataBean.getType();
            String aid = bannerDataBean.getTarget();
            if (MyStringUtils.isNotEmpty(aid)) {
                // Type 1 opens the detail screen for target, and type 2 opens target as a web page
                // using the banner's share fields. Type 3 and any other type are ignored.
                switch (type) {
                    case 1:
                        goGameDetail(aid);
                        break;
                    case 2:
                        goWeb(new ShareData(aid, bannerDataBean.getTitle(), bannerDataBean.getShare_title(), bannerDataBean.getShare_des(), bannerDataBean.getShare_pic(), true));
                        break;
                    case 3:
                        break;
                }
            }
        }
    }

    /**
     * 初始化recyclerview和adapter
     */
    @Override
    public void initRecy() {

        mRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecy.setHasFixedSize(true);
        mAdapter = new DxHomeItemAdapter(R.layout.dxhome_view_dxhome_fragment_item, mRecyList);
        mRecy.setAdapter(mAdapter);
        onRecyScroll();

        //开启加载更多
        mAdapter.setEnableLoadMore(true);
        // Load-more fires when one item is left before the end of the list.
        mAdapter.setPreLoadNumber(1);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnLoadMoreListener(() -> {
            // Pull-to-refresh is switched off while the next page loads and switched back on in
            // loadRecy.
            mSmart.setEnableRefresh(false);
            mPageNum++;
            if (mLatLng != null) {
                mPresenter.getHomeList(mLatLng.latitude, mLatLng.longitude, mPageNum, mPageCount, mCityId, mLabelId);
            } else {
                mPresenter.getHomeList(0, 0, mPageNum, mPageCount, mCityId, mLabelId);
            }
        }, mRecy);
        mAdapter.isFirstOnly(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated quick clicks on the same view are dropped before clickRecy runs.
            if (ClickAntiShakeUtils.isInvalidClick(view)) return;
            clickRecy(position);
        });

    }

    @Override
    public void onRecyScroll() {
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the change for each event (positive when scrolling down, negative when
                // scrolling up), so the sum gives the offset from the top.
                mDy = mDy + dy;
                //height主视图高度
                int height = MyScreenUtil.getScreenWidth(mContext) * 236 / 375 - MyScreenUtil.dip2px(mContext, 30);
                if (mDy > height) {
                    mTitleBar.setVisibility(View.VISIBLE);
                } else {
                    mTitleBar.setVisibility(View.GONE);
                }
                // The back-to-top button hides while scrolling down and shows while scrolling up,
                // but it stays hidden within the first mFooterHeight pixels.
                if (dy > 0) {
                    mIvBackTop.hide();
                } else {
                    mIvBackTop.show();
                }
                if (mDy < mFooterHeight) {
                    mIvBackTop.hide();
                }
            }
        });
    }

    /**
     * recyclerview数据点击
     */
    @Override
    public void clickRecy(int position) {
        if (MyListUtils.isNotEmpty(mRecyList)) {
            // Uses the same type dispatch as clickBanner, except that the web title comes from the
            // item's name.
            DxHomeData.RecommendDataBean recommendDataBean = mRecyList.get(position);
            int type = recommendDataBean.getType();
            String aid = recommendDataBean.getTarget();
            if (MyStringUtils.isNotEmpty(aid)) {
                switch (type) {
                    case 1:
                        goGameDetail(aid);
                        break;
                    case 2:
                        goWeb(new ShareData(aid, recommendDataBean.getName(), recommendDataBean.getShare_title(), recommendDataBean.getShare_des(), recommendDataBean.getShare_pic(), true));
                        break;
                    case 3:
                        break;
                }
            }
        }
    }




    /**
     * 下拉刷新
     */
    @Override
    public void initSwipe() {
        mSmart.setOnRefreshListener(refreshLayout -> {
            getRefreshHomeList();
        });
    }

    /**
     * 刷新列表
     */
    private void getRefreshHomeList() {
        // A refresh restarts at page 1 and re-enables load-more; refreshRecy may switch load-more
        // off again.
        mPageNum = 1;
        mAdapter.setEnableLoadMore(true);
        if (mLatLng != null) {
            mPresenter.getRefreshHomeList(mLatLng.latitude, mLatLng.longitude, mPageNum, mPageCount, mCityId, mLabelId);
        } else {
            mPresenter.getRefreshHomeList(0, 0, mPageNum, mPageCount, mCityId, mLabelId);
        }
    }

    /**
     * 加载刷新数据
     */
    @Override
    public void refreshRecy(List<DxHomeData.RecommendDataBean> recommendData) {
        // Ends the pull-to-refresh animation whether or not any data arrived.
        mSmart.finishRefresh();
        mAdapter.setEnableLoadMore(true);
        mRecyList.clear();
        if (MyListUtils.isNotEmpty(recommendData)) {
            mRecyList.addAll(recommendData);
        }
        // A first page shorter than mPageCount means there is no next page. For example, with 12
        // items 12 < 20, so load-more is disabled and the end footer is shown; a null or empty
        // result does the same.
        if (mRecyList.size() < mPageCount) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        }
        mAdapter.setNewData(mRecyList);
    }

    /**
     * 加载列表数据
     */
    @Override
    public void loadRecy(List<DxHomeData.RecommendDataBean> recommendData) {
        // Re-enables the pull-to-refresh that was disabled when this load-more started.
        mSmart.setEnableRefresh(true);
        if (MyListUtils.isNotEmpty(recommendData)) {
            // Appends the page and hands the same list back to the adapter.
            mRecyList.addAll(recommendData);
            mAdapter.setNewData(mRecyList);
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            // An empty page ends paging. mDy is lowered by the footer height, the same 40dp value
            // the back-to-top check compares against.
            mAdapter.loadMoreComplete();
            mDy = mDy - mFooterHeight;
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        }


    }

    /**
     * 返回顶部
     */
    @Override
    public void initBackToTop() {
        mIvBackTop.setOnClickListener(view -> {
            // Smooth-scrolls back to the first position; mDy follows through the scroll listener.
            mRecy.smoothScrollToPosition(0);
        });
    }

    @Override
    public void getLatlng() {
        // If permission is granted, the loading dialog is shown and the presenter is asked for the
        // location. If it is denied, the dialog is shown and getLocationFail runs at once,
        // requesting data at 0,0.
        PermissionHelper.requestPermissions(mActivity, Permissions.PERMISSIONS_LOCATION, new PermissionListener() {
            @Override
            public void onPassed() {
                showLoadingDialog();
                mPresenter.getLocation(mContext);
            }

            @Override
            public boolean onDenied(boolean isNeverAskAgain) {
                showLoadingDialog();
                getLocationFail();
                return true;
            }
        });
        // Checked right after the request: if fine location is not granted yet, a page-1 refresh
        // is also scheduled 1000 ms later, whatever the answer to the permission prompt.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRefreshHomeList();
                }
            }, 1000);
        }
    }


    /**
     * 获取定位成功
     */
    @Override
    public void getLocationSuccess(LatLng latLng) {
        // Copies the coordinates into a new LatLng, then loads the list with them.
        mLatLng = new LatLng(latLng.latitude, latLng.longitude);
        requestData();
    }

    @Override
    public void getLocationFail() {
        // Storing 0,0 makes later refresh and load-more calls send the same zero coordinates as
        // the null case.
        mLatLng = new LatLng(0, 0);
        requestData();
    }

    /**
     * Uses the current mPageNum rather than resetting it, and replaces the list with the result.
     */
    private void requestData() {
        if (mLatLng != null) {
            mPresenter.getRefreshHomeList(mLatLng.latitude, mLatLng.longitude, mPageNum, mPageCount, mCityId, mLabelId);
        } else {
            mPresenter.getRefreshHomeList(0, 0, mPageNum, mPageCount, mCityId, mLabelId);
        }
    }

    /**
     * 标签点击改变
     */
    private void labelChange(int labelId) {
        // The new label id is stored before the caller reloads, so getRefreshHomeList sends it.
        mLabelId = labelId;
        // Jumps to the top and clears the offset, so the title bar and back-to-top logic restart
        // from zero.
        mRecy.scrollToPosition(0);
        mDy = 0;
        // Hidden after 100 ms so that this runs after the scroll listener has handled the jump to
        // the top.
        mRecy.postDelayed(() -> {
            mTitleBar.setVisibility(View.GONE);
            mIvBackTop.hide();
        }, 100);
        mRecyTab.scrollToPosition(mLabelId);
        // Both tab rows are told the selected label id so they mark the same tab.
        mDxCityTabAdapter.notifyAdapter(mLabelId);
        mTitleTabRecy.scrollToPosition(mLabelId);
        mDxCityTitleTabAdapter.notifyAdapter(mLabelId);
    }

    /**
     * Both outcomes only close the loading dialog opened in getLatlng.
     */
    @Override
    public void showSuccess() {

        hideLoadingDialog();
    }

    @Override
    public void showEmpty() {

        hideLoadingDialog();
    }


    /**
     * Title bar clicks: both city views open the picker, scan_act opens search, and iv_title_scan
     * opens the scan screen.
     */
    @OnClick({R.id.selectCity, R.id.img_city_select, R.id.scan_act, R.id.iv_title_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectCity:
            case R.id.img_city_select:
                goCitySelect();
                break;
            case R.id.scan_act:
                goSearch();
                break;
            case R.id.iv_title_scan:
                goScan();
                break;
        }
    }

    /**
     * Sends the same request code as the header city view, so the reply lands in the same
     * onActivityResult branch.
     */
    private void goCitySelect() {
        Intent intent = new Intent(mContext, DxCitySelectActivity.class);
        intent.putExtra("currentcity", mCurrentCity);
        startActivityForResult(intent, 999);
    }

    @Override
    public void goSearch() {
        startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    public void goOldFind() {
        goActivityWithAnimCommon(new Intent(mContext, FindsActivity.class));
    }

    @Override
    public void goScan() {
        startActivity(new Intent(mContext, UnityArActivity.class));
    }

    /**
     * 跳转web
     */
    @Override
    public void goWeb(ShareData shareData) {
        // Nothing opens when the URL is empty. Otherwise the share data is marked type "1" and
        // passed under the key dxwebdata.
        if (MyStringUtils.isNotEmpty(shareData.getUrl())) {
            shareData.setType("1");
            Intent intent = new Intent(mContext, DxWebActivity.class);
            MyBundleUtils.putObject(intent, "dxwebdata", shareData);
            goActivityWithAnimCommon(intent);
        }
    }

    /**
     * 进入游戏详情
     */
    @Override
    public void goGameDetail(String aid) {
        // The target id is passed to the detail screen as the aid extra.
        Intent intent = new Intent(mContext, DxStartActivity.class);
        intent.putExtra("aid", aid);
        goActivityWithAnimCommon(intent);
    }


    /**
     * 添加标签
     */
    @Override
    public void showLabel(List<DxHomeData.LabelDataBean> list) {
        // The labels are replaced in place rather than by assigning a new list, because both tab
        // adapters were created holding mCityTabList.
        mCityTabList.clear();
        mCityTabList.addAll(list);
        // Both tab adapters read the same list, so both are notified.
        mDxCityTabAdapter.notifyDataSetChanged();
        mDxCityTitleTabAdapter.notifyDataSetChanged();

    }
}
