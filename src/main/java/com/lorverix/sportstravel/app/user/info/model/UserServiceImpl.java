/*
 * Implements UserService by plain delegation. Reading, clearing and overwriting the stored user go
 * to LocalApiClient, while game records and the gold-and-cards refresh go to ApiClient.
 */
package com.lorverix.sportstravel.app.user.info.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import java.util.List;

/**
 * 用户业务层实现
 */

public class UserServiceImpl implements UserService {


    @Override
    public void getUserInfo(ResponseListener<UserEntity> listener) {
        LocalApiClient.getInstance().getUserInfo(listener);
    }

    @Override
    public void getUserGameRecord(String uid, int page, int count, ResponseListener<List<GameRecordEntity>> listener) {
        // page and count are passed on unchanged, so their meaning and valid range are set by
        // ApiClient.getGameRecord.
        ApiClient.getInstance().getGameRecord(uid, page, count, listener);
    }

    @Override
    public void clearUserInfo() {
        LocalApiClient.getInstance().clearUserInfo();
    }

    @Override
    public void updateUserGoldenAndCards(String uid, ResponseListener<UserEntity> listener) {
        // Nothing is returned directly; the refreshed UserEntity arrives in the listener callback.
        ApiClient.getInstance().updateUserGoldenAndCards(uid, listener);
    }

    @Override
    public void updateLocalUserInfo(UserEntity user) {
        // The only method here without a listener, so the caller gets no report of success or
        // failure.
        LocalApiClient.getInstance().updateUserInfo(user);
    }

}
