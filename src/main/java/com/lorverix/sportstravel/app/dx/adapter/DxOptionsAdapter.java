/*
 * Adapter that shows a question's answer options as rows, each with text, a background and a
 * marker image. `setThemeData` can load themed backgrounds, marker bitmaps, a text color and a
 * text size through the shared resource manager. `onBindViewHolder` applies them and falls back to
 * bundled resources for anything not loaded. `showResult` decides two things: whether an
 * unselected option with status 1 is revealed, and whether rows still take clicks. It does not
 * refresh rows, so the caller must notify before the change shows. Every row shares this adapter
 * as its click listener. The click handler reads back the position tag set during binding and
 * hands it to `OnItemClickListener`.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxOptionsEntity;

import java.util.List;

public class DxOptionsAdapter extends RecyclerView.Adapter<DxOptionsAdapter.MyViewHolder> implements View.OnClickListener {


    /**
     * Held by reference, not copied, so the caller's changes to the list show only after a notify
     * call.
     */
    List<DxOptionsEntity> mList;
    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, binding styles the status-1 option as "right" even if it is not selected, and
     * makes every row unclickable.
     */
    private boolean mShowResult;

    private DxIconEntity mDxIconEntity;
    private String mOptionsTextColor;
    private int mOptionsTextSize; //字体大小

    private Drawable itemNormalBg; //正常选项背景
    private Drawable itemRightBg;
    private Drawable itemFaultBg;

    private Bitmap bitmapRight;
    private Bitmap bitmapFault;

    public DxOptionsAdapter(Context context, List<DxOptionsEntity> optionsEntityList) {
        this.mContext = context;
        this.mList = optionsEntityList;
    }

    public void showResult(boolean type) {
        this.mShowResult = type;
    }

    public void setThemeData(DxIconEntity iconEntity, DxFontEntity fontEntity) {
        // Nothing is stored unless both the resource manager and `fontEntity` exist; in that case
        // earlier theme values stay in effect.
        if (MapFunctionManager.getInstance().getResourceManage() == null || fontEntity == null) {
            return;
        }
        this.mDxIconEntity = iconEntity;
        // Each blank name leaves the field as it was (null at first), and binding then falls back
        // to the bundled resource for it.
        if (StringUtil.isNotBlank(iconEntity.getQuestionOptionItemBg())) {
            itemNormalBg = AssetsUtils.getBackgroundNinePatchDrawable(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getQuestionOptionItemBg()));
        }

        if (StringUtil.isNotBlank(iconEntity.getQuestionOptionItemRightBg())) {
            itemRightBg = AssetsUtils.getBackgroundNinePatchDrawable(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getQuestionOptionItemRightBg()));
        }

        if (StringUtil.isNotBlank(iconEntity.getQuestionOptionItemFaultBg())) {
            itemFaultBg = AssetsUtils.getBackgroundNinePatchDrawable(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getQuestionOptionItemFaultBg()));
        }

        if (StringUtil.isNotBlank(iconEntity.getQuestionOptionRightIcon())) {
            bitmapRight = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getQuestionOptionRightIcon());
        }

        if (StringUtil.isNotBlank(iconEntity.getQuestionOptionFaultIcon())) {
            bitmapFault = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getQuestionOptionFaultIcon());
        }

        if (StringUtil.isNotBlank(fontEntity.getDialogModuleNpcContentFontColor())) {
            mOptionsTextColor = fontEntity.getDialogModuleNpcContentFontColor();
        }

        // A size of zero or less keeps the previous value; `mOptionsTextSize` stays 0 until set,
        // which tells binding to keep the layout's own size.
        if (fontEntity.getDialogModuleNpcContentFontSize() > 0) {
            mOptionsTextSize = fontEntity.getDialogModuleNpcContentFontSize();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_dx_question_options, parent, false));
        // The adapter itself is the single listener for all rows; `onClick` tells rows apart by
        // the tag set in `onBindViewHolder`.
        myViewHolder.layoutMain.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The tag is set before the null check, so a row with a null entity still reports its
        // position when clicked.
        holder.layoutMain.setTag(position);
        DxOptionsEntity optionsEntity = mList.get(position);
        if (optionsEntity == null) {
            return;
        }

        if (StringUtil.isNotBlank(mOptionsTextColor)) {
            // `Color.parseColor` accepts forms such as "#RRGGBB" and throws
            // `IllegalArgumentException` on a malformed string.
            holder.tvOptionsContent.setTextColor(Color.parseColor(mOptionsTextColor));
        }

        if (mOptionsTextSize > 0) {
            // The stored size is read as scaled pixels (sp).
            holder.tvOptionsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptionsTextSize);
        }

        holder.tvOptionsContent.setText(optionsEntity.getContent());

        // A non-null `itemNormalBg` only signals that a themed background exists. Each row gets a
        // fresh nine-patch drawable decoded from the stored name, not the shared `itemNormalBg`
        // instance.
        if (itemNormalBg != null) {
            holder.layoutMain.setBackground(AssetsUtils.getBackgroundNinePatchDrawable(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getQuestionOptionItemBg())));
        } else {
            holder.layoutMain.setBackgroundResource(R.drawable.bg_dx_question_item);
        }

        // The marker is reset first because recycled holders keep the previous row's visibility
        // and image.
        holder.imgRight.setVisibility(View.INVISIBLE);
        // A selected option (select 1) always shows the marker. Status 1 gets the "right"
        // background and icon; any other status gets the "fault" ones.
        if (optionsEntity.getSelect() == 1) {
            holder.imgRight.setVisibility(View.VISIBLE);
            if (optionsEntity.getStatus() == 1) {

                if (itemRightBg != null) {
                    holder.layoutMain.setBackground(itemRightBg);
                } else {
                    holder.layoutMain.setBackgroundResource(R.drawable.bg_dx_question_item_right);
                }

                if (bitmapRight != null) {
                    holder.imgRight.setImageBitmap(bitmapRight);
                } else {
                    holder.imgRight.setImageResource(R.mipmap.ic_dx_question_options_right);
                }
            } else {
                if (itemFaultBg != null) {
                    holder.layoutMain.setBackground(itemFaultBg);
                } else {
                    holder.layoutMain.setBackgroundResource(R.drawable.bg_dx_question_item_fault);
                }

                if (bitmapFault != null) {
                    holder.imgRight.setImageBitmap(bitmapFault);
                } else {
                    holder.imgRight.setImageResource(R.mipmap.ic_dx_question_options_fault);
                }

            }
        } else {
            // An unselected option changes only when it has status 1 and results are shown. For
            // example, select 0, status 1 and `mShowResult` true give the right background and a
            // visible right icon. Any other unselected option keeps the normal background and a
            // hidden marker.
            if (optionsEntity.getStatus() == 1 && mShowResult) {
                if (itemRightBg != null) {
                    holder.layoutMain.setBackground(itemRightBg);
                } else {
                    holder.layoutMain.setBackgroundResource(R.drawable.bg_dx_question_item_right);
                }
                holder.imgRight.setVisibility(View.VISIBLE);

                if (bitmapRight != null) {
                    holder.imgRight.setImageBitmap(bitmapRight);
                } else {
                    holder.imgRight.setImageResource(R.mipmap.ic_dx_question_options_right);
                }
            }
        }
        // Once results are shown, rows stop reacting to taps; clickability is set on every bind so
        // recycled rows do not carry the old state.
        if (mShowResult) {
            holder.layoutMain.setClickable(false);
        } else {
            holder.layoutMain.setClickable(true);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onClick(View view) {
        // Only the row's main layout is registered with this listener, so the switch has a single
        // case.
        switch (view.getId()) {
            case R.id.layout_main:
                if (mOnItemClickListener != null) {
                    // The tag is the `Integer` position from the row's most recent bind, unboxed
                    // by the cast.
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
                break;
        }
    }


    /**
     * Views are injected by ButterKnife through the generated `MyViewHolder_ViewBinding` class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main)
        RelativeLayout layoutMain;
        @BindView(R.id.tv_options_content)
        TextView tvOptionsContent;
        @BindView(R.id.img_right)
        ImageView imgRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null argument is ignored, so an existing listener cannot be cleared by passing null.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }
}
