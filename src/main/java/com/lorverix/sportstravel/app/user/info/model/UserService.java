/*
 * Declares user-level operations: reading, clearing and overwriting the stored user, fetching a
 * page of game records, and refreshing a user's gold and cards. Results arrive through
 * ResponseListener callbacks.
 */
package com.lorverix.sportstravel.app.user.info.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

/**
 * 用户业务层
 */

public interface UserService {

    void getUserInfo(ResponseListener<UserEntity> listener);

    void getUserGameRecord(String uid, int page, int count, ResponseListener<List<GameRecordEntity>> listener);

    void clearUserInfo();

    void updateUserGoldenAndCards(String uid, ResponseListener<UserEntity> listener);

    void updateLocalUserInfo(UserEntity user);
}
