/*
 * Binds search-recommendation items: each image view is sized to a fixed 339:103 banner shape from
 * the screen width, the picture is loaded with Glide through UrlFactory, and the item's name and
 * description fill the two text views.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxSearchCommandData;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;

import java.util.List;

public class DxHomeSearchCommandItemAdapter extends BaseQuickAdapter<DxSearchCommandData, BaseViewHolder> {

    public DxHomeSearchCommandItemAdapter(int layoutResId, @Nullable List<DxSearchCommandData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxSearchCommandData item) {

        ImageView iv = (ImageView) helper.getView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();

        // The usable width is the screen minus 18dp on each side; for 1080px at density 3 this is
        // 972.
        int screenWidth = MyScreenUtil.getScreenWidth(mContext) - MyScreenUtil.dip2px(mContext, 9 * 2) * 2;
        // Unlike the home list, both width and height are forced here; height = 972 * 103 / 339 =
        // 295.
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 103 / 339;
        iv.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(UrlFactory.getImgUrl(item.getMin_picture()))
                .placeholder(R.drawable.bg_place_holder_shape)
                .error(R.drawable.bg_place_holder_shape)
                .into(iv);

        // setText returns the holder, so both text views are filled in one chained call.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getDescribe());
    }
}
