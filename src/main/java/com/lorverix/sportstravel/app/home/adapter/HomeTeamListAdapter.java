/*
 * Shows team entries in a list, each row with a picture, title, time, address and a status label,
 * and reports taps by position. The screen width is read once in the constructor and used in
 * onCreateViewHolder to give every picture the same height. onBindViewHolder fills the text, loads
 * the image and shows or hides the status label. The position stored as the root's tag goes from
 * there to onClick and then to the listener.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 组队列表列表
 */
public class HomeTeamListAdapter extends RecyclerView.Adapter<HomeTeamListAdapter.MyViewHolder> implements View.OnClickListener {


    private Context mContext;
    private List<HomeTeamEntity> mList = new ArrayList<>();
    /**
     * Captured once at construction and not read again, so every holder created later uses this
     * same value.
     */
    private int mScreenWidth;
    private OnItemClickListener mOnItemClickListener;


    public HomeTeamListAdapter(Context context, List<HomeTeamEntity> list) {
        mContext = context;
        mList = list;
        mScreenWidth = ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder mMyViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_team_list, parent, false));
        mMyViewHolder.rootView.setOnClickListener(this);
        // The cast requires pic's parent in item_home_team_list to be a LinearLayout.
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) mMyViewHolder.pic.getLayoutParams();
        lParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is (screen width - 66dp) * 100 / 319 with integer division. For example,
        // 1080px with 66dp taken as 198px gives 882 * 100 / 319 = 276px. The width fills the
        // parent.
        lParams.height = ((mScreenWidth - ScreenUtil.dipTopx(mContext, 66)) * 100) / 319;
        mMyViewHolder.pic.setLayoutParams(lParams);
        return mMyViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeTeamEntity data = mList.get(position);
        // A null entry returns before anything is set, so the holder keeps the views and tag from
        // its previous binding.
        if (data == null) {
            return;
        }
        holder.rootView.setTag(position);
        holder.tvTitle.setText(data.getTitle());
        holder.tvTime.setText(data.getTime());
        holder.tvAddress.setText(data.getAddress());
        Glide.with(mContext).load(ApiClient.fetchResUrl(data.getPic())).placeholder(R.mipmap.ic_activity_default).into(holder.pic);
        // A status of 1 hides the label, and every other value, 0 included, shows it. Both
        // branches set visibility, so a reused holder never keeps the old state.
        if (data.getStatus() == 1) {
            holder.tvStatus.setVisibility(View.GONE);
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rootView && mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) (v.getTag()));
        }
    }

    /**
     * A null argument is ignored, so any listener set earlier stays in place.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rootView)
        FrameLayout rootView;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_home_team_item_time)
        TextView tvTime;
        @BindView(R.id.tv_home_team_item_address)
        TextView tvAddress;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
