/*
 * Feeds a RecyclerView with recommended activities. onCreateViewHolder inflates a row and sizes
 * its card from the screen width, which the constructor measures once. onBindViewHolder loads the
 * small picture with Glide and rebuilds the label tags. onClick passes taps on the card to an
 * OnItemClickListener. The row position travels from bind to click as the card view's tag, and
 * this one adapter instance is the click listener of every card.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

/**
 * 发现页面美景下面的活动推荐
 */
public class FindsActRecommendAdapter extends RecyclerView.Adapter<FindsActRecommendAdapter.MyViewHolder> implements View.OnClickListener{
    private Context mContext;
    private Fragment mFragment;
    /**
     * The constructor replaces this with the caller's list, which is kept by reference, not
     * copied, so later changes by the caller show up in getItemCount and binding.
     */
    private List<ActivityEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mScreenWidth;

    public FindsActRecommendAdapter(Context mContext, Fragment mFragment, List<ActivityEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mFragment = mFragment;
        this.mScreenWidth = ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_scene_details_actlist, parent, false));
        holder.rootView.setOnClickListener(this);
        // The cast needs rootView's parent in the row layout to be a LinearLayout. Width is the
        // screen less a 20 dip margin on each side, and height keeps a 319:100 ratio. For example,
        // a 1080 screen where dipTopx returns 60 gives a width of 960 and a height of 96000 / 319
        // = 300 after integer division.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rootView.getLayoutParams();
        layoutParams.width = mScreenWidth - ScreenUtil.dipTopx(mContext, 20) * 2;
        layoutParams.height = layoutParams.width * 100 / 319;
        holder.rootView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ActivityEntity entity = mList.get(position);
        // Rewritten on every bind because holders are recycled, so onClick always reads the
        // position of the row's latest bind.
        holder.rootView.setTag(position);
        // Glide tied to the fragment resizes the image to 479 by 150 pixels, and the default
        // activity icon shows until the image arrives.
        Glide.with(mFragment)
                .load(ApiClient.fetchResUrl(entity.getMinPicture()))
                .override(479, 150)
                .placeholder(R.mipmap.ic_activity_default)
                .into(holder.pic);

        // The tag area is always cleared, so a recycled holder shows no tags from earlier rows.
        holder.layoutTags.removeAllViews();
        // A null label list leaves the area empty; otherwise a fresh tag view is inflated on every
        // bind and filled with the labels.
        if (entity.getLabelList() != null) {
            View mTagView = LayoutInflater.from(mContext).inflate(R.layout.view_type_tag, null);
            // These margins are given to the tag view in addView.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = ScreenUtil.dipTopx(mContext, 15);
            lp.setMargins(margin, margin, margin, margin);
            TagGroup tagGroup = (TagGroup) mTagView.findViewById(R.id.tag_group);
            tagGroup.setTagBackGroundResource(R.drawable.bg_item_activity_tag);
            tagGroup.setTags(entity.getLabelList());
            holder.layoutTags.addView(mTagView, lp);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rootView) {
            if (mOnItemClickListener != null) {
                int position = (int) v.getTag();
                mOnItemClickListener.onItemClick(v, position);
            }
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        FrameLayout rootView;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.layout_tags)
        LinearLayout layoutTags;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null argument is ignored, so a listener once set cannot be cleared through this
        // method.
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

}
