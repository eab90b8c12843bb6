/*
 * Renders a game log as collapsible groups. Each row shows a task's time and title and, when the
 * entity's isOpen flag is set, one inline row per step built in convert. The theme keys, colours
 * and icon keys come from setThemeData and setStepTypeImage and are resolved through
 * MapFunctionManager's resource manager on every bind, so they should be set before rows bind.
 * Arrow and title taps report the group position to ItemClickListener, and image or video step
 * icons report type, group and step index to StepTypeClickListener; all these positions travel in
 * view tags written during convert.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxGameLogEntity;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;

import java.util.List;

public class DxGameLogAdapter extends BaseQuickAdapter<DxGameLogEntity, BaseViewHolder> {
    /**
     * These hold keys passed to getBitmapResource, not bitmaps, and the two colour fields hold
     * strings for Color.parseColor.
     */
    String mContentBg;
    String mArrowUp;
    String mArrowDown;
    String mPictureImage;
    String mVideoImage;
    String mTitleColor;
    String mStepColor;
    ItemClickListener mItemClickListener;
    StepTypeClickListener mStepTypeClickListener;
    /**
     * maxWidth is the widest a step title may be, in pixels, before it wraps; mItemHeight is the
     * fixed height given to titles that fit on one line.
     */
    int maxWidth;
    int mItemHeight;

    public DxGameLogAdapter(int layoutResId, @Nullable List<DxGameLogEntity> data, int maxWidth, int itemHeight) {
        super(layoutResId, data);
        this.maxWidth = maxWidth;
        mItemHeight = itemHeight;
    }

    public void setThemeData(String bg, String arrowUp, String arrowDown, String titleColor, String StepColor) {
        mContentBg = bg;
        mArrowUp = arrowUp;
        mArrowDown = arrowDown;
        mTitleColor = titleColor;
        mStepColor = StepColor;
    }

    public void setStepTypeImage(String pictureImage, String videoImage) {
        mPictureImage = pictureImage;
        mVideoImage = videoImage;
    }

    @Override
    protected void convert(BaseViewHolder helper, DxGameLogEntity item) {
        LinearLayout layout_item = helper.getView(R.id.layout_item);
        ImageView arrow = helper.getView(R.id.arrow);
        // Positions go into tags on each bind because holders are recycled, and the listeners read
        // the tag at click time instead of capturing a value that could be stale.
        arrow.setTag(R.id.log_group_id, helper.getLayoutPosition());

        arrow.setOnClickListener(v -> {
            int position = (int) v.getTag(R.id.log_group_id);
            if (mItemClickListener != null) {
                mItemClickListener.onItemCLick(position);
            }
        });

        LinearLayout layout_title = helper.getView(R.id.layout_title);
        // The empty listener makes the step container consume taps itself.
        layout_item.setOnClickListener(v -> {

        });

        ImageView bg = helper.getView(R.id.bg);
        AssetsUtils.setViewBackgroundNinePatchBitmap(bg, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mContentBg));

        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);

        // Blank colour strings keep the layout's own colours; a non-blank string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (StringUtil.isNotBlank(mTitleColor)) {
            tv_time.setTextColor(Color.parseColor(mTitleColor));
            tv_title.setTextColor(Color.parseColor(mTitleColor));
        }

        tv_time.setText(item.getEnd_time());

        tv_title.setText(item.getTaskTitle());

        // Step rows are rebuilt from scratch on every bind, so a recycled holder never keeps rows
        // from another group.
        layout_item.removeAllViews();
        if (MyListUtils.isNotEmpty(item.getSteplist())) {
            layout_title.setClickable(true);
            layout_title.setTag(R.id.log_group_id, helper.getLayoutPosition());

            layout_title.setOnClickListener(v -> {
                int position = (int) v.getTag(R.id.log_group_id);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemCLick(position);
                }
            });
        } else {
            // Without steps the title becomes non-clickable, which stops a listener left over from
            // an earlier bind from firing.
            layout_title.setClickable(false);
        }


        if (item.isOpen) {
            if (MyListUtils.isNotEmpty(item.getSteplist())) {
                layout_item.setVisibility(View.VISIBLE);

                for (int i = 0; i < item.getSteplist().size(); i++) {

                    DxGameLogEntity.SteplistBean step = item.getSteplist().get(i);

                    View step_item = LayoutInflater.from(mContext).inflate(R.layout.item_game_log_step_detail, null);
                    TextView title = (TextView) step_item.findViewById(R.id.title);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
                    // A title that fits on one line keeps its natural width and the fixed item
                    // height; a longer one gets width maxWidth and grows in height to wrap. With
                    // maxWidth 600px, text measuring 450px gets WRAP_CONTENT by mItemHeight, and
                    // text measuring 800px gets 600px by WRAP_CONTENT.
                    if (title.getPaint().measureText(step.getContent()) < maxWidth) {
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        params.height = mItemHeight;
                    } else {
                        params.width = maxWidth;
                        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    title.setLayoutParams(params);
                    title.setText(step.getContent());

                    ImageView imageView = (ImageView) step_item.findViewById(R.id.right);

                    // Only image and video steps show the side icon and get tags and a click
                    // listener; for any other type the icon keeps the visibility it has in the
                    // step layout.
                    if (TextUtils.equals(step.getType(), "image") || TextUtils.equals(step.getType(), "video")) {
                        imageView.setTag(R.id.log_group_id, helper.getLayoutPosition());
                        imageView.setTag(R.id.log_step_id, i);
                        imageView.setVisibility(View.VISIBLE);
                        // 步骤类型：0 图片，1 视频
                        if (TextUtils.equals(step.getType(), "image")) {

                            imageView.setTag(R.id.log_step_type, 0);
                            imageView.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mPictureImage));

                        } else if (TextUtils.equals(step.getType(), "video")) {
                            imageView.setTag(R.id.log_step_type, 1);
                            imageView.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mVideoImage));
                        }
                        // The click reports stepType 0 or 1, the group position, and the step's
                        // index i within the step list.
                        imageView.setOnClickListener(v -> {
                            if (mStepTypeClickListener != null) {
                                mStepTypeClickListener.onStepTypeClick((int) v.getTag(R.id.log_step_type), (int) v.getTag(R.id.log_group_id), (int) v.getTag(R.id.log_step_id));
                            }
                        });

                    }

                    TextView tv_point = (TextView) step_item.findViewById(R.id.tv_point);

                    if (StringUtil.isNotBlank(mStepColor)) {
                        title.setTextColor(Color.parseColor(mStepColor));
                        tv_point.setTextColor(Color.parseColor(mStepColor));
                    }


                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The 6 is in pixels, not dp.
                    param.bottomMargin = 6;
                    layout_item.addView(step_item, param);

                }
                // An open group shows the up arrow and a collapsed group with steps shows the down
                // arrow. A group without steps hides the arrow whether it is open or not.
                arrow.setVisibility(View.VISIBLE);
                arrow.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mArrowUp));
            } else {

                layout_item.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }

        } else {
            layout_item.setVisibility(View.GONE);
            if (MyListUtils.isNotEmpty(item.getSteplist())) {
                arrow.setVisibility(View.VISIBLE);
                arrow.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mArrowDown));
            } else {
                arrow.setVisibility(View.GONE);
            }
        }

    }


    public void setStepTypeClickListener(StepTypeClickListener stepTypeClickListener) {
        mStepTypeClickListener = stepTypeClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface StepTypeClickListener {
        void onStepTypeClick(int stepType, int groupIndex, int itemIndex);
    }

    public interface ItemClickListener {
        void onItemCLick(int groupIndex);
    }

}
