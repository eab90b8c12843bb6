/*
 * Lists activities found by a search, each as a card with a picture, name and description, and
 * reports taps by position. Each holder's card sends its clicks to this adapter, and
 * onBindViewHolder stores the position as the card's tag. onClick passes that tag to the listener.
 * The list is kept by reference from the constructor, so the caller must notify the adapter after
 * changing it.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> implements View.OnClickListener {


    private Context mContext;
    /**
     * Replaced by the constructor argument. getItemCount has no null check, so the list given must
     * not be null.
     */
    private List<ActivityEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SearchResultAdapter(Context context, List<ActivityEntity> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder mMyViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.dxhome_view_dxhome_fragment_item, parent, false));
        mMyViewHolder.rootView.setOnClickListener(this);
        return mMyViewHolder;

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Set on every bind because holders are reused for other positions. onClick casts this
        // value back to Integer.
        holder.rootView.setTag(position);
        ActivityEntity activityEntity = mList.get(position);
        // Uses getActPicture, whereas HomeSceneDetailsActAdapter loads getMinPicture from the same
        // entity type.
        Glide.with(mContext).load(ApiClient.fetchResUrl(activityEntity.getActPicture())).placeholder(R.mipmap.ic_activity_default).into(holder.picture);
        holder.tvTitle.setText(activityEntity.getName());
        holder.tvDescirbe.setText(activityEntity.getDescribe());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The id checked is layout_base, the card's id in this layout, rather than rootView as in
        // the other adapters.
        if (id == R.id.layout_base && mOnItemClickListener != null) {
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


        @BindView(R.id.layout_base)
        CardView rootView;
        @BindView(R.id.tv_name)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvDescirbe;
        @BindView(R.id.iv)
        ImageView picture;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
