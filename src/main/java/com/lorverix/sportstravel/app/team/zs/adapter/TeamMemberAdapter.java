/*
 * Draws one avatar per seat in a troop's horizontal member strip. TeamManagerAdapter builds it
 * over a list padded with null entries, so a null item stands for an empty seat.
 */
package com.lorverix.sportstravel.app.team.zs.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description: 网络加载车队成员的设计
 */

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberEntity,BaseViewHolder> {

    public TeamMemberAdapter(int layoutResId, @Nullable List<TeamMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberEntity item) {
        //设置头像
        CircleImageView imgUserFace = helper.getView(R.id.img_user_face);
        // An empty seat hides the avatar. A filled seat loads its head image through
        // formatBitmapUrl, with the default user image on error.
        if(MyObjectUtils.isNotEmpty(item)){
            MyViewUtils.setVisibility(imgUserFace);
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(item.getHeadImg())).error(R.mipmap.ic_team_user_default).into(imgUserFace);
        }else{
            MyViewUtils.setGone(imgUserFace);
        }
    }
}
