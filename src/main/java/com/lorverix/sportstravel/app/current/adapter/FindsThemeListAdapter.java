/*
 * Lists topics as full-width pictures. onCreateViewHolder inflates each row and gives its picture
 * a fixed height, and onBindViewHolder loads the picture by URL. onClick hands the tapped row's
 * position, kept in the root view's tag, to an OnItemClickListener.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面-专题列表适配器
 */
public class FindsThemeListAdapter extends RecyclerView.Adapter<FindsThemeListAdapter.MyViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<FindsThemeEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read once in the constructor and used for the picture height of every row.
     */
    private int screenWidth;

    public FindsThemeListAdapter(Context mContext, List<FindsThemeEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.screenWidth = ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_theme, parent, false));
        // The cast needs the picture's parent in item_list_theme to be a LinearLayout. Height
        // keeps a 615:240 ratio to the full screen width, so a 1080 screen gives 1080 * 240 / 615
        // = 421 after integer division.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.picTheme.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = screenWidth * 240 / 615;
        holder.picTheme.setLayoutParams(layoutParams);
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Refreshed on every bind because the holder may be reused for another position.
        holder.rootView.setTag(position);
        FindsThemeEntity entity = mList.get(position);
        Glide.with(mContext)
                .load(ApiClient.fetchResUrl(entity.getNormalPicUrl())).into(holder.picTheme);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on rootView are handled, and only once a listener has been set.
        if (v.getId() == R.id.rootView) {
            if (mOnItemClickListener != null) {
                int position = (int) v.getTag();
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        LinearLayout rootView;
        @BindView(R.id.pic)
        ImageView picTheme;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Because null is ignored, a listener cannot be removed through this method.
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

}
