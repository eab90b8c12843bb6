/*
 * Handles the final step of sign-up and of password reset. Each action forwards the phone and
 * password to LoginService and maps the listener's success or error to the matching View callback.
 * No state is kept beyond the view and the injected service, so calls can repeat in any order once
 * injection is done.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import javax.inject.Inject;

public class RegisterConfirmPresenter implements RegisterConfirmContract.Presenter {


    @NonNull
    private RegisterConfirmContract.View mRegisterConfirmView;

    /**
     * Filled by field injection after construction; calling register or resetPassword before that
     * would hit a null service.
     */
    @Inject
    @NonNull
    LoginService mLoginService;


    @Inject
    public RegisterConfirmPresenter(@NonNull RegisterConfirmContract.View registerConfirmView) {
        mRegisterConfirmView = registerConfirmView;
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
    public void register(String phone, String password) {
        mLoginService.register(phone, password, new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity userEntity) {
                // registerSuccess is called before addPushClientId, and the new user entity is not
                // saved locally here, unlike in LoginPresenter's login flows.
                mRegisterConfirmView.registerSuccess();
                addPushClientId(userEntity);
            }

            @Override
            public void error(int errorCode, String message) {
                // The server message is passed through as it is for display.
                mRegisterConfirmView.registerFail(message);
            }
        });
    }

    @Override
    public void resetPassword(final String phone, String password) {
        mLoginService.resetPassword(phone, password, new ResponseListener<Integer>() {
            @Override
            public void success(Integer o) {
                mRegisterConfirmView.resetPasswordSuccess();
            }

            @Override
            public void error(int errorCode, String message) {
                mRegisterConfirmView.resetPasswordFail(message);
            }
        });
    }

    @Override
    public void addPushClientId(UserEntity userEntity) {

    }
}
