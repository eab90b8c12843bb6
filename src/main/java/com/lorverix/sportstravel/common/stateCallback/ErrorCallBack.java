/*
 * LoadSir state that shows the view_loading layout with the page's success content hidden, unlike
 * LoadingCallBack, which uses the same layout.
 */
package com.lorverix.sportstravel.common.stateCallback;

import com.kingja.loadsir.callback.Callback;
import com.lorverix.sportstravel.R;

public class ErrorCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return false;
    }
}
