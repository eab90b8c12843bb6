/*
 * Plays a sequence of full-screen pictures that the user steps through by tapping. setDataList
 * stores the list, shows the first picture and schedules a tap hint after four seconds. Each tap
 * cancels the pending hint, removes any hint on screen and advances mCurrentIndex. Entries
 * starting with http load through Glide, and others come from the map resource manager, skipping
 * any whose bitmap is missing or recycled. Stepping past the last entry ends the sequence: with a
 * listener registered, the view is hidden, every listed bitmap recycled and onComplete called.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

import java.util.List;

/**
 * 图片漫画模块
 */
public class DxPictureView extends RelativeLayout {
    private PictureModuleListener mPictureModuleListener;

    public DxPictureView(Context context) {
        this(context, null);
        mContext = context;
    }

    public DxPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    private ImageView mImgPic;
    private List<String> mPicList;
    /**
     * Index into mPicList of the picture on screen; taps and skipped entries pre-increment it, and
     * any value at or past the list size ends the sequence.
     */
    private int mCurrentIndex;
    private boolean mChanging;
    /**
     * Handler on the constructing thread's looper, used only to deliver the delayed tap hint.
     */
    private Handler mHandler;

    /**
     * Message code for showing the tap hint; removeMessages uses the same code to cancel a pending
     * one.
     */
    private final int MSG_SHOWTIPS = 0;

    public DxPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initHandler();
        initView();
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SHOWTIPS:
                        addClickGuideView();
                        break;
                }
            }
        };
    }

    private Context mContext;

    private void initView() {

        mImgPic = new ImageView(mContext);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // CENTER_CROP fills the whole view, cropping whichever side of the picture overflows.
        mImgPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImgPic, layoutParams);

        // Hidden until showImageView puts a picture in it.
        mImgPic.setVisibility(GONE);

        mImgPic.setOnClickListener(v -> {
            // Taps that ClickUtils.isFastDoubleClick(200) flags as too quick are ignored, so one
            // burst of taps does not skip several pictures.
            if (ClickUtils.isFastDoubleClick(200)) {
                return;
            }
            // The hint is scheduled only from setDataList, so once a tap cancels it, it does not
            // return for that list.
            mHandler.removeMessages(MSG_SHOWTIPS);
            removeClickGuideView();
            showPicture(++mCurrentIndex);
        });
    }

    /**
     * 点击提示
     */
    private DxClickGuideView mDxClickGuideView;

    /**
     * Removes any existing hint first so at most one is attached, then pins a 75x86dp hint 20dp
     * from the right and 30dp from the bottom and starts it.
     */
    private void addClickGuideView() {
        removeClickGuideView();
        mDxClickGuideView = new DxClickGuideView(mContext);
        LayoutParams layoutParams1 = new LayoutParams(ScreenUtil.dipTopx(mContext, 75), ScreenUtil.dipTopx(mContext, 86));
        layoutParams1.addRule(ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams1.bottomMargin = ScreenUtil.dipTopx(mContext, 30);
        layoutParams1.rightMargin = ScreenUtil.dipTopx(mContext, 20);
        addView(mDxClickGuideView, layoutParams1);
        mDxClickGuideView.start();
    }

    /**
     * Stops the hint before detaching it and clears the reference, so a second call does nothing.
     */
    private void removeClickGuideView() {
        if (null != mDxClickGuideView) {
            mDxClickGuideView.stop();
            removeView(mDxClickGuideView);
            mDxClickGuideView = null;
        }
    }

    public void setPictureModuleListener(PictureModuleListener pictureModuleListener) {
        mPictureModuleListener = pictureModuleListener;
    }

    public interface PictureModuleListener {
        void onStart();

        void onComplete();
    }

    /**
     * Resets to the first entry and makes the view visible before showing it; a null or empty list
     * ends at once through showPicture.
     */
    public void setDataList(List<String> dataList) {
        mPicList = dataList;
        mImgPic.setVisibility(GONE);
        mCurrentIndex = 0;
        setVisibility(VISIBLE);
        showPicture(mCurrentIndex);
        mHandler.sendEmptyMessageDelayed(MSG_SHOWTIPS, 4000);
    }

    private void showPicture(int index) {
        // A null or empty list always hides the view, but release and onComplete run only when a
        // listener is registered.
        if (null == mPicList || mPicList.size() <= 0) {
            setVisibility(GONE);
            if (null != mPictureModuleListener) {
                release();
                mPictureModuleListener.onComplete();
            }
            return;
        }
        // Past the end, nothing happens without a listener, so the last picture stays on screen.
        // With a listener, the view is hidden and the image cleared so it no longer refers to a
        // bitmap about to be recycled; then the listener is told.
        if (index >= mPicList.size()) {
            if (null != mPictureModuleListener) {
                setVisibility(GONE);
                mImgPic.setImageDrawable(null);
                release();
                mPictureModuleListener.onComplete();
            }
            return;
        }
        mChanging = true;
        String img = mPicList.get(index);
        showImageView(img);
    }

    private void showImageView(String img) {
        mImgPic.setVisibility(VISIBLE);
        // Any name starting with http, which covers https too, is treated as a URL and loaded
        // asynchronously by Glide; everything else is a resource name for the map resource
        // manager.
        if (img.startsWith("http") || img.startsWith("https")) {
            Glide.with(mContext).load(img).into(mImgPic);
        } else {
            Bitmap bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(img);
            // A missing or recycled bitmap is skipped by advancing to the next entry, recursing
            // until a usable picture or the end of the list. For example, with three names where
            // the second is missing, a tap from index 0 lands on index 2.
            if (null != bitmapResource && !bitmapResource.isRecycled()) {
                mImgPic.setImageBitmap(bitmapResource);
            } else {
                showPicture(++mCurrentIndex);
            }
        }
    }

    private void changeImageView(final String imgPath) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mImgPic, "alpha",
                new float[]{0.9f, 1.0f});
        animator.setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Bitmap bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(imgPath);
                if (null != bitmapResource) {
                    mImgPic.setImageBitmap(bitmapResource);
                } else {
                    showPicture(++mCurrentIndex);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mChanging = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * Asks the resource manager to recycle each listed name in turn, and does nothing for a null
     * or empty list.
     */
    public void release() {
        if (null != mPicList && mPicList.size() > 0) {
            MapFunctionManager.getInstance().getResourceManage().logOut("图片漫画模块");
            for (int i = 0; i < mPicList.size(); i++) {
                MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mPicList.get(i));
            }
        }
    }
}
