// Stand-in for UMeng's MobclickAgent (com.umeng.umsdk:analytics, an analytics service with a vendor
// server): page visits are not reported anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
