package com.lorverix.sportstravel.app.user.info.presenter;

import android.content.Context;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;

import java.io.File;

/**
 * Contract for the account screen. Avatar change is two steps: upload the file to get a URL, then
 * send that URL as the new face.
 */
public interface UserAccountContract {

    /**
     * The upload and face update are separate calls, so the view must pass the uploaded URL into
     * the update itself.
     */
    interface Presenter extends BasePresenter {
        /**
         * 上传图片文件
         *
         * @param uid  用户id
         * @param file 文件
         */
        void uploadFile(String uid, File file);

        /**
         * 更新用户头像
         *
         * @param uid  用户id
         * @param path 文件路径
         */
        void uploadUserFace(String uid, String path);

        /**
         * 退出登录
         *
         * @param context
         */
        void loginOut(Context context);

        /**
         * 更新本地的头像
         *
         * @param uid
         * @param path
         */
        void uploadUserFaceToLocal(String uid, String path);

        /**
         * 获取最新的用户信息
         */
        void getUserInfo();
    }


    /**
     * The upload loading stays shown after a file upload succeeds and is dismissed only when the
     * face update finishes.
     */
    interface View extends BaseView {
        /**
         * 更新用户头像成功
         *
         * @param filePath
         */
        void uploadUserFaceSuccess(String filePath);

        /**
         * 更新用户头像失败
         *
         * @param message
         */
        void uploadUserFaceFail(String message);

        /**
         * 上传文件成功
         *
         * @param url 图片网络地址
         */
        void uploadFileSuccess(String url);

        /**
         * 显示加载loading
         */
        void showUploadLoading();

        /**
         * 取消加载loading
         */
        void dismissUploadLoading();

        /**
         * 更新本地头像成功
         */
        void updateLocalUserFaceSuccess();


        /**
         * 显示绑定手机号码页面
         */
        void showPhoneBindDialog();

        /**
         * 显示最新的用户信息
         *
         * @param user
         */
        void showUserInfo(UserEntity user);

        /**
         * 显示用户信息失败
         *
         * @param msg
         */
        void showUserInfoFail(String msg);

        /**
         * 账号token错误
         */
        void accountTokenError();
    }

}
