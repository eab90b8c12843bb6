/*
 * Shows cards in a RecyclerView, one row per list entry, with image, title, address, expiry time
 * and a status view. The status view's text, image, colors and clickability depend on the card's
 * status. The adapter is itself the click listener for every row's status view. Each bind stores
 * the row position as that view's tag, and onClick reads it back and passes it to the registered
 * OnItemClickListener.
 */
package com.lorverix.sportstravel.app.user.card.adapter;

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
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentListAdapter extends RecyclerView.Adapter<CardFragmentListAdapter.MyViewHolder>
        implements View.OnClickListener{
    private Context mContext;
    /**
     * The constructor replaces this initial list with its argument, so the adapter reads the
     * caller's own list object, and changes to it appear only after the adapter is notified.
     */
    private List<CardEntity> mList = new ArrayList<CardEntity>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        public void onUseClick(View view, int position);
    }

    public CardFragmentListAdapter(Context context, List<CardEntity> list){
        mContext=context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_card, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One listener per holder is enough, because the row position is read from the view's tag
        // at click time rather than captured here.
        holder.tvStatus.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CardEntity entity = mList.get(position);
        // The position is stored on every bind because recycled holders move between positions,
        // and onClick casts this tag back to Integer.
        holder.tvStatus.setTag(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvAddress.setText(entity.getAddress());
        holder.tvEndTime.setText("到期时间："+entity.getEndTime());

        // Only status 1 leaves the status view clickable, so only that card can raise onUseClick.
        // Statuses 2 and 3 both load getImgUrlLose and differ only in label, text color and
        // background.
        switch (entity.getStatus()) {
            case 1://未使用
                holder.tvStatus.setText("立即使用");
                Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getImgUrl())).into(holder.imgCard);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_card_status_available));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_card_status_available);
                holder.tvStatus.setClickable(true);
                break;
            case 2://已失效
                holder.tvStatus.setText("已失效");
                Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getImgUrlLose())).into(holder.imgCard);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_card_status_disable));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_card_status_outdate);
                holder.tvStatus.setClickable(false);
                break;
            case 3://已使用
                holder.tvStatus.setText("已使用");
                Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getImgUrlLose())).into(holder.imgCard);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_card_status_used));
                holder.tvStatus.setBackgroundResource(R.drawable.bg_card_status_used);
                holder.tvStatus.setClickable(false);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // Only the tv_user_status view is handled, and with no listener registered the click is
        // dropped.
        switch(view.getId()){
            case R.id.tv_user_status:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUseClick(view, (Integer) view.getTag());
                }
                break;
            default:
                break;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_card) ImageView imgCard;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_address) TextView tvAddress;
        @BindView(R.id.tv_endtime) TextView tvEndTime;
        @BindView(R.id.tv_user_status) TextView tvStatus;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        if(onItemClickListener != null){
            mOnItemClickListener = onItemClickListener;
        }
    }
}
