/*
 * Gives empty bodies for DxPictureTextView's start, complete and back callbacks, so a subclass can
 * override just the events it cares about.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxPictureTextView;

public class DxPictureTextViewListener implements DxPictureTextView.DxPictureTextViewListener {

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
