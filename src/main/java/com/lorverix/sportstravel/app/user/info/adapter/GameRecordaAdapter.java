/*
 * Supplies rows for an AdapterView list from a list of GameRecordEntity, using the
 * item_game_record layout. getView either inflates a new row and tags it with an AppItem holding
 * its looked-up views, or reuses a recycled row together with its tagged AppItem. It then writes
 * the record's fields into those views. getCount reads the list object that was passed to the
 * constructor.
 */
package com.lorverix.sportstravel.app.user.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户游戏记录适配器
 */
public class GameRecordaAdapter extends BaseAdapter {

    List<GameRecordEntity> mList = new ArrayList<>();

    Context mContext;

    public GameRecordaAdapter(Context context, List<GameRecordEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewTwo;
        AppItem appItem;
        // A null convertView means the list has no old row to reuse, so a row and its holder are
        // built from scratch.
        if (convertView == null) {
            // Because the row is inflated with no parent, the layout params on the row's root
            // element are not applied.
            viewTwo = LayoutInflater.from(mContext).inflate(R.layout.item_game_record, null);
            appItem = new AppItem();
            ButterKnife.bind(appItem, viewTwo);
            // Storing the holder as the tag lets the reuse branch skip the ButterKnife lookups.
            viewTwo.setTag(appItem);
        } else {
            viewTwo = convertView;
            // Every reused row must have been created by this method, so its tag is an AppItem.
            // Any other tag would make this cast throw ClassCastException.
            appItem = (AppItem) convertView.getTag();
        }

        GameRecordEntity gameRecordEntity = mList.get(position);

        Glide.with(mContext)
                .load(ApiClient.fetchResUrl(gameRecordEntity.getPicture()))
                .placeholder(R.mipmap.ic_activity_default)
                .into(appItem.svPicture);

        appItem.tvName.setText(gameRecordEntity.getName());
        appItem.tvDate.setText(gameRecordEntity.getDate());
        // Gold is shown as the raw string, without the parsing and count formatting used in
        // GameRecordAdapter.
        appItem.tvGold.setText(gameRecordEntity.getGold());
        // The suffix is appended with no space: a calorie value of 120 shows as "120cal".
        appItem.tvCal.setText(gameRecordEntity.getCalorie() + "cal");
        appItem.tvScene.setText(gameRecordEntity.getScene());

        return viewTwo;
    }


    class AppItem {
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
    }
}
