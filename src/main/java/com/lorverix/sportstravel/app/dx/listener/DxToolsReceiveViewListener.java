/*
 * Gives empty bodies for DxToolsReceiveView's start and complete callbacks; the tool list passed
 * to onComplete is ignored unless a subclass overrides it.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxToolsReceiveView;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

public class DxToolsReceiveViewListener implements DxToolsReceiveView.DxToolsReceiveViewListener{

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(List<DxToolsEntity> resultTools) {

    }
}
