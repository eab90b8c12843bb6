/*
 * Keeps a lazily created shared instance whose one method opens DxStartActivity for an open
 * activity, passing the act id as extra "aid". For any other activity it shows a closed-activity
 * toast.
 */
package com.lorverix.sportstravel.support;

import android.content.Context;
import android.content.Intent;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;

/**
 * @Description: app内Act相关类
 */
public class ActManager {

    public static ActManager INSTANCE;

    public static ActManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActManager();
        }
        return INSTANCE;
    }

    public ActManager() {

    }


    public void gotoActDetailsPage(Context mContext, ActivityEntity activityEntity) {
        // Only the ISOPEN value opens the page; any other getIsOpen value shows the toast. A null
        // entity throws here.
        if (activityEntity.getIsOpen() == ActivityEntity.ISOPEN) {
            Intent intent = new Intent(mContext, DxStartActivity.class);
            intent.putExtra("aid", activityEntity.getActId());
            mContext.startActivity(intent);
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, R.string.home_activity_close, 1);
        }
    }
}
