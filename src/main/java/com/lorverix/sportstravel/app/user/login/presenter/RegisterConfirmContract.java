/*
 * Defines the contract between the screen that finishes registration or a password reset and its
 * presenter. The presenter takes a phone and password and answers through the View's success or
 * fail callbacks, and each fail callback carries a message for display.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;

public interface RegisterConfirmContract {

    /**
     * Lifecycle methods such as onStart come from BasePresenter, so an implementation must provide
     * them alongside these three.
     */
    interface Presenter extends BasePresenter {


        /**
         * 注册
         * @param phone
         * @param password
         */
        void register(String phone, String password);


        /**
         * 修改密码
         * @param phone
         * @param password
         */
        void resetPassword(String phone, String password);


        /**
         * 绑定推送
         * @param entity
         */
        void addPushClientId(UserEntity entity);
    }


    interface View extends BaseView {

        /**
         * 注册成功
         */
        void registerSuccess();


        /**
         * 注册失败
         */
        void registerFail(String message);


        /**
         * 修改密码成功
         */
        void resetPasswordSuccess();


        /**
         * 修改密码失败
         */
        void resetPasswordFail(String message);



        /**
         * 显示加载进度
         */
        void showLoading();

        /**
         * 取消加载进度
         */
        void dismissLoading();
    }

}
