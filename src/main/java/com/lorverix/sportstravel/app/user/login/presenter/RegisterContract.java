/*
 * Defines the verification-code step of registration. The presenter requests a code for a phone or
 * checks one, and the View shows loading, success, a failure with the server message, or a
 * phone-format error.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

public interface RegisterContract {


    /**
     * The type given to sendCode is passed on to LoginService.sendCode unchanged; its values are
     * not defined here.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取验证码
         *
         * @param phone
         */
        void sendCode(String phone, int type);



        /**
         * 校验验证码
         *
         * @param phone
         * @param code
         */
        public void checkCode(String phone, String code);
    }


    interface View extends BaseView {

        /**
         * 显示加载
         */
        void showLoading();


        /**
         * 关闭加载
         */
        void dismissLoading();

        /**
         * 获取验证码成功
         */
        void sendCodeSuccess();


        /**
         * 获取验证码失败
         *
         * @param message
         */
        void sendCodeFail(String message);


        /**
         * 验证码验证成功
         */
      void codeCheckSuccess();


        /**
         * 验证码验证失败
         *
         * @param message
         */
       void codeCheckFail(String message);


        /**
         * 显示手机号格式错误
         */
        void showPhoneError();
    }
}
