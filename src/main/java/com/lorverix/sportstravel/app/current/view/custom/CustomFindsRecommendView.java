/*
 * Lays out activity cards two per row, each inflated from the item_home_act layout and filled with
 * the name, a formatted play count, a picture and a marketing tag. initView sets the column count
 * and derives the card width from the screen width. setData rebuilds all rows from the given list.
 * Taps on a card report its index to the listener set by setOnItemClickListener.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.NumberFormatUtil;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class CustomFindsRecommendView extends LinearLayout {

    private Context mContext;

    private int rowCount, itemMargin, itemWidth;

    List<ActivityEntity> mList;

    OnItemClickListener mOnItemClickListener;

    public CustomFindsRecommendView(Context context) {
        this(context, null);
        this.mContext = context;
        initView();
    }

    public CustomFindsRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
        initView();
    }

    /**
     * Every constructor ends up here; initView only assigns fixed values, so it gives the same
     * sizes however many times the chained constructors call it.
     */
    public CustomFindsRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化相关参数
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        rowCount = 2;
        itemMargin = ScreenUtil.dipTopx(mContext, 10);
        // Removes one margin on each side of each column, then halves; e.g. a 1080 px width with a
        // 30 px itemMargin gives (1080 - 2*2*30) / 2 = 480 px per card.
        itemWidth = (ScreenUtil.getScreenWidth(mContext) - rowCount * 2 * itemMargin) / rowCount;
    }

    /**
     * A null list leaves the view as it is; an empty list clears mList but keeps the old rows,
     * since rebuilding only happens when the size is above zero.
     */
    public void setData(List<ActivityEntity> list) {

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

            int rowNumber;

            // Rounds up so an odd last item still gets a row; e.g. 5 items gives 2 + 1 = 3 rows.
            if(list.size() % rowCount == 0) {
                rowNumber = list.size() / rowCount;
            } else {
                rowNumber = list.size() / rowCount + 1;
            }

            for(int i = 0; i < rowNumber; i++) {
                LinearLayout rowLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each row is inset by itemMargin on the left, right and top, with no bottom
                // margin.
                layoutParams.setMargins(itemMargin, itemMargin, itemMargin, 0);

                for(int j = rowCount * i; j < rowCount * i + rowCount; j++) {
                    if(j >= list.size())
                        break;
                    // Reads from mList, which at this point holds the same items in the same order
                    // as list.
                    final ActivityEntity actEntity = mList.get(j);

                    View item = LayoutInflater.from(mContext).inflate(R.layout.item_home_act, null);
                    LinearLayout layout = (LinearLayout) item.findViewById(R.id.item_activity_main);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
                    // With two columns, even indices sit on the left with a margin toward the
                    // middle and odd ones sit on the right. The widths then add up: 2*itemWidth +
                    // 2*itemMargin equals the row's inner width.
                    if(j % 2 == 0) {
                        params.setMargins(0, 0, itemMargin, 0);
                    } else {
                        params.setMargins(itemMargin, 0, 0, 0);
                    }
                    // The same params object is set on the inner card layout and also used to add
                    // the inflated root to the row.
                    layout.setLayoutParams(params);
                    rowLayout.addView(item, params);
                    TextView title = (TextView) item.findViewById(R.id.tv_item_activity_title);
                    TextView playcount = (TextView) item.findViewById(R.id.tv_item_activity_playcount);
                    ImageView picture = (ImageView) item.findViewById(R.id.sv_item_activity_picture);
                    TextView tips = (TextView) item.findViewById(R.id.tv_item_activity_tips);

                    title.setText(actEntity.getName());
                    // Appends a fixed text suffix to the count formatted by NumberFormatUtil.
                    playcount.setText(NumberFormatUtil.formatCount(actEntity.getPlayedNumber()) + "人玩过");
                    Glide.with(mContext).load(ApiClient.fetchResUrl(actEntity.getMinPicture())).
                            placeholder(R.mipmap.ic_activity_default).into(picture);
                    // The tag shows only when getIsMarketing() returns exactly 1; any other value
                    // hides it and frees its space.
                    if(actEntity.getIsMarketing() == 1) {
                        tips.setVisibility(VISIBLE);
                    } else {
                        tips.setVisibility(GONE);
                    }
                    final int position = j;
                    // The click listener sits on the inner item_activity_main layout, not on the
                    // inflated root view.
                    layout.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if(null != mOnItemClickListener) {
                                mOnItemClickListener.onItemClick(position);
                            }
                        }
                    });
                }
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
