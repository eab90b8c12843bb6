/*
 * Shows a bottom-anchored, full-width share sheet with a slide animation, built from
 * activity_arvideo_share_item through IBaseDialog's overridden hooks. Taps on its five views
 * arrive in onViewClicked through the view binding. Each tap dismisses the sheet, and four of the
 * views also pass a code from 1 to 4 to the inherited mOnClickListener.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

public class DxShareDialog extends IBaseDialog {

    private Activity mActivity;

    /**
     * Creates the fragment with an empty argument Bundle. setActivity has to follow, because taps
     * are ignored while mActivity is null.
     */
    public static DxShareDialog newInstance() {

        Bundle args = new Bundle();

        DxShareDialog fragment = new DxShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public DxShareDialog setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_arvideo_share_item;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.PopBottomSlide;
    }

    @Override
    protected boolean isSupportFullWidth() {
        return true;
    }

    @Override
    protected boolean isSupportAnim() {
        return true;
    }

    @Override
    protected boolean isSupportNoStatueBar() {
        return true;
    }


    @OnClick({R.id.weixin, R.id.pengyouquan, R.id.qq, R.id.kongjian, R.id.tv})
    public void onViewClicked(View view) {
        // With no activity set, a tap does nothing, not even dismiss.
        if (mActivity == null) {
            return;
        }
        // The sheet is dismissed before the listener runs. The codes are weixin 1, pengyouquan 2,
        // qq 3 and kongjian 4, and R.id.tv only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.weixin:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this,1);
                }
                break;
            case R.id.pengyouquan:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this,2);
                }
                break;
            case R.id.qq:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this,3);
                }
                break;
            case R.id.kongjian:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this,4);
                }
                break;
        }
    }
}
