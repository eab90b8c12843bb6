/*
 * Base RxJava observer for responses wrapped in BaseEntity. It splits each result into success,
 * which gets the unwrapped data, or failure, which gets a toast plus onHandleFail. Subclasses
 * supply onHandleSuccess and onHandleFail.
 */
package com.lorverix.sportstravel.support.http;

import android.util.Log;
import android.widget.Toast;

import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.support.http.exception.ExceptionController;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    private static final String TAG = "BaseObserver";
    /**
     * When true, onError shows no toast, but business failures in onNext still show one.
     */
    private boolean mNotShowErrorTips;

    protected BaseObserver() {
        this.mNotShowErrorTips = false;
    }

    protected BaseObserver(boolean notShowErrorTips) {
        this.mNotShowErrorTips = notShowErrorTips;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> baseEntity) {
        // A failed BaseEntity toasts its msg before onHandleFail runs, so subclasses see the
        // message already shown.
        if (baseEntity.isSuccess()) {
            onHandleSuccess(baseEntity.getData());
        } else {
            onHandleErrorMsg(baseEntity.getMsg());
            onHandleFail();
        }
    }

    protected abstract void onHandleSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError:" + e.toString());
        ResponseException responseException;
        if (e instanceof Exception) {
            //访问获得对应的Exception
            responseException = ExceptionController.handleException(e);
        } else {
            //将Throwable 和 未知错误的status code返回
            responseException = new ResponseException(e, ExceptionController.ERROR.UNKNOWN);
        }
        // Errors mapped to UNKNOWN never toast: an IllegalStateException becomes code 1000 and
        // only onHandleFail runs. onHandleFail runs on every error path.
        if (responseException.getCode() != ExceptionController.ERROR.UNKNOWN) {
            if (!this.mNotShowErrorTips) {
                onHandleErrorMsg(responseException.getMessage());
            }
        }
        onHandleFail();
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
    }

    /**
     * Both onNext and onError route failure text through here, so overriding it changes how every
     * failure message reaches the user.
     */
    protected void onHandleErrorMsg(String msg) {
        ToastUtil.getInstance().toastCustomView(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
    }

    protected abstract void onHandleFail();

}
