/*
 * Shows one picture from the "url" argument and a recommend label controlled by the
 * "showRecommend" argument. fitScreen sizes the picture to the screen width at a fixed aspect
 * ratio. initView reads getArguments() directly, so the fragment has to be created with an
 * arguments bundle.
 */
package com.lorverix.sportstravel.app.home.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.api.ApiClient;

public class HomeActInfoPicFragment extends BaseFragment {
    @BindView(R.id.item_img_activity_info_pic)
    ImageView picture;
    @BindView(R.id.tv_activity_info_recommend)
    TextView tvRecommend;
    String mPicUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_activity_info_pic;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and the URL when the view is destroyed.
        picture = null;
        tvRecommend = null;
        mPicUrl = null;
    }

    @Override
    public void initView() {
        // A missing "url" gives an empty string, so the blank check below skips loading and the
        // picture keeps what the layout sets.
        mPicUrl = getArguments().getString("url", "");
        if (StringUtil.isNotBlank(mPicUrl)) {
            // The stored path goes through ApiClient.fetchResUrl before loading; Glide decodes the
            // image at 510 by 270 pixels and skips the memory cache.
            Glide.with(mContext).load(ApiClient.fetchResUrl(mPicUrl))
                    .override(510, 270).skipMemoryCache(true)
                    .into(picture);
        }
        // Hidden by default; shown only when "showRecommend" is present and equals 1, so a value
        // of 0 or 2 leaves it hidden.
        tvRecommend.setVisibility(View.GONE);
        if (getArguments().containsKey("showRecommend") && getArguments().getInt("showRecommend", 0) == 1) {
            tvRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        // Example: on a 1080 px wide screen where 36 dp is 108 px, the width is 972.
        int screenWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 36.0F);
        // The cast requires the picture's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) picture.getLayoutParams();
        layoutParams.width = screenWidth;
        // Multiplies before dividing so integer division does not shrink the ratio to 0: 972 * 360
        // / 680 = 349920 / 680, giving a height of 514.
        layoutParams.height = screenWidth * 360 / 680;
        picture.setLayoutParams(layoutParams);
    }
}
