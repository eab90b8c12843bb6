/*
 * RxJava Observer that converts every error into a ResponseException for the subclass's abstract
 * onError; subscribe and complete do nothing unless overridden.
 */
package com.lorverix.sportstravel.net.Exception;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T> {

    public abstract void onError(ResponseException e);
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // Throwables that are not Exceptions skip the mapping and get code 1000 directly.
        if (e instanceof  Exception){
            onError(ExceptionController.handleException(e));
        }else {
            onError(new ResponseException(e, 1000));
        }

    }

    @Override
    public void onComplete() {

    }


}
