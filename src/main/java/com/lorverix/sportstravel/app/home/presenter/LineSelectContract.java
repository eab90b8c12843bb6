/*
 * Contract for the line-selection screen: the presenter's getUserInfo request, plus view callbacks
 * for the fetched user, for a user error, and for showing or hiding loading.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;

/**
 * 选择下载的线路 Contract
 */

public interface LineSelectContract {

    interface View extends BaseView {
        /**
         * 获取个人信息成功
         */
        void getUserSuccess(UserEntity userEntity);

        /**
         * 获取个人信息错误
         */
        void getUserError();

        /**
         * 显示Loading
         */
        void showLoading();

        /**
         * 关闭Loading
         */
        void dismissLoading();

    }

    interface Presenter extends BasePresenter {
        /**
         * 获取个人信息
         */
        void getUserInfo();
    }
}
