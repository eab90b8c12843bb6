package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

public interface UserPhoneBindContract {
    interface View extends BaseView {

        void showLoading();

        void dismissLoading();

        void sendCodeSuccess(Integer result);

        void sendCodeFail(String msg);

        void checkCodeSuccess();

        void checkCodeFail(String msg);

        void bindPhoneSuccess(String phone);

        void bindPhoneFail(String msg);
        //token错误需要先退登
        void accountTokenError();
    }

    interface Presenter extends BasePresenter {
        /**
         * 发送验证码
         * @param phone
         * @param type
         */
        void sendCode(String phone, int type);

        /**
         * 验证验证码
         * @param phone
         * @param code
         * @param password
         * @param uid
         * @param openId
         */
        void checkCode(String phone, String code, String password, String uid, String openId);

        /**
         * 绑定手机
         * @param phone
         * @param password
         * @param uid
         * @param openId
         */
        void bindPhone(String phone, String password, String uid, String openId);

        /**
         * 更新本地手机号数据
         * @param uid
         * @param phone
         */
        void updatePhoneToLocal(String uid, String phone);
    }
}
