/*
 * Base activity that lets the user close the screen by swiping, through BGASwipeBackHelper, and
 * sends the back key through the same helper.
 */
package com.lorverix.sportstravel.zBase.activity.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.permission.PermissionActivity;

/**
 * Description:侧滑返回的Activity基类
 */
public abstract class ISwipeBackActivity extends PermissionActivity implements BGASwipeBackHelper.Delegate {

    protected BGASwipeBackHelper mSwipeBackHelper;//侧滑销毁页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 在 super.onCreate 之前初始化侧滑返回
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化侧滑返回功能
     */
    private void initSwipeBackFinish() {
        // The activity is both host and delegate, so the slide callbacks below come from this
        // helper.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        // false lets a swipe start anywhere across the screen, not only at the left edge.
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 0.2f is the fraction of the screen width the swipe-back threshold is set to.
        mSwipeBackHelper.setSwipeBackThreshold(0.2f);
    }

    /**
     * 是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Closing through the helper when a swipe completes keeps the swipe path and the back-key
        // path the same.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回时不响应返回键
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // super.onBackPressed is never called, so subclasses that need their own back handling
        // must override this method.
        mSwipeBackHelper.swipeBackward();
    }
}
