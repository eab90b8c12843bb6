/*
 * Declares the presenter and view pair for changing a password. The presenter takes the user id
 * with the old and new passwords. The view toggles loading and receives success, a failure message
 * or a token-error signal.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

/**
 * des: 密码修改
 */
public interface UserPsdEditContract {

    interface Presenter extends BasePresenter {
        /**
         * 更新用户密码
         *
         * @param uid
         * @param oldPassword
         * @param newPassword
         */
        void updatePassWord(String uid, String oldPassword, String newPassword);
    }


    interface View extends BaseView {
        /**
         * 显示加载loading
         */
        void showLoading();

        /**
         * 取消加载loading
         */
        void dismissLoading();

        /**
         * 更新密码成功
         */
        void updatePasswordSuccess();

        /**
         * 更新密码失败
         */
        void updatePasswordFail(String message);

        /**
         * 账号token错误
         */
        void accountTokenError();
    }
}
