/*
 * Binds each member record to one row of a camp list: name, profession and avatar are always
 * filled in, and the row whose uid equals the one given to setUid gets a background and face frame
 * coloured by its faction_id.
 */
package com.lorverix.sportstravel.app.ecgame.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;

import java.util.List;

public class CampMainAdapter extends BaseQuickAdapter<EcgMemberInfoEntity, BaseViewHolder> {
    /**
     * Compared by equals with each item's uid. setUid only stores it, so rows already on screen
     * keep their old look until they are bound again.
     */
    private String mUid;

    public CampMainAdapter(int layoutResId, @Nullable List<EcgMemberInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgMemberInfoEntity item) {
        View bgView = helper.getView(R.id.bg);
        ImageView imgUserFaceBg = helper.getView(R.id.img_userface_bg);

        // Both views are reset to the defaults on every bind because row views are recycled;
        // without this, a reused row could keep the current user's colours.
        bgView.setBackgroundResource(R.drawable.egc_bg_main_item_default);//默认背景
        imgUserFaceBg.setImageResource(R.mipmap.egc_bg_main_item_user_blue);

        // A null mUid matches nobody.
        if (mUid != null && mUid.equals(item.getUid())) {//当前用户
            // For example, mUid "7" with an item of uid "7" and faction_id 2 gives the red pair.
            // Any faction_id other than 1 or 2 keeps the defaults.
            if (item.getFaction_id() == 2) {//红队
                bgView.setBackgroundResource(R.drawable.egc_bg_main_item_red);
                // The face frame is reset above for other rows, so a recycled view does not keep
                // this image.
                imgUserFaceBg.setImageResource(R.mipmap.egc_bg_main_item_user_red);
            } else if (item.getFaction_id() == 1) {//蓝队
                bgView.setBackgroundResource(R.drawable.egc_bg_main_item_blue);
                imgUserFaceBg.setImageResource(R.mipmap.egc_bg_main_item_user_blue);
            }
        }

        ImageView imgUserFace = helper.getView(R.id.img_userface);
        // Glide loads the head_img value asynchronously into the face view, using the adapter's
        // context.
        Glide.with(mContext).load(item.getHead_img()).into(imgUserFace);

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        TextView tvRole = helper.getView(R.id.tv_profession);
        tvRole.setText(item.getProfression());
    }

    public void setUid(String mUid) {
        this.mUid = mUid;
    }
}
