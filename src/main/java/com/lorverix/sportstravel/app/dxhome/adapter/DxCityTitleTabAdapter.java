/*
 * Renders label tabs for a title bar, marking the tab whose label id matches the stored selection
 * in the darker colour and the rest in the lighter one; callers switch the selection with
 * notifyAdapter.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;

import java.util.List;

public class DxCityTitleTabAdapter extends BaseQuickAdapter<DxHomeData.LabelDataBean, BaseViewHolder> {

    /**
     * Holds the selected label id; it is 0 until notifyAdapter is first called.
     */
    private int mCurrentLabel;

    public DxCityTitleTabAdapter(int layoutResId, @Nullable List<DxHomeData.LabelDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxHomeData.LabelDataBean item) {

        TextView tab = (TextView) helper.getView(R.id.tab);
        tab.setText(item.getName());
        // Unboxing makes == a numeric comparison; both branches set a colour, so a recycled view
        // never keeps the previous row's colour.
        if (Integer.valueOf(item.getLabel_id()) == mCurrentLabel) {
            tab.setTextColor(Color.parseColor("#585A5C"));
        } else {
            tab.setTextColor(Color.parseColor("#B3B4B6"));
        }

    }

    /**
     * A full data-set refresh is needed because both the old and the new tab must be recoloured.
     */
    public void notifyAdapter(int currentLabel) {
        mCurrentLabel = currentLabel;
        notifyDataSetChanged();
    }
}
