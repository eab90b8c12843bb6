/*
 * Binds game cards to rows and picks each card's image, status text, colour and background from
 * its status. Taps on the status view go to a single listener. The adapter itself is that click
 * listener: it is attached once per holder when the holder is created, and the row position is
 * written into the status view's tag on every bind and read back in onClick.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.content.Context;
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
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class DxCardListAdapter extends RecyclerView.Adapter<DxCardListAdapter.MyViewHolder> implements View.OnClickListener {

    List<CardEntity> mList = new ArrayList<>();
    Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list instead of a copy, so the empty ArrayList from the field initializer
     * is discarded. Changes the caller makes to the list show up once the adapter is notified.
     */
    public DxCardListAdapter(Context context, List<CardEntity> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_card, parent, false));
        holder.tvStatus.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CardEntity entity = mList.get(position);

        // Refreshed on every bind because holders are reused for other positions; onClick reads it
        // back as the row position.
        holder.tvStatus.setTag(position);

        holder.tvTitle.setText(entity.getTitle());
        holder.tvAddress.setText(entity.getAddress());
        holder.tvEndTime.setText(/*xx时间之前*/"限期：" + entity.getEndTime());

        String path = getImgUrl(entity, entity.getStatus());
        Glide.with(mContext).load(path).into(holder.imgCard);

        // Status 1 leaves the status view tappable, while 2 and 3 make it non-clickable so onClick
        // never fires for them. A status outside 1 to 3 matches no case, so the view keeps the
        // text, colour and clickability from its previous bind.
        switch (entity.getStatus()) {
            case 1: //可使用
                holder.tvStatus.setText("使用");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_card_status_available));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_card_status_available);
                holder.tvStatus.setClickable(true);

                break;
            case 2://已失效
                holder.tvStatus.setText("已失效");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_card_status_disable));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_card_status_outdate);
                holder.tvStatus.setClickable(false);
                break;
            case 3://已使用
                holder.tvStatus.setText("已使用");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_card_status_used));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_card_status_used);
                holder.tvStatus.setClickable(false);
                break;
        }


    }


    /**
     * Returns null when the field for the status is blank or the status is not 1 to 3, and that
     * null goes straight to Glide. Status 1 loads imgUrl, and 2 and 3 load imgUrlLose, and each
     * branch runs the blank check and the http-prefix test on the field it loads. A value starting
     * with http, which includes https, is used as is; any other value is resolved through
     * ApiClient.fetchResUrl.
     */
    private String getImgUrl(CardEntity entity, int status) {
        String path = null;
        switch (status) {
            case 1: //可使用
                if (StringUtil.isNotBlank(entity.getImgUrl())) {

                    if (entity.getImgUrl().startsWith("http") || entity.getImgUrl().startsWith("https")) {
                        path = entity.getImgUrl();
                    } else {
                        path = ApiClient.fetchResUrl(entity.getImgUrl());
                    }
                }
                break;
            case 2://已失效
            case 3://已使用
                if (StringUtil.isNotBlank(entity.getImgUrlLose())) {

                    if (entity.getImgUrlLose().startsWith("http") || entity.getImgUrlLose().startsWith("https")) {
                        path = entity.getImgUrlLose();
                    } else {
                        path = ApiClient.fetchResUrl(entity.getImgUrlLose());
                    }
                }
                break;

        }
        return path;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        // Only status views have this adapter as their listener. The tag cast to int is the
        // position stored by onBindViewHolder.
        if (v.getId() == R.id.tv_user_status) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    /**
     * A null argument is ignored, so once a listener is set this method cannot clear it.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {

        if (clickListener != null) {
            this.mOnItemClickListener = clickListener;
        }

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_card)
        ImageView imgCard;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_endtime)
        TextView tvEndTime;
        @BindView(R.id.tv_user_status)
        TextView tvStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below by looking up their ids in itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
