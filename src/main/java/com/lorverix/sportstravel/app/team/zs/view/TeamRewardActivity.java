/*
 * Shows a reward edit screen whose sizes fitScreen derives from the screen width. It sizes the
 * icon, then offsets the edit area by 70% of the icon's height, then makes the main layout tall
 * enough for that offset.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

/**
 * 奖励编辑界面
 */
public class TeamRewardActivity extends BaseActivity {
    @BindView(R.id.img_act_icon)
    ImageView imgActIcon;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    @BindView(R.id.layout_edit_content)
    LinearLayout layoutEditContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        // Example: on a 1080px-wide screen where 80dp is 240px, width = 840 and height =
        // 840*370/602 = 516. Multiplying before dividing keeps integer precision.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgActIcon.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 80);
        layoutParams.height = layoutParams.width * 370 / 602;
        imgActIcon.setLayoutParams(layoutParams);
        //设置点击区域的间隔
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutEditContent.getLayoutParams();
        // With height 516, topMargin = (int)(361.2) = 361, placing the edit area 361px from the
        // top.
        int topMargin = (int) (layoutParams.height * 0.7);
        layoutParams1.setMargins(0, topMargin, 0, 0);
        layoutEditContent.setLayoutParams(layoutParams1);
        //设置背景的高度
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutMain.getLayoutParams();
        // If 387dp is 1161px, the main layout becomes 1161 + 361 = 1522px, which grows with the
        // icon-driven margin.
        layoutParams2.height = ScreenUtil.dipTopx(mContext, 387) + topMargin;
        layoutMain.setLayoutParams(layoutParams2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_zs_reward_edit;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
