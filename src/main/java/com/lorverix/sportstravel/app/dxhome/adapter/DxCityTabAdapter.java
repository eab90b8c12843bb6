/*
 * Shows city label tabs as text, colouring the tab whose label id equals the selected label dark
 * and every other tab light; the selection lives in this adapter and changes only through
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

public class DxCityTabAdapter extends BaseQuickAdapter<DxHomeData.LabelDataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so before notifyAdapter runs only a tab whose label id is 0 is drawn as
     * selected.
     */
    private int mCurrentLabel;

    public DxCityTabAdapter(int layoutResId, @Nullable List<DxHomeData.LabelDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxHomeData.LabelDataBean item) {

        TextView tab = (TextView) helper.getView(R.id.tab);
        tab.setText(item.getName());
        // The Integer.valueOf result is unboxed for the == against the int field, so ids compare
        // by value, not by object identity.
        if (Integer.valueOf(item.getLabel_id()) == mCurrentLabel) {
            tab.setTextColor(Color.parseColor("#585A5C"));
        } else {
            tab.setTextColor(Color.parseColor("#B3B4B6"));
        }

    }

    /**
     * Rebinds every row so the previously selected tab loses its dark colour and the new one gains
     * it.
     */
    public void notifyAdapter(int currentLabel) {
        mCurrentLabel = currentLabel;
        notifyDataSetChanged();
    }
}
