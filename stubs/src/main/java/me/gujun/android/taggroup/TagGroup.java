// Stand-in for the app's modified copy of TagGroup (me.gujun.android.taggroup; the served 1.4 lacks
// setTagBackGroundResource and FindsTagGroup, so it does not fit): one text view per tag, laid out
// left to right and wrapped onto new rows.
package me.gujun.android.taggroup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TagGroup extends ViewGroup {

    private final float mDensity;
    private int mTagBackgroundResource;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        // Only attrs is passed to the superclass. No atg_ styling attributes are read, so tag
        // styling in layout XML has no effect here, unlike TagGroup, which reads them.
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** The background every tag gets; without one a tag has a grey rounded outline. */
    public void setTagBackGroundResource(int resId) {
        mTagBackgroundResource = resId;
        for (int i = 0; i < getChildCount(); i++) {
            styleTag((TextView) getChildAt(i), false);
        }
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setPadding(dp(8), dp(3), dp(8), dp(3));
            styleTag(tagView, false);
            addView(tagView);
        }
    }

    void styleTag(TextView tagView, boolean checked) {
        if (checked) {
            tagView.setBackground(roundRect(0xFFFFC237, 0xFFFFC237));
            tagView.setTextColor(0xFF333333);
        } else if (mTagBackgroundResource != 0) {
            tagView.setBackgroundResource(mTagBackgroundResource);
            tagView.setTextColor(0xFF666666);
        } else {
            tagView.setBackground(roundRect(0x00000000, 0xFFCCCCCC));
            tagView.setTextColor(0xFF666666);
        }
    }

    private GradientDrawable roundRect(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(dp(1), stroke);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxRight = getPaddingLeft() + (bounded ? widthSize - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE / 2);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + dp(6);
                rowHeight = 0;
            }
            x += w;
            usedWidth = Math.max(usedWidth, x);
            x += dp(8);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingRight();
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + dp(6);
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + dp(8);
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
