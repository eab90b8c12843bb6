// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): the frame that
// holds a navigator and hands it the bound pager's scroll and selection.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This accepts only a CommonNavigator and calls its build. MagicIndicator accepts any
     * IPagerNavigator and detaches the old navigator before attaching the new one.
     */
    public void setNavigator(CommonNavigator navigator) {
        mNavigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navigator.build();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
