// Stand-in for MagicIndicator's WrapPagerIndicator (com.github.hackware1993:MagicIndicator, not
// served): a filled rounded shape around the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides a rounded shape linearly between the current and next title bounds on each scroll, while
 * the library's version also applies start and end interpolators to the two edges.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Rect> mTitleBounds = new ArrayList<>();
    private int mHorizontalPadding;
    private int mVerticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }

    /** Room added on each side of the title (a negative value takes room in). */
    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Out-of-range positions are simply ignored here, whereas the library imitates bounds for
        // them.
        if (mTitleBounds.isEmpty() || position >= mTitleBounds.size()) {
            return;
        }
        Rect from = mTitleBounds.get(position);
        Rect to = mTitleBounds.get(Math.min(position + 1, mTitleBounds.size() - 1));
        mRect.left = from.left + (to.left - from.left) * positionOffset - mHorizontalPadding;
        mRect.right = from.right + (to.right - from.right) * positionOffset + mHorizontalPadding;
        mRect.top = from.top - mVerticalPadding;
        mRect.bottom = from.bottom + mVerticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
