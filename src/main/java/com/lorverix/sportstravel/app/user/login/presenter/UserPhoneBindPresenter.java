/*
 * Presenter for binding a phone number to an account: it forwards each request to the injected
 * LoginService and turns the asynchronous ResponseListener callbacks into calls on the view. A
 * successful code check calls checkCodeSuccess and then goes straight into bindPhone with the same
 * phone, password, uid and openId, so the view sees both results in that order. mLoginService is
 * set by field injection after the constructor runs, so none of these methods can be used before
 * injection is done. The lifecycle hooks do nothing.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import javax.inject.Inject;

public class UserPhoneBindPresenter implements UserPhoneBindContract.Presenter {

    @Inject @NonNull LoginService mLoginService;

    @NonNull private UserPhoneBindContract.View mUserPhoneBindView;

    @Inject
    public UserPhoneBindPresenter(@NonNull UserPhoneBindContract.View mUserPhoneBindView) {
        this.mUserPhoneBindView = mUserPhoneBindView;
    }

    @Override
    public void sendCode(String phone, int type) {
        mLoginService.sendCode(phone, type, new ResponseListener<Integer>() {
            @Override
            public void success(Integer code) {
                mUserPhoneBindView.sendCodeSuccess(code);
            }

            @Override
            public void error(int errCode, String msg) {
                mUserPhoneBindView.sendCodeFail(msg);
            }
        });
    }

    @Override
    public void checkCode(String phone, String code, String password, String uid, String openId) {
        mLoginService.checkCode(phone, code, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                mUserPhoneBindView.checkCodeSuccess();
                // bindPhone starts from inside this callback, so its loading dialog appears only
                // after checkCodeSuccess has already run on the view.
                bindPhone(phone, password, uid, openId);
            }

            @Override
            public void error(int errCode, String msg) {
                mUserPhoneBindView.checkCodeFail(msg);
            }
        });
    }

    @Override
    public void bindPhone(String phone, String password, String uid, String openId) {
        mUserPhoneBindView.showLoading();
        mLoginService.bindPhone(phone, password, uid, openId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                mUserPhoneBindView.dismissLoading();
                mUserPhoneBindView.bindPhoneSuccess(phone);
            }

            @Override
            public void error(int errCode, String msg) {
                // dismissLoading runs before the branch, so the dialog closes on both error paths;
                // ERR_CODE_TOKEN goes to accountTokenError instead of bindPhoneFail, and msg is
                // dropped in that case.
                mUserPhoneBindView.dismissLoading();
                if(errCode == ApiClient.ERR_CODE_TOKEN) {
                    mUserPhoneBindView.accountTokenError();
                } else {
                    mUserPhoneBindView.bindPhoneFail(msg);
                }
            }
        });
    }

    @Override
    public void updatePhoneToLocal(String uid, String phone) {

        // The local update runs on a new plain thread with no callback, so the caller gets no
        // signal when it ends, and each call starts another thread.
        new Thread() {
            @Override
            public void run() {
                mLoginService.updateLocalPhone(uid, phone);
            }
        }.start();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
