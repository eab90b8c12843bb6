package com.lorverix.sportstravel.app.current.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows FindsThemeEntity pictures as rows in a RecyclerView. Each holder's root is sized at
 * creation to screen width minus margins, with the fixed ratio. On every bind, the position is
 * stored in the root's tag and the normal picture is loaded with Glide using the adapter's
 * Context. One shared click handler, the adapter itself, turns a tap into an onItemClick call
 * carrying that stored position. The list is held by reference, not copied.
 */
public class FindsActHotThemeAdapter extends RecyclerView.Adapter<FindsActHotThemeAdapter.MyViewHolder> implements View.OnClickListener {

    private List<FindsThemeEntity> mList = new ArrayList<>();
    private Context mContext;
    private int screenWidth;
    private OnItemClickListener mOnItemClickListener;

    public FindsActHotThemeAdapter(Context context, List<FindsThemeEntity> list) {
        this.mContext = context;
        this.mList = list;
        // The constructor replaces this empty list with the caller's list. A null list would make
        // getItemCount throw.
        screenWidth=ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_theme, parent, false));

        // full width minus 20dp margins on both sides, height kept at a 319:100 ratio
        ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth() - ScreenUtil.dipTopx(mContext,20)*2;
        // For example, a 960px-wide row gets a height of 96000/319, which truncates to 300px.
        params.height = params.width*100/319 ;
        holder.rootView.setLayoutParams(params);

        // The listener is attached once per holder. The position is read from the tag at click
        // time, so recycled rows still report the right item.
        holder.rootView.setOnClickListener(FindsActHotThemeAdapter.this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is refreshed on every bind because the holder may previously have shown another
        // position.
        holder.rootView.setTag(position);

        FindsThemeEntity entity = mList.get(position);
        // Glide decodes to 479x150 and shows the default image while loading.
        Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getNormalPicUrl())).override(479, 150).placeholder(R.mipmap.ic_activity_default).into(holder.picTheme);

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
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
                break;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        FrameLayout rootView;
        @BindView(R.id.pic)
        ImageView picTheme;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int posotion);
    }

    public void setOnItemClickListener(FindsActHotThemeAdapter.OnItemClickListener onItemClickListener) {
        // A null argument leaves any earlier listener in place.
        if (onItemClickListener != null)
            this.mOnItemClickListener = onItemClickListener;
    }
}
