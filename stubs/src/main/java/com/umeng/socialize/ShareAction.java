// Stand-in for UMeng share's ShareAction (com.umeng.socialize, not served; sharing goes through the
// WeChat/QQ apps and UMeng's servers): open() shows the platforms in a plain list dialog and hands the
// tapped one to the board listener; share() reports onStart, then onResult for the platform, or onError
// when its app (WeChat for Moments, QQ for QZone) is not installed per UMShareAPI.isInstall.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Fakes a share: the media is stored but never sent. share() reports onResult at once whenever the
 * platform's app counts as installed, while the SDK opens that app and reports only after it
 * returns. Here share() also does nothing without a callback.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void share() {
        if (callback == null || platform == null) {
            return;
        }
        callback.onStart(platform);
        SHARE_MEDIA app = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN
                : platform == SHARE_MEDIA.QZONE ? SHARE_MEDIA.QQ : platform;
        if (!UMShareAPI.get(activity).isInstall(activity, app)) {
            callback.onError(platform, new IllegalStateException(app + " is not installed"));
        } else {
            callback.onResult(platform);
        }
    }

    public void open(ShareBoardConfig config) {
        final String[] words = new String[displayList.length];
        for (int i = 0; i < words.length; i++) {
            words[i] = showWord(displayList[i]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setItems(words, (dialog, which) -> {
            if (boardListener != null) {
                boardListener.onclick(new SnsPlatform(displayList[which], words[which]), displayList[which]);
            }
        });
        if (config.cancelButtonVisible) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        if (config.position == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static String showWord(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            default:
                return "QQ空间";
        }
    }
}
