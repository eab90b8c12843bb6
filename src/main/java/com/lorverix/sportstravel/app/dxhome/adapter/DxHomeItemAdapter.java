/*
 * Binds recommended items on the home screen: each row's image gets a fixed-ratio height from the
 * screen width, is loaded by Glide from a url that UrlFactory builds from the item's picture
 * field, and the name and description go into two text views.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHomeData;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;

import java.util.List;

public class DxHomeItemAdapter extends BaseQuickAdapter<DxHomeData.RecommendDataBean, BaseViewHolder> {


    public DxHomeItemAdapter(int layoutResId, @Nullable List<DxHomeData.RecommendDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxHomeData.RecommendDataBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();

        // Image width is the screen width minus 18dp on each side; with 1080px and a density of 3,
        // 1080 - 54 * 2 = 972.
        int imgWidth = MyScreenUtil.getScreenWidth(mContext) - MyScreenUtil.dip2px(mContext, 9 * 2) * 2;
        // Only the height is set, at a 339:103 ratio; 972 * 103 / 339 = 295 after integer
        // division. The width stays as the layout defines it.
        layoutParams.height = imgWidth * 103 / 339;
        iv.setLayoutParams(layoutParams);

        // dontAnimate shows the loaded image without Glide's default transition.
        Glide.with(mContext)
                .load(UrlFactory.getImgUrl(item.getMin_picture()))
                .dontAnimate()
                .placeholder(R.drawable.bg_place_holder_shape)
                .error(R.drawable.bg_place_holder_shape)
                .into(iv);


        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getDescribe());
    }
}
