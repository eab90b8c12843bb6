/*
 * Shows a list of scene entries, each row with a picture, a name and a played count, and reports
 * row taps by position. onCreateViewHolder inflates a row, lets Tools.fitScreen size it and sends
 * clicks on the row root to this adapter. onBindViewHolder stores the position as the root's tag
 * and fills the views. onClick reads that tag back and hands it to the listener set through
 * setOnItemClickListener, so taps before any listener is set do nothing.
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
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.homes.HomeSceneEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

/**
 * 景点
 */
public class HomeSceneAdpter extends RecyclerView.Adapter<HomeSceneAdpter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Kept by reference from the constructor, so the caller's later changes show once the adapter
     * is notified. If it is null, getItemCount returns 0 and no row is ever bound.
     */
    private List<HomeSceneEntity.DataBean.ActivityListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public HomeSceneAdpter(Context context, List<HomeSceneEntity.DataBean.ActivityListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_scene, parent, false));
        // A single adapter instance handles clicks for every row. Rows are told apart only by the
        // tag set in onBindViewHolder.
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Set again on every bind because holders are reused for other positions. onClick casts
        // this value back to Integer.
        holder.rootView.setTag(position);
        HomeSceneEntity.DataBean.ActivityListBean bean = mList.get(position);
        String name = bean.getName();
        String minPic = bean.getMin_picture();
        Glide.with(mContext).load(ApiClient.fetchResUrl(minPic)).dontAnimate().placeholder(R.mipmap.ic_scene_act_default).into(holder.mImageView);
        holder.mTvScene.setText(name);
        // The played count arrives as a string and must be a whole number when it is not blank,
        // since Integer.parseInt throws otherwise. A blank value clears the text so a reused
        // holder does not keep the previous row's count.
        if (StringUtil.isNotBlank(bean.getPlayed_number())) {
            holder.mTvCount.setText(NumberFormatUtil.formatCount(Integer.parseInt(bean.getPlayed_number())) + "人玩过");
        } else {
            holder.mTvCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
        LinearLayout rootView;
        @BindView(R.id.iv)
        ImageView mImageView;
        @BindView(R.id.tv_scene)
        TextView mTvScene;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
            // The cast requires the image's parent in item_home_scene to be a FrameLayout. Being
            // an inner class, the holder reads the adapter's mContext here.
            Tools.fitScreen(mContext, layoutParams, rootView, 87, 308, 37);
        }
    }
}
