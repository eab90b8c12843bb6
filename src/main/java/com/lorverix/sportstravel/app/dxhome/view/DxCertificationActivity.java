/*
 * Grid of the logged-in user's certificates. initView first makes sure a stored user exists and
 * sends the user to the login screen if not. It then asks the presenter for up to 1000
 * certificates and sets up a two-column RecyclerView. The presenter answers through
 * showCertification, which either fills the shared list and wires item clicks to the detail screen
 * or shows the empty layout.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Intent;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.adapter.DxCertificationAdapter;
import com.lorverix.sportstravel.app.dxhome.contract.DxCertificateContract;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxCertifiactionInfo;
import com.lorverix.sportstravel.app.dxhome.presenter.DxCertificatePresenter;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DxCertificationActivity extends IBaseActivity<DxCertificatePresenter> implements DxCertificateContract.View {


    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.empty)
    ConstraintLayout mEmpty;

    private GridLayoutManager mLayoutManager;
    private DxCertificationAdapter mDxCertificationAdapter;

    private List<DxCertifiactionInfo> mList = new ArrayList<>();
    private UserEntity mUser;
    @Inject
    DxCertificatePresenter mDxCertificatePresenter;

    @Override
    protected void initInjector(AppComponent appComponent) {
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        // Hands the injected presenter to the base class, so initInjector must have run first.
        mPresenter = mDxCertificatePresenter;
    }

    @Override
    protected void initView() {
        // Without a stored user nothing below runs: no request is made and the adapter stays
        // unset.
        if (!isLogin()) {
            return;
        }
        String uid = mUser.getUid();
        // Page starts at 1 with size 1000; mUser was filled by isLogin just above.
        mPresenter.getCertificationData(uid, 1, 1000);

        mLayoutManager = new GridLayoutManager(mContext, 2);
        mRecy.setLayoutManager(mLayoutManager);
        mRecy.setHasFixedSize(true);
        mDxCertificationAdapter = new DxCertificationAdapter(R.layout.album_item, mList);
        mRecy.setAdapter(mDxCertificationAdapter);
    }

    @Override
    public void showCertification(List<DxCertifiactionInfo> result) {
        // Null or empty results switch to the empty layout, while any items shown before stay in
        // mList.
        if (MyListUtils.isNotEmpty(result)) {
            MyViewUtils.setGone(mEmpty);
            MyViewUtils.setVisibility(mRecy);
            mList.clear();
            mList.addAll(result);
            mDxCertificationAdapter.notifyDataSetChanged();
            DxCertificationActivity activity = this;
            // The listener is set again on each result, replacing the previous one.
            mDxCertificationAdapter.setOnItemClickListener((adapter, view, position) -> {

                // Only uid and position are sent, with no certification path, so the detail screen
                // fetches the list itself and opens at this position.
                Intent intent = new Intent(mContext, DxCertifiactionDetailActivity.class);
                intent.putExtra("uid", activity.mUser.getUid());
                intent.putExtra("position", position);
                startActivity(intent);

            });

        } else {
            MyViewUtils.setGone(mRecy);
            MyViewUtils.setVisibility(mEmpty);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void computeBoundsBackward() {
        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        // Walks from the first visible position to the end of the list, storing the on-screen
        // rectangle of each item's iv view; positions with no laid-out view get an empty Rect.
        for (int i = firstVisibleItem; i < mList.size(); i++) {
            View itemView = mLayoutManager.findViewByPosition(i);
            Rect rect = new Rect();
            if (itemView != null)
                itemView.findViewById(R.id.iv).getGlobalVisibleRect(rect);
            mList.get(i).setBounds(rect);
        }
    }

    public boolean isLogin() {
        // Reads the stored user and keeps it in mUser, which initView and the item click listener
        // rely on.
        mUser = LocalApiClient.getInstance().getUserInfo();
        if (mUser != null) {
            return true;
        }
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Opens the login screen with enterType 1 and reports false so the caller stops.
        intent.putExtra("enterType", 1);
        goActivityWithAnimCommon(intent);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_view_certification;
    }


    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }


    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finishWithAnimCommon();
    }


}
