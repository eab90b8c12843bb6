/*
 * Lists the selectable lines of an activity in a selection dialog, showing only each line's name;
 * selection handling is left to the adapter's click listeners.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;

import java.util.List;

public class DxStartSelectLineDialogAdapter extends BaseQuickAdapter<DxActDetailsData.LineListBean, BaseViewHolder> {

    public DxStartSelectLineDialogAdapter(int layoutResId, @Nullable List<DxActDetailsData.LineListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxActDetailsData.LineListBean item) {
        // Only the name is bound; any other fields of the line are ignored here.
        helper.setText(R.id.tv_line, item.getName());
    }
}
