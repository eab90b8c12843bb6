/*
 * Shows inventory tools in a grid of square cells, each with a picture, a name and, for counts
 * above 1, a rotated count badge. Selection state, read from getSelect(), chooses between two
 * palettes: the badge fill and the count text colour swap between states so the text always
 * contrasts with the fill. setThemData replaces the default palette and the selected background
 * with theme colours and should run before binding. Every cell shares this adapter as its click
 * handler. onClick reads the position that onBindViewHolder stored in the cell's tag, plays a
 * sound and forwards the click to the registered listener.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meg7.widget.SvgImageView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.RotateTextView;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A single OnClickListener instance serves every cell; the view id check and the position tag tell
 * cells apart.
 */
public class DxToolsAdapter extends RecyclerView.Adapter<DxToolsAdapter.MyViewHolder> implements View.OnClickListener {
    List<DxToolsEntity> mList = new ArrayList<>();
    /**
     * By default the unselected state uses the dark fill with yellow count text, and the selected
     * state uses the yellow fill with dark count text.
     */
    Drawable normalDrawable;
    Drawable pressedDrawable;
    int normalCountColor,pressedCountColor;
    DxFontEntity mDxFontEntity;
    Context  mContext;
    int mScreenWidth;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This stays null unless the theme gives a border colour; while it is null, selected cells use
     * the bg_item_dx_package_tools_p resource.
     */
    GradientDrawable themeBgItem;

    public DxToolsAdapter(Context context, List<DxToolsEntity> list) {
        this.mContext = context;
        this.mList=list;

        // The width is read once here and reused to size every cell.
        mScreenWidth= ScreenUtil.getScreenWidth(mContext);

        normalDrawable=new ColorDrawable(Color.parseColor("#323539"));
        pressedDrawable=new ColorDrawable(Color.parseColor("#FFC000"));

        normalCountColor=Color.parseColor("#FFC000");
        pressedCountColor=Color.parseColor("#323539");

    }

    /**
     * The border colour builds a rounded background with a 4dp radius and a 4dp stroke, and sets
     * both the selected fill and the unselected count colour. The triangle colour sets the
     * unselected fill and the selected count colour, which keeps the two states inverted.
     * Color.parseColor throws for a colour string it cannot parse, and rows that are already bound
     * are not refreshed.
     */
    public void setThemData(DxFontEntity dxFontEntity){
        mDxFontEntity=dxFontEntity;
        if (mDxFontEntity!=null){
            if (StringUtil.isNotBlank(mDxFontEntity.getBagItemBorderColor())){
                themeBgItem=new GradientDrawable();
                themeBgItem.setColor(Color.parseColor("#80000000"));
                themeBgItem.setCornerRadius(ScreenUtil.dipTopx(mContext,4));
                themeBgItem.setStroke(ScreenUtil.dipTopx(mContext,4), Color.parseColor(mDxFontEntity.getBagItemBorderColor()));

                pressedDrawable=new ColorDrawable(Color.parseColor(mDxFontEntity.getBagItemBorderColor()));
                normalCountColor=Color.parseColor(mDxFontEntity.getBagItemBorderColor());
            }
            if (StringUtil.isNotBlank(mDxFontEntity.getBagTriangleColor())){
                normalDrawable=new ColorDrawable(Color.parseColor(mDxFontEntity.getBagTriangleColor()));
                pressedCountColor=Color.parseColor(mDxFontEntity.getBagTriangleColor());
            }
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dx_package_tools, parent, false));

        // The cast assumes layoutItem's parent is a LinearLayout. Three square cells fit across
        // the screen after 40dp; for example, (1080 - 120) / 3 = 320px at density 3.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.layoutItem.getLayoutParams();
        layoutParams.width=(mScreenWidth- ScreenUtil.dipTopx(mContext,40))/3;
        layoutParams.height=layoutParams.width;
        holder.layoutItem.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DxToolsEntity dxToolsEntity=mList.get(position);

