/*
 * Base activity whose onCreate sets the layout from getLayoutId, binds annotated views with
 * ButterKnife and stores itself in mContext, then calls initPresenter, initView and fitScreen in
 * that order, so bound views and mContext are ready in all three.
 */
package com.lorverix.sportstravel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 弹框样式页面的基类：设置布局、绑定控件后依次调用initPresenter、initView、fitScreen
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        mContext = this;
        initPresenter();
        initView();
        fitScreen();
    }

    public void fitScreen() {
    }

    /**
     * 提供子类设置点击监听功能
     */
    public void onViewClicked(View view) {
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();
}
