/*
 * Gives empty bodies for all three callbacks of DxNpcWordFullScreenView's listener, so a subclass
 * overrides only the events it needs.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxNpcWordFullScreenView;

public class DxNpcFullScreenWordViewListener implements DxNpcWordFullScreenView.DxNpcFullScreenWordViewListener {
    @Override
    public void onComplete() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onStart() {

    }
}
