/*
 * LoadSir state that shows the module_utils_state_image layout in place of the hidden success
 * content.
 */
package com.lorverix.sportstravel.common.statue;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.lorverix.sportstravel.R;

public class LoadingImageCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.module_utils_state_image;
    }

    @Override
    public boolean getSuccessVisible() {
        return false;
    }

    /**
     * Returning true consumes a tap on this state, so LoadSir does not pass it on to the reload
     * listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
