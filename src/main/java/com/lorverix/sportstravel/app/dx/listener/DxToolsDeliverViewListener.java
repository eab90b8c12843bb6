/*
 * Gives empty bodies for all four callbacks of DxToolsDeliverView's listener, so a subclass
 * overrides only what it needs.
 */
package com.lorverix.sportstravel.app.dx.listener;

import com.lorverix.sportstravel.app.dx.custom.DxToolsDeliverView;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

public class DxToolsDeliverViewListener implements DxToolsDeliverView.DxToolsDeliverViewListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onBackDirectly() {

    }

    /**
     * The delivered tool list is dropped here unless a subclass overrides this.
     */
    @Override
    public void onComplete(List<DxToolsEntity> resultTools) {

    }

    @Override
    public void onBack() {

    }
}
