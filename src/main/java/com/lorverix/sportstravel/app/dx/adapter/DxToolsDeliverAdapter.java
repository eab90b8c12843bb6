/*
 * Extends DxToolsAdapter; its onBindViewHolder only calls the parent's version, so sizing,
 * theming, binding and clicks work exactly as in the parent.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.content.Context;

import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

public class DxToolsDeliverAdapter extends DxToolsAdapter{


    public DxToolsDeliverAdapter(Context context, List<DxToolsEntity> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
