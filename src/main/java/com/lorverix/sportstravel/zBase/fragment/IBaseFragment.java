/*
 * Base fragment that runs a fixed setup once its view exists: it inflates the subclass layout,
 * binds ButterKnife, optionally creates a loading dialog, injects through the app component, lets
 * the subclass set up its presenter, attaches the presenter, and then calls initView and initData.
 * onDestroyView unbinds and detaches the presenter, so the presenter keeps its view reference only
 * as long as the fragment's view exists.
 */
package com.lorverix.sportstravel.zBase.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.ILoadDialog;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.di.utils.IComponentUtils;

import javax.inject.Inject;

/**
 * Description:Fragment的基类，与IBaseActivity同样的流程：注入、presenter、视图、数据
 */
public abstract class IBaseFragment<T extends IBasePresenter> extends RxFragment implements IBaseContract.IBaseView {

    public Context mContext;
    public Activity mActivity;
    @Inject
    public T mPresenter;
    /**
     * Created only when isSupportLoading returns true; otherwise showLoadingDialog and
     * hideLoadingDialog do nothing.
     */
    private ILoadDialog mILoadDialog;//加载对话框
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);//绑定控件
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isSupportLoading is read when the view is created, so a later change in its result has
        // no effect.
        if (isSupportLoading()) {//加载
            mILoadDialog = ILoadDialog.newInstance();
        }
        // Injection happens here, after the view exists, so mPresenter is not yet injected in
        // onAttach or onCreateView.
        initInjector(IComponentUtils.getAppComponent());//dagger注入
        initPresenter();//初始化presenter
        // A subclass that neither injects nor creates a presenter leaves mPresenter null, and this
        // check allows that.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // initView runs before initData, and both run after the presenter is attached, so either
        // may call the presenter.
        initView();//初始化视图
        initData();//初始化数据
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and detaching follow the view's lifetime: when a retained fragment's view is
        // created again, it is injected and attached again.
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getContentLayout();

    protected abstract void initInjector(AppComponent appComponent);

    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 是否显示加载中
     */
    protected boolean isSupportLoading() {
        return false;
    }

    protected void showLoadingDialog() {
        if (mILoadDialog != null) {
            // The child fragment manager ties the loading dialog to this fragment.
            mILoadDialog.show(getChildFragmentManager());
        }
    }

    protected void hideLoadingDialog() {
        if (mILoadDialog != null) {
            mILoadDialog.dismiss();
        }
    }

    /**
     * 带动画跳转
     */
    protected void goActivityWithAnimCommon(Intent intent) {
        startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to this transition;
        // mActivity is set in onAttach, so the fragment must be attached.
        mActivity.overridePendingTransition(R.anim.activity_entet_in, R.anim.activity_enter_out);
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        // Uses RxFragment's lifecycle binding, which ends a stream at the lifecycle event that
        // matches the one it was bound at.
        return bindToLifecycle();
    }
}
