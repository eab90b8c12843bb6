/*
 * Binds one troop per row for the captain's management header. Each row shows the team head image
 * in a circular view loaded by Glide, a status icon chosen from the troop's status code, and the
 * troop name or a placeholder. BaseQuickAdapter calls convert for each row as it is bound, using
 * the list passed to the constructor.
 */
package com.lorverix.sportstravel.app.team.zs.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description:队长管理界面整队信息的adapter
 */

public class TeamCaptainManagerHeaderAdapter extends BaseQuickAdapter<TeamTroopsEntity,BaseViewHolder> {

    public TeamCaptainManagerHeaderAdapter(int layoutResId, @Nullable List<TeamTroopsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamTroopsEntity item) {
        CircleImageView imgUserFace = helper.getView(R.id.img_user_face);
        MyViewUtils.setVisibility(imgUserFace);
        // The URL first goes through BitmapUtils.formatBitmapUrl. Disk caching is turned off, so
        // each bind fetches the image again instead of reusing a stored copy. If the load fails,
        // the default team head is shown.
        Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(item.getTeamHeadImg()))
        .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_team_head_default).into(imgUserFace);
        //组队状态
        int status = item.getStatus();
        // Status 1 and any code other than 2 both show the teaming icon. Only status 2 shows the
        // done icon.
        if(status==1){
            helper.setImageResource(R.id.img_status,R.mipmap.ic_team_manager_teaming);
        }else if(status==2){
            helper.setImageResource(R.id.img_status,R.mipmap.ic_team_manager_ok);
        }else {
            helper.setImageResource(R.id.img_status,R.mipmap.ic_team_manager_teaming);
        }
        //设置名称
        TextView tvName =  helper.getView(R.id.tv_name);
        String name = item.getName();
        if(MyStringUtils.isNotEmpty(name)){
            MyViewUtils.setVisibility(tvName);
            tvName.setText(name);
        }else {
            // The placeholder is set without touching visibility, so the view keeps the visibility
            // it got from the layout or an earlier bind.
            tvName.setText("未设置");
        }

    }
}
