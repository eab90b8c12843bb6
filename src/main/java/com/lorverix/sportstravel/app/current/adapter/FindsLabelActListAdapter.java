/*
 * Shows a list of activities in a RecyclerView. Each row has a picture sized from the screen width
 * when the row is created, a title, a formatted play count and a tip that appears only for
 * marketing entries. Taps on the row's root go to an OnItemClickListener, together with the
 * position saved as the view's tag during binding.
 */
package com.lorverix.sportstravel.app.current.adapter;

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
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/***
 * 发现页面点击标签的活动列表适配器
 * */
public class FindsLabelActListAdapter extends RecyclerView.Adapter<FindsLabelActListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The constructor overwrites this with the caller's list, which is shared rather than copied.
     */
    private List<ActivityEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mScreenWidth;

    public FindsLabelActListAdapter(Context mContext, List<ActivityEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mScreenWidth = ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_act, parent, false));
        // The cast needs the picture's parent in item_home_act to be a FrameLayout. Width is half
        // of the screen less 48 px, and height is five sixths of that width. For example, a 1080
        // screen gives (1080 - 48) / 2 = 516 wide and 516 * 5 / 6 = 430 high.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.picture.getLayoutParams();
        layoutParams.width = (mScreenWidth - 48) / 2;
        layoutParams.height = layoutParams.width * 5 / 6;
        holder.picture.setLayoutParams(layoutParams);
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ActivityEntity mData = mList.get(position);
        holder.rootView.setTag(position);
        holder.tvTitle.setText(mData.getName());
        // The count formatted by NumberFormatUtil is followed by a fixed Chinese suffix.
        holder.tvPlatCount.setText(NumberFormatUtil.formatCount(mData.getPlayedNumber()) + "人玩过");

        Glide.with(mContext).load(ApiClient.fetchResUrl(mData.getMinPicture()))
                .placeholder(R.mipmap.ic_activity_default)
                .into(holder.picture);

        // Both branches set visibility, so a recycled holder never keeps the tip from an earlier
        // row; only the value 1 shows it.
        if (mData.getIsMarketing() == 1) {
            holder.tvTips.setVisibility(View.VISIBLE);
        } else {
            holder.tvTips.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_activity_main) {
            if (mOnItemClickListener != null) {
                // The position is the one recorded at the last bind of this row.
                int position = (int) v.getTag();
                mOnItemClickListener.onItemClick(v, position);
            }
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_activity_main)
        LinearLayout rootView;
        @BindView(R.id.tv_item_activity_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_activity_playcount)
        TextView tvPlatCount;
        @BindView(R.id.sv_item_activity_picture)
        ImageView picture;
        @BindView(R.id.tv_item_activity_tips)
        TextView tvTips;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null argument leaves the current listener in place.
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

}
