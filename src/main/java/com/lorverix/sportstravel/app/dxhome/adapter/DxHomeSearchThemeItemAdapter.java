/*
 * Binds search themes as round images with a caption, laid out three across: each item's container
 * is sized from the screen width, its card's corner radius is set so the picture appears as a
 * circle, and Glide loads the theme's circle picture through UrlFactory.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxSearchThemeData;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;

import java.util.List;

public class DxHomeSearchThemeItemAdapter extends BaseQuickAdapter<DxSearchThemeData.ListBean, BaseViewHolder> {

    public DxHomeSearchThemeItemAdapter(int layoutResId, @Nullable List<DxSearchThemeData.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxSearchThemeData.ListBean item) {
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout_image);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Three items share what is left after 25dp on each side and two 50dp gaps; at 1080px and
        // density 3, (1080 - 150 - 300) / 3 = 210. The 50dp conversion uses the dip2px overload
        // that takes no context.
        int itemWidth = (MyScreenUtil.getScreenWidth(mContext) - MyScreenUtil.dip2px(mContext, 25) * 2 - MyScreenUtil.dip2px(50) * 2) / 3;
        layoutParams.width = itemWidth;
        // The container is 12dp taller than it is wide, e.g. 210 + 36 = 246, which leaves extra
        // room inside it below the square.
        layoutParams.height = MyScreenUtil.dip2px(mContext, 12) + itemWidth;

        layout.setLayoutParams(layoutParams);
        CardView cardview = (CardView) helper.getView(R.id.cardview);
        // A radius of half the item width rounds a card that is itemWidth on each side into a full
        // circle; itemWidth / 2 is integer division before the float is passed.
        cardview.setRadius(itemWidth / 2);


        ImageView iv = (ImageView) helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(UrlFactory.getImgUrl(item.getCircle_picture()))
                .placeholder(R.drawable.bg_place_holder_shape)
                .error(R.drawable.bg_place_holder_shape)
                .into(iv);

        helper.setText(R.id.tv, item.getName());

    }
}
