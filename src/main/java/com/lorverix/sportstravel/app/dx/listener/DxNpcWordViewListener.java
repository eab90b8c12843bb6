/*
 * Gives empty bodies for the start, complete and back callbacks of DxNpcWordView's listener, so
 * callers override only what they use.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxNpcWordView;

public class DxNpcWordViewListener implements DxNpcWordView.DxNpcWordViewListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onBack() {

    }
}
