/*
 * Implements UserAccountService by passing each call straight to one of two singletons. ApiClient
 * handles the upload, the avatar and nickname updates, the password change and the word check.
 * LocalApiClient handles the local avatar and nickname updates and reading or clearing the stored
 * user. No method adds logic of its own, and listeners are passed on unchanged, so threading and
 * error reporting depend entirely on those clients.
 */
package com.lorverix.sportstravel.app.user.info.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import java.io.File;

/**
 * 用户设置业务层实现
 */

public class UserAccountServiceImpl implements UserAccountService {

    @Override
    public void uploadFile(File file, ResponseListener<String> listener) {
        ApiClient.getInstance().uploadImageFile(file, listener);
    }

    @Override
    public void updateUserFace(String uid, String faceUrl, ResponseListener<Integer> listener) {
        // Only ApiClient is called here. Keeping the local copy in step needs a separate
        // updateLocalUserFace call.
        ApiClient.getInstance().updateUserFace(uid, faceUrl, listener);
    }

    @Override
    public void updateLocalUserFace(String uid, String faceUrl, ResponseListener<Integer> listener) {
        LocalApiClient.getInstance().updateUserFace(uid, faceUrl, listener);
    }

    @Override
    public void updateNickName(String uid, String nickName, ResponseListener<Integer> listener) {
        // As with the avatar, the local nickname is not touched here. updateLocalNickName does
        // that separately.
        ApiClient.getInstance().updateNickName(uid, nickName, listener);
    }

    @Override
    public void updateLocalNickName(String uid, String nickName, ResponseListener<Integer> listener) {
        LocalApiClient.getInstance().updateNickName(uid, nickName, listener);
    }

    @Override
    public void updatePassword(String uid, String oldPsw, String newPsw, ResponseListener<Integer> listener) {
        ApiClient.getInstance().updatePassword(uid, oldPsw, newPsw, listener);
    }

    @Override
    public void clearUserInfo() {
        LocalApiClient.getInstance().clearUserInfo();
    }

    @Override
    public void wordsCheck(String word, ResponseListener<Integer> listener) {
        // wordsCheck maps onto the client's forbiddenWords call, and its Integer result reaches
        // the listener as given.
        ApiClient.getInstance().forbiddenWords(word, listener);
    }

    @Override
    public void getUserInfo(ResponseListener<UserEntity> listener) {
        // Reads the user held by LocalApiClient, not the server's copy.
        LocalApiClient.getInstance().getUserInfo(listener);
    }
}
