/*
 * Builds a header as a vertical stack of rows, two activity cards per row, followed by a title bar
 * view. setData copies the entities into mList, clears earlier views and inflates one card per
 * entity, filling its name, play count, picture and a marketing tip. Each card's click reports the
 * entity's index to the listener set with setOnItemClickListener, which is read at click time, so
 * it may be set before or after setData. hideTitleView and showTitleView toggle the title bar and
 * do nothing until setData has built it.
 */
package com.lorverix.sportstravel.app.home.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 首页活动列表头部
 */
public class HomeHeaderView extends LinearLayout {


    private Context mContext;
    List<ActivityEntity> mList;
    /**
     * Holds the number of cards per row; it also decides how many rows are needed and the card
     * width.
     */
    private int rowCount;
    private int textColor;
    private int itemMargin;
    private int lineMargin;
    View titleView;
    private int itemWidth;
    OnItemClickListener mOnItemClickListener;


    public HomeHeaderView(Context context) {
        this(context, null);

        mContext = context;
        initView();

    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
        initView();
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setOrientation(VERTICAL);//设置朝向
        rowCount = 2;//设置每行显示2个
        itemMargin = ScreenUtil.dipTopx(mContext, 7);//设置间距为7dp
        // Splits the screen width among the cards after taking two margins per card; for example a
        // width of 1080 and an itemMargin of 21 give (1080 - 2*2*21) / 2 = 498.
        itemWidth = (ScreenUtil.getScreenWidth(mContext) - 2 * rowCount * itemMargin) / rowCount;
        textColor = mContext.getResources().getColor(R.color.color_list_header);//设置 字体的颜色

        lineMargin = ScreenUtil.dipTopx(mContext, 10);


    }

    /**
     * A null list leaves the current views untouched; an empty list empties mList but also leaves
     * the old rows and title on screen, since views are cleared only when there is at least one
     * entry.
     */
    public void setData(List<ActivityEntity> list) {
        if (list == null)
            return;

        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);

        if (mList.size() > 0) {
            //防止重复添加
            removeAllViews();

            // Ceiling division: 5 entities give 5 / 2 + 1 = 3 rows, the last holding only index 4.
            int line = list.size() % rowCount == 0 ? list.size() / rowCount : list.size() / rowCount + 1;//行数向上取整


            for (int i = 0; i < line; i++) {
                final LinearLayout linearLayout = new LinearLayout(mContext);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                if (i == 0)
                    params.setMargins(itemMargin, itemMargin, itemMargin, 0);//设置边距
                else
                    params.setMargins(itemMargin, itemMargin * 2, itemMargin, 0);//设置边距

                //设置行
                for (int j = rowCount * i; j < rowCount * i + rowCount && j < list.size(); j++) {

                    // For row i, j walks indices rowCount*i up to rowCount*i+1, and the j <
                    // list.size() bound ends the last row early when the count is odd.
                    ActivityEntity entity = mList.get(j);
                    final int position = j;//转为  final类型
                    View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_act, null);//从JAVA代码中渲染XML文件
                    final LinearLayout item_root_layout = (LinearLayout) v.findViewById(R.id.item_activity_main);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);//控制item的宽度

                    // Even indices are left cards with their margin on the right, odd ones right
                    // cards with it on the left, so each pair is separated by two margins.
                    if (j % 2 == 0) {//偶数 ,在左
                        params1.setMargins(0, 0, itemMargin, 0);
                    } else {
                        params1.setMargins(itemMargin, 0, 0, 0);
                    }

                    item_root_layout.setLayoutParams(params1);

                    linearLayout.addView(v, params1);

                    TextView tv_item_activity_title = (TextView) v.findViewById(R.id.tv_item_activity_title);
                    TextView tv_item_activity_playcount = (TextView) v.findViewById(R.id.tv_item_activity_playcount);
                    ImageView sv_item_activity_picture = (ImageView) v.findViewById(R.id.sv_item_activity_picture);
                    final TextView tv_item_activity_tips = (TextView) v.findViewById(R.id.tv_item_activity_tips);

                    tv_item_activity_title.setText(entity.getName());
                    tv_item_activity_playcount.setText(NumberFormatUtil.formatCount(entity.getPlayedNumber()) + "人玩过");

                    Glide.with(mContext).load(ApiClient.fetchResUrl(entity.getMinPicture())).placeholder(R.mipmap.ic_activity_default).into(sv_item_activity_picture);

                    if (entity.getIsMarketing() == 1) {//活动营销中
                        tv_item_activity_tips.setVisibility(VISIBLE);
                    } else {
                        tv_item_activity_tips.setVisibility(GONE);
                    }

                    item_root_layout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                // position is the index in the whole list, not within the row, so
                                // the listener can look the entity up directly in the list it
                                // passed in.
                                mOnItemClickListener.onItemClick(position);
                            }
                        }
                    });


                }


                addView(linearLayout, params);//把  每一行添加上去
            }

            //添加标题栏
            titleView = LayoutInflater.from(mContext).inflate(R.layout.view_homes_list_header, null);//从JAVA代码中渲染XML文件
            // The title bar is added after all rows, so it sits below the last row.
            LayoutParams pa_line = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dipTopx(mContext, 30));
            pa_line.setMargins(0, ScreenUtil.dipTopx(mContext, 7), 0, 0);
            addView(titleView, pa_line);


        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;
    }

    public void hideTitleView() {

        if (titleView != null) {
            titleView.setVisibility(GONE);
        }

    }

    public void showTitleView() {

        if (titleView != null) {
            titleView.setVisibility(VISIBLE);
        }


    }

}
