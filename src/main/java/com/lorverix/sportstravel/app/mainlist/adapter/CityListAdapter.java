/*
 * Shows CityEntity rows as city names in a ListView-style adapter and highlights the selected one.
 * getView recycles rows: a fresh row is inflated, bound into an AppItem holder and tagged with it,
 * and a reused row gets the holder back from its tag. The constructor's list is kept by reference,
 * so getCount follows whatever that list holds.
 */
package com.lorverix.sportstravel.app.mainlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.entity.homes.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityEntity> mList = new ArrayList<>();

    public CityListAdapter(Context context, List<CityEntity> list) {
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
        AppItem appItem = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mainlist_city, null);
            appItem = new AppItem();
            ButterKnife.bind(appItem, convertView);
            convertView.setTag(appItem);
        } else {
            // The tag is set to an AppItem in the branch above, so the cast holds for rows this
            // adapter created.
            appItem = (AppItem) convertView.getTag();
        }
        CityEntity item = mList.get(position);
        appItem.cityName.setText(item.getCity_name());
        // Only a select value of exactly 1 marks the selected city: it shows the underline with
        // the main text color on white, and any other value hides the line and uses the normal
        // color. Both branches set the line visibility, text color and background, so a recycled
        // row never keeps the previous row's styling.
        if (item.getSelect() == 1) {
            appItem.cityLine.setVisibility(View.VISIBLE);
            appItem.cityName.setTextColor(mContext.getResources().getColor(R.color.color_main));
            appItem.cityName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            appItem.cityLine.setVisibility(View.GONE);
            appItem.cityName.setTextColor(mContext.getResources().getColor(R.color.color_scene_city_text_normal_color));
            // Opaque light grey behind unselected cities.
            appItem.cityName.setBackgroundColor(0xFFFBFBFB);
        }
        return convertView;
    }

    class AppItem {
        @BindView(R.id.cityname)
        TextView cityName;
        @BindView(R.id.city_line)
        View cityLine;
    }
}
