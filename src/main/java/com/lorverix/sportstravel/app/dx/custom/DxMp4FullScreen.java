/*
 * A full-screen dialog that plays one MP4 in a JZVideo-based player. setUrl stores the address and
 * takes a thumbnail from the video. setThemeData stores the themed back-button assets. Both can be
 * chained before showing, and both also update the views if they already exist. initView sets up
 * the player, hides most standard controls, starts playback, and registers a global user-action
 * callback that reveals the next button for one action type. The back key and back button call the
 * negative listener, next calls the positive one, and this class never dismisses itself.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyDeviceUtils;
import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.widget.FullScreenVideo;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

/**
 * <pre>
 *     desc   : mp4全屏控件
 * </pre>
 */

public class DxMp4FullScreen extends IBaseDialog {
    private static final String TAG = "DxMp4FullScreen";
    @BindView(R.id.videoplayer)
    FullScreenVideo mVideoplayer;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_next)
    LinearLayout mImgNext;
    private String mUrl;
    /**
     * Thumbnail taken from the video; it stays null until setUrl receives a non-empty address.
     */
    private Bitmap mThumb;
    /**
     * mBack and mModuleBackH are asset names for the back image, given to AssetsUtils. Only
     * setThemeData sets them.
     */
    private String mBack;
    private String mModuleBackH;

    /**
     * The bundle stays empty; the URL and theme arrive through the chained setters.
     */
    public static DxMp4FullScreen newInstance() {
        Bundle args = new Bundle();
        DxMp4FullScreen fragment = new DxMp4FullScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Applies whatever setUrl stored before the views were bound.
        mVideoplayer.thumbImageView.setImageBitmap(mThumb);
        mVideoplayer.setUp(mUrl, JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
        modifyVideo();
        DxMp4FullScreen fragment = this;
        // The setter is static, so this callback serves every player, and it holds a reference to
        // this dialog until onDestroyView clears it.
        JZVideoPlayerStandard.setJzUserAction((type, url, screen, objects) -> {
            //播放完成后显示下一个
            if (type == 6) {
                MyViewUtils.setVisibility(fragment.mImgNext);
            }
        });
        // Starts playback right away by acting as if the user tapped play.
        mVideoplayer.startButton.performClick();
        // Covers a setThemeData call made before mImgBack was bound, provided the resource manager
        // exists.
        if (MapFunctionManager.getInstance().getResourceManage() != null) {
            AssetsUtils.assetsUiSetting(mImgBack, mBack, mModuleBackH, MapFunctionManager.getInstance().getResourceManage());
        }
        // Only the back key's down event is handled and reported as consumed. Whether to close is
        // left to the negative listener.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//点击了返回键
                if (fragment.mOnClickNegativeListener != null) {
                    fragment.mOnClickNegativeListener.onClickNegative(fragment);
                }
                return true;
            }
            return false;
        });
    }


    private void modifyVideo() {
        //底部留出导航栏高度
        int navigationBarHeight = MyDeviceUtils.getNavigationBarHeight(getActivity());
        // The casts assume the bottom container sits in a RelativeLayout and the total-time text
        // sits in a LinearLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoplayer.bottomContainer.getLayoutParams();
        params.setMargins(0, 0, 0, navigationBarHeight);
        mVideoplayer.bottomContainer.setLayoutParams(params);

        LinearLayout.LayoutParams timeLp = (LinearLayout.LayoutParams) mVideoplayer.totalTimeTextView.getLayoutParams();
        // Adds a 14dp end margin to the total-time text.
        timeLp.setMarginEnd(MyScreenUtil.dip2px(14));
        mVideoplayer.totalTimeTextView.setLayoutParams(timeLp);

        //隐藏下一个
        MyViewUtils.setGone(mImgNext);
        //重新修改进度条样式
        Drawable progress = getActivity().getResources().getDrawable(R.drawable.fullscreen_video_progress);
        mVideoplayer.progressBar.setProgressDrawable(progress);
        //隐藏底部的进度条
        MyViewUtils.setGone(mVideoplayer.bottomProgressBar);
        //隐藏全屏按钮
        MyViewUtils.setGone(mVideoplayer.backButton);
        MyViewUtils.setGone(mVideoplayer.fullscreenButton);
        //隐藏返回按钮
        MyViewUtils.setGone(mVideoplayer.backButton);
        MyViewUtils.setGone(mVideoplayer.clarity);
        //电量和时间隐藏
        MyViewUtils.setGone(mVideoplayer.batteryTimeLayout);
        MyViewUtils.setGone(mVideoplayer.batteryLevel);
        //播放时间不显示
        MyViewUtils.setGone(mVideoplayer.videoCurrentTime);
    }

    /**
     * Chainable. An empty URL only shows a toast and leaves the earlier URL's thumbnail in place.
     */
    public DxMp4FullScreen setUrl(String url) {
        this.mUrl = url;
        if (MyStringUtils.isNotEmpty(this.mUrl)) {
            this.mThumb = MyFileUtils.getBitmapsFromVideo(this.mUrl, false);
            // When the views are already bound, the player is set up again with the new address
            // and thumbnail.
            if (mVideoplayer != null) {
                mVideoplayer.setUp(this.mUrl, JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
                mVideoplayer.thumbImageView.setImageBitmap(mThumb);
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "视频地址为空哦", 1);
        }
        return this;
    }

    /**
     * 设置主题返回按钮样式
     */
    public DxMp4FullScreen setThemeData(DxIconEntity entity) {
        // Returns unchanged for a null entity or a missing resource manager. A blank module-back
        // value keeps the earlier assets.
        if (entity == null || MapFunctionManager.getInstance().getResourceManage() == null) {
            return this;
        }
        if (StringUtil.isNotBlank(entity.getModuleBack())) {
            this.mBack = entity.getModuleBack();
            mModuleBackH = entity.getModuleBackH();
            if (mImgBack != null) {
                AssetsUtils.assetsUiSetting(mImgBack, mBack, mModuleBackH, MapFunctionManager.getInstance().getResourceManage());
            }
        }
        return this;
    }

    @Override
    public void onDestroyView() {
        // Clears the global callback so that it stops pointing at this dialog.
        JZVideoPlayerStandard.setJzUserAction(null);
        super.onDestroyView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.custom_dx_mp4_full_screen;
    }

    @Override
    protected boolean isSupportFullScreen() {
        return true;
    }

    @Override
    protected boolean isSupportNoStatueBar() {
        return true;
    }


    /**
     * Neither button closes the dialog here; the listeners set on IBaseDialog decide what happens.
     */
    @OnClick({R.id.img_back, R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (mOnClickNegativeListener != null) {
                    mOnClickNegativeListener.onClickNegative(this);
                }
                break;
            case R.id.img_next:
                if (mOnClickPositiveListener != null) {
                    mOnClickPositiveListener.onClickPositive(this);
                }
                break;
        }
    }
}
