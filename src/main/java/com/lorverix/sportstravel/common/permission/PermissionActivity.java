/*
 * Base activity on RxAppCompatActivity that implements Fragmentation's ISupportActivity by
 * forwarding to a SupportActivityDelegate. Lifecycle calls, back press, touch dispatch, fragment
 * animators and fragment loading or starting all go through that delegate. Permission results are
 * passed to an APermission helper only when it has a listener, and the helper is released on
 * destroy.
 */
package com.lorverix.sportstravel.common.permission;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Describe:新建所有界面都继承此基类
 */
public abstract class PermissionActivity extends RxAppCompatActivity implements ISupportActivity {
    //权限回调接口
    private APermission axdPermission;
    /**
     * Built with this at field initialisation, so it exists before any lifecycle method forwards
     * to it.
     */
    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    /**
     * Called by APermission.Builder.request, so this activity hands the request's result back.
     */
    public void setAxdPermission(APermission axdPermission) {
        this.axdPermission = axdPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Super runs first, so the platform and fragments receive the result before the helper
        // does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //存在监听时才转发
        if (axdPermission != null && axdPermission.getPermissionListener() != null) {
            //将请求码，请求的权限，请求结果的数组，返回给权限接口监听
            axdPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        //当权限不为空时，强制回收内存
        if (axdPermission != null) {
            axdPermission.destroy();
            axdPermission = null;
        }

        // The delegate is torn down before super.onDestroy, while the fragment manager still
        // belongs to a live activity.
        mDelegate.onDestroy();
        super.onDestroy();
    }


    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * Perform some extra transactions.
     * 额外的事务：自定义Tag，添加SharedElement动画，操作非回退栈Fragment
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The delegate is set up after super.onCreate has restored the fragment state.
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);
        mDelegate.onPostCreate(savedInstanceState);
    }

    public void post(final Runnable runnable) {

    }

    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate gets the event first; if it returns true, the event counts as consumed and
        // the normal activity dispatch is skipped.
        return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * 设置Fragment动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 获取设置的全局动画
     *
     * @return FragmentAnimator
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    /**
     * @return 入栈动画
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    /**
     * 加载根Fragment
     */

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> toFragment) {
        // Looks up a fragment of the given class in this activity's support fragment manager.
        return SupportHelper.findFragment(getSupportFragmentManager(), toFragment);
    }

    public void start(ISupportFragment fragment) {
        mDelegate.start(fragment);
    }

    public void start(ISupportFragment fragment, int launchMode) {
        // The launch mode is passed through unchanged to the delegate.
        mDelegate.start(fragment, launchMode);
    }

}
