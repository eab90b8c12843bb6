/*
 * Changes a user's nickname in two chained remote steps. checkNickname asks UserAccountService to
 * check the words and, only on success, calls updateNickname. updateNickname saves the name
 * remotely and then starts the local update. The loading indicator shown at the start of
 * checkNickname stays up through both requests and is dismissed by whichever step ends the chain.
 * Calling updateNickname directly skips the check and shows no loading.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import javax.inject.Inject;

/**
 * des: 修改昵称
 */
public class NicknamePresenter implements NicknameContract.Presenter {
    @NonNull
    private NicknameContract.View mNickView;
    @Inject
    @NonNull
    public UserAccountService mUserAccountService;


    @Inject
    public NicknamePresenter(@NonNull NicknameContract.View view) {
        mNickView = view;
    }


    @Override
    public void checkNickname(final String uid, final String nickName) {
        mNickView.showLoading();
        // The Integer from the check is ignored, so any success counts as the name being usable. A
        // check error only dismisses loading and passes errorInfo on, with no token test.
        mUserAccountService.wordsCheck(nickName, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                //昵称可用则校验通过，走保存操作
                updateNickname(uid, nickName);
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mNickView.dismissLoading();
                mNickView.wordsCheckFail(errorInfo);
            }
        });
    }

    @Override
    public void updateNickname(final String uid, final String nickName) {
        mUserAccountService.updateNickName(uid, nickName, new ResponseListener<Integer>() {
            @Override
            public void success(Integer data) {
                // The local update's result is ignored in both callbacks. Success is reported to
                // the view right after the local update is started, without waiting for it.
                mUserAccountService.updateLocalNickName(uid,nickName,new ResponseListener<Integer>(){

                    @Override
                    public void success(Integer data) {

                    }

                    @Override
                    public void error(int errorCode, String errorInfo) {

                    }
                });
                mNickView.dismissLoading();
                mNickView.updateNicknameSuccess();
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mNickView.dismissLoading();
                // A token error replaces the normal failure message rather than adding to it.
                if (errorCode == ApiClient.ERR_CODE_TOKEN) {
                    mNickView.accountTokenError();
                } else {
                    mNickView.updateNicknameFail(errorInfo);
                }
            }
        });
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
