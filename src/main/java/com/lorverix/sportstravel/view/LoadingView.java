/*
 * A FrameLayout that overlays either a centred spinner or a centred "no data" text. startLoading
 * shows the spinner, showNullView shows the text, and stopLoading hides the whole view.
 */
package com.lorverix.sportstravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中：转圈；加载失败或没有数据时显示空页面
 */
public class LoadingView extends FrameLayout {

    private final ProgressBar mProgressBar;
    private final TextView mNullView;

    public LoadingView(Context context) {
        this(context, null);
    }

    /**
     * Both children are built in code and stacked in the centre. The empty text starts hidden, so
     * a new view shows the spinner.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mNullView = new TextView(context);
        mNullView.setText("暂无数据");
        mNullView.setTextColor(0xFF999999);
        addView(mNullView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mNullView.setVisibility(GONE);
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        mNullView.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Only the container is hidden and the children keep their visibility, which is why
     * startLoading and showNullView each set both children.
     */
    public void stopLoading() {
        setVisibility(GONE);
    }

    public void showNullView() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mNullView.setVisibility(View.VISIBLE);
    }
}
