/*
 * Binds certification images into cards laid out two per screen width, resizing each card before
 * Glide loads the item's url into its image and shows the same placeholder while loading and on
 * error.
 */
package com.lorverix.sportstravel.app.dxhome.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxCertifiactionInfo;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;

import java.util.List;

public class DxCertificationAdapter extends BaseQuickAdapter<DxCertifiactionInfo, BaseViewHolder> {


    public DxCertificationAdapter(int layoutResId, @Nullable List<DxCertifiactionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxCertifiactionInfo item) {

        CardView cardview = (CardView) helper.getView(R.id.cardview);
        ImageView iv = (ImageView) helper.getView(R.id.iv);

        ViewGroup.LayoutParams layoutParams = cardview.getLayoutParams();
        // Width is half the screen minus 10dp on each side; for a 1080px screen where dip2px(10)
        // is 30, this gives 540 - 60 = 480.
        layoutParams.width = MyScreenUtil.getScreenWidth(mContext) / 2 - MyScreenUtil.dip2px(10) * 2;
        // Height keeps a 720:1159 aspect ratio with integer division; 480 * 1159 / 720 = 772 after
        // truncation.
        layoutParams.height = layoutParams.width * 1159 / 720;
        cardview.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(item.getUrl())
                .placeholder(R.drawable.bg_place_holder_certification)
                .error(R.drawable.bg_place_holder_certification)
                .into(iv);
    }


}
