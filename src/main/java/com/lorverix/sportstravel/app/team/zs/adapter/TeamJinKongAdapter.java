/*
 * Shows the members of a team on its detail screen: each row has an avatar, a name and a role
 * label with its own colour. BaseQuickAdapter calls convert once per bound row. A null member
 * hides the avatar, and the role text and colour depend only on the member type.
 */
package com.lorverix.sportstravel.app.team.zs.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description 劲客详情界面 队员列表
 */
public class TeamJinKongAdapter extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> {

    public TeamJinKongAdapter(int layoutResId, @Nullable List<TeamMemberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberEntity item) {
        //设置头像
        CircleImageView imgUserFace = helper.getView(R.id.img_user_face);
        // The avatar URL goes through BitmapUtils.formatBitmapUrl. If Glide fails to load it, the
        // default user image is shown instead.
        if (MyObjectUtils.isNotEmpty(item)) {
            MyViewUtils.setVisibility(imgUserFace);
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(item.getHeadImg())).error(R.mipmap.ic_team_user_default).into(imgUserFace);
        } else {
            MyViewUtils.setGone(imgUserFace);
        }

        // An empty name clears the view.
        if (MyStringUtils.isNotEmpty(item.getUserName()))
            helper.setText(R.id.tv_user_name, item.getUserName());
        else
            helper.setText(R.id.tv_user_name, "");

        //设置车队类型
        if (item.getMemberType() != 2) {
            // Every member type except 2 gets the "子机" label and its colour, and type 2 gets "队员".
            // Both branches set text and colour, so a reused row never keeps the previous row's
            // label.
            TextView tv = helper.getView(R.id.tv_user_type);
            tv.setText("子机");
            tv.setTextColor(Color.parseColor("#ff9a9a9a"));
        } else {
            TextView tv = helper.getView(R.id.tv_user_type);
            tv.setText("队员");
            tv.setTextColor(Color.parseColor("#ff7f7f7f"));
        }
    }
}
