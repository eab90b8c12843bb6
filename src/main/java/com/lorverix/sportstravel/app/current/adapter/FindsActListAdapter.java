package com.lorverix.sportstravel.app.current.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Lists ActivityEntity search results in a RecyclerView. Each row shows a thumbnail, name,
 * formatted play count, scene text and a marketing tip. Rows keep the size from their layout; only
 * content changes on bind. The position is stored in the root view's tag, and the adapter, as the
 * shared click listener, passes it to the optional OnItemClickListener. The list is held by
 * reference, so changes by the caller need the matching notify calls.
 */
public class FindsActListAdapter extends RecyclerView.Adapter<FindsActListAdapter.MyViewHolder> implements View.OnClickListener {

    private List<ActivityEntity> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null list would make getItemCount throw on first layout.
     */
    public FindsActListAdapter(Context context, List<ActivityEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder =new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false));
        // The listener is set once per holder. The row's identity comes from the tag written on
        // each bind.
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.rootView.setTag(position);

        ActivityEntity entity = mList.get(position);

        // The thumbnail is decoded to 231x202, and the default image is shown until it loads.
        Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getMinPicture()))
                .override(231, 202)
                .placeholder(R.mipmap.ic_activity_default).into(holder.picture);

        holder.tvTitle.setText(entity.getName());
        // The formatted count is followed by a fixed suffix string.
        holder.tvPlayCount.setText(NumberFormatUtil.formatCount(entity.getPlayedNumber())+"人玩过");
        holder.tvScene.setText(entity.getScene());

        // Both branches are needed because a recycled holder keeps its last visibility. Only the
        // value 1 shows the tip; any other value hides it.
        if(entity.getIsMarketing() == 1){
            holder.tvTips.setVisibility(View.VISIBLE);
        }else{
            holder.tvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
                if (mOnItemClickListener != null) {
                    // The tag holds the position from the latest bind, unboxed from Integer.
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
                break;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.img_research_result)
        ImageView picture;
        @BindView(R.id.tv_search_result_title)
        TextView tvTitle;
        @BindView(R.id.tv_search_result_playcount)
        TextView tvPlayCount;
        @BindView(R.id.tv_search_result_scene)
        TextView tvScene;
        @BindView(R.id.tv_search_result_tips)
        TextView tvTips;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int posotion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null does not clear a listener that is already set.
        if (onItemClickListener != null)
            this.mOnItemClickListener = onItemClickListener;
    }
}
