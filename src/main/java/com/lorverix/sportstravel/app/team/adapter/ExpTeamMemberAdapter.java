/*
 * Renders member cells from a list in which a null entry stands for an empty seat. A null entry
 * shows the default avatar and "空位". Otherwise the member's head image is loaded with Glide and
 * the member's name is shown.
 */
package com.lorverix.sportstravel.app.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;

import java.util.List;

/**
 * 体验组队的成员格子：队长、队员依次排列，null 为空位
 */
public class ExpTeamMemberAdapter extends RecyclerView.Adapter<ExpTeamMemberAdapter.MemberHolder> {

    private Context mContext;
    /**
     * The caller's list, not a copy. Null entries are allowed and mean empty seats, and a null
     * list gives zero items.
     */
    private List<TeamMemberEntity> mList;

    public ExpTeamMemberAdapter(Context context, List<TeamMemberEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the cell gets the parent's layout
        // params while the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_ty_member, parent, false);
        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        TeamMemberEntity item = mList.get(position);
        // Both branches set the image and the text, so a recycled holder never keeps an earlier
        // member's face or name.
        if (item == null) {
            holder.imgUserFace.setImageResource(R.mipmap.ic_team_room_user_default);
            holder.tvUserName.setText("空位");
        } else {
            // The head image path goes through formatBitmapUrl first. A failed load shows
            // ic_team_user_default, which differs from the empty-seat picture.
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(item.getHeadImg()))
                    .error(R.mipmap.ic_team_user_default).into(holder.imgUserFace);
            holder.tvUserName.setText(item.getUserName());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it caches its two views once per
     * inflated cell.
     */
    static class MemberHolder extends RecyclerView.ViewHolder {
        ImageView imgUserFace;
        TextView tvUserName;

        MemberHolder(View itemView) {
            super(itemView);
            imgUserFace = itemView.findViewById(R.id.img_user_face);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }
    }
}
