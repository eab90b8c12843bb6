/*
 * Shows a reward edit screen whose sizes fitScreen derives from the screen width. It sizes the
 * icon, then offsets the edit area by 70% of the icon's height, then makes the main layout tall
 * enough for that offset. The room's rewards (extras "uid", "roomId", "pic") come over the team
 * socket and are listed in the edit area; a reward added there is sent with the others and the list
 * is asked for again once the server confirms.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.zs.event.TeamRewardEvent;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.team.TeamRewardEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.TeamZsSocketApiClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    String mUid, mRoomId;
    List<TeamRewardEntity> mRewardList = new ArrayList<>();
    LinearLayout layoutRewards;
    EditText etRewardName, etRewardContent;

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
        mUid = getIntent().getStringExtra("uid");
        mRoomId = getIntent().getStringExtra("roomId");
        String pic = getIntent().getStringExtra("pic");
        if (StringUtil.isNotBlank(pic)) {
            Glide.with(mContext).load(ApiClient.BASE_URL + pic).into(imgActIcon);
        }
        layoutRewards = findViewById(R.id.layout_rewards);
        etRewardName = findViewById(R.id.et_reward_name);
        etRewardContent = findViewById(R.id.et_reward_content);
        findViewById(R.id.btn_reward_add).setOnClickListener(v -> addReward());
        TeamZsSocketApiClient.getInstance().getRoomAwardList(mUid, mRoomId);
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    private void addReward() {
        String name = etRewardName.getText().toString().trim();
        if (StringUtil.isBlank(name)) {
            ToastUtil.getInstance().toastCustomView(mContext, "请输入奖励名称", 1);
            return;
        }
        TeamRewardEntity reward = new TeamRewardEntity();
        reward.setName(name);
        reward.setDetails(etRewardContent.getText().toString().trim());
        List<TeamRewardEntity> rewards = new ArrayList<>(mRewardList);
        rewards.add(reward);
        TeamZsSocketApiClient.getInstance().addRoomAward(mUid, mRoomId, rewards);
    }

    /**
     * Type 0 carries the list (null when the room has none); type 1 confirms an add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRewardEvent(TeamRewardEvent event) {
        if (event.getType() == 1) {
            etRewardName.setText("");
            etRewardContent.setText("");
            TeamZsSocketApiClient.getInstance().getRoomAwardList(mUid, mRoomId);
            return;
        }
        mRewardList = event.getRewardList() != null ? event.getRewardList() : new ArrayList<>();
        layoutRewards.removeAllViews();
        for (TeamRewardEntity reward : mRewardList) {
            TextView tvReward = new TextView(mContext);
            tvReward.setText(reward.getName() + "：" + reward.getDetails());
            tvReward.setTextSize(15);
            tvReward.setPadding(0, ScreenUtil.dipTopx(mContext, 6), 0, ScreenUtil.dipTopx(mContext, 6));
            layoutRewards.addView(tvReward);
        }
    }
}
