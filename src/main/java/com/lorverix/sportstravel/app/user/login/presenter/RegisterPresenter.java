/*
 * Runs the verification-code step. sendCode checks the phone locally and only then asks
 * LoginService to send a code. checkCode always goes to the service, with loading shown around the
 * request. Results map one to one onto the View's success and fail callbacks.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.response.ResponseListener;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContract.Presenter {

    @NonNull
    private RegisterContract.View mRegisterView;
    @Inject
    @NonNull
    LoginService mLoginService;


    @Inject
    public RegisterPresenter(@NonNull RegisterContract.View registerView) {
        mRegisterView = registerView;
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

    @Override
    public void sendCode(String phone,int type) {
        // The phone must be non-blank and numeric by StringUtil's rules. For example, "12345"
        // passes, while "" or "abc" triggers showPhoneError and no request is made. Length is not
        // checked.
        if (StringUtil.isBlank(phone)  ||!StringUtil.isNumeric(phone)) {
            mRegisterView.showPhoneError();
            return;
        }

        // sendCode shows no loading indicator, unlike checkCode.
        mLoginService.sendCode(phone,type, new ResponseListener<Integer>() {
            @Override
            public void success(Integer o) {
                mRegisterView.sendCodeSuccess();
            }

            @Override
            public void error(int errorCode, String message) {
                mRegisterView.sendCodeFail(message);
            }
        });
    }

    @Override
    public void checkCode(String phone, String code) {
        // Neither the phone nor the code is validated before the request is sent.
        mRegisterView.showLoading();
        mLoginService.checkCode(phone, code, new ResponseListener<Integer>() {
            @Override
            public void success(Integer result) {
                mRegisterView.dismissLoading();
                mRegisterView.codeCheckSuccess();
            }

            @Override
            public void error(int errorCode, String message) {
                mRegisterView.dismissLoading();
                mRegisterView.codeCheckFail(message);
            }
        });
    }
}
