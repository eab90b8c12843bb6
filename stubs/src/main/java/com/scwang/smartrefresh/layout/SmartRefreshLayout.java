// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): a frame
// around scrolling content; pulling down while the content is at its top asks for a refresh, which
// lasts until finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header is shown and the content does not move while it is pulled, unlike the library, which
 * drags a header into view. Here only a release more than four touch slops below the press calls
 * the listener, and finishRefresh only clears the flag.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private float mDownY;
    private final int mPullDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // a downward pull at the top of the content is ours
                return mEnableRefresh && !mRefreshing && ev.getY() - mDownY > mPullDistance / 4f && contentAtTop();
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mEnableRefresh;
            case MotionEvent.ACTION_UP:
                if (mEnableRefresh && !mRefreshing && ev.getY() - mDownY > mPullDistance && mRefreshListener != null) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                }
                return true;
            default:
                return true;
        }
    }
}
