/*
 * Passes each login-model call straight to one of three singleton clients. ApiClient handles the
 * remote account requests: login, register, sending and checking codes, password reset, phone
 * binding, third-party login and push registration. LocalApiClient handles user data kept on the
 * device, and WxApiClient handles the WeChat user lookup. No state is kept here, so results reach
 * callers only through the ResponseListener they pass in, and the methods need no particular call
 * order.
 */
package com.lorverix.sportstravel.app.user.login.model;

import com.lorverix.sportstravel.entity.OpenLoginEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.WxApiClient;

/**
 * 登录
 */
public class LoginServiceImpl implements LoginService {


    @Override
    public void login(String phone, String password, ResponseListener<UserEntity> listener) {
        // The listener is handed on unchanged, so its success or error callback is invoked by
        // ApiClient, not by this class.
        ApiClient.getInstance().login(phone, password, listener);
    }

    @Override
    public void register(String phone, String password, ResponseListener<UserEntity> listener) {
        ApiClient.getInstance().register(phone, password, listener);
    }

    @Override
    public void sendCode(String phone, int type, ResponseListener<Integer> listener) {
        ApiClient.getInstance().sendCode(phone, type, listener);
    }

    @Override
    public void checkCode(String phone, String code, ResponseListener<Integer> listener) {
        ApiClient.getInstance().checkCode(phone, code, listener);
    }

    @Override
    public void resetPassword(String phone, String password, ResponseListener<Integer> listener) {
        ApiClient.getInstance().resetPassword(phone, password, listener);
    }

    @Override
    public void saveUserInfo(UserEntity entity) {
        // Only local storage is involved and there is no callback, so the caller cannot learn the
        // outcome through this method.
        LocalApiClient.getInstance().saveUserInfo(entity);
    }

    @Override
    public void bindPhone(String phone, String code, String openId, String accessToken, ResponseListener<Integer> listener) {
        // The interface names the last token parameter acceptToken while this override calls it
        // accessToken; it is passed on in the same position either way.
        ApiClient.getInstance().bindPhone(phone, code, openId, accessToken, listener);
    }

    @Override
    public void updateLocalPhone(String oldPhone, String newPhone) {
        // Rewrites the stored phone from oldPhone to newPhone in local data only, with no server
        // request.
        LocalApiClient.getInstance().updateUserPhone(oldPhone, newPhone);
    }

    @Override
    public void getWxUserInfo(String appId, String secret, String code, String grantType, ResponseListener<OpenLoginEntity> listener) {
        // This goes to WxApiClient rather than ApiClient, and the listener receives an
        // OpenLoginEntity.
        WxApiClient.getInstance().getWxUserInfo(appId, secret, code, grantType, listener);
    }

    @Override
    public void openLogin(OpenLoginEntity wxUserInfoEntity, ResponseListener<UserEntity> listener) {
        ApiClient.getInstance().openLogin(wxUserInfoEntity, listener);
    }


    @Override
    public void addPush(String uid, String cid, int sysType) {
        // No listener is passed, so the caller gets no result or error from the push registration.
        ApiClient.getInstance().addPush(uid, cid, sysType);
    }

    @Override
    public void loginOut(ResponseListener listener) {

    }
}
