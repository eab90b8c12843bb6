/*
 * A full-size overlay that shows a title, an image loaded from a URL, and HTML-formatted tips.
 * Every constructor chains to the three-argument one, which inflates view_dx_next_clue, binds the
 * child views, and adds the layout to this frame. Callers fill the overlay with setData, then call
 * show to fade it in; hide fades it out and sets it to GONE. Both back controls call hide. Taps on
 * layout_main are taken by this view and do nothing. The flags isShowing and mHiding guard against
 * starting a second fade of the same kind while one is still running.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;

public class DxNextView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Context used both for inflating the layout and for the Glide image requests.
     */
    private Context mContext;
    /**
     * True only between the start and the end of the fade-out; it is public, so callers can tell
     * whether a hide is in progress.
     */
    public boolean mHiding;
    /**
     * True only while the fade-in is running, not for the whole time the overlay is visible, so
     * calling show after a fade-in has finished plays it again from alpha 0.
     */
    private boolean isShowing;


    public DxNextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxNextView(@NonNull Context context) {
        this(context, null);
    }

    public DxNextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Uses the layout params that came with the inflated root when there are any, and otherwise
     * fills the parent in both directions.
     */
    private void initView() {
        View rootView = MyViewUtils.toView(mContext, R.layout.view_dx_next_clue);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
        if (MyObjectUtils.isEmpty(layoutParams)) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Binding to rootView before it is added means the @BindView fields are already set by the
        // time setData can be called.
        ButterKnife.bind(this, rootView);
        addView(rootView, layoutParams);
    }


    /**
     * Must be called after construction; it relies on the fields that initView bound.
     */
    public void setData(String title, String clueUrl, String tips) {
        mTvTitle.setText(title);
        // DiskCacheStrategy.NONE keeps this image out of Glide's disk cache, and crossFade fades
        // the new image in over the old one.
        Glide.with(mContext).load(clueUrl).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(mIvImg);
        // On API 24 and higher the flag-taking fromHtml overload is used; older releases only have
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvContent.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTvContent.setText(Html.fromHtml(tips));
        }
    }

    public void show() {
        if (isShowing) {
            return;
        }
        // Fades alpha from 0 to 1 over 300 ms. The view is made VISIBLE at the start of the
        // animation, so it appears fully transparent first and then brightens.
        ObjectAnimator show = ObjectAnimator.ofFloat(this, "alpha", 0, 1f);
        show.setDuration(300);
        show.setInterpolator(new DecelerateInterpolator());
        show.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowing = true;
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
            }
        });
        show.start();

    }

    public void hide() {
        if (mHiding) {
            return;
        }
        // Fades alpha from 1 to 0 over 300 ms. Visibility is set to GONE only in onAnimationEnd,
        // so the view keeps its space and stays visible while it fades.
        ObjectAnimator hide = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        hide.setDuration(300);
        hide.setInterpolator(new DecelerateInterpolator());
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHiding = false;
                setVisibility(GONE);
            }
        });
        hide.start();
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.layout_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                hide();
                break;
            // layout_main has a click listener, which makes it clickable, so taps on the panel are
            // consumed here and do not reach views underneath.
            case R.id.layout_main:
                break;
        }
    }
}
