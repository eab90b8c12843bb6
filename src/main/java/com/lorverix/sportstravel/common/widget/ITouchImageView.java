/*
 * Image view that zooms with two fingers between 1x and 4x and pans with one finger while zoomed.
 * Both gestures edit one Matrix: the scale listener scales around the pinch focus, and the move
 * handler translates by the finger's movement. Each then calls applyMatrix, which falls back to
 * FIT_CENTER at 1x and otherwise switches to the MATRIX scale type. mScale tracks the total zoom
 * separately from the matrix so the limits can be checked.
 */
package com.lorverix.sportstravel.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Description:可双指缩放、单指拖动的图片
 */
public class ITouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;

    public ITouchImageView(Context context) {
        this(context, null);
    }

    public ITouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamping example: at mScale 3.5 with a factor of 1.5, the target of 5.25 is
                // clamped to 4, so the applied factor becomes 4/3.5 ≈ 1.14 and the zoom stops
                // exactly at the limit.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with a single finger, outside a pinch, and while zoomed in, so finger
                // movement during a pinch is not also applied as a drag.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1 && mScale > MIN_SCALE) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                // The last position is updated even when nothing was panned, so the next move
                // starts from here instead of jumping.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the other pointer becomes the reference: pointer 1 if
                // pointer 0 lifted, otherwise pointer 0. This keeps the next drag from jumping to
                // the lifted finger's old spot.
                int remain = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remain);
                mLastY = event.getY(remain);
                break;
        }
        return true;
    }

    private void applyMatrix() {
        // At the minimum zoom, the matrix is cleared and the view goes back to fitted display, so
        // the next zoom starts again from the fitted layout.
        if (mScale <= MIN_SCALE) {
            mMatrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // On the first zoomed step, the fitted display matrix is combined with the gesture matrix
        // so the image does not jump to raw drawable coordinates when the scale type changes.
        if (getScaleType() != ScaleType.MATRIX) {
            // 从当前的显示方式开始缩放
            Matrix start = new Matrix(getImageMatrix());
            start.postConcat(mMatrix);
            mMatrix.set(start);
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(mMatrix);
    }
}
