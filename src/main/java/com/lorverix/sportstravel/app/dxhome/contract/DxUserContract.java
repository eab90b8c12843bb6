/*
 * Defines the user screen contract. The presenter loads user info, refreshes credits and cards for
 * an id and updates the stored user. The view shows the user, reports login status and receives
 * the updated credit and card counts.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

public interface DxUserContract extends IBaseContract {
    interface View extends IBaseView {
        void showUserInfo(UserEntity entity);

        boolean checkLogin();

        void updateGoldenAndCardsSuccess(int credits, int cards);

    }

    interface Presenter extends IBasePresenter<View> {
        void getUserInfo();

        void updateUserGoldenAndCards(String id);

        void updateLocalUserInfo(UserEntity entity);
    }
}
