/*
 * Gives empty bodies for DxPictureView's start and complete callbacks, so callers can override
 * only the one they need.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxPictureView;

public class PictureModuleListener implements DxPictureView.PictureModuleListener {


    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }
}
