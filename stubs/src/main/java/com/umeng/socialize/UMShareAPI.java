// Stand-in for UMeng's UMShareAPI (com.umeng.socialize share/login SDK, not served; a vendor
// service): a platform app counts as installed only when the system property
// stub.umeng.installed.<PLATFORM> is "true"; a sign-in answers with the profile held as a JSON object
// in stub.umeng.profile.<PLATFORM>, or is cancelled when none is set. Shares end at once, so an
// activity result has nothing to complete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMShareAPI {
    public static final String PROPERTY_INSTALLED = "stub.umeng.installed.";
    public static final String PROPERTY_PROFILE = "stub.umeng.profile.";
    /** The action code the auth listener is given for a profile request. */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return Boolean.getBoolean(PROPERTY_INSTALLED + platform.name());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String profile = System.getProperty(PROPERTY_PROFILE + platform.name());
        if (profile == null) {
            listener.onCancel(platform, ACTION_GET_INFO);
            return;
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(profile);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            listener.onError(platform, ACTION_GET_INFO, e);
            return;
        }
        listener.onComplete(platform, ACTION_GET_INFO, map);
    }
}
