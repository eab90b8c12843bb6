// Stand-in for UMeng's UMShareAPI (com.umeng.socialize share/login SDK, not served; a vendor
// service): no share or login is in progress, so an activity result has nothing to complete.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
