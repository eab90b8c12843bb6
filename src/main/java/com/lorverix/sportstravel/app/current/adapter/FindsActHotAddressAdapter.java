/*
 * Shows a list of FindsItemEntity banner images in a RecyclerView. Each row is sized once, when
 * its holder is created, to the screen width minus margins at a fixed aspect ratio. On every bind,
 * the row's tag is set to its position and its image is loaded through Glide, tied to the given
 * fragment's lifecycle. The adapter itself is the single click listener for all rows. It reads the
 * position back from the tag and passes it to the optional OnItemClickListener. The list is kept
 * by reference, so callers that change it must call the notify methods.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class FindsActHotAddressAdapter extends RecyclerView.Adapter<FindsActHotAddressAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The constructor replaces this empty list with the caller's list. A null list would make
     * getItemCount throw.
     */
    private List<FindsItemEntity> mList = new ArrayList<>();
    private Context mContext;
    private int mScreenWidth;
    private FindsActHotAddressAdapter.OnItemClickListener mOnItemClickListener;
    private Fragment mFragment;

    public FindsActHotAddressAdapter(Context context, Fragment fragment, List<FindsItemEntity> list) {
        this.mContext = context;
        this.mFragment=fragment;
        this.mList = list;
        this.mScreenWidth=ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is attached once per holder rather than on every bind, because the
        // position travels in the view tag.
        MyViewHolder holder =new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_scene_details_actlist, parent, false));
        holder.rootView.setOnClickListener(this);

        // full width minus 20dp margins on both sides, height kept at a 319:100 ratio
        ViewGroup.LayoutParams params= holder.rootView.getLayoutParams();
        params.width= ScreenUtils.getScreenWidth() - ScreenUtil.dipTopx(mContext, 20)*2;
        // Integer division truncates. For example, a 1080px screen with 60px margins gives a width
        // of 960 and a height of 96000/319 = 300.
        params.height = params.width*100/319;
        holder.rootView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FindsItemEntity entity=mList.get(position);

        // The tag must be rewritten on each bind because holders are recycled across positions. It
        // holds the position from the latest bind.
        holder.rootView.setTag(position);

        // Glide decodes to 479x150 and shows the default activity image until the load finishes.
        Glide.with(mFragment).load(ApiClient.fetchResUrl(entity.getIconUrl())).override(479, 150).placeholder(R.mipmap.ic_activity_default).into(holder.pic);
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
                    // The tag is an Integer set in onBindViewHolder and is unboxed by the cast.
                    // Only rootView clicks reach this branch.
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
                break;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        FrameLayout rootView;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.layout_tags)
        LinearLayout layoutTags;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int posotion);
    }

    /**
     * Passing null is ignored, so the previously set listener stays active.
     */
    public void setOnItemClickListener(FindsActHotAddressAdapter.OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null)
            this.mOnItemClickListener = onItemClickListener;
    }
}
