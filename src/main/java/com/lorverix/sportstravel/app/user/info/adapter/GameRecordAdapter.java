/*
 * Shows game records in a RecyclerView, one item_game_record row per GameRecordEntity, with its
 * picture, name, date, gold, calories and scene. onCreateViewHolder inflates a row and makes the
 * adapter the click listener of that row's root view. onBindViewHolder fills the row and stores
 * the item's position as the root view's tag. onClick reads the tag back and passes the position
 * to the registered OnItemClickListener. The constructor keeps the caller's list object itself, so
 * getItemCount and binding read whatever that list holds.
 */
package com.lorverix.sportstravel.app.user.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户游戏记录适配器
 */
public class GameRecordAdapter extends RecyclerView.Adapter<GameRecordAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;

    List<GameRecordEntity> mList = new ArrayList<>();

    public GameRecordAdapter(Context mContext, List<GameRecordEntity> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself. The parent is still passed so
        // the layout params from the row XML take effect.
        View viewInflate = LayoutInflater.from(mContext).inflate(R.layout.item_game_record, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(viewInflate);
        // The adapter is the one shared listener for all rows. Which row was clicked is recovered
        // from the view's tag in onClick.
        viewHolder.rootView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is rewritten on every bind because a recycled holder would otherwise still carry
        // the position of the item it showed before. onClick casts this Integer back.
        holder.rootView.setTag(position);

        GameRecordEntity gameRecordEntity = mList.get(position);

        Glide.with(mContext)
                .load(ApiClient.fetchResUrl(gameRecordEntity.getPicture()))
                .placeholder(R.mipmap.ic_activity_default)
                .into(holder.svPicture);

        holder.tvName.setText(gameRecordEntity.getName());
        holder.tvDate.setText(gameRecordEntity.getDate());

        // Gold arrives as a string and must be a whole number within long range. Anything else
        // makes Long.parseLong throw NumberFormatException while the row is being bound.
        holder.tvGold.setText(NumberFormatUtil.formatCount(Long.parseLong(gameRecordEntity.getGold())));
        holder.tvCal.setText(gameRecordEntity.getCalorie() + "cal");
        holder.tvScene.setText(gameRecordEntity.getScene());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        // Only root views received this listener in onCreateViewHolder, so each row click passes
        // this id check.
        if (v.getId() == R.id.rootView) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        LinearLayout rootView;
        @BindView(R.id.sv_item_record_picture)
        ImageView svPicture;
        @BindView(R.id.tv_item_record_name)
        TextView tvName;
        @BindView(R.id.tv_item_record_date)
        TextView tvDate;
        @BindView(R.id.tv_item_record_gold)
        TextView tvGold;
        @BindView(R.id.tv_item_record_cal)
        TextView tvCal;
        @BindView(R.id.tv_item_record_scene)
        TextView tvScene;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * A null argument is ignored, so whatever listener was set before stays in place. Until a
     * non-null listener is set, clicks are dropped in onClick.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            mOnItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
