/*
 * Shows one scene. It reads the scene id from the launching intent, asks the presenter for the
 * scene and its activity list, then fills the banner, name, description and an activity list whose
 * taps open that activity's details. mPresenter is created only in initPresenter, so that step
 * must run before initView, which ends with the request. mActList is shared with the adapter and
 * the click listener, so the success callback refills it in place and notifies the adapter.
 */
package com.lorverix.sportstravel.app.home.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.adapter.HomeSceneDetailsActAdapter;
import com.lorverix.sportstravel.app.home.adapter.SceneDetailsPicAdapter;
import com.lorverix.sportstravel.app.home.presenter.HomeSceneDetailsContract;
import com.lorverix.sportstravel.app.home.presenter.HomeSceneDetailsPresenter;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.homes.HomeSceneMapEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.support.ActManager;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 景点详情 (extra "sid"; "showback"=1 shows the back button): pictures, description and the
 * scene's activities, a tap on one opens its details.
 */
public class HomeSceneDetailsActivity extends BaseActivity implements HomeSceneDetailsContract.View {

    @BindView(R.id.layout_navigation_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.banner_scene_details)
    BGABanner mBanner;
    @BindView(R.id.tv_scene_details_name)
    TextView tvSceneName;
    @BindView(R.id.tv_scene_details_desc)
    TextView tvSceneDesc;
    @BindView(R.id.tv_scene_details_count)
    TextView tvActCount;
    @BindView(R.id.rv_scene_details_act)
    RecyclerView rvActList;

    /**
     * Constructed directly in initPresenter, not injected, and null before that.
     */
    HomeSceneDetailsPresenter mPresenter;

    private ProgressDialog mProgressDialog;

    private HomeSceneDetailsActAdapter mActAdapter;
    /**
     * Given to the adapter and indexed by the click listener. It is only cleared and refilled,
     * never reassigned, so both keep seeing the same instance.
     */
    private List<ActivityEntity> mActList = new ArrayList<>();

    /**
     * Null when the intent has no extras or no "sid" entry. It is passed on to the presenter
     * unchanged.
     */
    private String mSid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_scene_details;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeSceneDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        // Only an explicit "showback" of 1 shows the back button. A missing extra or a value such
        // as 2 leaves it INVISIBLE, which still keeps its space in the layout.
        int showBack = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSid = bundle.getString("sid");
            showBack = bundle.getInt("showback", 0);
        }
        layoutBack.setVisibility(showBack == 1 ? View.VISIBLE : View.INVISIBLE);
        // Placeholder title, replaced by the scene name once the details arrive.
        tvTitle.setText(R.string.scene_page_title);

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));

        rvActList.setLayoutManager(new LinearLayoutManager(mContext));
        rvActList.setNestedScrollingEnabled(false);
        mActAdapter = new HomeSceneDetailsActAdapter(mContext, mActList);
        mActAdapter.setOnItemClickListener(new HomeSceneDetailsActAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes mActList directly.
                ActManager.getInstance().gotoActDetailsPage(mContext, mActList.get(position));
            }
        });
        rvActList.setAdapter(mActAdapter);

        // Runs once per initView. Results come back through getSceneDetailsAndActListSuccess or
        // getSceneDetailsAndActListFail.
        mPresenter.getSceneDetailsAndActList(mSid);
    }

    @OnClick({R.id.layout_navigation_back})
    @Override
    public void onViewClicked(View view) {
        // The base handler runs first; the back layout then closes this screen.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
        }
    }

    @Override
    public void getSceneDetailsAndActListSuccess(HomeSceneMapEntity homeSceneMapEntity) {
        // A null result changes nothing on screen, and the old list stays.
        if (homeSceneMapEntity == null) {
            return;
        }
        SceneEntity scene = homeSceneMapEntity.getSceneEntity();
        // A missing scene leaves the title, texts and banner as they were, but the activity list
        // below is still refreshed.
        if (scene != null) {
            tvTitle.setText(scene.getName());
            tvSceneName.setText(scene.getName());
            tvSceneDesc.setText(scene.getDescribe());
            Tools.setBannerProperty(mBanner, scene.getImgList(), new SceneDetailsPicAdapter(mContext), R.layout.item_scene_details_pic);
        }
        // Clearing comes before the null check, so a null activity list empties the shown list.
        mActList.clear();
        if (homeSceneMapEntity.getActivityList() != null) {
            mActList.addAll(homeSceneMapEntity.getActivityList());
        }
        // The count is taken after the refill. For example, three activities give 景区活动(3), and a
        // null list gives 景区活动(0).
        tvActCount.setText("景区活动(" + mActList.size() + ")");
        mActAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSceneDetailsAndActListFail(String message) {
        // Only a toast is shown; the list and texts keep their previous content.
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a second call from showing the dialog again.
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Dismisses whether or not the dialog is showing; the only guard is against a null dialog.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }
}
