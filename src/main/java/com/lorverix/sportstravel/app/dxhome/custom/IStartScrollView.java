/*
 * A ScrollView that decides, per gesture, who receives touch moves, using two separate mechanisms.
 * onInterceptTouchEvent compares absolute travel since the press and takes horizontal or vertical
 * drags from its children, depending on the mIsHor flag set from outside. dispatchTouchEvent stops
 * parent interception on press, and on each move releases that lock when signed rightward travel
 * exceeds signed downward travel. Scroll offset changes go to an optional OnScrollListener.
 */
package com.lorverix.sportstravel.app.dxhome.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class IStartScrollView extends ScrollView {

    private OnScrollListener listener;
    private Context mContext;
    /**
     * Press point for the interception check; dispatchTouchEvent keeps its own copy in mDownposX
     * and mDownposY, and both pairs are set on each press.
     */
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public IStartScrollView(Context context) {
        this(context, null);
    }

    public IStartScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IStartScrollView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.mContext = context;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }

    private float mDownposX = 0;
    private float mDownposY = 0;
    /**
     * False by default, so vertical drags are intercepted unless setIsHor(true) is called.
     */
    private boolean mIsHor;

    public void setIsHor(boolean hor) {
        mIsHor = hor;
    }

    /**
     * 外部拦截法
     * 拦截器
     *
     * @param e
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final float x = e.getX();
        final float y = e.getY();
        final int action = e.getAction();
        float deltaX;
        float deltaY;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = Math.abs(x - mDownPosX);
                deltaY = Math.abs(y - mDownPosY);
                if (mIsHor) {
                    // Horizontal mode: 30 across and 10 down intercepts, while equal travel does
                    // not.
                    return deltaX > deltaY;
                } else {
                    // Vertical mode: the reverse, taking drags with more vertical than horizontal
                    // travel.
                    return deltaX < deltaY;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * 内部拦截法
     * 事件分发
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        float deltaX;
        float deltaY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownposX = x;
                mDownposY = y;
                //禁止父视图拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                // Signed deltas, unlike the interception check: 40 right and 10 down releases the
                // parent (10 < 40), while 40 left and 10 down gives -40 and keeps the lock.
                deltaX = x - mDownposX;
                deltaY = y - mDownposY;
                if (deltaY < deltaX) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        // Normal ScrollView dispatch always continues; only the parent's interception flag changes
        // here.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScrollChange(int x, int y, int oldl, int oldt);
    }
}
