/*
 * Fills each banner page with a picture. BGABanner passes the page view and an image path, and
 * fillBannerItem loads that path, resolved by ApiClient.fetchResUrl, into the page.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.support.api.ApiClient;

public class SceneDetailsPicAdapter implements BGABanner.Adapter<View, String> {


    private Context mContext;

    public SceneDetailsPicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, String pic, int position) {
        // The banner's page layout must hold an ImageView with id pic.
        ImageView iv = (ImageView) itemView.findViewById(R.id.pic);
        Glide.with(mContext).load(ApiClient.fetchResUrl(pic)).override(445,193).into(iv);
    }
}
