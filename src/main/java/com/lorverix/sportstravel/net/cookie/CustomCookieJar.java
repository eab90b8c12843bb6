/*
 * Mirrors cookies from OkHttp responses into the Android WebView CookieManager, replacing
 * everything it held. It then caches the merged cookie string per URL through MyCacheUtils and
 * flushes the manager to storage. Requests get no cookies back from this jar.
 */
package com.lorverix.sportstravel.net.cookie;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lorverix.sportstravel.common.expand.MyCacheUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CustomCookieJar implements CookieJar {

    /**
     * Used only for CookieSyncManager.createInstance on the save path.
     */
    private Context mContext;
    private static final String TAG = "CustomCookieJar";

    public CustomCookieJar(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (TextUtils.isEmpty(url.toString()))
            return;
        CookieSyncManager.createInstance(mContext);
        //CookieManager管理cookie，单例模式
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);//允许cookie
        // Both clears run before the new cookies are set, so after each response the manager holds
        // only that response's cookies.
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();//清空cookie

        //创建cookie
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                // Cookie.toString() yields the name=value pair followed by attributes; the whole
                // string is set at once so attributes stay attached to their cookie.
                cookieManager.setCookie(url.toString(), item.toString());
            }
        }

        //获取需要存储的cookie
        String cookie = cookieManager.getCookie(url.toString());
        Log.d(TAG, "cookie saved");
        // The full URL string, query included, is the cache key, so one host reached under
        // different paths gets separate entries.
        MyCacheUtils.putString(url.toString(), cookie);

        //同步存储的cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A new empty list is returned on every call, so OkHttp attaches no cookies to requests
        // through this jar.
        List<Cookie> cookies=new ArrayList<>();
        return cookies;
    }


}
