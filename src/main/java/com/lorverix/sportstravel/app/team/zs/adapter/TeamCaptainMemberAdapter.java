/*
 * Lists the members of a troop on the captain screen, showing each member's avatar, name and role
 * label. The row of the user given at construction is highlighted. Each bind compares the member's
 * uid with that user's uid to choose text colours and to decide whether the edit icon shows. The
 * user is held for the adapter's lifetime, and no setter here replaces it.
 */
package com.lorverix.sportstravel.app.team.zs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的车队队长信息界面 成员列表
 */
public class TeamCaptainMemberAdapter extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> {

    /**
     * The current user, compared by uid on every bind. It may be null, in which case no row gets
     * the highlight colour or the edit icon.
     */
    private UserEntity userEntity;
    /**
     * Hides the context field inherited from BaseQuickAdapter. Glide loads in this class use this
     * one, which is set from the constructor argument.
     */
    private Context mContext;

    public TeamCaptainMemberAdapter(Context mContext, int layoutResId, @Nullable List<TeamMemberEntity> data, UserEntity userEntity) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.userEntity = userEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberEntity item) {
        //设置头像
        CircleImageView imgUserFace = helper.getView(R.id.img_user_face);
        // A null member hides the avatar instead of loading an image. A non-null member loads its
        // head image, with the room default image on error.
        if (MyObjectUtils.isNotEmpty(item)) {
            MyViewUtils.setVisibility(imgUserFace);
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(item.getHeadImg()))
                    .error(R.mipmap.ic_team_room_user_default).into(imgUserFace);

        } else {
            MyViewUtils.setGone(imgUserFace);
        }

        TextView tvUserName = helper.getView(R.id.tv_user_name);
        //设置名称
        String userName = item.getUserName();
        if (MyStringUtils.isNotEmpty(userName)) {
            tvUserName.setText(userName);
        } else {
            tvUserName.setText("");
        }
        //设置队员类型
        TextView tvUserType = helper.getView(R.id.tv_user_type);
        // Only member types other than 2 set the label text here. For type 2 the text is left
        // untouched, while its colour is still set below.
        if (item.getMemberType() != 2) {
                tvUserType.setText("队员");
        }

        //设置is当前拥有者的样式
        ImageView imgEdit = helper.getView(R.id.img_edit);
        // The edit icon is hidden first, so a reused row shows it only when the uid match below
        // turns it back on.
        imgEdit.setVisibility(View.GONE);

        String uid = item.getUid();
        // Colours are set on every bind; rows without uid or user get the layout's colours.
        if (MyStringUtils.isNotEmpty(uid) && MyObjectUtils.isNotEmpty(userEntity)) {
            // Example: current user uid "a1" and member uid "a1" gives both texts the highlight
            // colour and makes the edit icon visible. Member uid "b2" gives both texts the other
            // colour and keeps the icon hidden.
            if (userEntity.getUid().equals(uid)) {
                tvUserName.setTextColor(Color.parseColor("#ff5da013"));
                tvUserType.setTextColor(Color.parseColor("#ff5da013"));
                imgEdit.setVisibility(View.VISIBLE);
            }else{
                tvUserName.setTextColor(Color.parseColor("#ff7f7f7f"));
                tvUserType.setTextColor(Color.parseColor("#ff7f7f7f"));
            }
        } else {
            tvUserName.setTextColor(Color.parseColor("#ff333333"));
            tvUserType.setTextColor(Color.parseColor("#ff7f7f7f"));
        }
    }
}
