/*
 * Shows SceneEntity rows as a name plus a formatted distance. Rows are recycled as in the city
 * adapter: a new row is inflated, bound into an AppItem and tagged with it, and reused rows get
 * that holder back. Each call therefore only rewrites the two texts. The constructor's list is
 * held directly, so getCount tracks it.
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
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.entity.homes.SceneEntity;

import java.util.ArrayList;
import java.util.List;

public class SceneListAdapter extends BaseAdapter {

    private Context mContext;
    private List<SceneEntity> mList = new ArrayList<>();

    public SceneListAdapter(Context context, List<SceneEntity> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mainlist_scene, null);
            appItem = new AppItem();
            ButterKnife.bind(appItem, convertView);
            convertView.setTag(appItem);
        } else {
            appItem = (AppItem) convertView.getTag();
        }
        SceneEntity item = mList.get(position);
        appItem.sceneName.setText(item.getName());
        // The distance text comes from NumberFormatUtil.formatDistance, so its units and rounding
        // are decided there rather than in this adapter.
        appItem.sceneDistance.setText(NumberFormatUtil.formatDistance(item.getDistance()));
        return convertView;
    }

    class AppItem {
        @BindView(R.id.scene_name)
        TextView sceneName;
        @BindView(R.id.scene_distance)
        TextView sceneDistance;
    }
}
