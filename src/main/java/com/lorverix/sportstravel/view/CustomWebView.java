/*
 * An X5 WebView from the Tencent SDK that passes each scroll change to one optional listener after
 * the base class has handled it.
 */
package com.lorverix.sportstravel.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView，可监听页面滚动
 */
public class CustomWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the forwarding.
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the listener sees the scroll already applied; l and t are
        // the new offsets, and oldl and oldt the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }
}
