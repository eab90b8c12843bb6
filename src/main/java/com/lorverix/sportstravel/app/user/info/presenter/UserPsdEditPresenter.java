/*
 * Sends a password change through the injected account service and turns its callback into view
 * calls. A loading indicator is shown before the request and dismissed on either outcome. Then
 * success, a token error or a plain failure message is reported. The lifecycle hooks do nothing.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import javax.inject.Inject;

/**
 * des: 修改密码
 */
public class UserPsdEditPresenter implements UserPsdEditContract.Presenter {
    @NonNull
    private UserPsdEditContract.View mPsdEditView;
    /**
     * This field is filled by field injection after construction, so it is null inside the
     * constructor and must be set before updatePassWord runs.
     */
    @Inject
    @NonNull
    public UserAccountService mUserAccountService;


    @Inject
    public UserPsdEditPresenter(@NonNull UserPsdEditContract.View view) {
        mPsdEditView = view;
    }

    @Override
    public void updatePassWord(String uid, String oldPassword, String newPassword) {
        mPsdEditView.showLoading();
        mUserAccountService.updatePassword(uid, oldPassword, newPassword, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                mPsdEditView.dismissLoading();
                mPsdEditView.updatePasswordSuccess();
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mPsdEditView.dismissLoading();
                // A token error goes to its own view callback, and errorInfo is not passed on in
                // that case.
                if (errorCode == ApiClient.ERR_CODE_TOKEN) {
                    mPsdEditView.accountTokenError();
                } else {
                    mPsdEditView.updatePasswordFail(errorInfo);
                }
            }
        });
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
