/*
 * Holds the attached view between attachView and detachView. After detachView mView is null, so
 * callbacks that arrive later must check it.
 */
package com.lorverix.sportstravel.zBase.activity.view;

/**
 * Description:Presenter的基类，持有View
 */
public abstract class IBasePresenter<T extends IBaseContract.IBaseView> implements IBaseContract.IBasePresenter<T> {

    public T mView;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
