/*
 * Shows a launch screen with an ad banner and two buttons, driven by an injected presenter. On
 * data init it requests location permission; the presenter reports a position through
 * getLocationSuccess, or getLocationFail uses 0,0. Both paths call requestData, which asks the
 * presenter for guide data at mLatLng. The presenter's answer fills mAddressList, which supplies
 * the banner images and maps a tapped position to a game or web page. The team button fetches user
 * info through DxLaunchUserInfoListener, whose dialog codes, and codes returned from the AR
 * screen, are checked by getCodeDetail.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxCodeDetailEntity;
import com.lorverix.sportstravel.app.dxhome.contract.DxLaunchContract;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;
import com.lorverix.sportstravel.app.dxhome.dialog.TeamCodeDialog;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxALaunchData;
import com.lorverix.sportstravel.app.dxhome.presenter.DxLaunchPresenter;
import com.lorverix.sportstravel.app.home.view.UnityArActivity;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.click.ClickAntiShakeUtils;
import com.lorverix.sportstravel.common.permission.PermissionHelper;
import com.lorverix.sportstravel.common.permission.PermissionListener;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DxLaunchFragment extends IBaseFragment<DxLaunchPresenter> implements DxLaunchContract.View {

    @BindView(R.id.banner)
    IBanner mBanner;

    /**
     * Created lazily by DxLaunchUserInfoListener on the first successful user lookup and reused
     * afterwards; getCodeDetail dismisses it once a code is accepted.
     */
    TeamCodeDialog mTeamCodeDialog;

    private int[] mIndictor = new int[]{R.drawable.dx_launch_indictor_select, R.drawable.dx_launch_indictor_unselect};

    /**
     * Backing list for the banner. The same object is passed to setImages, so a banner position
     * indexes straight into it.
     */
    private List<DxALaunchData.AdListBean> mAddressList = new ArrayList<>();

    private ImageView[] mImageFaceViews;

    /**
     * Null until a location callback runs; the null checks in getLatlng use it to tell whether any
     * position has been set yet.
     */
    private LatLng mLatLng;

    /**
     * Filled by DxLaunchFragment_MembersInjector and copied into mPresenter by initPresenter.
     */
    @Inject
    DxLaunchPresenter mDxLaunchPresenter;

    public static DxLaunchFragment newInstance(){
        Bundle bundle = new Bundle();
        DxLaunchFragment fragment = new DxLaunchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        getLatlng();
    }

    @Override
    protected void initView() {
        initBanner();
    }

    @Override
    public void initBanner() {

        mBanner.setIndicatorGravity(6)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each path is an element of the list given to setImages, which is why the
                        // cast to AdListBean holds. Glide shows the placeholder shape while
                        // loading and the default launch banner if loading fails.
                        DxALaunchData.AdListBean adListBean = (DxALaunchData.AdListBean) path;
                        Glide.with(context)
                                .load(UrlFactory.getImgUrl(adListBean.getAd_pic()))
                                .placeholder(R.drawable.bg_place_holder_shape)
                                .error(R.drawable.bg_launch_banner_default)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(imageView);
                    }
                })
                .isAutoPlay(false)
                .setOnBannerListener((position)->{
                    // A tap resolves its position against mAddressList. A null bean, an empty
                    // target, or a type other than 1 or 2 does nothing. For example, type 1 with
                    // target "42" opens DxStartActivity with aid "42".
                    if(MyListUtils.isNotEmpty(mAddressList)){
                        DxALaunchData.AdListBean bean = mAddressList.get(position);
                        if(MyObjectUtils.isEmpty(bean)){

                            return;
                        }
                        int type = bean.getType();//0无跳转, 1进入游戏, 2进入H5
                        String target = bean.getTarget();
                        if(MyStringUtils.isNotEmpty(target)){
                            switch (type){
                                case 1:
                                    goGameDetail(target);
                                    break;
                                case 2:
                                    goWeb(target, bean.getName(), bean.getShare_title(),bean.getShare_des(),bean.getShare_pic());
                                    break;
                            }
                        }

                    }

                })
        ;
    }



    @Override
    public void getLatlng() {
        // When permission passes, the presenter is asked for a location; with no presenter set, it
        // goes straight to the zero-position path. When permission is denied, it falls back only
        // if no position has been set yet.
        PermissionHelper.requestPermissions(mActivity, Permissions.PERMISSIONS_LOCATION,new PermissionListener(){

            @Override
            public void onPassed() {
                if(mPresenter != null) {
                    mPresenter.getLocation(mContext);
                }else {
                    getLocationFail();
                }
            }

            @Override
            public boolean onDenied(boolean b) {
                if (mLatLng == null) {
                    getLocationFail();
                }
                return true;
            }
        });
        // When fine location is not yet granted, a fallback runs after 1000 ms and falls back to
        // the zero position only if no position has been set by then.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLatLng == null) {
                        getLocationFail();
                    }
                }
            },1000);
        }
    }

    @Override
    public void getLocationSuccess(LatLng latLng) {
        // Copies the coordinates into a new LatLng before requesting data.
        mLatLng = new LatLng(latLng.latitude,latLng.longitude);
        requestData();
    }

    @Override
    public void getLocationFail() {
        // Uses latitude 0 and longitude 0 when no position could be obtained, so guide data is
        // still requested.
        mLatLng = new LatLng(0,0);
        requestData();
    }

    @Override
    public void requestData() {
        // Relies on mLatLng being set, which both callers do just before calling. Nothing is
        // requested without a presenter.
        if(mPresenter != null){
            mPresenter.getGuideData(mLatLng.latitude,mLatLng.longitude);
        }
    }

    @Override
    public void getGuideListSuccess(List<DxALaunchData.AdListBean> addressList) {
        // Refills the existing list in place, so the banner and the click handler keep using the
        // same list object. With more than one item, an indicator and a page listener are also set
        // up.
        if(mAddressList == null){
            mAddressList = new ArrayList<>();
        }
        mAddressList.clear();
        mAddressList.addAll(addressList);
        loadBottomImage();
        if(mAddressList.size() > 1){
            createIndicator(mAddressList.size());
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // Runs for any list size, including an empty one.
        mBanner.setImages(mAddressList).start();
    }

    @Override
    public void getGuideListFail() {
        // On failure the banner gets one default AdListBean, so it still shows a single page. Its
        // click still goes through the same target check.
        if(mAddressList == null){
            mAddressList = new ArrayList<>();
        }
        mAddressList.clear();
        mAddressList.add(new DxALaunchData.AdListBean());
        mBanner.setImages(mAddressList).start();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Injection goes through the CommonComponent singleton, not the appComponent argument.
        CommonComponent.getInstance().inject(this);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_alaunch;
    }

    @Override
    protected void initPresenter() {
        // Hands the injected presenter to the base-class field mPresenter, which the rest of this
        // class calls.
        mPresenter = mDxLaunchPresenter;
    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void createIndicator(int num){

    }

    public void loadBottomImage() {

    }

    public void goGameDetail(String aid){
        // The game id travels as the "aid" extra, the same key getCodeDetail uses.
        Intent intent = new Intent(mContext, DxStartActivity.class);
        intent.putExtra("aid", aid);
        goActivityWithAnimCommon(intent);
    }

    public void goWeb(String url,String title,String shareTitle,String shareDesc,String sharePicture){
        // Nothing opens when the url is empty.
        if(MyStringUtils.isNotEmpty(url)){
            Intent intent = new Intent(mContext, DxWebActivity.class);
            ShareData shareData = new ShareData(url,title,shareTitle,shareDesc,sharePicture,true);
            shareData.setType("1");
            MyBundleUtils.putObject(intent,"dxwebdata",shareData);
            goActivityWithAnimCommon(intent);
        }
    }

    @OnClick({R.id.btn_ar, R.id.btn_team})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped before dispatch. The AR button opens the AR screen
        // directly. The team button first fetches user info; its listener then opens the code
        // dialog or the login screen.
        if(ClickAntiShakeUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ar:
                startActivity(new Intent(mContext, UnityArActivity.class));
                break;
            case R.id.btn_team:
                LocalApiClient.getInstance()
                        .getUserInfo(new DxLaunchUserInfoListener(this));
                break;
        }
    }



    /**
     * Package-private so that DxLaunchUserInfoListener's dialog callback can call it. The lookup
     * runs through RxHelper.ioToMain, and the result is handled in onHandleSuccess.
     */
    final void getCodeDetail(String code){
        showLoading();
        SocketHttpFactory
                .getInstance()
                .getCodeDetail(code)
                .compose(RxHelper.ioToMain())
                .subscribe(new BaseObserver<DxCodeDetailEntity>() {
                    @Override
                    protected void onHandleSuccess(DxCodeDetailEntity detail) {
                        hideLoading();
                        // Any act_id above 0 counts as a valid code. The dialog records the code
                        // and is dismissed. DxStartActivity starts with aid, teamCode, authType
                        // and enterTeamRoomType 1, and the code is saved as the last team code.
                        // For example, act_id 15 with code "AB12" sends aid "15". Otherwise a
                        // toast is shown.
                        if(detail != null && detail.getAct_id() > 0){

                            if(mTeamCodeDialog != null) {
                                mTeamCodeDialog.setTeamCode(detail.getCode());
                                mTeamCodeDialog.dismiss();
                            }

                            Intent intent = new Intent(mContext, DxStartActivity.class);
                            intent.putExtra("aid",String.valueOf(detail.getAct_id()));
                            intent.putExtra("teamCode",detail.getCode());
                            intent.putExtra("authType",detail.getAuthType());
                            intent.putExtra("enterTeamRoomType",1);
                            startActivity(intent);
                            SharedPreferencesManager.saveLastTeamCode(detail.getCode());
                        }else {
                            ToastUtil.toast(mContext,"\u9080\u8bf7\u7801\u9519\u8bef\uff01");
                        }
                    }

                    @Override
                    protected void onHandleFail() {
                        // On failure only the loading dialog is hidden; this method shows no
                        // message.
                        hideLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled. If the teamCode extra is present and not blank, it is
        // checked through getCodeDetail; otherwise a toast is shown.
        if(resultCode == 1000){
            Bundle bundle = data.getExtras();
            String code = null;
            if(bundle != null && bundle.containsKey("teamCode")){
                code = bundle.getString("teamCode");
            }
            if(StringUtil.isNotBlank(code)){
                getCodeDetail(code);
            }else {
                ToastUtil.toast(mContext,"\u65e0\u6cd5\u8bc6\u522b\uff01");
            }

        }
    }
}
