/*
 * Backs the personal-center screen with UserService and two event buses. getUserInfo and
 * updateUserGoldenAndCards are asynchronous requests whose results go to the view. showGuardView
 * reads a stored flag and posts a GuardEvent on greenrobot EventBus. updateLocalUserInfo saves the
 * entity on a new thread and then announces the change through HermesEventBus. The lifecycle
 * methods are empty and cancel nothing.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.GuardEvent;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class UserPresenter implements UserContract.Presenter {
    @NonNull
    private UserContract.View mUserView;

    @Inject
    @NonNull
    public UserService mUserService;


    @Inject
    public UserPresenter(@NonNull UserContract.View view) {
        mUserView = view;
    }


    @Override
    public void getUserInfo() {
        mUserView.showLoading();
        mUserService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity data) {
                mUserView.dismissLoading();
                mUserView.showUserInfo(data);
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mUserView.dismissLoading();
                // Failure reaches the view as a null user rather than through a separate error
                // callback.
                mUserView.showUserInfo(null);
            }
        });
    }


    @Override
    public void showGuardView() {
        //用户引导页flag为0时发送引导事件
        int guardFlag = SharedPreferencesManager.getUserGuardFlag(MyApplication.getInstance());
        // Only a flag of exactly 0 posts the event, with type 1. The flag is not changed here, so
        // each call posts again until something else updates it.
        if (guardFlag == 0) {
            GuardEvent guardEvent = new GuardEvent();
            guardEvent.setType(1);
            EventBus.getDefault().post(guardEvent);
        }
    }


    @Override
    public void updateUserGoldenAndCards(String uid) {
        mUserService.updateUserGoldenAndCards(uid, new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity data) {
                // A null entity and any error are both dropped without notifying the view.
                if (data != null) {
                    mUserView.updateGoldenAndCardsSuccess(data.getGold(), data.getCards());
                }
            }

            @Override
            public void error(int errorCode, String errorInfo) {
            }
        });
    }

    /**
     * 更新本地用户信息
     *
     * @param userEntity
     */
    @Override
    public void updateLocalUserInfo(final UserEntity userEntity) {
        // The local save runs off the calling thread. The event, with updateGolden set to 1, is
        // posted from that thread only after the save call returns.
        Thread thread = new Thread() {
            @Override
            public void run() {
                mUserService.updateLocalUserInfo(userEntity);
                UserAccountUpdateEvent userAccountUpdateEvent = new UserAccountUpdateEvent();
                userAccountUpdateEvent.setUpdateGolden(1);
                HermesEventBus.getDefault().post(userAccountUpdateEvent);
            }
        };
        thread.start();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
