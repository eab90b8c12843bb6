/*
 * Adds a fixed top gap above every RecyclerView item except the first, so the space appears only
 * between items and not above the list.
 */
package com.lorverix.sportstravel.common.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RecyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Position 0 keeps a zero offset, so the list starts flush with its top edge.
        if(parent.getChildPosition(view) != 0)
            outRect.top = space;
    }
}
