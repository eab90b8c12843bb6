package com.lorverix.sportstravel.app.user.login.model;

import com.lorverix.sportstravel.entity.OpenLoginEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

/**
 * 登录
 */
public interface LoginService {


    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     */
    void login(String phone, String password, ResponseListener<UserEntity> listener);

    /**
     * 注册
     *
     * @param phone    手机号
     * @param password 密码
     * @param listener
     */
    void register(String phone, String password, ResponseListener<UserEntity> listener);


    /**
     * 获取验证码
     *
     * @param phone
     * @param type     类型
     * @param listener
     */
    void sendCode(String phone, int type, ResponseListener<Integer> listener);


    /**
     * 短信验证码检查
     *
     * @param phone
     * @param code
     * @param listener
     */
    void checkCode(String phone, String code, ResponseListener<Integer> listener);


    /**
     * 重置密码
     *
     * @param phone     手机号
     * @param password  密码
     * @param listener
     */
    void resetPassword(String phone, String password, ResponseListener<Integer> listener);


    /**
     * 保存用户信息
     *
     * @param entity
     */
    void saveUserInfo(UserEntity entity);

    /**
     * 绑定手机号
     * @param phone
     * @param code
     * @param openId
     * @param acceptToken
     * @param listener
     */
    void bindPhone(String phone, String code, String openId, String acceptToken, ResponseListener<Integer> listener);


    /**
     * 更新本地保存的手机号码
     * @param oldPhone
     * @param newPhone
     */
    void updateLocalPhone(String oldPhone, String newPhone);

    /**
     * 获取微信用户信息
     * @param appId
     * @param secret
     * @param code
     * @param grantType
     * @param listener
     */
    void getWxUserInfo(String appId, String secret, String code, String grantType, ResponseListener<OpenLoginEntity> listener);

    /**
     * 第三方登录
     * @param wxUserInfoEntity
     * @param listener
     */
    void openLogin(OpenLoginEntity wxUserInfoEntity, ResponseListener<UserEntity> listener);


    /**
     * 绑定推送
     *
     * @param uid
     * @param cid
     * @param sysType
     */
    void addPush(String uid, String cid, int sysType);


    /**
     * 退出登录
     * @param listener
     */
    void loginOut(ResponseListener listener);
}
