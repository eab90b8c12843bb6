/*
 * Full-screen pager of certificate images with download and share actions. The starting bundle
 * supplies either one certificate path, shown as a single page, or a user id and position, in
 * which case the certificate list is fetched and the pager jumps to that position.
 * mCertificationUrl follows the selected page, and both the download and share buttons fetch
 * BASE_URL plus that path into a new media file with FileDownloader. When the download completes,
 * the file is either added to system storage or handed to UmShareManager for the chosen share
 * type.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxShareDialog;
import com.lorverix.sportstravel.app.dxhome.adapter.DxCertificateItemViewPagerAdapter;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxCertificationData;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.TakePhotoHelper;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;
import com.lorverix.sportstravel.support.umshare.UmShareManager;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DxCertifiactionDetailActivity extends IBaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Backing list shared with the pager adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<DxCertificationData.ListBean> mList = new ArrayList<>();
    private String mUid;
    /**
     * Page requested by the caller; initData applies it only if it lies inside the fetched list.
     */
    private int mCurrentPosition;
    private String mCertificationUrl;
    private DxShareDialog mDxShareDialog;

    DxCertificateItemViewPagerAdapter mDxCertificateItemViewPagerAdapter;

    @Override
    protected void getData(Bundle bundle) {
        // Bundle keys: certification is a relative image path, while position and uid matter only
        // when no path is given.
        mCertificationUrl = MyBundleUtils.getString(bundle, "certification");
        mCurrentPosition = MyBundleUtils.getInt(bundle, "position");
        mUid = MyBundleUtils.getString(bundle, "uid");
    }

    @Override
    protected void initView() {

        mDxCertificateItemViewPagerAdapter = new DxCertificateItemViewPagerAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(mDxCertificateItemViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the current path in step with the visible page, so download and share act
                // on what the user sees.
                mCertificationUrl = mList.get(position).getUrl();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A given path skips the network and the pager shows that one page; otherwise the first
        // 100 certificates for mUid are requested, starting at 1.
        if (StringUtil.isNotBlank(mCertificationUrl)) {
            DxCertificationData.ListBean listBean  =  new DxCertificationData.ListBean();
            listBean.setUrl(mCertificationUrl);
            mList.add(listBean);
            mDxCertificateItemViewPagerAdapter.notifyDataSetChanged();
        }else {
            getCertificationData(mUid, 1, 100);
        }

    }


    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dxhome_view_certification_details;
    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @OnClick({R.id.title_left, R.id.download,R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finishWithAnimCommon();
                break;
            case R.id.download:
                // true means save to the device; the type 0 plays no part on that branch.
                downLoad(true,0);
                break;
            case R.id.share:
                if (mDxShareDialog == null){
                    mDxShareDialog = DxShareDialog.newInstance();
                }
                // Local reference used inside the lambda to call downLoad on this activity.
                DxCertifiactionDetailActivity activity = this;
               mDxShareDialog.setActivity(this)
                       .setOnClickListener((dialog, type) -> {
                           // The dialog reports the chosen share type as an object, unboxed here;
                           // the download then runs with isPure false, so completion shares the
                           // file instead of saving it.
                           activity.downLoad(false,(Integer) type);
                       })
                       .show(getSupportFragmentManager());
                break;
        }
    }

    private void downLoad(final boolean isPure, final int type) {
        showLoadingDialog();

        final File outPutMediaFile = MyFileUtils.getOutputMediaFile(0);
        // If no output file can be obtained, the loading dialog is closed and nothing is
        // downloaded.
        if (outPutMediaFile == null){
            hideLoadingDialog();
            return;
        }
        // setup runs on every download, so FileDownloader is initialised with this context before
        // getImpl is used.
        FileDownloader.setup(this);
        // The URL is the server base plus the relative path of the currently selected page;
        // setForceReDownload(false) does not force a fresh fetch.
        FileDownloader.getImpl().create(ApiClient.BASE_URL+ mCertificationUrl)
                .setPath(outPutMediaFile.getAbsolutePath())
                .setForceReDownload(false)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        hideLoadingDialog();
                        // Saving inserts the file into system storage through TakePhotoHelper and
                        // then confirms with a centered toast.
                        if (isPure){
                            TakePhotoHelper.insertSystemStorage(DxCertifiactionDetailActivity.this,outPutMediaFile);
                            ToastUtil.getInstance().toastCenterView(DxCertifiactionDetailActivity.this,"证书下载成功");
                        }else {
                            // Types 1 to 4 are passed unchanged to shareCertification; any other
                            // value finishes the download without sharing.
                            switch (type) {
                                case 1:
                                    UmShareManager.getInstance().shareCertification(DxCertifiactionDetailActivity.this, outPutMediaFile, 1);
                                    break;
                                case 2:
                                    UmShareManager.getInstance().shareCertification(DxCertifiactionDetailActivity.this, outPutMediaFile, 2);
                                    break;
                                case 3:
                                    UmShareManager.getInstance().shareCertification(DxCertifiactionDetailActivity.this, outPutMediaFile, 3);
                                    break;
                                case 4:
                                    UmShareManager.getInstance().shareCertification(DxCertifiactionDetailActivity.this, outPutMediaFile, 4);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the loading dialog is closed and a failure toast is shown.
                        hideLoadingDialog();
                        ToastUtil.getInstance().toastCenterView(DxCertifiactionDetailActivity.this,"证书下载失败");
                    }
                }).start();
    }

    public void getCertificationData(String uid, int start, int pageSize) {
        // The request runs on an IO thread, delivers on the main thread and is tied to this
        // activity's lifecycle through bindToLife; the app version name is sent along with the uid
        // and paging values.
        PlatformFactory.getInstance().getDxCertification(uid, start, pageSize, MyApplication.getInstance().getAppVersionName())
                .compose(RxHelper.ioToMain())
                .compose(bindToLife())
                .subscribe(new BaseObserver<DxCertificationData>(true) {
                    @Override
                    protected void onHandleSuccess(DxCertificationData dxCertificationData) {
                        initData(dxCertificationData.getList());

                    }

                    // Failures are ignored, so the pager stays empty when the request fails.
                    @Override
                    protected void onHandleFail() {

                    }
                });

    }

    /**
     * Null or empty data leaves the current list untouched.
     */
    private void initData(List<DxCertificationData.ListBean> data) {
        if (MyListUtils.isNotEmpty(data)) {
            mList.clear();
            mList.addAll(data);
            mDxCertificateItemViewPagerAdapter.notifyDataSetChanged();
            // Example: position 3 with 5 items selects page 3 without animation; with 2 items the
            // pager stays where it is and the path falls back to item 0.
            if (mCurrentPosition < mList.size()) {
                mViewPager.setCurrentItem(mCurrentPosition, false);
                // The path is set here as well so it matches the page even when no page-change
                // callback fires, such as for position 0.
                mCertificationUrl = mList.get(mCurrentPosition).getUrl();
            } else {
                mCertificationUrl = mList.get(0).getUrl();
            }
        }
    }
}
