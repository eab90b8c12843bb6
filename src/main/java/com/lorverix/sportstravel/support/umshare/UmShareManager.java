/*
 * Shares content through the Umeng social SDK to WeChat, WeChat Moments, QQ and QZone, and reports
 * each share to the backend for reward tracking. Public methods build a UMWeb or UMImage and store
 * the share context in instance fields (mShareType, mShareActId, mCurrentLineId,
 * miCurrentShareType). They then either open a four-platform share board or share to one platform
 * chosen by a 1–4 code. Most paths attach umShareListener, which reads those fields on start and
 * on result to call putShareType and, for some types, shareOther to claim gold. WeChat friend
 * shares of types 1, 7 and 8 defer their final report through MyCacheUtils flags that
 * uploadWxShare later consumes, while the game share uses its own listener and flag.
 */
package com.lorverix.sportstravel.support.umshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyCacheUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.ShareResultEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UmShareManager {

    /**
     * Chooses the code table in shareOther. Value 1 (set by shareContentUrl) maps Moments and
     * QZone to 4 and WeChat and QQ to 5; value 2 (set by shareDownloadUrl) maps them to 2 and 3.
     * It stays 0 until one of those methods runs and no other method resets it.
     */
    private int miCurrentShareType;

    /**
     * Selects the branch taken in umShareListener. Callers set it per share, for example 1 for
     * bitmap pictures and 0 for the download link, and it keeps that value until a later call
     * overwrites it.
     */
    private int mShareType;

    /**
     * Line id sent with the reward request in shareOther; only shareContentUrl sets it.
     */
    private String mCurrentLineId;

    /**
     * Activity id that putShareType sends with every report. It is read when the request is built,
     * so it must be assigned before putShareType runs.
     */
    private String mShareActId;

    /**
     * Lazily created shared instance, so every field below is shared by all callers of
     * getInstance.
     */
    private static UmShareManager INSTANCE;

    /**
     * Set to 1 when a game share starts or completes and to 0 on error or cancel.
     */
    private int mUnityGameShareResult;

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the
     * listeners and stored share context persist across screens.
     */
    public static UmShareManager getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new UmShareManager();
        }
        return INSTANCE;
    }

    private Handler mHandler;

    public UmShareManager() {
        initHandler();
    }

    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message paramMessage) {
                switch (paramMessage.what) {
                    case MSG_SHARE_RESULT:
                        break;
                }
            }
        };
    }

    private final int MSG_SHARE_RESULT = 0;

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
            if (null != userEntity) {
                String userId = userEntity.getUid();
                switch (mShareType) {
                    case 1:
                        putShareType(userId, 4);
                        // Marks a pending picture report in the cache together with its activity
                        // id. This lets uploadWxShare send type 1 later even if this object's
                        // fields have been overwritten in the meantime.
                        MyCacheUtils.putString("SHARE_PICTURE", "sharepicture");
                        MyCacheUtils.putString("SHARE_PICTURE_ID", mShareActId);
                        break;
                    case 2:
                        putShareType(userId, 5);
                        break;
                    case 3:
                        putShareType(userId, 6);
                        break;
                    case 7:
                        putShareType(userId, 9);
                        // Types 7 and 8 follow the same deferral with their own keys, so each can
                        // be pending independently; uploadWxShare later sends 7 or 8 for them.
                        MyCacheUtils.putString("SHARE_KM_PICTURE", "sharekmpicture");
                        MyCacheUtils.putString("SHARE_KM_PICTURE_ID", mShareActId);
                        break;
                    case 8:
                        putShareType(userId, 10);
                        MyCacheUtils.putString("SHARE_KM_VIDEO", "sharekmvideo");
                        MyCacheUtils.putString("SHARE_KM_VIDEO_ID", mShareActId);
                        break;
                }
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("plataa", "success:platform" + platform);
            UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
            if (null != userEntity) {
                String userId = userEntity.getUid();
                switch (mShareType) {
                    case 1:
                        // For example, mShareType 1 on QQ shows the toast and calls
                        // putShareType(userId, 1). On WeChat nothing happens here, and
                        // uploadWxShare sends the 1 later.
                        if (platform != SHARE_MEDIA.WEIXIN){
                            ToastUtil.toastShareResult(MyApplication.getInstance(), 0, 3);
                            putShareType(userId, mShareType);
                        }
                        break;
                    case 7:
                        if (platform != SHARE_MEDIA.WEIXIN){
                            ToastUtil.toastShareResult(MyApplication.getInstance(), 0, 3);
                            putShareType(userId, mShareType);
                        }
                        break;
                    case 8:
                        if (platform != SHARE_MEDIA.WEIXIN){
                            ToastUtil.toastShareResult(MyApplication.getInstance(), 0, 3);
                            putShareType(userId, mShareType);
                        }
                        break;
                    // Types 2 and 3 report their own code and then also request gold through
                    // shareOther.
                    case 2:
                        putShareType(userId, mShareType);
                        shareOther(platform, userEntity);
                        break;
                    case 3:
                        putShareType(userId, mShareType);
                        shareOther(platform, userEntity);
                        break;
                    // Any other type, including 0 from shareDownloadUrl, skips putShareType and
                    // only requests gold.
                    default:
                        shareOther(platform, userEntity);
                        break;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("plataa", "error");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("plataa", "cancel");
        }
    };

    /**
     * Derives the reward type from the platform and miCurrentShareType, then asks the server for
     * the share result. Trace: Moments after shareContentUrl gives 4, and QQ after
     * shareDownloadUrl gives 3. An unmatched platform, or a miCurrentShareType other than 1 or 2,
     * leaves 0, which is still sent.
     */
    private void shareOther(SHARE_MEDIA platform, final UserEntity userEntity) {
        int type = 0;
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (miCurrentShareType == 1) {
                type = 4;
            } else if (miCurrentShareType == 2) {
                type = 2;
            }
        } else if (platform == SHARE_MEDIA.QZONE) {
            if (miCurrentShareType == 1) {
                type = 4;
            } else if (miCurrentShareType == 2) {
                type = 2;
            }
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            if (miCurrentShareType == 1) {
                type = 5;
            } else if (miCurrentShareType == 2) {
                type = 3;
            }
        } else if (platform == SHARE_MEDIA.QQ) {
            if (miCurrentShareType == 1) {
                type = 5;
            } else if (miCurrentShareType == 2) {
                type = 3;
            }
        }
        // The response arrives asynchronously. userEntity is captured as final, so the gold update
        // is based on the snapshot fetched in onResult.
        ApiClient.getInstance().getShareResult(userEntity.getUid(), mCurrentLineId, type, new ResponseListener<ShareResultEntity>() {
            @Override
            public void success(ShareResultEntity shareResultEntity) {
                if (null != shareResultEntity) {
                    // Result 1 means gold was granted. The code toasts the amount, stores the old
                    // gold plus the grant locally (e.g. 120 + 10 = 130), then posts
                    // UserAccountUpdateEvent so subscribers refresh. Result 2 only shows the other
                    // toast, and a null body or any other result does nothing.
                    if (shareResultEntity.getResult() == 1) {
                        ToastUtil.toastShareResult(MyApplication.getInstance(), shareResultEntity.getGoldenCount(), 2);
                        LocalApiClient.getInstance().updateGoldCount(userEntity.getUid(), userEntity.getGold() + shareResultEntity.getGoldenCount());
                        EventBus.getDefault().post(new UserAccountUpdateEvent());
                    } else if (shareResultEntity.getResult() == 2) {
                        ToastUtil.toastShareResult(MyApplication.getInstance(), 0, 3);
                    }
                }
            }

            // Request errors are ignored, so a failed reward call leaves local gold unchanged.
            @Override
            public void error(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 上传微信分享
     */
    public void uploadWxShare() {
        // Consumes the flags that onStart wrote for deferred shares. Each flag is checked in turn,
        // so several pending reports (1 picture, 7 km picture, 8 km video) can go out in one call,
        // each with the id cached beside it.
        String sharePicturecache = MyCacheUtils.getString("SHARE_PICTURE", "");
        if (sharePicturecache.equals("sharepicture")) {
            String sharePictureId = MyCacheUtils.getString("SHARE_PICTURE_ID", "");
            UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
            if (null != userEntity) {
                String userId = userEntity.getUid();
                // The cached id is copied into mShareActId because putShareType reads the field,
                // not an argument. The flag is cleared before reporting, so a second call does not
                // send the report again. If no user is stored, the flag stays set and a later call
                // picks it up.
                mShareActId = sharePictureId;
                MyCacheUtils.putString("SHARE_PICTURE", "");
                putShareType(userId, 1);
            }
        }
        String shareKmPicturecache = MyCacheUtils.getString("SHARE_KM_PICTURE", "");
        if (shareKmPicturecache.equals("sharekmpicture")) {
            String sharePictureId = MyCacheUtils.getString("SHARE_KM_PICTURE_ID", "");
            UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
            if (null != userEntity) {
                String userId = userEntity.getUid();
                mShareActId = sharePictureId;
                MyCacheUtils.putString("SHARE_KM_PICTURE", "");
                putShareType(userId, 7);
            }
        }
        String shareKmVideocache = MyCacheUtils.getString("SHARE_KM_VIDEO", "");
        if (shareKmVideocache.equals("sharekmvideo")) {
            String sharePictureId = MyCacheUtils.getString("SHARE_KM_VIDEO_ID", "");
            UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
            if (null != userEntity) {
                String userId = userEntity.getUid();
                mShareActId = sharePictureId;
                MyCacheUtils.putString("SHARE_KM_VIDEO", "");
                putShareType(userId, 8);
            }
        }
        // The game-share flag left by mUnityShareListener is cleared here, and shareCallBack is
        // called again.
        String dXSharecache = MyCacheUtils.getString("DX_SHARE_CACHE", "");
        if (dXSharecache.equals("dxsharecache")){
            MyCacheUtils.putString("DX_SHARE_CACHE", "");
            MyUnityMessageUtils.shareCallBack();
        }
    }

    /**
     * Fire-and-forget report of a share code with the current mShareActId. Success and failure are
     * both ignored, and nothing retries.
     */
    private void putShareType(String userId, final int shareType) {
        ApiClient.getInstance().putShareType(userId, mShareActId, shareType, new ResponseListener<String>() {

            @Override
            public void success(String s) {
            }

            @Override
            public void error(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Shares an invite link straight to WeChat (type 0) or QQ (type 1); any other type shares
     * nothing. It sets no share context, so umShareListener acts on whatever mShareType and
     * miCurrentShareType the previous share left.
     */
    public void shareTeamUrl(Activity activity, String name, String inviteCode, String url, int type) {
        UMImage umImage = new UMImage(activity, R.mipmap.ic_app_icon);
        UMWeb web = new UMWeb(url);
        web.setTitle(name + "邀您加入团建队伍");
        web.setThumb(umImage);
        web.setDescription("邀请码：" + inviteCode);
        if (type == 0) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        } else if (type == 1) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * URL 分享 记录获取gold数
     */
    public void shareContentUrl(Activity activity, String title, String description, String url, String lineId, int shareType, String shareActId) {
        // All four fields are set before the board opens because umShareListener reads them only
        // later, after the user picks a platform and the SDK reports back.
        miCurrentShareType = 1;
        mCurrentLineId = lineId;
        mShareType = shareType;
        mShareActId = shareActId;
        UMImage umImage = new UMImage(activity, R.mipmap.ic_app_icon);
        uMShare(activity, umImage,
                title,
                description,
                url);
    }

    /**
     * 图片本地文件分享
     */
    public void sharePictureFile(Activity activity, File pathFile) {
        // Sets no share context, so the result handling follows whatever earlier calls stored.
        UMImage umImage = new UMImage(activity, pathFile);
        umShare(activity, umImage);
    }

    /**
     * 图片bitmap分享
     */
    public void sharePictureBitmap(Activity activity, Bitmap bitmap, String shareActId) {
        // Type 1 makes onStart report 4 and cache a pending picture, and makes onResult report 1
        // for platforms other than WeChat.
        mShareType = 1;
        mShareActId = shareActId;
        UMImage umImage = new UMImage(activity, bitmap);
        umShare(activity, umImage);
    }

    /**
     * 分享APP下载地址
     */
    public void shareDownloadUrl(Activity activity) {
        // miCurrentShareType 2 with mShareType 0 sends the result through the default branch, so
        // only shareOther runs, with code 2 for Moments and QZone or 3 for WeChat and QQ.
        miCurrentShareType = 2;
        mShareType = 0;
        UMImage umImage = new UMImage(activity, R.mipmap.ic_app_icon);
        uMShare(activity, umImage,
                "付费体验AR？弱爆了",
                "这款APP融合了风景旅游和AR互动小游戏，不入手都对不起自己爱旅游的心。",
                ApiClient.BASE_URL + "Temp/androidDown");
    }

    /**
     * 图片和URL分享
     */
    private void uMShare(Activity activity, UMImage umImage, String title, String description, final String url) {
        // Opens a bottom share board offering WeChat, Moments, QQ and QZone, with circular items
        // and no cancel button or indicator. The web page is built once and captured by the click
        // handler.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(description);
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A click without a platform is ignored. Otherwise the install check runs
                        // and a second ShareAction sends the page to the chosen platform with
                        // umShareListener attached.
                        if (share_media == null) {
                            return;
                        }
                        checkShareAppInstall(activity, share_media);
                        new ShareAction(activity).setPlatform(share_media)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                }).open(config);
    }

    /**
     * 图片分享
     */
    private void umShare(Activity activity, UMImage umImage) {
        // Same board setup as uMShare, but the click handler shares the image itself rather than a
        // web page.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == null) {
                            return;
                        }
                        checkShareAppInstall(activity, share_media);
                        new ShareAction(activity).setPlatform(share_media)
                                .withMedia(umImage)
                                .setCallback(umShareListener)
                                .share();
                    }

                }).open(config);
    }

    /**
     * Shows a toast when the app behind the chosen platform is missing. WeChat and Moments both
     * need WeChat, QQ and QZone both need QQ, and other platforms are not checked.
     */
    private void checkShareAppInstall(Activity activity, SHARE_MEDIA shareMedia) {
        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE || shareMedia == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(MyApplication.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtil.toast(MyApplication.getInstance(), "未安装微信应用！");
                return;
            }
        } else if (shareMedia == SHARE_MEDIA.QQ || shareMedia == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(MyApplication.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtil.toast(MyApplication.getInstance(), "未安装QQ应用！");
                return;
            }
        }
    }

    /**
     * 分享AR相关Web
     */
    public void shareArWeb(Activity activity, String url, Bitmap bitmap, int miEventType, String id, int shareType) {
        // Stores the share type and activity id, then builds a web page whose thumbnail is the
        // bitmap, or the app icon when the bitmap is empty. It then shares to the platform chosen
        // by miEventType.
        checkShareAppInstall(activity, miEventType);
        mShareType = shareType;
        mShareActId = id;
        final UMWeb web = new UMWeb(url);
        UMImage image;
        if (MyObjectUtils.isNotEmpty(bitmap)) {
            image = new UMImage(activity, bitmap);
        } else {
            image = new UMImage(activity, R.mipmap.ic_app_icon);
        }
        web.setThumb(image);
        web.setTitle("Yao~Yao！许愿也要freestyle~");
        web.setDescription("我用向向APP，放飞了一个专属于我AR天灯");
        // Platform codes: 1 WeChat, 2 Moments, 3 QQ, 4 QZone; any other value sends nothing. The
        // same table is used by shareCertification, shareWeb, shareWebUnityGame and shareArPhoto.
        switch (miEventType) {
            case 1:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * 分享认证
     */
    public void shareCertification(Activity activity, File pathFile, int miEventType) {
        // Shares a local image file by platform code. It sets no share context, so the listener's
        // branches follow the previous call's mShareType.
        checkShareAppInstall(activity, miEventType);
        UMImage image = new UMImage(activity, pathFile);
        switch (miEventType) {
            case 1:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * 分享Web
     */
    public void shareWeb(Activity activity, String url, String title, String description, String thumb, int miEventType) {
        checkShareAppInstall(activity, miEventType);
        final UMWeb web = new UMWeb(url);
        UMImage image;
        // An empty thumb falls back to the bundled app icon.
        if (MyStringUtils.isNotEmpty(thumb)) {
            image = new UMImage(activity, thumb);//网络图片
        } else {
            image = new UMImage(activity, R.mipmap.ic_app_icon);
        }
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(description);
        switch (miEventType) {
            case 1:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * 分享单机游戏Web
     */
    public void shareWebUnityGame(Activity activity, String url, String title, String description, String thumb, int miEventType) {
        // Same media setup as shareWeb, but it attaches mUnityShareListener. That listener sends
        // no putShareType report and no gold request; it only updates mUnityGameShareResult, the
        // cache flag and shareCallBack.
        checkShareAppInstall(activity, miEventType);
        final UMWeb web = new UMWeb(url);
        UMImage image;
        if (MyStringUtils.isNotEmpty(thumb)) {
            image = new UMImage(activity, thumb);//网络图片
        } else {
            image = new UMImage(activity, R.mipmap.ic_app_icon);
        }
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(description);
        switch (miEventType) {
            case 1:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(web)
                        .setCallback(mUnityShareListener)
                        .share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(web)
                        .setCallback(mUnityShareListener)
                        .share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withMedia(web)
                        .setCallback(mUnityShareListener)
                        .share();
                break;
            case 4:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .withMedia(web)
                        .setCallback(mUnityShareListener)
                        .share();
                break;
        }
    }

    /**
     * 分享图片
     */
    public void shareArPhoto(Activity activity, Bitmap bitmap, int type, String shareActId, int shareType) {
        // Stores the share type and activity id before sharing the bitmap, so umShareListener
        // reports against them.
        checkShareAppInstall(activity, type);
        mShareType = shareType;
        mShareActId = shareActId;
        UMImage image = new UMImage(activity, bitmap);
        switch (type) {
            case 1:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 2:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 3:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * Integer form of the install check, keyed by the 1–4 platform codes: 1 and 2 need WeChat, 3
     * and 4 need QQ, and other codes skip the check.
     */
    private void checkShareAppInstall(Activity activity, int miEventType) {
        switch (miEventType) {
            case 1:
            case 2:
                if (!UMShareAPI.get(MyApplication.getInstance()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.toast(MyApplication.getInstance(), "未安装微信应用！");
                    return;
                }
                break;
            case 3:
            case 4:
                if (!UMShareAPI.get(MyApplication.getInstance()).isInstall(activity, SHARE_MEDIA.QQ)) {
                    ToastUtil.toast(MyApplication.getInstance(), "未安装QQ应用！");
                    return;
                }
                break;
        }
    }

    private UMShareListener mUnityShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // For WeChat and Moments, shareCallBack is called as soon as the share starts. A cache
            // flag is also left, which uploadWxShare later clears before calling shareCallBack
            // again.
            mUnityGameShareResult = 1;
            if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                MyCacheUtils.putString("DX_SHARE_CACHE", "dxsharecache");
                MyUnityMessageUtils.shareCallBack();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            mUnityGameShareResult = 1;
            // QQ, QZone and Moments call shareCallBack on success. A WeChat friend share relies on
            // the call made at start and on the cached flag instead.
            if (!platform.equals(SHARE_MEDIA.WEIXIN)) {
                MyUnityMessageUtils.shareCallBack();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel only set the result to 0; shareCallBack is not called and the cache
            // is not touched.
            mUnityGameShareResult = 0;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mUnityGameShareResult = 0;
        }
    };

}
