/*
 * Declares the account-settings operations: uploading a file, changing the avatar, nickname and
 * password, checking a word, and reading or clearing the stored user. Every result comes back
 * through a ResponseListener, except for clearUserInfo, which reports nothing.
 */
package com.lorverix.sportstravel.app.user.info.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.io.File;

/**
 * 用户设置业务层
 */

public interface UserAccountService {

    void uploadFile(File file, ResponseListener<String> listener);

    void updateUserFace(String uid, String faceUrl, ResponseListener<Integer> listener);

    void updateLocalUserFace(String uid, String faceUrl, ResponseListener<Integer> listener);

    void updateNickName(String uid, String nickName, ResponseListener<Integer> listener);

    void updateLocalNickName(String uid, String nickName, ResponseListener<Integer> listener);

    void updatePassword(String uid, String oldPsw, String newPsw, ResponseListener<Integer> listener);

    void clearUserInfo();

    void wordsCheck(String word, ResponseListener<Integer> listener);

    void getUserInfo(ResponseListener<UserEntity> listener);
}
