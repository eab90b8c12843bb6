// Stand-in for MagicIndicator's CommonPagerTitleView (com.github.hackware1993:MagicIndicator, not
// served): a title made of any layout, handing its selection changes to a listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Forwards each selection and scroll callback to an optional listener and does nothing when none
 * is set; the library's version also reports its content bounds through a position data provider,
 * which this one does not.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    private OnPagerTitleChangeListener mListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mListener != null) {
            mListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mListener != null) {
            mListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mListener != null) {
            mListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mListener != null) {
            mListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
