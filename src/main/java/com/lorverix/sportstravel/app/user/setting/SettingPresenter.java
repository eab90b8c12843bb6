/*
 * Links the settings view to a UserService: getUserInfo fetches asynchronously and reports through
 * the view's success or failure callback, and loginOut clears the stored login.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.app.user.info.model.UserServiceImpl;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter {

    @NonNull
    private SettingContract.View mSettingView;

    UserService mUserService;

    /**
     * The view comes from Dagger, but the service is created here, so each presenter has its own
     * UserServiceImpl.
     */
    @Inject
    public SettingPresenter(@NonNull SettingContract.View settingView) {
        mSettingView = settingView;
        mUserService = new UserServiceImpl();
    }

    @Override
    public void getUserInfo() {
        mUserService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity response) {
                // A successful call with a null user is reported as a failure, so
                // getUserInfoSuccess only ever receives a non-null user.
                if (response!=null){
                    mSettingView.getUserInfoSuccess(response);
                }else{
                    mSettingView.getUserInfoFail();
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                mSettingView.getUserInfoFail();
            }
        });
    }

    @Override
    public void loginOut(Context context) {
        SharedPreferencesManager.setLoginFlag(context, 0);
        mUserService.clearUserInfo();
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
