/*
 * Adapter that shows a trip's checkpoints as tiles, each with a picture, a name, a status tag and
 * a passed-count badge. Each tile is about a third of the screen width. Binding branches on the
 * entity's status: 0 may be locked, 1 shows the playing tag, 2 the done tag and 3 no tag. Whether
 * a status-0 checkpoint is locked depends on `mOrderType` and `mCurrentCheckPointId`.
 * `setThemeData` and `setOrderType` rebind every row, while `setCurrentCheckPointId` needs a
 * separate notify. Taps are forwarded with the row position through `OnItemClickListener`.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DxProcessAdapter extends RecyclerView.Adapter<DxProcessAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The empty list is replaced by the constructor argument, which is held by reference rather
     * than copied.
     */
    List<DxCheckPointEntity> mList = new ArrayList<>();
    Context mContext;
    /**
     * Screen width is read once at construction and later drives tile sizing in
     * `onCreateViewHolder`.
     */
    int mScreenWidth;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Order type 1 locks every status-0 checkpoint except the one whose id equals
     * `mCurrentCheckPointId`.
     */
    private int mOrderType;
    private boolean mTeamType;
    private int mCurrentCheckPointId;

    private DxIconEntity mDxIconEntity;
    private DxFontEntity mDxFontEntity;
    /**
     * Passed as both dimensions to `getBitmapResourceWithDp` for checkpoint pictures and the lock
     * icon.
     */
    private int itemWidth;
    private Bitmap statusBgPlaying;
    private Bitmap statusLock;
    private Bitmap statusBgDone;
    Drawable numberDrawable;

    public DxProcessAdapter(Context context, List<DxCheckPointEntity> checkPointEntityList) {
        this.mContext = context;
        this.mList = checkPointEntityList;
        this.mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        this.mTeamType = false;
        this.itemWidth = 100;
    }

    /**
     * Stores the theme even when null; locked items then fall back to the default image.
     * Rebinds all rows so new icons appear.
     */
    public void setThemeData(DxIconEntity iconEntity, DxFontEntity fontEntity) {
        this.mDxFontEntity = fontEntity;
        this.mDxIconEntity = iconEntity;

        // Bitmaps are replaced only when their names are non-blank; otherwise earlier values
        // remain, and a null value makes binding use the bundled image.
        if (this.mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {
            if (StringUtil.isNotBlank(iconEntity.getCheckPointTagPlayingIcon())) {
                statusBgPlaying = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getCheckPointTagPlayingIcon());
            }
            if (StringUtil.isNotBlank(iconEntity.getCheckPointTagPassIcon())) {
                statusBgDone = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(iconEntity.getCheckPointTagPassIcon());
            }
            if (StringUtil.isNotBlank(iconEntity.getCheckPointPassNumberBg())) {
                numberDrawable = MapFunctionManager.getInstance().getResourceManage().getDrawableResource(iconEntity.getCheckPointPassNumberBg());
            }
        }
        notifyDataSetChanged();
    }

    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
        // Lock state depends on the order type, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setTeamType(boolean teamType) {
        this.mTeamType = teamType;
    }

    public void setCurrentCheckPointId(int id) {
        // No refresh happens here; rows show the new current checkpoint only after the caller
        // notifies.
        this.mCurrentCheckPointId = id;
    }

    @Override
    public DxProcessAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dx_process_checkpoint, parent, false));

        // The casts assume `layoutItem` sits in a `LinearLayout` and `imgStatus` in a
        // `RelativeLayout`; otherwise they throw `ClassCastException`.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myViewHolder.layoutItem.getLayoutParams();
        // Tile width is the screen minus 40dp, split in three; height is 20dp less. At 1080px
        // width and density 3: (1080 − 120) / 3 = 320px wide and 320 − 60 = 260px high.
        layoutParams.width = (mScreenWidth - ScreenUtil.dipTopx(mContext, 40)) / 3;
        layoutParams.height = layoutParams.width - ScreenUtil.dipTopx(mContext, 20);
        myViewHolder.layoutItem.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) myViewHolder.imgStatus.getLayoutParams();
        // The status tag is 60% of the tile height with a 60:22 width-to-height ratio. Continuing
        // the example: width 156, and height 156 × 22 / 60 = 57 after integer division.
        rl.width = (int) ((layoutParams.height) * 0.6);
        rl.height = rl.width * 22 / 60;
        myViewHolder.imgStatus.setLayoutParams(rl);
        myViewHolder.layoutItem.setOnClickListener(this);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The tag is set before the null check, so a tap on a null-entity row still reports its
        // position.
        holder.layoutItem.setTag(position);

        DxCheckPointEntity checkPointEntity = mList.get(position);
        if (checkPointEntity == null) {
            return;
        }
        // Color and name are reset on every bind because the locked branch greys the text and
        // replaces the name, and holders are recycled.
        holder.tvCheckPointName.setTextColor(mContext.getResources().getColor(R.color.white));
        holder.tvCheckPointName.setText(checkPointEntity.getName());

        int status = checkPointEntity.getStatus();

        if (status == 0) {
            holder.imgStatus.setVisibility(View.GONE);
            holder.tvCheckPointNumber.setVisibility(View.GONE);
            holder.layoutItem.setClickable(true);

            // A status-0 checkpoint is open when the order is not type 1 or it is the current one.
            // With order type 1 and current id 5, checkpoint 5 shows its picture and checkpoint 7
            // is locked. The `else if` below is the exact complement of this test.
            if (mOrderType != 1 || checkPointEntity.getId() == mCurrentCheckPointId) {
                // The picture is set only when the resource manager exists.
                if (MapFunctionManager.getInstance().getResourceManage() != null) {
                    holder.imgCheckPoint.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(checkPointEntity.getSmallPicture(), itemWidth, itemWidth));
                }
            } else if (mOrderType == 1 && checkPointEntity.getId() != mCurrentCheckPointId) {
                // A locked tile shows the themed lock icon when one is named, otherwise the
                // bundled default. It becomes unclickable and shows a fixed grey label instead of
                // its name.
                if (mDxIconEntity != null && StringUtil.isNotBlank(mDxIconEntity.getCheckPointLock())) {
                    holder.imgCheckPoint.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(mDxIconEntity.getCheckPointLock(), itemWidth, itemWidth));
                } else {
                    holder.imgCheckPoint.setImageResource(R.mipmap.ic_dx_checkpoint_default);
                }
                holder.layoutItem.setClickable(false);
                holder.tvCheckPointName.setText("未解锁");
                holder.tvCheckPointName.setTextColor(Color.parseColor("#B9BCB1"));
            }
            // Status 0 ends here, so the tag and badge handling below applies only to other
            // statuses.
            return;
        }
        // Every non-zero status is clickable and shows its own picture; a status outside 1–3 gets
        // only this.
        holder.layoutItem.setClickable(true);
        if (MapFunctionManager.getInstance().getResourceManage() != null) {
            holder.imgCheckPoint.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(checkPointEntity.getSmallPicture(), itemWidth, itemWidth));
        }

        // Status 3 shows neither tag nor badge.
        if (status == 3) {
            holder.imgStatus.setVisibility(View.GONE);
            holder.tvCheckPointNumber.setVisibility(View.GONE);
            holder.layoutItem.setClickable(true);
            holder.tvCheckPointName.setText(checkPointEntity.getName());
        } else if (status == 1) {
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.tvCheckPointNumber.setVisibility(View.GONE);
            if (statusBgPlaying != null) {
                holder.imgStatus.setImageBitmap(statusBgPlaying);
            } else {
                holder.imgStatus.setImageResource(R.mipmap.dx_process_status);
            }
            holder.layoutItem.setClickable(true);
            holder.tvCheckPointName.setText(checkPointEntity.getName());
        } else if (status == 2) {
            holder.imgStatus.setVisibility(View.VISIBLE);
            if (statusBgDone != null) {
                holder.imgStatus.setImageBitmap(statusBgDone);
            } else {
                holder.imgStatus.setImageResource(R.mipmap.dx_process_status_done);
            }

            if (mOrderType == 1) {
                holder.tvCheckPointNumber.setVisibility(View.GONE);
            } else {
                holder.tvCheckPointNumber.setVisibility(View.GONE);
                // The badge background comes from the themed drawable when loaded, otherwise from
                // the bundled shape.
                if (numberDrawable != null) {
                    holder.tvCheckPointNumber.setBackground(numberDrawable);
                } else {
                    holder.tvCheckPointNumber.setBackgroundResource(R.drawable.bg_item_process_count);
                }

                if (mDxFontEntity != null && StringUtil.isNotBlank(mDxFontEntity.getCheckPointNoFontColor())) {
                    // `Color.parseColor` throws `IllegalArgumentException` if the configured color
                    // string is malformed.
                    holder.tvCheckPointNumber.setTextColor(Color.parseColor(mDxFontEntity.getCheckPointNoFontColor()));
                }
                // `String.valueOf` is needed because passing an int straight to `setText` would be
                // read as a string resource id.
                holder.tvCheckPointNumber.setText(String.valueOf(checkPointEntity.getPassedNumber()));
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onClick(View view) {
        // Only the tile layout registers this listener, so the switch has a single case.
        switch (view.getId()) {
            case R.id.layout_item:
                if (mOnItemClickListener != null) {
                    // The tag holds the `Integer` position from the tile's latest bind.
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
                break;
        }
    }


    /**
     * Views are injected by ButterKnife through the generated `MyViewHolder_ViewBinding` class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.tv_checkpoint_name)
        TextView tvCheckPointName;
        @BindView(R.id.img_checkpoint)
        CircleImageView imgCheckPoint;
        @BindView(R.id.tv_checkpoint_number)
        TextView tvCheckPointNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null argument is ignored, so passing null never removes an existing listener.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }
}
