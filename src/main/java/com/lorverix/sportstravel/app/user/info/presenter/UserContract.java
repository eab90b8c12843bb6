/*
 * Declares the presenter and view pair for the personal-center screen. The presenter loads user
 * info, triggers the guide, refreshes gold and card counts and saves user info locally. The view
 * handles loading, displays the user and receives updated counts.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;

/**
 * des: 个人中心页面
 */
public interface UserContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 引导页面
         */
        void showGuardView();

        /**
         * 更新用户金币和读卡器数量
         *
         * @param uid
         */
        void updateUserGoldenAndCards(String uid);

        /**
         * 更新本地用户信息
         *
         * @param userEntity
         */
        void updateLocalUserInfo(UserEntity userEntity);

    }


    /**
     * UserPresenter passes null to showUserInfo when loading fails, so implementations must accept
     * a null user.
     */
    interface View extends BaseView {
        /**
         * 显示loading
         */
        void showLoading();

        /**
         * 取消loading
         */
        void dismissLoading();

        /**
         * 显示用户信息
         *
         * @param user
         */
        void showUserInfo(UserEntity user);

        /**
         * 校验是否能够登陆
         *
         * @return
         */
        boolean checkLogin();

        /**
         * 更新用户金币和读卡器成功
         */
        void updateGoldenAndCardsSuccess(int golden, int cards);

    }

}
