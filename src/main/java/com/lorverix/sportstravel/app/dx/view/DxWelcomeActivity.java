/*
 * Welcome screen of a solo game: it loads the header icon JSON (online, then the local resource
 * file), shows the welcome page of the skin, then opens the map with the "room" extra. The map
 * posts MapLoadedEvent once it starts loading, and this screen then closes, so back on the map
 * does not return here. DxTeamWelcomeActivity overrides gotoMap to open the team map.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.presenter.DxWelcomeContract;
import com.lorverix.sportstravel.app.dx.presenter.DxWelcomePresenter;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.support.eventbus.dx.MapLoadedEvent;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.support.resource.ResourceManage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class DxWelcomeActivity extends GameBaseActivity implements DxWelcomeContract.View {
    /**
     * 欢迎页显示时长
     */
    private static final long WELCOME_TIME = 2000;
    /**
     * 图标数据一直没有返回时（本地文件读取失败不回调），最迟在此时长后进入地图
     */
    private static final long WELCOME_TIME_MAX = 5000;

    protected boolean mGotoMap;
    protected DxRoomEntity mDxRoomEntity;
    DxWelcomePresenter mPresenter;
    ImageView mImgWelcome;
    AVLoadingIndicatorView avLoading;
    private final Runnable mGotoMapRunnable = this::gotoMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dx_welcome;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DxWelcomePresenter(this);
    }

    @Override
    protected void initView() {
        mImgWelcome = findViewById(R.id.img_welcome);
        avLoading = findViewById(R.id.avLoading);
        HermesEventBus.getDefault().register(this);
        mDxRoomEntity = (DxRoomEntity) getIntent().getSerializableExtra("room");
        if (mDxRoomEntity == null) {
            finish();
            return;
        }
        showLoading();
        // The team code goes with the request only for act type 3, as on the map.
        String code = mDxRoomEntity.getActType() == 3 && StringUtil.isNotBlank(mDxRoomEntity.getTeamCode()) ? mDxRoomEntity.getTeamCode() : null;
        mPresenter.getOnlineIconData(mDxRoomEntity.getActId(), mDxRoomEntity.getLineId(),
                ResourceCheck.getResourceFilePath(mDxRoomEntity.getSkin(), mDxRoomEntity.getLineId()), code);
        mImgWelcome.postDelayed(mGotoMapRunnable, WELCOME_TIME_MAX);
    }

    @Override
    public void showLoading() {
        avLoading.setVisibility(View.VISIBLE);
        avLoading.show();
    }

    @Override
    public void dismissLoading() {
        avLoading.hide();
    }

    /**
     * 显示欢迎页，停留后进入地图
     */
    @Override
    public void loadIconData(DxIconEntity icon) {
        dismissLoading();
        if (icon != null && StringUtil.isNotBlank(icon.getWelcomeBg())) {
            Bitmap bitmap = new ResourceManage(mDxRoomEntity.getSkin()).getBitmapResource(icon.getWelcomeBg());
            if (bitmap != null) {
                mImgWelcome.setImageBitmap(bitmap);
            }
        }
        mImgWelcome.removeCallbacks(mGotoMapRunnable);
        mImgWelcome.postDelayed(mGotoMapRunnable, WELCOME_TIME);
    }

    /**
     * 活动开头的模板组在地图页执行
     */
    @Override
    public void startActivityHeaderModule(int ar) {
        gotoMap();
    }

    protected void gotoMap() {
        if (mGotoMap || isFinishing()) return;
        mGotoMap = true;
        Intent intent = new Intent(mContext, DxMapActivity.class);
        intent.putExtra("room", mDxRoomEntity);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapLoaded(MapLoadedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImgWelcome.removeCallbacks(mGotoMapRunnable);
        HermesEventBus.getDefault().unregister(this);
        mPresenter.onDestroy();
    }
}
