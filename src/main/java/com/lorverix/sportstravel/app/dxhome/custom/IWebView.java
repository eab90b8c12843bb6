/*
 * A WebView that never scrolls its own content and carries a hidden one-pixel EditText child.
 * Construction adds the transparent EditText unless the view is running in the layout editor.
 * scrollTo always goes to the origin and overScrollBy reports no overscroll, which leaves
 * scrolling to an enclosing container. Each measure pass also requests a redraw.
 */
package com.lorverix.sportstravel.app.dxhome.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tencent.smtt.sdk.WebView;

public class IWebView extends WebView {

    private Context mContext;

    // 这个EditText可是你的WebView的孩子，也就是边上灰色的点点那个
    private EditText mFocusDistraction;

    public IWebView(Context context) {
        this(context, null);
    }

    public IWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IWebView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.mContext = context;
        init();
    }

    //去除webView滑动冲突的问题
    public void init() {
        if (isInEditMode())
            return;
        // 初始化控件
        mFocusDistraction = new EditText(mContext);
        // 背景色透明
        mFocusDistraction.setBackgroundResource(android.R.color.transparent);
        addView(mFocusDistraction);
        // Layout params exist only after addView, so the 1×1 size is set after adding the child.
        mFocusDistraction.getLayoutParams().width = 1;
        mFocusDistraction.getLayoutParams().height = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Ignores the requested offset, so every call leaves the content at 0,0.
        super.scrollTo(0, 0);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // Returning false reports that no overscroll took place.
        return false;
    }
}
