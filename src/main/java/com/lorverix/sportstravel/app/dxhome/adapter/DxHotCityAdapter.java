/*
 * Lists hot cities as text cells whose width and height are fixed by the caller at construction,
 * so every cell has the same size whatever the length of the city name.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;

import java.util.List;

public class DxHotCityAdapter extends BaseQuickAdapter<DxHotCityData.CityListBean, BaseViewHolder> {

    /**
     * Pixel size applied to every city cell; the adapter never recomputes it, so a change in
     * screen size needs a new adapter.
     */
    private int mItemWidth;
    private int mItemHeight;

    public DxHotCityAdapter(int layoutResId, @Nullable List<DxHotCityData.CityListBean> data, int itemWidth, int itemHeight) {
        super(layoutResId, data);
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, DxHotCityData.CityListBean item) {

        // The size is reapplied on every bind because recycled views may come from the layout with
        // other params.
        TextView city = (TextView) helper.getView(R.id.city);
        ViewGroup.LayoutParams layoutParams = city.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemHeight;
        city.setLayoutParams(layoutParams);

        city.setText(item.getName());
    }
}
