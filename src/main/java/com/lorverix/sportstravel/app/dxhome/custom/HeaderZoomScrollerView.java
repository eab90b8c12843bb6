/*
 * A ScrollView that enlarges a header view while the user drags down from the top, and animates it
 * back on release. The header defaults to the first child of the first child layout, found after
 * inflation. Its measured size is captured on the first touch at which it is nonzero. onTouchEvent
 * turns the drag into extra width using mScaleRatio and passes it to setZoom, which resizes and
 * recentres the header up to mScaleTimes; replyView animates the extra width back to zero. Scroll
 * offset changes are forwarded to an optional OnScrollListener.
 */
package com.lorverix.sportstravel.app.dxhome.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 增加背景图大小替身
 * 上下滚动可以调节图片大小
 * 调整背景图片为最大
 * 最小可以调成原来的大小
 */

public class HeaderZoomScrollerView extends ScrollView {

    private OnScrollListener listener;
    /**
     * Finger Y at which the current stretch started; every drag distance is measured from this
     * point.
     */
    private float y = 0;
    private View zoomView;
    /**
     * Original header size, captured lazily; zero means not yet measured, and zooming stays off
     * until both values are positive.
     */
    private int zoomViewWidth = 0;
    private int zoomViewHeight = 0;
    /**
     * Once a stretch has begun, later moves skip the top-of-scroll check and keep the saved start
     * Y.
     */
    private boolean mScaling = false;
    private float mScaleRatio = 0.4f;//拉伸比例 --> y的变化和view的width变化比例
    private float mReplyRatio = 0.2f;//还原比例   --> view的还原速率
    /**
     * With the default 2.0, setZoom rejects any distance larger than the header's original width.
     */
    private float mScaleTimes = 2.0f;//放大比例   --> view的最大拉伸比例

    public HeaderZoomScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderZoomScrollerView(Context context){
        this(context, null);
    }

    public HeaderZoomScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setmScaleRatio(float mScaleRatio) {
        this.mScaleRatio = mScaleRatio;
    }

    /**
     * Takes an int, so only whole-number limits can be set here even though the field is a float.
     */
    public void setmScaleTimes(int mScaleTimes) {
        this.mScaleTimes = mScaleTimes;
    }

    public void setmReplyRatio(float mReplyRatio) {
        this.mReplyRatio = mReplyRatio;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Turns off the built-in overscroll effect, which would otherwise appear together with the
        // header stretch at the top.
        setOverScrollMode(OVER_SCROLL_NEVER);

        // Picks a default header only when none was set before inflation finished. The first child
        // must be a ViewGroup, and a later setZoomView call still replaces the header.
        if(getChildAt(0) != null && getChildAt(0) instanceof ViewGroup && zoomView == null){
            ViewGroup firstChild = (ViewGroup) getChildAt(0);
            if(firstChild.getChildCount()>0)
                zoomView = firstChild.getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Sizes are read at touch time because the header has no measured size until layout. The
        // read is retried on every event until both values are positive.
        if(zoomView != null && (zoomViewWidth <= 0  || zoomViewHeight <= 0)){
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        // With no header or no known size, this behaves as a plain ScrollView.
        if (zoomView == null || zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return super.onTouchEvent(event);
        }
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!mScaling) {
                        // A stretch can only start when the content is at the very top. Y is
                        // recorded on that same event, so the first distance is zero.
                        if (getScrollY() == 0) {
                            y = event.getY();
                        } else {
                            break;
                        }
                    }
                    // Example: start Y 200, current Y 450 and ratio 0.4 give a distance of 100. An
                    // upward drag gives a negative value and falls back to normal scrolling.
                    int distance = (int) ((event.getY() - y) * mScaleRatio);
                    if(distance < 0){
                        break;
                    }
                    mScaling = true;
                    setZoom(distance);
                    // Consumes the move, so the ScrollView does not scroll while the header is
                    // stretched.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mScaling = false;
                    // Runs on every release or cancel, even when no stretch happened; in that case
                    // the extra width is zero and the animation goes from 0 to 0.
                    replyView();
                    break;
                default:
                    break;
            }
            return super.onTouchEvent(event);
    }

    /**
     * 放大和缩小
     *
     * @param distance 缩放距离
     */
    private void setZoom(float distance) {
        // Scale is relative to the captured width: width 400 and distance 100 give 1.25, so the
        // header becomes 500 wide and 1.25 times as tall.
        float scale = ((zoomViewWidth + distance) / zoomViewWidth);
        // Distances past the limit are ignored, which leaves the header at its last accepted size
        // rather than clamping it.
        if (scale > mScaleTimes) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        layoutParams.width = (int) (zoomViewWidth * scale);
        layoutParams.height = (int) (zoomViewHeight * scale);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(-(layoutParams.width - zoomViewWidth) / 2, 0, 0, 0);
        // The negative left margin of half the extra width keeps the enlarged header centred; at
        // 500 against 400 it is -50. The cast requires the header's layout params to be
        // MarginLayoutParams.
        zoomView.setLayoutParams(layoutParams);

    }

    /**
     *执行动画（可以在后面加一个减速加速器）
     */
    private void replyView() {
        // Extra width still present at release; it sets both the animation's start value and its
        // length.
        final float distance = zoomView.getMeasuredWidth() - zoomViewWidth;
        // Duration grows with the extra width: 100 px at ratio 0.2 gives 20 ms.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(distance, 0).setDuration((long) (distance * mReplyRatio));
        // Each frame reapplies setZoom with the shrinking distance, ending at 0, which restores
        // the original size.
        valueAnimator.addUpdateListener((animator)-> setZoom((Float) animator.getAnimatedValue()));
        valueAnimator.start();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null){
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollChange(int x, int y, int oldl, int oldt);
    }
}
