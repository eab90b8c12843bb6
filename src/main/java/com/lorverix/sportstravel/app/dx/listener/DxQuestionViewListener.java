/*
 * Gives empty bodies for DxQuestionView's listener; onComplete receives a title string but this
 * base class ignores it until a subclass overrides it.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxQuestionView;

public class DxQuestionViewListener implements DxQuestionView.DxQuestionViewListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(String title) {

    }

    @Override
    public void onBack() {

    }
}
