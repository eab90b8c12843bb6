/*
 * RecyclerView adapter that shows the names from a list of SelectEntity items. With type 0, each
 * row's background colour marks whether its item is selected; any other type shows only the name.
 * Rows store their position as a view tag, and the adapter, as the click listener on every row
 * root, reports that position to the registered OnItemClickListener.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.entity.homes.SelectEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeCityCountAdapter extends RecyclerView.Adapter<HomeCityCountAdapter.MyViewHolder> implements View.OnClickListener {

    private List<SelectEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * 0 turns on selection colouring in onBindViewHolder; any other value shows plain names.
     */
    private int type;



    public HomeCityCountAdapter(Context mContext, List<SelectEntity> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_citylist, parent, false));
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rewritten on every bind, so a recycled row reports its current position when clicked.
        holder.rootView.setTag(position);
        if (type == 0) {
            holder.mTextView.setText(mList.get(position).getName());
            // getSelect must be non-null here. "1" gives the darker #32353A and any other value
            // gives #46494E, and the colour is set on every bind so a recycled row never keeps the
            // wrong one.
            if (mList.get(position).getSelect().equals("1")) {
                holder.rootView.setBackgroundColor(Color.parseColor("#32353A"));
            } else {
                holder.rootView.setBackgroundColor(Color.parseColor("#46494E"));
            }
        } else {
            // This branch never touches the background, so rows keep whatever colour the layout
            // gives them.
            holder.mTextView.setText(mList.get(position).getName());
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View view) {
        // Only the row root id is handled; any other view does nothing.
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
        LinearLayout rootView;
        @BindView(R.id.tv)
        TextView mTextView;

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
