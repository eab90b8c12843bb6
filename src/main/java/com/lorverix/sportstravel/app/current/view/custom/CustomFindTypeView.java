/*
 * Builds a vertical grid of tappable icon-and-title cells, three per row, from a list of find
 * items. The constructor runs initView once to fix the cell sizes and text style. Each setData
 * call then throws away the old rows and rebuilds them from the new list. A tap on a cell passes
 * that item's list index to the listener registered through setOnItemClickListener.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class CustomFindTypeView extends LinearLayout {

    /**
     * Pixel sizes fixed once in initView; titleSize alone is in sp, applied through
     * COMPLEX_UNIT_SP.
     */
    private int rowHeight, iconWidth, titleMarginTop, titleSize, titleColor, itemWidth;
    /**
     * Cells per row; both itemWidth and the row count in setData derive from it, so it must be set
     * before initView runs.
     */
    private int rowCount = 3;

    private Context mContext;

    List<FindsItemEntity> mList;

    OnItemClickListener mOnItemClickListener;

    public CustomFindTypeView(Context context) {
        this(context, null);
    }

    public CustomFindTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The other two constructors chain here, so initView runs exactly once per instance.
     */
    public CustomFindTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        rowHeight = ScreenUtil.dipTopx(mContext, 107);
        iconWidth = ScreenUtil.dipTopx(mContext, 60);
        titleMarginTop = ScreenUtil.dipTopx(mContext, 6);
        titleSize = 14;
        titleColor = mContext.getResources().getColor(R.color.color_main);
        // Screen width minus 20dp padding on each side, split into three; e.g. a 1080 px screen
        // where 20dp is 60 px gives (1080 - 120) / 3 = 320 px per cell.
        itemWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 20) * 2) / rowCount;

    }

    /**
     * A null list is ignored and the current rows stay; an empty list empties mList but leaves the
     * old rows, because views are only rebuilt when the size is above zero.
     */
    public void setData(List<FindsItemEntity> list) {
        if(null == list) {
            return;
        }
        if(null == mList) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);

        if(mList.size() > 0) {
            removeAllViews();

            // Ceiling division of item count by rowCount; e.g. 7 items gives 7 / 3 = 2 plus 1 for
            // the remainder, so 3 rows.
            int rowNum;
            if(list.size() % rowCount == 0) {
                rowNum = list.size() / rowCount;
            } else {
                rowNum = list.size() / rowCount + 1;
            }

            for(int i = 0; i < rowNum; i++) {

                LinearLayout rowLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);

                // Row i covers indices 3i to 3i+2; the break stops the last row short when the
                // list runs out, so it holds fewer cells.
                for(int j = rowCount * i; j < rowCount * i + rowCount; j++) {

                    if(j >= list.size())
                        break;

                    final FindsItemEntity entity = list.get(j);

                    // Final copy of the loop index, so each click listener reports its own item's
                    // position in the list.
                    final int position = j;

                    LinearLayout.LayoutParams itemLayoutParam = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);

                    LinearLayout itemLayout = new LinearLayout(mContext);
                    itemLayout.setGravity(Gravity.CENTER);
                    itemLayout.setOrientation(LinearLayout.VERTICAL);
                    rowLayout.addView(itemLayout, itemLayoutParam);

                    itemLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(null != mOnItemClickListener) {
                                mOnItemClickListener.onItemClick(position);
                            }
                        }
                    });

                    ImageView iconImg = new ImageView(mContext);
                    LinearLayout.LayoutParams iconParam = new LayoutParams(iconWidth, iconWidth);
                    // skipMemoryCache(true) keeps Glide from serving or storing these icons in its
                    // memory cache, so each rebuild loads them again.
                    Glide.with(mContext).
                            load(ApiClient.fetchResUrl(entity.getIconUrl())).skipMemoryCache(true).into(iconImg);
                    itemLayout.addView(iconImg, iconParam);

                    TextView titleText = new TextView(mContext);
                    LinearLayout.LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    titleParam.setMargins(0, titleMarginTop, 0, 0);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                    titleText.setTextColor(titleColor);
                    titleText.setText(entity.getTitle());
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    itemLayout.addView(titleText, titleParam);

                }

                // Each row gets the fixed rowHeight, and its cells fill that height.
                addView(rowLayout, layoutParams);

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
