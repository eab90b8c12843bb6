/*
 * Lists the troops a user can join, one row per TeamRoomTroopStructBean, each with icon, code,
 * name, captain, status text and a join button. Row backgrounds alternate by position, and the
 * troop's status code picks the button and status backgrounds. The adapter itself is the single
 * click listener for every join button: the button's tag holds its row position, and onClick
 * passes that position to the listener set through setOnItemClickListener. That listener must be
 * set before any join button is tapped.
 */
package com.lorverix.sportstravel.app.team.zs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.zs.model.TeamSelectTroop;

import java.util.List;

public class TeamSelectAdapter extends RecyclerView.Adapter<TeamSelectAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * The backing list, held by reference. getItemCount reads its size, so it must not be null,
     * and callers that change it need to notify the adapter.
     */
    private List<TeamSelectTroop.TeamRoomTroopStructBean> mList;

    public TeamSelectAdapter(Context context, List<TeamSelectTroop.TeamRoomTroopStructBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_team_select, parent, false));
        // The listener is attached once per holder, not on each bind. The position tag written in
        // onBindViewHolder tells the clicks apart.
        holder.btnJoin.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Writing the tag on every bind keeps it correct after a holder is reused for another
        // position.
        holder.btnJoin.setTag(position);
        // Even positions get the fixed colour and odd positions get the white resource, so rows
        // alternate. Example: positions 0 and 2 share one colour, and position 1 gets white.
        if (position % 2 == 0) {
            holder.rootView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        } else {
            holder.rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        TeamSelectTroop.TeamRoomTroopStructBean roomTroopStructBean = mList.get(position);
        //设置头像
        Glide.with(mContext).load(roomTroopStructBean.getTroopImg()).into(holder.imgIcon);
        //车队编号
        holder.tvNumber.setText(roomTroopStructBean.getRoomTroopCode());
        //车队名称
        holder.tvTeamName.setText(roomTroopStructBean.getTroopName());
        //队长名称
        holder.tvCaptainName.setText(roomTroopStructBean.getNickName());
        //状态
        holder.tvStatus.setText(roomTroopStructBean.getStatusTxt());

        // The active join background is set first, so only status 5 replaces it with the inactive
        // one. Status 5 also gets the gray status background, status 4 the blue one, and any other
        // code the green one.
        holder.btnJoin.setBackgroundResource(R.drawable.bg_btn_team_select_join_active);
        if (roomTroopStructBean.getStatus() == 5) {
            holder.btnJoin.setBackgroundResource(R.drawable.bg_btn_team_select_join_unactive);
            holder.tvStatus.setBackgroundResource(R.drawable.bg_team_select_status_gary);
        } else if (roomTroopStructBean.getStatus() == 4) {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_team_select_status_blue);
        } else {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_team_select_status_green);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position stored as an Integer and unboxed here. It is the position
        // from the row's most recent bind.
        int position = (int) v.getTag();
        mOnItemClickListener.onClick(v, position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        ConstraintLayout rootView;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_captain_name)
        TextView tvCaptainName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.btn_join)
        Button btnJoin;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives join clicks. It is null until setOnItemClickListener is called.
     */
    private TeamSelectAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
