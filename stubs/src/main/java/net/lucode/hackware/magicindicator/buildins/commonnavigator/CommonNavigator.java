// Stand-in for MagicIndicator's CommonNavigator (com.github.hackware1993:MagicIndicator, not served):
// a scrolling row of the adapter's title views with its indicator behind them; follows the pager's
// scrolling and tells each title how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private int mCurrentIndex;
    private int mLastPosition;
    private float mLastOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Where the selected title is scrolled to, as a fraction of this view's width. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /**
     * No data-set observer is registered, so changing the adapter's contents needs another
     * setAdapter call. The library's adapter can instead notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (getParent() != null) {
            build();
        }
    }

    /** Builds the titles and the indicator from the adapter (MagicIndicator calls it when it takes this navigator). */
    public void build() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                IPagerTitleView title = mAdapter.getTitleView(context, i);
                mTitles.add(title);
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mCurrentIndex >= mTitles.size()) {
            mCurrentIndex = 0;
        }
        if (!mTitles.isEmpty()) {
            onPageSelected(mCurrentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null && mTitleContainer != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                View child = mTitleContainer.getChildAt(i);
                bounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
            }
            // The whole title view bounds are passed as Rects. The library passes PositionData,
            // which also holds the bounds of each title's content.
            mIndicator.onPositionDataProvide(bounds);
            mIndicator.onPageScrolled(mLastPosition, mLastOffset, 0);
        }
        scrollToTitle(mLastPosition, mLastOffset);
    }

    /**
     * Only the titles at position and position + 1 are told they are leaving or entering. The
     * library also handles titles skimmed over during a jump.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int total = mTitles.size();
        if (position < 0 || position >= total) {
            return;
        }
        boolean leftToRight = position > mLastPosition
                || (position == mLastPosition && positionOffset > mLastOffset);
        mLastPosition = position;
        mLastOffset = positionOffset;
        if (positionOffset == 0f) {
            for (int i = 0; i < total; i++) {
                if (i == position) {
                    mTitles.get(i).onEnter(i, total, 1f, leftToRight);
                } else {
                    mTitles.get(i).onLeave(i, total, 1f, leftToRight);
                }
            }
        } else {
            mTitles.get(position).onLeave(position, total, positionOffset, leftToRight);
            if (position + 1 < total) {
                mTitles.get(position + 1).onEnter(position + 1, total, positionOffset, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        int total = mTitles.size();
        if (position < 0 || position >= total) {
            return;
        }
        mCurrentIndex = position;
        for (int i = 0; i < total; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, total);
            } else {
                mTitles.get(i).onDeselected(i, total);
            }
        }
        onPageScrolled(position, 0f, 0);
    }

    private void scrollToTitle(int position, float offset) {
        if (mScrollView == null || position >= mTitleContainer.getChildCount()) {
            return;
        }
        View from = mTitleContainer.getChildAt(position);
        View to = position + 1 < mTitleContainer.getChildCount() ? mTitleContainer.getChildAt(position + 1) : from;
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * offset;
        mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
    }
}
