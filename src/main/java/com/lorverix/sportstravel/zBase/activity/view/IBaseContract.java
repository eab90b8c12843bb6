/*
 * Declares the view–presenter contract: presenters attach and detach a view, and views supply an
 * RxLifecycle transformer.
 */
package com.lorverix.sportstravel.zBase.activity.view;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseContract {

    interface IBasePresenter<T extends IBaseView> {
        //绑定
        void attachView(T view);

        //解绑
        void detachView();
    }

    interface IBaseView {
        //解决内存泄漏问题
        <T> LifecycleTransformer<T> bindToLife();
    }


}
