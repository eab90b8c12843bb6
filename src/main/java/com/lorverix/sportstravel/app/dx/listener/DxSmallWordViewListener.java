/*
 * Gives empty bodies for DxSmallWordView's back and complete callbacks, letting a subclass
 * override only one of them.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxSmallWordView;

public class DxSmallWordViewListener implements DxSmallWordView.DxSmallWordViewListener {
    @Override
    public void onBack() {

    }

    @Override
    public void onComplete() {

    }
}
