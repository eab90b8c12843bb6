package com.lorverix.sportstravel.common.statue;

import com.kingja.loadsir.callback.Callback;
import com.lorverix.sportstravel.R;

/**
 * Loading on a white background that covers the page's content.
 */
public class LoadingCallBackWithBackground extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.module_utils_state_loading_background;
    }

    @Override
    public boolean getSuccessVisible() {
        return false;
    }
}
