/*
 * RecyclerView adapter that shows activity cards. Each row gets the activity name, a formatted
 * play count with a fixed suffix, and a remote picture loaded with Glide. A marketing tip shows
 * only when the entity is flagged. The adapter itself is attached as the one click listener on
 * every row root when the holder is created. Binding stores the row position as the view's tag,
 * and onClick reads it back to report that position to the registered OnItemClickListener.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class HomeActAdapter extends RecyclerView.Adapter<HomeActAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Replaced by the constructor's list. The adapter keeps that same reference and reads it
     * directly, so edits to the caller's list show after a notify call.
     */
    private List<ActivityEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public HomeActAdapter(Context mContext, List<ActivityEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(
                LayoutInflater.from(mContext).
                        inflate(R.layout.item_home_act, parent, false));
        // Attached once per holder rather than on each bind; the position comes from the tag set
        // in onBindViewHolder.
        holder.rootView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ActivityEntity entity = mList.get(position);
        // The tag is rewritten on every bind, so a recycled row reports its current position, not
        // the one it was created for.
        holder.rootView.setTag(position);
        holder.tvTitle.setText(entity.getName());
        // The count is formatted by NumberFormatUtil before the suffix is appended.
        holder.tvPlatCount.setText(NumberFormatUtil.formatCount(entity.getPlayedNumber()) + "人玩过");
        Glide.with(mContext).
                load(ApiClient.fetchResUrl(entity.getMinPicture())).
                placeholder(R.mipmap.ic_activity_default).
                into(holder.picture);
        // Any value other than 1 hides the tip; GONE also removes the space it would take up.
        if (entity.getIsMarketing() == 1)
            holder.tvTips.setVisibility(View.VISIBLE);
        else
            holder.tvTips.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // Only the row root id is handled; any other view falls through and does nothing.
        switch (view.getId()) {
            case R.id.item_activity_main:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
                break;
            default:
                break;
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null argument is ignored, so this cannot be used to clear an existing listener.
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