        // For an entry MyObjectUtils reports empty, the cell's content is hidden and its click
        // listener removed, so the placeholder keeps its size but does nothing when tapped.
        if (MyObjectUtils.isNotEmpty(dxToolsEntity)){
            setUiVisible(holder,View.VISIBLE);
            holder.layoutItem.setTag(position);
            holder.layoutItem.setOnClickListener(this);
            // Only a select value of 1 counts as selected; any other value draws the unselected
            // palette.
            if (dxToolsEntity.getSelect()==1){
                if (themeBgItem!=null){
                    holder.layoutItem.setBackground(themeBgItem);
                }else {
                    holder.layoutItem.setBackgroundResource(R.drawable.bg_item_dx_package_tools_p);
                }
                holder.svgImageView.setImageDrawable(pressedDrawable);
                holder.tvCount.setTextColor(pressedCountColor);
                holder.tvCountX.setTextColor(pressedCountColor);
            }else {
                holder.layoutItem.setBackgroundResource(R.drawable.bg_item_dx_package_tools_n);
                holder.svgImageView.setImageDrawable(normalDrawable);
                holder.tvCount.setTextColor(normalCountColor);
                holder.tvCountX.setTextColor(normalCountColor);
            }


            // The badge shows only for a count above 1, so counts 0 and 1 show no number.
            if (dxToolsEntity.getCount()>1){
                holder.svgImageView.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCountX.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams p= (RelativeLayout.LayoutParams) holder.tvCount.getLayoutParams();
                RelativeLayout.LayoutParams p2= (RelativeLayout.LayoutParams) holder.tvCountX.getLayoutParams();
                // Two-digit counts get smaller text, tighter padding and a larger bottom margin to
                // fit the badge. Counts above 99 are capped, so 150 displays as "99" and 7
                // displays as "7" at 12sp.
                if (dxToolsEntity.getCount()>9){
                    p.bottomMargin=ScreenUtil.dipTopx(mContext,8);
                    holder.tvCount.setLayoutParams(p);
                    holder.tvCount.setPadding(ScreenUtil.dipTopx(mContext,1),0,ScreenUtil.dipTopx(mContext,1),0);
                    holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);

                    p2.bottomMargin=0;
                    holder.tvCountX.setLayoutParams(p2);
                    holder.tvCount.setText(dxToolsEntity.getCount()>99?"99":""+dxToolsEntity.getCount());
                }else{
                    p.bottomMargin=ScreenUtil.dipTopx(mContext,6);
                    holder.tvCount.setLayoutParams(p);
                    holder.tvCount.setPadding(ScreenUtil.dipTopx(mContext,5),0,ScreenUtil.dipTopx(mContext,5),0);
                    holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

                    p2.bottomMargin=ScreenUtil.dipTopx(mContext,0);
                    holder.tvCountX.setLayoutParams(p2);
                    holder.tvCount.setText(""+dxToolsEntity.getCount());
                }

            }else{
                holder.svgImageView.setVisibility(View.GONE);
                holder.tvCount.setVisibility(View.GONE);
                holder.tvCountX.setVisibility(View.GONE);
            }
            // Both labels are rotated -45° on every bind, whether or not the badge is visible.
            holder.tvCount.setDegrees(-45);
            holder.tvCountX.setDegrees(-45);
            holder.tvName.setText(dxToolsEntity.getName());

            // Without a picture, the image view is cleared so it shows nothing from the recycled
            // view's previous item.
            if (StringUtil.isNotBlank(dxToolsEntity.getPicture())){
                // The picture is decoded at 120×120dp on every bind.
                holder.imgTools.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(dxToolsEntity.getPicture(),120,120));
            }else {
                holder.imgTools.setImageDrawable(null);
            }
        }else{
            holder.layoutItem.setOnClickListener(null);
            setUiVisible(holder,View.GONE);
        }

    }
    /**
     * layoutItem itself is never hidden, so a cell keeps its place in the grid.
     */
    private void setUiVisible(MyViewHolder holder,int visible){
        holder.svgImageView.setVisibility(visible);
        holder.tvCount.setVisibility(visible);
        holder.tvCountX.setVisibility(visible);
        holder.tvName.setVisibility(visible);
        holder.imgTools.setVisibility(visible);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.tv_tools_name)
        TextView tvName;
        @BindView(R.id.svg)
        SvgImageView svgImageView;
        @BindView(R.id.tv_count)
        RotateTextView tvCount;
        @BindView(R.id.tv_count_x)
        RotateTextView tvCountX;
        @BindView(R.id.img_tools)
        ImageView imgTools;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        // The sound plays before the listener is notified, even when no listener is registered.
        if (view.getId()==R.id.layout_item){
            SmallSoundUtil.getInstance().playSoundInGame();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
        }
    }

    /**
     * A null argument is ignored, so the current listener cannot be removed through this method.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }
}
