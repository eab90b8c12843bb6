package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

/**
 * des: 修改昵称
 */
public interface NicknameContract {

    /**
     * Checking a nickname leads straight into the update when the check passes, so callers
     * normally need only the check.
     */
    interface Presenter extends BasePresenter {
        /**
         * 校验昵称
         *
         * @param uid
         * @param nickName
         */
        void checkNickname(String uid, String nickName);

        /**
         * 修改昵称
         *
         * @param uid
         * @param nickName
         */
        void updateNickname(String uid, String nickName);
    }


    /**
     * Word check failures and update failures go to separate callbacks; a token error goes only to
     * the token callback.
     */
    interface View extends BaseView {
        /**
         * 用户名校验错误
         *
         * @param message
         */
        void wordsCheckFail(String message);

        /**
         * 显示加载loading
         */
        void showLoading();

        /**
         * 取消加载loading
         */
        void dismissLoading();

        /**
         * 修改昵称成功
         */
        void updateNicknameSuccess();

        /**
         * 修改昵称失败
         *
         * @param message
         */
        void updateNicknameFail(String message);

        /**
         * 账号token错误
         */
        void accountTokenError();
    }

}
