package com.lorverix.sportstravel.common.statue;

import com.kingja.loadsir.callback.Callback;
import com.lorverix.sportstravel.R;

/**
 * Loading without a background: the page's content stays visible beneath it.
 */
public class LoadingCallBackWithoutBackground extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.module_utils_state_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }
}
