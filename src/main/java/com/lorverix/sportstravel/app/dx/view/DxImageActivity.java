/*
 * Activity shell with no layout id, no presenter and no view setup of its own; all behaviour comes
 * from GameBaseActivity.
 */
package com.lorverix.sportstravel.app.dx.view;

import com.lorverix.sportstravel.GameBaseActivity;

public class DxImageActivity extends GameBaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
    }
}
