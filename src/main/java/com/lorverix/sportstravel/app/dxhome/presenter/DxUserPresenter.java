/*
 * Presenter for the user view: it reads the stored user through LocalApiClient and hands it to the
 * view, writes an updated user back locally on a background thread and then announces the change
 * with an event, and asks ApiClient to update the user's gold and cards, passing the new values to
 * the view. Every result arrives through a ResponseListener callback, and each callback calls into
 * mView.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.app.dxhome.contract.DxUserContract;
import com.lorverix.sportstravel.common.expand.IEventBusUtils;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import javax.inject.Inject;

public class DxUserPresenter extends IBasePresenter<DxUserContract.View> implements DxUserContract.Presenter {

    private FirstApiClient mClient;

    @Inject
    public DxUserPresenter(FirstApiClient client) {
        mClient = client;
    }


    @Override
    public void getUserInfo() {
        LocalApiClient.getInstance().getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity userEntity) {
                mView.showUserInfo(userEntity);
            }

            @Override
            public void error(int code, String message) {
                // A failed read is reported as null, so the view's showUserInfo must handle a
                // missing user.
                mView.showUserInfo(null);
            }
        });
    }

    @Override
    public void updateLocalUserInfo(final UserEntity userEntity) {
        // The write runs on a new plain thread, so this method returns at once and the caller gets
        // no completion signal other than the event.
        new Thread() {
            @Override
            public void run() {
                LocalApiClient.getInstance().updateUserInfo(userEntity);
                // The event is posted only after updateUserInfo returns, so a subscriber that
                // re-reads the stored user sees the new values; the gold-update flag is set to 1
                // first.
                UserAccountUpdateEvent event = new UserAccountUpdateEvent();
                event.setUpdateGolden(1);
                IEventBusUtils.getInstance().getDefault().post(event);
            }
        }.start();
    }

    @Override
    public void updateUserGoldenAndCards(String params) {
        ApiClient.getInstance().updateUserGoldenAndCards(params, new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity userEntity) {
                // A success with no entity is ignored, and the empty error handler below means the
                // view hears nothing on failure.
                if (userEntity != null) {
                    mView.updateGoldenAndCardsSuccess(userEntity.getGold(), userEntity.getCards());
                }
            }

            @Override
            public void error(int code, String message) {

            }
        });
    }
}
