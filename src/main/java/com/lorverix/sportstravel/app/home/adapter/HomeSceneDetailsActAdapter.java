/*
 * Lists activities for a scene detail view, each row with a resized picture and, when labels
 * exist, a group of tags, and reports taps by row position. Row width and height are fixed once
 * per holder in onCreateViewHolder. onBindViewHolder reloads the picture and rebuilds the tags on
 * every reuse. The position saved as the root's tag during binding is what onClick later passes to
 * the listener.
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
 * 景点详情
 */
public class HomeSceneDetailsActAdapter extends RecyclerView.Adapter<HomeSceneDetailsActAdapter.MyViewHolder> implements View.OnClickListener {


    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument. getItemCount does not check for
     * null, so the list passed in must not be null.
     */
    private List<ActivityEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public HomeSceneDetailsActAdapter(Context mContext, List<ActivityEntity> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_scene_details_actlist, parent, false));
        holder.rootView.setOnClickListener(this);
        // The cast requires rootView's parent in item_home_scene_details_actlist to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rootView.getLayoutParams();
        // The width is the screen width minus 62dp, and the height keeps a 319:100 ratio using
        // integer division. For example, a 1080px screen with 62dp taken as 186px gives 894px wide
        // and 894 * 100 / 319 = 280px high.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 62);
        layoutParams.height = (layoutParams.width * 100) / 319;
        holder.rootView.setLayoutParams(layoutParams);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ActivityEntity data = mList.get(position);
        holder.rootView.setTag(position);
        // override asks for a 479 by 150 pixel image whatever the view's size. The placeholder
        // covers the picture while it loads.
        Glide.with(mContext).load(ApiClient.fetchResUrl(data.getMinPicture())).override(479, 150).placeholder(R.mipmap.ic_activity_default).dontAnimate().into(holder.pic);
        // The old tags are always cleared, and rebuilt only when a label list exists. With a null
        // list, the row shows no tags.
        holder.layoutTags.removeAllViews();
        if (data.getLabelList() != null) {
            // Inflating with a null parent means the root's layout attributes from view_type_tag
            // are not applied. addView then gives the view the params built below.
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.view_type_tag, null);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are set in pixels, so 15dp is converted first and used on all four sides.
            int tagPadding = ScreenUtil.dipTopx(mContext, 15f);
            lParams.setMargins(tagPadding, tagPadding, tagPadding, tagPadding);
            TagGroup tagGroup = (TagGroup) tagView.findViewById(R.id.tag_group);
            tagGroup.setTagBackGroundResource(R.drawable.bg_item_activity_tag);
            tagGroup.setTags(data.getLabelList());
            // Passing lParams here is what applies the margins. A new tag view is inflated on each
            // bind, so no tag view is shared between rows.
            holder.layoutTags.addView(tagView, lParams);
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
        @BindView(R.id.layout_tags)
        LinearLayout layoutTags;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
