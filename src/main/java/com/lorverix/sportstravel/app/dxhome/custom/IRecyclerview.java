/*
 * A RecyclerView that claims vertical drags and can resize a header view. onInterceptTouchEvent
 * records the press point, and on moves intercepts only when vertical travel since the press
 * exceeds horizontal travel, so sideways gestures stay with the child views. The header's original
 * size is captured at the first layout after it is set. The public setZoom and replyView let
 * outside code stretch the header and animate it back; this class's touch handling never calls
 * them.
 */
package com.lorverix.sportstravel.app.dxhome.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class IRecyclerview extends RecyclerView {

    private float y = 0;
    private View zoomView;
    private int zoomViewWidth = 0;
    private int zoomViewHeight = 0;
    private boolean mScaling = false;
    private float mScaleRatio = 0.4f;//拉伸比例 --> y的变化和view的width变化比例
    /**
     * Milliseconds of return animation per pixel of extra width, used by replyView.
     */
    private float mReplyRatio = 0.2f;//还原比例   --> view的还原速率
    private float mScaleTimes = 2.0f;//放大比例   --> view的最大拉伸比例

    public IRecyclerview(Context context) {
        this(context, null);
    }

    public IRecyclerview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Press point of the current gesture, reset on each ACTION_DOWN.
     */
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.mDownPosX = x;
                this.mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(x - mDownPosX);
                float deltaY = Math.abs(y - mDownPosY);
                // Example: 5 across and 20 down intercepts; 20 across and 5 down, or equal travel,
                // does not. For moves this result replaces the superclass decision entirely.
                return deltaX < deltaY;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        // Down, up and cancel still go through RecyclerView's own interception logic.
        return super.onInterceptTouchEvent(ev);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Read after layout, when getWidth and getHeight are real. Once positive they are kept, so
        // the size changes made by setZoom do not overwrite the baseline.
        if (zoomView != null && (zoomViewWidth <= 0 || zoomViewHeight <= 0)) {
            zoomViewWidth = zoomView.getWidth();
            zoomViewHeight = zoomView.getHeight();
        }
    }

    /**
     * 放大和缩小
     *
     * @param distance 缩放距离
     */
    public void setZoom(float distance) {
        // There is no upper bound here: width 300 plus 60 gives scale 1.2. zoomView must be set
        // and its width captured before the call.
        float scale = ((zoomViewWidth + distance) / zoomViewWidth);
        ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        layoutParams.width = (int) (zoomViewWidth * scale);
        layoutParams.height = (int) (zoomViewHeight * scale);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(-(layoutParams.width - zoomViewWidth) / 2, 0, 0, 0);
        // Shifts the header left by half its growth to keep it centred; its layout params must be
        // MarginLayoutParams.
        zoomView.setLayoutParams(layoutParams);
    }

    /**
     * 执行动画（可以在后面加一个减速加速器）
     */
    public void replyView() {
        // Returns early when no header was set.
        if (zoomView == null) return;
        final float distance = zoomView.getMeasuredWidth() - zoomViewWidth;
        // Duration is the extra width times mReplyRatio; for example, 50 px at 0.2 gives 10 ms.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(distance, 0).setDuration((long) (distance * mReplyRatio));
        valueAnimator.addUpdateListener((animator) -> setZoom((Float) animator.getAnimatedValue()));
        valueAnimator.start();
    }
}
