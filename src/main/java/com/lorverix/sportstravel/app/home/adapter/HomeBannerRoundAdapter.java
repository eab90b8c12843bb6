/*
 * BGABanner adapter that fills each banner item. It finds the image view inside the item, resizes
 * it through Tools.fitScreen using the sizes given at construction, and then loads the model
 * string as a resource path with Glide.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.support.api.ApiClient;

public class HomeBannerRoundAdapter implements BGABanner.Adapter<View, String> {

    private Context mContext;
    private int width, height, margin;

    /**
     * Height comes before width here, the same order fitScreen receives them in fillBannerItem.
     */
    public HomeBannerRoundAdapter(Context mContext, int height, int width, int margin) {
        this.mContext = mContext;
        this.height = height;
        this.width = width;
        this.margin = margin;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.sdv_item_fresco_content);
        // The cast requires the image's parent to give it FrameLayout params.
        FrameLayout.LayoutParams mBannerparams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        Tools.fitScreen(mContext, mBannerparams, imageView, height, width, margin);
        // The model is a resource path turned into a full URL by ApiClient, and Glide decodes it
        // at 445 by 193 pixels.
        Glide.with(mContext).load(ApiClient.fetchResUrl(model)).override(445, 193).into(imageView);
    }

}
