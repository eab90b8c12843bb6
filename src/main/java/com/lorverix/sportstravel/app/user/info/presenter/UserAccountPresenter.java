/*
 * Drives the account screen through UserAccountService: uploading an image file, setting it as the
 * user's face remotely and locally, fetching fresh user info, and logging out. uploadFile shows
 * the upload indicator and leaves it up when a usable URL comes back. uploadUserFace dismisses the
 * indicator on both outcomes without showing it, so the two calls share one indicator. Failures
 * are reported unevenly: some reach the view with a message, some are dropped.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.io.File;

import javax.inject.Inject;

/**
 * 用户管理中心
 */
public class UserAccountPresenter implements UserAccountContract.Presenter {

    @NonNull
    private UserAccountContract.View mUserAccountView;
    @Inject
    @NonNull
    public UserAccountService mUserAccountService;

    @Inject
    public UserAccountPresenter(@NonNull UserAccountContract.View view) {
        mUserAccountView = view;
    }


    @Override
    public void uploadFile(String uid, File file) {
        mUserAccountView.showUploadLoading();
        mUserAccountService.uploadFile(file, new ResponseListener<String>() {
            @Override
            public void success(String url) {
                // A URL that StringUtil.isNotBlank rejects only dismisses loading; the view gets
                // no failure callback, just as in the error branch below.
                if (StringUtil.isNotBlank(url)) {
                    mUserAccountView.uploadFileSuccess(url);
                } else {
                    mUserAccountView.dismissUploadLoading();
                }
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mUserAccountView.dismissUploadLoading();
            }
        });
    }

    @Override
    public void uploadUserFace(String uid, final String filePath) {
        mUserAccountService.updateUserFace(uid, filePath, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                mUserAccountView.dismissUploadLoading();
                mUserAccountView.uploadUserFaceSuccess(filePath);
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mUserAccountView.dismissUploadLoading();
                // The token code goes only to accountTokenError; any other code passes errorInfo
                // to uploadUserFaceFail.
                if (errorCode == ApiClient.ERR_CODE_TOKEN) {
                    mUserAccountView.accountTokenError();
                } else {
                    mUserAccountView.uploadUserFaceFail(errorInfo);
                }
            }
        });
    }

    @Override
    public void uploadUserFaceToLocal(String uid, final String filePath) {
        // Only success reaches the view; a failed local face update produces no callback at all.
        mUserAccountService.updateLocalUserFace(uid, filePath, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                mUserAccountView.updateLocalUserFaceSuccess();
            }

            @Override
            public void error(int errorCode, String errorInfo) {

            }
        });
    }

    /**
     * Takes a Context because the login flag is written through SharedPreferencesManager. No
     * listener is passed and the view gets no callback.
     */
    @Override
    public void loginOut(Context context) {
        //登录flag置0
        SharedPreferencesManager.setLoginFlag(context, 0);
        //本地退出
        mUserAccountService.clearUserInfo();
    }

    @Override
    public void getUserInfo() {
        // No loading indicator is shown or dismissed here; results go straight to showUserInfo or
        // showUserInfoFail.
        mUserAccountService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity data) {
                mUserAccountView.showUserInfo(data);
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mUserAccountView.showUserInfoFail(errorInfo);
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
