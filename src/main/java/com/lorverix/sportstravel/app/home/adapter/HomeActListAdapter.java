/*
 * RecyclerView adapter that lists a county's scenic spots as image tiles. Each new holder has its
 * root and its image resized through Tools.fitScreen and gets the adapter as its click listener.
 * Binding stores the position as a tag and loads the spot's picture with Glide at a fixed decode
 * size. A click on a row root passes that position to the registered OnItemClickListener.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class HomeActListAdapter extends RecyclerView.Adapter<HomeActListAdapter.MyViewHolder> implements View.OnClickListener {

    private List<CountyDetailEntity.DataBean.ScenicBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public HomeActListAdapter(Context mContext, List<CountyDetailEntity.DataBean.ScenicBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_county_introduction, parent, false));
        // The cast requires the row root to carry FrameLayout params. The image below is given the
        // same three numbers.
        FrameLayout.LayoutParams mRootParams = (FrameLayout.LayoutParams) holder.rootView.getLayoutParams();
        Tools.fitScreen(mContext, mRootParams, holder.rootView, 100, 319, 39);
        FrameLayout.LayoutParams mImageViewParams = (FrameLayout.LayoutParams) holder.mImageView.getLayoutParams();
        Tools.fitScreen(mContext, mImageViewParams, holder.mImageView, 100, 319, 39);
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.rootView.setTag(position);
        // Glide's override decodes at 479 by 150 pixels rather than at the view's measured size,
        // and the placeholder shows until the load finishes.
        Glide.with(mContext).load(ApiClient.fetchResUrl(mList.get(position).getPic())).override(479,150).placeholder(R.mipmap.ic_activity_default).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, although onBindViewHolder would still need a list if
        // rows existed.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rootView:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
                break;
            default:
                break;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        FrameLayout rootView;
        @BindView(R.id.iv)
        ImageView mImageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null listener is ignored, so an existing one stays in place.
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
