/*
 * A Banner carousel that negotiates touch ownership with its parent. On press it stops the parent
 * from intercepting. On each move it keeps that lock only while horizontal travel since the press
 * is greater than vertical travel, and otherwise releases it so a vertically scrolling parent can
 * take over. The stored press coordinates are its only state and are reset on every ACTION_DOWN.
 */
package com.lorverix.sportstravel.app.dxhome.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

public class IBanner extends Banner {

    private float mDownPosX; //按下点坐标X
    private float mDownPosY; //按下点坐标Y

    public IBanner(Context context) {
        this(context, null);
    }

    public IBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBanner(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    /**
     * 解决滑动冲突方法
     *
     * @param ev 事件
     * @return BOOL
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN://按下
                mDownPosX = x;
                mDownPosY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: //移动
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                // Example: 30 across and 10 down keeps the lock; 10 across and 30 down, or equal
                // travel, releases it.
                if (deltaY < deltaX) { //横向滑动时禁止父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL: //取消
            case MotionEvent.ACTION_UP: //弹起
                break;

        }

        // Only the parent's interception flag changes here; every event still goes through
        // Banner's normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
