/*
 * Backs a vertical list of process steps, with one row per DxStepEntity: a name, a status icon, a
 * connecting line and a details panel that can expand. setThemeData must run before rows bind if
 * theme icons and line colours are to apply, because binding reads the stored bitmaps and font
 * entity directly. On each bind, the first step whose status is 0 (found by getNextStep) is shown
 * expanded and every other step collapsed. The arrow's click handler then toggles a single row by
 * checking whether its details text is empty. Arrow rotation animations mark the expanded and
 * collapsed states.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;

import java.util.ArrayList;
import java.util.List;

public class DxProcessStepAdapter extends RecyclerView.Adapter<DxProcessStepAdapter.MyViewHolder> {

    private List<DxStepEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    Context mContext;
    private DxFontEntity mDxFontEntity;
    /**
     * These stay null unless setThemeData loads a theme bitmap, and null makes setStatueIcon fall
     * back to the bundled mipmap icons.
     */
    private Bitmap mUnPassStatusIcon=null;
    private Bitmap mPassedStatusIcon=null;
    private DxIconEntity mDxIconEntity;
    /**
     * Maximum name width in pixels; see the constructor.
     */
    private int mContentWidth;
    private boolean mIsPointPassed;

    public DxProcessStepAdapter(Context context, List<DxStepEntity> list) {
        this.mContext = context;
        this.mList = list;
        // The name gets the screen width minus 200dp; for example, a 1080px screen at density 3
        // gives 1080 - 600 = 480px.
        mContentWidth=ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dipTopx(mContext,200f);
    }

    /**
     * Each icon loads only when its name is non-blank and the resource manager exists; otherwise
     * the earlier bitmap, or null, stays. Nothing here refreshes rows that are already bound.
     */
    public void setThemeData(DxIconEntity dxIconEntity,DxFontEntity dxFontEntity){
        mDxFontEntity=dxFontEntity;
        mDxIconEntity=dxIconEntity;
        if (mDxIconEntity!=null&&MapFunctionManager.getInstance().getResourceManage()!=null){
            if (StringUtil.isNotBlank(mDxIconEntity.getStepNotPass())){
                mUnPassStatusIcon=MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getStepNotPass());
            }
            if (StringUtil.isNotBlank(mDxIconEntity.getStepPassed())){
                mPassedStatusIcon=MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getStepPassed());
            }

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_dx_process_step_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The position stored in the tag is what the click listener later reports as the item
        // position.
        holder.layoutArrow.setTag(position);
        final DxStepEntity dxStepEntity=mList.get(position);
        if (dxStepEntity==null){
            return;
        }
        // getName() must not return null, because trim() is called on it directly.
        holder.tvName.setText(dxStepEntity.getName().trim());
        // The name's real width is known only after layout, so the check runs just before drawing.
        // The listener removes itself so it fires once per bind, and it returns true so the frame
        // still draws.
        holder.tvName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.tvName.getViewTreeObserver().removeOnPreDrawListener(this);
                if (holder.tvName.getWidth()>mContentWidth){

                    // The cast assumes tvName sits in a RelativeLayout; a name wider than
                    // mContentWidth is clamped to that width.
                    RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)holder.tvName.getLayoutParams();
                    layoutParams.width=mContentWidth;
                    holder.tvName.setLayoutParams(layoutParams);
                }
                return true;
            }
        });
        // The arrow appears only when there are details to expand.
        if (StringUtil.isNotBlank(dxStepEntity.getDetails())){
            holder.layoutArrow.setVisibility(View.VISIBLE);
        }else{
            holder.layoutArrow.setVisibility(View.GONE);
        }
        // The registered listener is notified before the toggle. Non-empty details text means the
        // row is open, so the text is cleared and the arrow rotates back; otherwise the details
        // are filled in and the arrow turns to -180°.
        holder.layoutArrow.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
            if (StringUtil.isNotBlank(holder.tvDetails.getText().toString())){
                holder.tvDetails.setText("");
                arrowClose(holder.layoutArrow);
            }else{
                holder.tvDetails.setText(dxStepEntity.getDetails());
                arrowOpen(holder.layoutArrow);
            }
        });

        // The last row hides its connecting line; INVISIBLE rather than GONE keeps the row's
        // layout the same.
        if (position==mList.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        if (mDxFontEntity!=null&&StringUtil.isNotBlank(mDxFontEntity.getStepLineFontColor())){
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            holder.line.setBackgroundColor(Color.parseColor(mDxFontEntity.getStepLineFontColor()));
        }

        int status = dxStepEntity.getStatus();
        // This rescans the whole list on every bind, and the arrow animation restarts on every
        // bind as well.
        DxStepEntity nextDxStepEntity=getNextStep();
        if (MyObjectUtils.isNotEmpty(nextDxStepEntity)&&nextDxStepEntity.getId()==dxStepEntity.getId()){
            holder.tvDetails.setText(dxStepEntity.getDetails());
            arrowOpen(holder.layoutArrow);
        }else{
            holder.tvDetails.setText("");
            arrowClose(holder.layoutArrow);
        }

        // Statuses other than 0 and 1 leave the icon as it was, which may be an icon from a
        // recycled row.
        switch (status) {
            case 0:
            //未完成
                setStatueIcon(holder.stepIcon,mUnPassStatusIcon,R.mipmap.ic_dx_step_unpass);
                break;
            case 1:
            //已完成
                setStatueIcon(holder.stepIcon,mPassedStatusIcon,R.mipmap.ic_dx_step_pass);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_show_step_arrow)
        LinearLayout layoutArrow;
        @BindView(R.id.tv_dx_step_details)
        TextView tvDetails;
        @BindView(R.id.layout_details)
        LinearLayout layoutDetails;
        @BindView(R.id.view_line)
        View line;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.step_icon)
        ImageView stepIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null argument is ignored, so a listener once set cannot be cleared through this method.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.mOnItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A theme bitmap takes precedence; the resource id is used only when no bitmap was loaded.
     */
    private void setStatueIcon(ImageView stepIcon,Bitmap bitmap,int stepResId){
        if (bitmap!=null){
            stepIcon.setImageBitmap(bitmap);
        }else{
            stepIcon.setImageResource(stepResId);
        }
    }

    public void setPointPassed(boolean pointPassed) {
        mIsPointPassed = pointPassed;
    }

    /**
     * The rotation always starts from 0°, whatever the current angle, and runs 200ms with
     * deceleration; arrowClose runs the reverse, from -180° back to 0°.
     */
    private void arrowOpen(View view){
        ObjectAnimator animator=ObjectAnimator.ofFloat(view, "rotation", 0f,-180f);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
    private void arrowClose(View view){
        ObjectAnimator animator=ObjectAnimator.ofFloat(view,"rotation", -180f,0f);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
    /**
     * Returns the first entry in list order whose status is 0, or null when MyListUtils reports
     * the list empty or no entry has status 0. Entries must be non-null, because getStatus() is
     * called on each one.
     */
    public DxStepEntity getNextStep(){
        if (MyListUtils.isNotEmpty(mList)){
            for (DxStepEntity dxStepEntity:mList){
                if (dxStepEntity.getStatus()==0){
                    return dxStepEntity;
                }
            }
            return null;
        }else{
            return null;
        }
    }
}
