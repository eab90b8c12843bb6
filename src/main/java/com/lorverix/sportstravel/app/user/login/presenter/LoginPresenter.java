/*
 * Drives the login screen, which supports phone and password login and QQ or WeChat sign-in
 * through the UMeng share SDK followed by the app's own third-party login. Each flow starts with
 * showLoading and ends with dismissLoading plus loginSuccess or loginFail on the view. WeChat data
 * goes straight to openLogin. QQ first fetches an openId through QQApiClient and re-enters through
 * mHandler, whose handleMessage then calls openLogin. On success the user is saved through
 * LoginService, and the isTest flag is stored both in SharedPreferences and in Constants.IS_TEST.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.OpenLoginEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.QQApiClient;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {

    @NonNull
    private LoginContract.View mLoginView;
    /**
     * Created in the constructor by initHandler. The no-argument Handler binds to the Looper of
     * the thread that builds the presenter, so messages sent from network callbacks are handled on
     * that thread.
     */
    private Handler mHandler;
    /**
     * 微信登录返回用户信息
     */
    private final int GETWXUSERINFOSUCCESS = 1;

    /**
     * 微信登录返回用户信息失败
     */
    private final int GETWXUSERINFOFAIL = 2;

    /**
     * 获取到QQunionId
     */
    private final int MSG_QQ_UNIONID_SUCCESS = 3;

    /**
     * 获取到QQunionId失败
     */
    private final int MSG_QQ_UNIONID_FAIL = 4;

    /**
     * Set by field injection after the constructor returns, so it must not be used inside the
     * constructor; initHandler only creates the Handler and does not touch it.
     */
    @Inject
    @NonNull
    LoginService mLoginService;


    @Inject
    public LoginPresenter(@NonNull LoginContract.View loginView) {
        mLoginView = loginView;
        // The handler must exist before any QQ flow starts, because the callbacks in getQQUnionId
        // send their results to it.
        initHandler();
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


    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what selects the case. Success cases carry an OpenLoginEntity in msg.obj and
                // continue into openLogin; failure cases only close the loading indicator.
                switch (msg.what) {
                    case GETWXUSERINFOSUCCESS:
                        OpenLoginEntity wxUserInfoEntity = (OpenLoginEntity) msg.obj;
                        openLogin(wxUserInfoEntity);
                        break;

                    case GETWXUSERINFOFAIL:
                        // No loginFail text is shown on these failures; the view just stops
                        // loading.
                        mLoginView.dismissLoading();
                        break;

                    case MSG_QQ_UNIONID_SUCCESS:
                        OpenLoginEntity openLoginEntity = (OpenLoginEntity) msg.obj;
                        openLogin(openLoginEntity);
                        break;

                    case MSG_QQ_UNIONID_FAIL:
                        mLoginView.dismissLoading();
                        break;
                }
            }
        };
    }


    @Override
    public void login(String phone, String password) {
        mLoginView.showLoading();
        mLoginService.login(phone, password, new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity userEntity) {
                mLoginView.dismissLoading();
                // A success response without a uid, as judged by StringUtil.isNotBlank, counts as
                // a failure: the user is not saved and the view gets a fixed error text. For
                // example, uid "" leads to loginFail, while uid "123" saves the user and reports
                // loginSuccess.
                if (StringUtil.isNotBlank(userEntity.getUid())) {
                    mLoginService.saveUserInfo(userEntity);
                    mLoginView.loginSuccess();
                    // isTest is written both to preferences, which persist it, and to the static
                    // Constants.IS_TEST for the running process.
                    SharedPreferencesManager.saveUserType(MyApplication.getInstance(), userEntity.isTest);
                    Constants.IS_TEST = userEntity.isTest;
                } else {
                    mLoginView.loginFail("用户验证失败!");
                }
            }

            @Override
            public void error(int errorCode, String message) {
                mLoginView.dismissLoading();
                mLoginView.loginFail(message);
            }
        });
    }

    @Override
    public void qqLogin(Activity activity) {
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        // getPlatformInfo reports through UMAuthListener. onStart shows loading, onError and
        // onCancel hide it, and onComplete builds the login entity from the returned map.
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mLoginView.showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map != null) {
                    try {
                        OpenLoginEntity openLoginEntity = new OpenLoginEntity();
                        // The openId is not read from the map here; getQQUnionId fills it in later
                        // from this access token.
                        openLoginEntity.setAccesToken(map.get("accessToken"));
                        // 2 = qq
                        openLoginEntity.setType(2);
                        openLoginEntity.setNickName(map.get("name"));
                        openLoginEntity.setHeadImg(map.get("iconurl"));
                        // This continues asynchronously, and loading stays visible until the
                        // handler receives the union-id result.
                        getQQUnionId(openLoginEntity);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mLoginView.dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mLoginView.dismissLoading();
            }

        });
    }

    @Override
    public void getQQUnionId(OpenLoginEntity openLoginEntity) {
        // The lookup uses only the access token that qqLogin stored on the entity.
        QQApiClient.getInstance().getQQUnionId(openLoginEntity.getAccesToken(), new ResponseListener<String>() {
            @Override
            public void success(String openId) {
                // The same entity object is updated, not copied, so the openId set here is what
                // openLogin later sends.
                OpenLoginEntity entity = openLoginEntity;
                entity.setOpenId(openId);
                Message msg = new Message();
                msg.what = MSG_QQ_UNIONID_SUCCESS;
                msg.obj = entity;
                // Posting through mHandler moves the continuation onto the handler's thread before
                // openLogin calls the service and the view.
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(int errorCode, String message) {
                // Only the failure code is sent and errorCode and message are dropped, so the view
                // just stops loading.
                mHandler.sendEmptyMessage(MSG_QQ_UNIONID_FAIL);
            }
        });
    }

    @Override
    public void openLogin(final OpenLoginEntity openLoginEntity) {
        mLoginService.openLogin(openLoginEntity, new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity userEntity) {
                mLoginView.dismissLoading();
                // getType is 1 for WeChat or 2 for QQ, as set by the two SDK flows; that value
                // goes to the view and is saved as the login type.
                mLoginView.openLoginSuccess(openLoginEntity.getType());
                SharedPreferencesManager.setLoginType(MyApplication.getInstance(), openLoginEntity.getType());
                SharedPreferencesManager.saveUserType(MyApplication.getInstance(), userEntity.isTest);
                Constants.IS_TEST = userEntity.isTest;

                // On success the order is: persist the user, then addPushClientId, then
                // loginSuccess. The view therefore receives openLoginSuccess and then loginSuccess
                // for a single third-party login.
                mLoginService.saveUserInfo(userEntity);
                addPushClientId(userEntity);
                mLoginView.loginSuccess();
            }

            @Override
            public void error(int errorCode, String message) {
                mLoginView.dismissLoading();
                mLoginView.loginFail(message);
            }
        });
    }

    @Override
    public void weiXinLogin(Activity activity) {
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mLoginView.showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                if (map != null) {
                    try {
                        OpenLoginEntity openLoginEntity = new OpenLoginEntity();
                        // Unlike QQ, WeChat's map already carries openid, so the entity goes
                        // straight to openLogin without the extra lookup or the handler.
                        openLoginEntity.setOpenId(map.get("openid"));
                        openLoginEntity.setAccesToken(map.get("accessToken"));
                        // 1 = 微信
                        openLoginEntity.setType(1);
                        openLoginEntity.setNickName(map.get("name"));
                        openLoginEntity.setHeadImg(map.get("iconurl"));
                        openLogin(openLoginEntity);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mLoginView.dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mLoginView.dismissLoading();
            }
        });
    }


    @Override
    public void addPushClientId(UserEntity userEntity) {

    }


}
