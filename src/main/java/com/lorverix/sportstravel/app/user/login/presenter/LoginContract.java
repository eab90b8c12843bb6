package com.lorverix.sportstravel.app.user.login.presenter;

import android.app.Activity;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.OpenLoginEntity;
import com.lorverix.sportstravel.entity.UserEntity;

/**
 * Pairs the login screen with its presenter; the presenter drives loading state and reports
 * results only through View.
 */
public interface LoginContract {

    interface Presenter extends BasePresenter {


        /**
         * 登录
         *
         * @param phone    手机号码
         * @param password 密码
         */
        void login(String phone, String password);


        /**
         * qq第三方登录
         *
         * @param activity
         */
        void qqLogin(Activity activity);


        /**
         * 微信第三方登录
         *
         * @param activity
         */
        void weiXinLogin(Activity activity);


        /**
         * 获取qqunionid
         *
         * @param openLoginEntity
         */
        void getQQUnionId(OpenLoginEntity openLoginEntity);


        /**
         * 第三方登录
         *
         * @param openLoginEntity
         */
        void openLogin(OpenLoginEntity openLoginEntity);


        /**
         * 推送绑定
         * @param entity
         */
        void addPushClientId(UserEntity entity);

    }

    /**
     * showLoading and dismissLoading are called by the presenter around every remote step, so an
     * implementation should tolerate repeated dismiss calls.
     */
    interface View extends BaseView {

        /**
         * 显示加载进度
         */
        void showLoading();

        /**
         * 隐藏加载进度
         */
        void dismissLoading();


        /**
         * 第三方登录成功
         *
         * @param type 1.微信  2.qq
         */
        void openLoginSuccess(int type);

        /**
         * 登录成功
         */
        void loginSuccess();


        /**
         * 登陆失败
         *
         * @param message
         */
        void loginFail(String message);

    }
}
