/*
 * Base for fragments: it inflates the layout from getContentViewID, binds views, and then runs
 * initPresenter, initHandler, initData, initView and fitScreen in that order. bindToLife lets
 * presenters tie Rx streams to this fragment's lifecycle.
 */
package com.lorverix.sportstravel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * fragment基类
 */
public abstract class BaseFragment extends RxFragment {

    public int mPage = 1;        //默认页数
    public int mPageCount = 10;  //默认每页展示数量个数
    protected View mRootView;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view itself.
        mRootView = inflater.inflate(getContentViewID(), container, false);
        ButterKnife.bind(this, mRootView);
        // Taken after binding and before the hooks, so every hook can use mContext.
        mContext = getActivity();
        initPresenter();
        initHandler();
        // Receives getArguments directly, so it is null when no arguments were set. Unlike
        // BaseActivity, there is no empty-Bundle fallback.
        initData(getArguments());
        initView();
        fitScreen();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        return this.bindToLifecycle();
    }

    public void fitScreen() {

    }

    protected void initData(Bundle arguments) {

    }

    public abstract int getContentViewID();

    public abstract void initPresenter();

    public abstract void initView();

    public void initHandler(){}
    public void onViewClicked(View mView) {

    }


}
