/*
 * LoadSir state that shows the view_loading layout while keeping the page's success content
 * visible beneath it.
 */
package com.lorverix.sportstravel.common.stateCallback;

import com.kingja.loadsir.callback.Callback;
import com.lorverix.sportstravel.R;

public class LoadingCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }
}
