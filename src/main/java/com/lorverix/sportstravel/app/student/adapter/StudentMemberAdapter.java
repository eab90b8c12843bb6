/*
 * Fills each team-member cell of a BaseQuickAdapter list. Filled slots show the member's avatar,
 * name and a captain badge, and slots without a member id become an invite entry. BaseQuickAdapter
 * calls convert with the item for each bound cell. Cells are reused, so both branches set the
 * visibility of the captain badge and the avatar.
 */
package com.lorverix.sportstravel.app.student.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentMemberAdapter extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> {

    public StudentMemberAdapter(int layoutResId, @Nullable List<TeamMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberEntity item) {
        CircleImageView iconView = helper.getView(R.id.img_icon);
        TextView nameTv = helper.getView(R.id.tv_name);
        ImageView captianImg = helper.getView(R.id.img_captain_logo);

        if (StringUtil.isNotBlank(item.getTeamMemberId())) {
            iconView.setVisibility(View.VISIBLE);
            // The head image path goes through BitmapUtils.formatBitmapUrl before Glide loads it
            // into the circular view, using the adapter's mContext.
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(item.getHeadImg())).into(iconView);
            nameTv.setText(item.getUserName());
            // Only isCaptain equal to 1 shows the badge; any other value hides it.
            if (item.getIsCaptain() == 1) {
                captianImg.setVisibility(View.VISIBLE);
            }else {
                captianImg.setVisibility(View.GONE);
            }
        } else {
            // Empty slot: shows the invite entry
            iconView.setVisibility(View.GONE);
            captianImg.setVisibility(View.GONE);
            nameTv.setText("邀请");
        }
    }
}
