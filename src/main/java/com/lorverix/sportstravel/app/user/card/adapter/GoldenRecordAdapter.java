/*
 * Shows gold records in a RecyclerView, one row per entry, with the record's name, a signed count
 * and two date texts. Rows are read from the list passed to the constructor, which the adapter
 * keeps by reference. The caller therefore owns the data and must notify the adapter after
 * changing it.
 */
package com.lorverix.sportstravel.app.user.card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class GoldenRecordAdapter extends RecyclerView.Adapter<GoldenRecordAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoldenRecordEntity> mList = new ArrayList<GoldenRecordEntity>();

    public GoldenRecordAdapter(Context context, List<GoldenRecordEntity> list){
        mContext = context;
        mList = list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gloden_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoldenRecordEntity entity = mList.get(position);
        // A null entry returns before any of the holder's views are set.
        if(entity == null){
            return;
        }
        holder.tvName.setText(entity.getName());
        // Type 1 counts as a gain and any other type as a deduction. A count of 20 shows as "+20"
        // with type 1 and "-20" otherwise, each in its own fixed color.
        if(entity.getType() == 1){
            holder.tvCount.setText("+"+entity.getCount());
            holder.tvCount.setTextColor(Color.parseColor("#FFBC00"));
        }else{
            holder.tvCount.setText("-"+entity.getCount());
            holder.tvCount.setTextColor(Color.parseColor("#585E61"));
        }
        holder.tvDate1.setText(entity.getDateYear());
        holder.tvDate2.setText(entity.getDateTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_count) TextView tvCount;
        @BindView(R.id.tv_data1) TextView tvDate1;
        @BindView(R.id.tv_data2) TextView tvDate2;


        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
