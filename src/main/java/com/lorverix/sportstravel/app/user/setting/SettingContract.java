/*
 * Declares the calls the settings screen and its presenter make on each other, so each side
 * depends only on these interfaces.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.content.Context;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;

/**
 * Description: 契约模式，解除 P 与 V 之间的依赖关系
 */
public interface SettingContract {

    /**
     * Implemented by the activity; the two user-info callbacks report the result of the
     * presenter's asynchronous fetch.
     */
    interface View extends BaseView {
        void getUserInfoSuccess(UserEntity userEntity);
        void getUserInfoFail();
        void showLoginDialog();
        boolean checkLogin();

    }

    interface Presenter extends BasePresenter {
        void getUserInfo();
        void loginOut(Context context);
    }

}
